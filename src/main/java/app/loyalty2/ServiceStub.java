/*
 * Empty ServiceBinding implementation that declares no members of its own.
 */
package app.loyalty2;

import app.ui.binding.ServiceBinding;

public final class ServiceStub implements ServiceBinding {
}
