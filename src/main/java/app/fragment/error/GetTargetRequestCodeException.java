/*
 * Thrown on an attempt to read a fragment's target request code. Only the fragment is needed to
 * build the message.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class GetTargetRequestCodeException extends FragmentTargetException {
    public GetTargetRequestCodeException(Fragment fragment) {
        super(fragment, "Attempting to get target request code from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
