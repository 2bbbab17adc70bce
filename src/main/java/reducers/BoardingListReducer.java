/*
 * Reducer for the boarding pass state; a null state is first replaced by a new BoardingPassState,
 * and each handled action returns a copy with one field replaced. One event type supplies passes
 * that are kept only if their timestamp lies in the future, another supplies passes kept only if
 * it does not. Loading and enabled events set flags, and an unhandled action returns the state
 * object itself.
 */
package reducers;

import org.rekotlin.Action;

import app.model.BoardingPassData;

import app.events.payload.BoardingLoadingFinishedEvent;
import app.events.payload.BoardingLoadingStartedEvent;
import app.events.payload.BoardingPassDataEvent;
import app.events.payload.BoardingPassListEvent;
import app.events.payload.SetEnabledEvent;
import app.response.BoardingPassState;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public final class BoardingListReducer {
    public static final BoardingPassState reduce(Action action, BoardingPassState boardingPassState) {
        BoardingPassState boardingPassState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (boardingPassState == null) {
            boardingPassState2 = new BoardingPassState();
        } else {
            boardingPassState2 = boardingPassState;
        }
        if (action instanceof BoardingPassDataEvent) {
            // Passes with a null timestamp are dropped, and the clock is read once per pass. With
            // now at 1000 and timestamps 3000, 2000, 500 and null, this branch keeps 2000 and then
            // 3000.
            Iterable<BoardingPassData> boardingPassData = ((BoardingPassDataEvent) action).getBoardingPassData();
            // The copy below replaces only the second field, the upcoming list. All
            // other fields keep their current values.
            Collection arrayList = new ArrayList();
            for (Object t : boardingPassData) {
                Long timestamp = ((BoardingPassData) t).getTimestamp();
                if (timestamp != null) {
                    if (timestamp.longValue() > System.currentTimeMillis()) {
                        arrayList.add(t);
                    }
                }
            }
            // Upcoming passes, earliest first.
            return boardingPassState2.copy(boardingPassState2.getBoardingPassdata(), CollectionsKt.sortedWith(arrayList, new Comparator() {
                @Override
                public final int compare(Object o, Object o1) {
                    return ComparisonsKt.compareValues(((BoardingPassData) o).getTimestamp(), ((BoardingPassData) o1).getTimestamp());
                }
            }), boardingPassState2.getPastBoardingPassData(), boardingPassState2.isLoading(), boardingPassState2.isInitialized());
        } else if (action instanceof BoardingPassListEvent) {
            // Same filter with the opposite test, so a pass timed exactly now counts as past. With
            // the numbers above this branch keeps only 500; with 500 and 900 it gives 900, then
            // 500.
            Iterable<BoardingPassData> boardingPassData2 = ((BoardingPassListEvent) action).getBoardingPassData();
            // The copy below replaces only the third field, the past list.
            Collection arrayList2 = new ArrayList();
            for (Object t2 : boardingPassData2) {
                Long timestamp2 = ((BoardingPassData) t2).getTimestamp();
                if (timestamp2 != null) {
                    if (timestamp2.longValue() <= System.currentTimeMillis()) {
                        arrayList2.add(t2);
                    }
                }
            }
            // Past passes, latest first.
            return boardingPassState2.copy(boardingPassState2.getBoardingPassdata(), boardingPassState2.getZennoVoData(), CollectionsKt.sortedWith(arrayList2, new Comparator() {
                @Override
                public final int compare(Object o, Object o1) {
                    return ComparisonsKt.compareValues(((BoardingPassData) o1).getTimestamp(), ((BoardingPassData) o).getTimestamp());
                }
            }), boardingPassState2.isLoading(), boardingPassState2.isInitialized());
        } else if (action instanceof BoardingLoadingStartedEvent) {
            // Only the fourth field, the loading flag, changes. Both lists are kept.
            return boardingPassState2.copy(boardingPassState2.getBoardingPassdata(), boardingPassState2.getZennoVoData(), boardingPassState2.getPastBoardingPassData(), true, boardingPassState2.isInitialized());
        } else {
            // Clears the loading flag; both lists and the fifth field keep their values.
            if (action instanceof BoardingLoadingFinishedEvent) {
                return boardingPassState2.copy(boardingPassState2.getBoardingPassdata(), boardingPassState2.getZennoVoData(), boardingPassState2.getPastBoardingPassData(), false, boardingPassState2.isInitialized());
            }
            if (action instanceof SetEnabledEvent) {
                // Only the fifth field changes, to the enabled value.
                return boardingPassState2.copy(boardingPassState2.getBoardingPassdata(), boardingPassState2.getZennoVoData(), boardingPassState2.getPastBoardingPassData(), boardingPassState2.isLoading(), ((SetEnabledEvent) action).getEnabled());
            }
            // Not copied: an unhandled action returns the input object, or the new default state
            // when the input was null.
            return boardingPassState2;
        }
    }
}
