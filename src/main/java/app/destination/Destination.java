/*
 * Holds a destination's code, two display names, a nested list of child destinations, four boolean
 * flags and an integer position, and lets it travel through Android Parcels. writeToParcel and the
 * nested creator are a matched pair: both handle the fields in one fixed order, booleans travel as
 * ints, and the child list recurses through the same CREATOR. clone makes a shallow copy through
 * Object.clone.
 */
package app.destination;


import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class Destination implements Cloneable, Parcelable {

    private String codeName;

    private String primaryName, secondaryName;

    /**
     * Starts as Kotlin's shared read-only empty list rather than null, so a freshly constructed
     * instance returns an empty list from getDestinations.
     */
    private List<Destination> destinationsList = CollectionsKt.emptyList();

    private boolean isFavorite, isRecent, isHeader, isValidForToday;

    private int position;

    public final String getCodeName() {
        return codeName;
    }

    /** The airport's code, as the search page names it. */
    public final String code() {
        // Reads the same field as getCodeName, so the two accessors always agree.
        return codeName;
    }

    public final List<Destination> getDestinations() {
        return destinationsList;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references only, so the clone and the original share one
        // destinationsList; changing that list's contents shows in both, while setDestinations on
        // one leaves the other alone.
        return super.clone();
    }

    public final String getPrimaryName() {
        return primaryName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled data carries no file descriptors.
        return 0;
    }

    public final String getSecondaryName() {
        return secondaryName;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final boolean isHeader() {
        return isHeader;
    }

    public final boolean isRecent() {
        return isRecent;
    }

    public final boolean isValidForToday() {
        return isValidForToday;
    }

    public final void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public final void setDestinations(List<Destination> destinationsList) {
        // Throws when given null, so the field keeps its non-null default guarantee.
        Intrinsics.checkNotNullParameter(destinationsList, "<set-?>");
        this.destinationsList = destinationsList;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }

    public final void setRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }

    public final void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public final void setValidForToday(boolean isValidForToday) {
        this.isValidForToday = isValidForToday;
    }

    /**
     * Writes one leading int followed by every field; createFromParcel must read exactly this
     * sequence, in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
        out.writeString(codeName);
        out.writeString(primaryName);
        out.writeString(secondaryName);
        // Each child is written by its own writeToParcel, so nested destinations are flattened
        // recursively in list order.
        out.writeTypedList(destinationsList);
        // Booleans go out as 1 or 0, and the reader maps any nonzero int back to true.
        out.writeInt(isFavorite ? 1 : 0);
        out.writeInt(isRecent ? 1 : 0);
        out.writeInt(isHeader ? 1 : 0);
        out.writeInt(isValidForToday ? 1 : 0);
        out.writeInt(position);
    }

    public static final class DestinationCreator implements Parcelable.Creator<Destination> {
        @Override
        public final Destination createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads and discards the leading int that writeToParcel writes as 1, which keeps the
            // reads below aligned with the writes; the value itself is never checked.
            parcel.readInt();
            Destination destination = new Destination();
            destination.codeName = parcel.readString();
            destination.primaryName = parcel.readString();
            destination.secondaryName = parcel.readString();
            // Rebuilds the children by recursing through CREATOR, mirroring writeTypedList on the
            // writer side.
            destination.destinationsList = parcel.createTypedArrayList(Destination.CREATOR);
            destination.isFavorite = parcel.readInt() != 0;
            destination.isRecent = parcel.readInt() != 0;
            destination.isHeader = parcel.readInt() != 0;
            destination.isValidForToday = parcel.readInt() != 0;
            destination.position = parcel.readInt();
            return destination;
        }

        @Override
        public final Destination[] newArray(int size) {
            return new Destination[size];
        }
    }

    public static final Parcelable.Creator<Destination> CREATOR = new DestinationCreator();

}
