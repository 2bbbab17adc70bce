package app.events.payload;

import state.Action;

import boarding.BoardingPassData;

import java.util.ArrayList;

import uc.m_2;

/**
 * Action carrying boarding pass data; the getter returns the same ArrayList instance passed in.
 */
public final class BoardingPassListEvent implements Action {
    private final ArrayList<BoardingPassData> boardingPassData;

    public BoardingPassListEvent(ArrayList<BoardingPassData> boardingPassData) {
        m_2.f(boardingPassData, "boardingPassData");
        this.boardingPassData = boardingPassData;
    }

    public final ArrayList<BoardingPassData> getBoardingPassData() {
        return this.boardingPassData;
    }
}
