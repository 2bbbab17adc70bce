/*
 * Exception for setting the user visible hint on a fragment. The requested true or false value is
 * kept and printed next to the fragment.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetUserVisibleHintException extends FragmentException {
    private final boolean userVisibleHint;

    public SetUserVisibleHintException(Fragment fragment, boolean userVisibleHint) {
        super(fragment, "Attempting to set user visible hint to " + userVisibleHint + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.userVisibleHint = userVisibleHint;
    }
}
