/*
 * Builds the home screen's cards state: custom cards from an action sheet's parallel lists, a
 * greeting line from the profile, a filtered list of dynamic views and a visibility flag. Every
 * path returns state.copy, changing only the fields its action targets. Loading is reset to false
 * on the incoming state before the type checks, and only the dynamic views branch sets it to true
 * again.
 */
package reducers;

import app.events.payload.ActionSheetData;
import app.events.payload.BackPressedEvent;
import app.events.payload.DynamicViewsEvent;
import app.events.payload.HideLoadingEvent;
import app.events.payload.WelcomeEvent;
import actions.ShowContentEvent;
import cards.CardItem;
import app.features.FeatureFlags;
import dynamicviews.DynamicViewData;
import json.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.callbacks.ProfileData;
import org.rekotlin.Action;
import app.response.CardsState;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public final class HomeCardsReducer {

    public static final CardsState reduce(Action action, CardsState currentState) {
        Intrinsics.checkNotNullParameter(action, "action");
        CardsState state = currentState == null ? new CardsState() : currentState;
        // This changes the incoming state object itself, before any branch reads getLoading().
        state.setLoading(false);
        if (action instanceof ActionSheetData) {
            ArrayList cards = new ArrayList();
            ActionSheetData actionSheetData = (ActionSheetData) action;
            // Cards are built only when the first title is non-empty. If it is empty, the sheet
            // yields no cards even when later titles are set, and an empty list is stored.
            if (!((Collection) actionSheetData.getTitles()).isEmpty() && ((CharSequence) actionSheetData.getTitles().get(0)).length() > 0) {
                int size = actionSheetData.getTitles().size();
                // Descriptions, action names and action data are read at the same index i, so each
                // of those lists needs at least as many entries as titles.
                for (int i = 0; i < size; i++) {
                    String title = (String) actionSheetData.getTitles().get(i);
                    if (title.length() > 0) {
                        CardItem card = new CardItem();
                        card.setTitle(title);
                        card.setDescription((String) actionSheetData.getDescriptions().get(i));
                        card.setActionName((String) actionSheetData.getActionNames().get(i));
                        // Image numbers follow the title's position, not the card count. For
                        // example, titles A, empty, C give pic1 and pic3.
                        card.setImageName("img_home_custom_card_pic" + (i + 1));
                        parseCardAction(card, (String) actionSheetData.getActionDataList().get(i));
                        cards.add(card);
                    }
                }
            }
            return state.copy(cards, state.getGreeting(), state.getDynamicViews(), state.getVisibilityFlag(), state.getLoading());
        }
        if (action instanceof WelcomeEvent) {
            WelcomeEvent greetingEvent = (WelcomeEvent) action;
            ProfileData profile = greetingEvent.getProfile();
            // Uses the fallback text when there is no profile or the first name is blank.
            // Otherwise it is the prefix, a space and the first name, with an exclamation mark
            // added when flag XK or ME is on: prefix Hi gives Hi, a space, the name and then !.
            String displayName = profile != null
                    ? (StringsKt.isBlank(profile.getFirstName())
                            ? greetingEvent.getFallbackText()
                            : (!FeatureFlags.INSTANCE.isEnabled("XK") && !FeatureFlags.INSTANCE.isEnabled("ME")
                                    ? greetingEvent.getGreetingPrefix() + " " + profile.getFirstName()
                                    : greetingEvent.getGreetingPrefix() + " " + profile.getFirstName() + "!"))
                    : greetingEvent.getFallbackText();
            return state.copy(state.getCards(), displayName, state.getDynamicViews(), state.getVisibilityFlag(), state.getLoading());
        }
        if (action instanceof DynamicViewsEvent) {
            ArrayList filtered = new ArrayList();
            DynamicViewsEvent dynamicEvent = (DynamicViewsEvent) action;
            if (!((Collection) dynamicEvent.getDynamicViewDataList()).isEmpty()) {
                for (Object obj : dynamicEvent.getDynamicViewDataList()) {
                    DynamicViewData viewData = (DynamicViewData) obj;
                    // A view is kept when its id is non-empty and it is shown or pinned. A view
                    // with an empty id is dropped even if pinned, and kept views stay in the
                    // event's order.
                    if (viewData.getViewId().length() > 0 && (viewData.isShown() || viewData.isPinned())) {
                        filtered.add(obj);
                    }
                }
            }
            // The filtered list replaces the old views, and loading is set to true.
            return state.copy(state.getCards(), state.getGreeting(), filtered, state.getVisibilityFlag(), true);
        }
        if (action instanceof ShowContentEvent) {
            return state.copy(state.getCards(), state.getGreeting(), state.getDynamicViews(), state.getVisibilityFlag(), state.getLoading());
        }
        if (action instanceof BackPressedEvent) {
            // Back sets the visibility flag to TRUE and HideLoadingEvent sets it to FALSE.
            // ShowContentEvent and unmatched actions copy it unchanged.
            return state.copy(state.getCards(), state.getGreeting(), state.getDynamicViews(), Boolean.TRUE, state.getLoading());
        }
        if (action instanceof HideLoadingEvent) {
            return state.copy(state.getCards(), state.getGreeting(), state.getDynamicViews(), Boolean.FALSE, state.getLoading());
        }
        return state.copy(state.getCards(), state.getGreeting(), state.getDynamicViews(), state.getVisibilityFlag(), state.getLoading());
    }

    /**
     * Reads action, actionData and flowType from the JSON, and optString gives an empty string for
     * a missing key. Any exception, such as one from malformed JSON, is logged as a warning, and
     * the card keeps whatever fields were already set.
     */
    private static final void parseCardAction(CardItem card, String actionDataJson) {
        try {
            JSONObject jsonObject = JsonUtils.parseJson(actionDataJson);
            card.setAction(jsonObject.optString("action"));
            card.setActionData(jsonObject.optString("actionData"));
            card.setFlowType(jsonObject.optString("flowType"));
        } catch (Exception e) {
            Logger.warning(e.toString());
        }
    }
}
