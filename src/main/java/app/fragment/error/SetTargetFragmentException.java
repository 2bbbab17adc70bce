/*
 * Exception for setting a target fragment with request code i on a fragment. Both fragments must
 * be non-null, and the target and code are stored. All three values appear in the message.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetTargetFragmentException extends FragmentTargetException {
    private final int requestCode;
    private final Fragment targetFragment;

    public SetTargetFragmentException(Fragment fragment, Fragment targetFragment, int i) {
        super(fragment, "Attempting to set target fragment " + targetFragment + " with request code " + i + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(targetFragment, "targetFragment");
        this.targetFragment = targetFragment;
        this.requestCode = i;
    }
}
