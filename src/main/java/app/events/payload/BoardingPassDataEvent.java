/*
 * Action wrapping a list of boarding pass data. The ArrayList is stored by reference, not copied,
 * so changes the sender makes after dispatch are visible through getBoardingPassData.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.model.BoardingPassData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassDataEvent implements Action {
    private final ArrayList<BoardingPassData> boardingPassData;

    public BoardingPassDataEvent(ArrayList<BoardingPassData> boardingPassData) {
        Intrinsics.checkNotNullParameter(boardingPassData, "boardingPassData");
        this.boardingPassData = boardingPassData;
    }

    public final ArrayList<BoardingPassData> getBoardingPassData() {
        return this.boardingPassData;
    }
}
