/*
 * Action carrying a list of profile data together with a start and an end index. The indices are
 * stored as given, with no check against the list size or against each other.
 */
package app.events.payload;

import org.rekotlin.Action;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.ProfileData;

public final class ProfileRangeEvent implements Action {
    private final int endIndex;
    private final List<ProfileData> profileData;
    private final int startIndex;

    /**
     * Argument order is list, start, end; the two ints share a type, so swapping them compiles.
     */
    public ProfileRangeEvent(List<ProfileData> profileData, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(profileData, "profileData");
        this.profileData = profileData;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final List<ProfileData> getProfileData() {
        return this.profileData;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }
}
