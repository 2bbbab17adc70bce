/*
 * Action wrapping a list of boarding pass data. The constructor rejects null, and the same
 * ArrayList instance is kept and returned, so later edits to it remain visible.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.model.BoardingPassData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassListEvent implements Action {
    private final ArrayList<BoardingPassData> boardingPassData;

    public BoardingPassListEvent(ArrayList<BoardingPassData> boardingPassData) {
        Intrinsics.checkNotNullParameter(boardingPassData, "boardingPassData");
        this.boardingPassData = boardingPassData;
    }

    public final ArrayList<BoardingPassData> getBoardingPassData() {
        return this.boardingPassData;
    }
}
