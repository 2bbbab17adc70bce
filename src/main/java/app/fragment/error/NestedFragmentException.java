/*
 * Exception for nesting a fragment in a parent fragment's view, through container ID i, without
 * the parent's childFragmentManager. Child and parent must be non-null, and they are stored along
 * with the ID.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class NestedFragmentException extends FragmentException {
    private final int containerId;
    private final Fragment expectedParentFragment;

    public NestedFragmentException(Fragment fragment, Fragment expectedParentFragment, int i) {
        super(fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + expectedParentFragment + " via container with ID " + i + " without using parent's childFragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(expectedParentFragment, "expectedParentFragment");
        this.expectedParentFragment = expectedParentFragment;
        this.containerId = i;
    }
}
