package app.events.payload;

import state.Action;

import boarding.BoardingPassData;

import java.util.ArrayList;

import uc.m_2;

/**
 * Action carrying boarding pass data in the same ArrayList instance the sender passed.
 */
public final class BoardingPassDataEvent implements Action {
    private final ArrayList<BoardingPassData> boardingPassData;

    public BoardingPassDataEvent(ArrayList<BoardingPassData> boardingPassData) {
        m_2.f(boardingPassData, "boardingPassData");
        this.boardingPassData = boardingPassData;
    }

    public final ArrayList<BoardingPassData> getBoardingPassData() {
        return this.boardingPassData;
    }
}
