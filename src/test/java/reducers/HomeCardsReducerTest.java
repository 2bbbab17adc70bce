/*
 * Checks how appReducer builds the home page's CardsState. Static cards come from
 * ActionSheetData's parallel lists of titles, descriptions, action names and action JSON. A
 * greeting must leave the cards in place, and dynamic sections are filtered before they are
 * stored.
 */
package reducers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.events.payload.ActionSheetData;
import app.events.payload.DynamicViewsEvent;
import app.events.payload.WelcomeEvent;
import app.response.CardsState;
import appstate.BusEvent;
import cards.CardItem;
import dynamicviews.DynamicViewData;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.rekotlin.Store;

/** The home page's slice: static cards from the card labels, dynamic sections as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsReducerTest {

    /**
     * Each test instance has its own store, so cards from one test never carry into another.
     */
    private final Store<BusEvent> store = new Store<>(AppReducerKt::appReducer, null, true);

    @Test
    public void staticCardsSkipEmptyTitlesAndKeepTheirPlaceNumber() {
        // The four lists are read by position. The second entry has an empty title and is dropped.
        // The first action's JSON gives flowType BOOKFLIGHT, and the third entry's unparseable
        // action still yields a card.
        store.dispatch(new ActionSheetData(List.of("Book", "", "Check in"), List.of("d1", "d2", "d3"),
                List.of("Go", "", "Open"), List.of("{\"action\":\"a1\",\"flowType\":\"BOOKFLIGHT\"}", "", "not json")));
        List<CardItem> cards = store.getState().getCardsState().staticCards();
        assertEquals(2, cards.size());
        assertEquals("BOOKFLIGHT", cards.get(0).getFlowType());
        // The kept third entry's image name ends in 3, its position in the lists counted from one,
        // not 2, its place among the cards.
        assertEquals("img_home_custom_card_pic3", cards.get(1).getImageName());
        assertEquals("Open", cards.get(1).getActionName());
    }

    @Test
    public void theGreetingKeepsTheCards() {
        store.dispatch(new ActionSheetData(List.of("Book"), List.of("d1"), List.of("Go"), List.of("")));
        // The card from the earlier dispatch must still be there after the greeting is set.
        store.dispatch(new WelcomeEvent(null, "Hi", "Welcome"));
        assertEquals("Welcome", store.getState().getCardsState().getGreeting());
        assertEquals(1, store.getState().getCardsState().staticCards().size());
    }

    @Test
    public void dynamicSectionsNeedAnIdAndToBeShownOrPinned() {
        // Of these four sections, only deals, whose two boolean arguments are both false, and the
        // one with an empty id are expected to drop out. The rest keep the order they were
        // dispatched in.
        DynamicViewData trips = new DynamicViewData("trips", "carousel", 1, true, false, Map.of(), null);
        DynamicViewData hidden = new DynamicViewData("deals", "stack", 2, false, false, Map.of(), null);
        DynamicViewData pinned = new DynamicViewData("recent", "list", 3, false, true, Map.of(), null);
        DynamicViewData noId = new DynamicViewData("", "list", 4, true, true, Map.of(), null);
        store.dispatch(new DynamicViewsEvent(List.of(trips, hidden, pinned, noId)));
        CardsState state = store.getState().getCardsState();
        assertEquals(List.of(trips, pinned), state.dynamicCards());
        // With sections left after the filter, dynamic content is reported as enabled.
        assertTrue(state.isDynamicEnabled());
    }
}
