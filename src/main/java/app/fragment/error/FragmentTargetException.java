/*
 * Abstract grouping for errors about a fragment's target. It only forwards the fragment and
 * message to the base class.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentTargetException extends FragmentException {
    public FragmentTargetException(Fragment fragment, String str) {
        super(fragment, str);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
