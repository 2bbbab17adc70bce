/*
 * Exercises appReducer through a rekotlin Store of BusEvent. A navigation message must reach its
 * subscriber each time it is dispatched, and the page header must survive later actions. A date
 * range change must produce a new flight-status state rather than alter the old one, and
 * forgot-password events must update their slice field by field. JUnit makes a new test instance
 * per method, so each test starts from its own store.
 */
package reducers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import app.events.payload.AppEvent;
import app.events.payload.DateRangeChangedEvent;
import app.events.payload.ForgotPasswordEmailSentEvent;
import app.events.payload.ForgotPasswordErrorEvent;
import app.events.payload.ForgotPasswordLoadingStartedEvent;
import app.events.payload.NavigateHomeEvent;
import app.response.EventMessage;
import actions.NavigationResponseEvent;
import app.response.FlightStatusState;
import app.response.ForgotPasswordState;
import appstate.BusEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;

public class AppReducerTest {

    /**
     * The initial state is null, so the state is built by the reducer from the first action
     * dispatched.
     */
    private final Store<BusEvent> store = new Store<>(AppReducerKt::appReducer, null, true);

    @Test
    public void navigationMessageReachesItsSubscriberAgainAfterOtherActions() {
        List<String> seen = new ArrayList<>();
        // The subscriber skips a null message and records each real one as source>name.
        StoreSubscriber<EventMessage> subscriber = message -> {
            if (message != null) seen.add(message.getSource() + ">" + message.getName());
        };
        // The subscription selects only the message field, so the subscriber hears about changes
        // to that value.
        store.subscribe(subscriber, s -> s.select(BusEvent::getMessage));

        AppEvent toSearch = new AppEvent("HOME", "SEARCH_PAGE", null);
        store.dispatch(toSearch);
        // NavigateHomeEvent clears the message, which is why dispatching the same AppEvent again
        // changes the selected value and reaches the subscriber a second time.
        store.dispatch(new NavigateHomeEvent());
        assertNull(store.getState().getMessage());
        store.dispatch(toSearch);
        assertEquals(List.of("HOME>SEARCH_PAGE", "HOME>SEARCH_PAGE"), seen);

        store.unsubscribe(subscriber);
        // After unsubscribing, this LOGIN message must not reach the list, which stays at its two
        // entries.
        store.dispatch(new AppEvent("HOME", "LOGIN", null));
        assertEquals(2, seen.size());
    }

    @Test
    public void thePageHeaderOutlastsOtherActions() {
        // The true flag marks the legacy data.details header form, here naming the page SEATMAP.
        // The next action must leave that navigation state in place.
        store.dispatch(new NavigationResponseEvent("{\"data\":{\"details\":{\"pageName\":\"SEATMAP\"}}}", true));
        store.dispatch(new NavigateHomeEvent());
        assertNotNull(store.getState().getNavigationState());
        assertEquals("SEATMAP", store.getState().getNavigationState().getPageCode());
    }

    @Test
    public void aNewDateRangeLeavesThePreviousStateAsItWas() {
        store.dispatch(new DateRangeChangedEvent(1_000L, 2_000L, "O"));
        // The first flight-status state is kept so the check can show that the next dispatch did
        // not change the object already handed out.
        FlightStatusState before = store.getState().getFlightStatusState();
        store.dispatch(new DateRangeChangedEvent(5_000L, 9_000L, "O"));
        assertEquals(1_000L, before.getFlightStatusObject().getSearch().getStartMillis());
        assertEquals(5_000L, store.getState().getFlightStatusState().getFlightStatusObject().getSearch().getStartMillis());
    }

    @Test
    public void forgotPasswordEventsEachReplaceOneField() {
        store.dispatch(new ForgotPasswordLoadingStartedEvent());
        // Each forgot-password event sets one field: the loading flag set first is still on after
        // the error arrives, and the error survives the email-sent event.
        store.dispatch(new ForgotPasswordErrorEvent("No account"));
        ForgotPasswordState state = store.getState().getForgotPasswordState();
        assertTrue(state.isLoading());
        assertEquals("No account", state.getErrorMessage());

        store.dispatch(new ForgotPasswordEmailSentEvent(true));
        state = store.getState().getForgotPasswordState();
        assertTrue(state.isEmailSent());
        assertEquals("No account", state.getErrorMessage());
        // None of these events touches the progress slice, which stays null.
        assertNull(store.getState().getProgressState());
    }
}
