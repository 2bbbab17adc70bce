/*
 * Turns navigation events into header and page state. A URL event and a back event each overwrite
 * one slot of the copy. A response event uses Gson to parse a JSON string, in either the legacy or
 * the current response shape, into a page name, back and close targets, a visibility flag and a
 * home flag.
 */
package reducers;

import actions.NavigationBackEvent;
import actions.NavigationResponseEvent;
import actions.NavigationUrlEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import navigation.LegacyNavigationResponse;
import navigation.NavigationData;
import navigation.NavigationDetails;
import navigation.NavigationResponse;
import org.rekotlin.Action;
import app.response.NavigationState;

public final class NavigationReducer {

    /**
     * Any action other than the three navigation events returns the state unchanged.
     */
    public static final NavigationState reduce(Action action, NavigationState currentState) {
        Intrinsics.checkNotNullParameter(action, "action");
        NavigationState state = currentState == null ? new NavigationState() : currentState;
        if (action instanceof NavigationUrlEvent) {
            // The URL goes into the first copy slot, the one the other branches fill from
            // getHeaderTitle().
            return state.copy(((NavigationUrlEvent) action).getUrl(), state.getHeaderSubtitle(), state.getHeaderVisible(), state.getPageCode(), state.getVisible(), state.getConfirmed());
        }
        if (action instanceof NavigationResponseEvent) {
            // The copy keeps every field as it was, and parseNavigationResponse then sets the
            // navigation fields on it through withNavigation.
            NavigationState reset = state.copy(state.getHeaderTitle(), state.getHeaderSubtitle(), state.getHeaderVisible(), state.getPageCode(), state.getVisible(), state.getConfirmed());
            NavigationResponseEvent responseEvent = (NavigationResponseEvent) action;
            return parseNavigationResponse(reset, responseEvent.getResponse(), responseEvent.isLegacy());
        }
        if (action instanceof NavigationBackEvent) {
            // The back flag goes into the fifth slot, the one the other branches fill from
            // getVisible().
            return state.copy(state.getHeaderTitle(), state.getHeaderSubtitle(), state.getHeaderVisible(), state.getPageCode(), ((NavigationBackEvent) action).getBackFlag(), state.getConfirmed());
        }
        // Returns currentState as passed, so a null input gives null here rather than the new
        // NavigationState built above.
        return currentState;
    }

    private static final NavigationState parseNavigationResponse(NavigationState state, String navigationResponseJson, boolean legacy) {
        NavigationDetails navigationDetails = null;
        try {
            // Lenient mode lets Gson accept looser JSON syntax, such as unquoted names.
            Gson gson = new GsonBuilder().setLenient().create();
            if (legacy) {
                // For a null or empty string Gson returns null, which gives no details.
                LegacyNavigationResponse fromJson = gson.fromJson(navigationResponseJson, LegacyNavigationResponse.class);
                NavigationData data = fromJson != null ? fromJson.getData() : null;
                navigationDetails = data != null ? data.getDetails() : null;
            } else {
                NavigationResponse fromJson2 = gson.fromJson(navigationResponseJson, NavigationResponse.class);
                NavigationData data2 = fromJson2 != null ? fromJson2.getData() : null;
                navigationDetails = data2 != null ? data2.getDetails() : null;
            }
        } catch (JsonSyntaxException e) {
            Logger.error(e);
            navigationDetails = null;
        }
        String pageName = navigationDetails != null ? navigationDetails.getPageName() : null;
        // The target is BACK only when backVisible is Boolean.TRUE; null or false gives an empty
        // string.
        String backTarget = (navigationDetails == null || !Intrinsics.areEqual(navigationDetails.getBackVisible(), Boolean.TRUE)) ? "" : "BACK";
        // String.valueOf turns a null page name into the string null, which matches none of the
        // listed pages. The match is case-sensitive, so both CONFIRMATION and confirmation are
        // listed. A listed page wins over closeVisible: CONF with closeVisible true gives
        // HOME_NAV, while an unlisted page with it gives CLOSE.
        String closeTarget;
        boolean showHomeVisible;
        // These pages offer navigation back home instead of a close button
        if (Intrinsics.areEqual(String.valueOf(pageName), "RTPL") || Intrinsics.areEqual(String.valueOf(pageName), "CONF") || Intrinsics.areEqual(String.valueOf(pageName), "CONFIRMATION") || Intrinsics.areEqual(String.valueOf(pageName), "MANAGEBOOKING") || Intrinsics.areEqual(String.valueOf(pageName), "confirmation") || Intrinsics.areEqual(String.valueOf(pageName), "thankscommon") || Intrinsics.areEqual(String.valueOf(pageName), "OVERVIEW") || Intrinsics.areEqual(String.valueOf(pageName), "BOARDINGPASS")) {
            closeTarget = "HOME_NAV";
            showHomeVisible = true;
        } else if (navigationDetails == null || !Intrinsics.areEqual(navigationDetails.getCloseVisible(), Boolean.TRUE)) {
            closeTarget = "";
            showHomeVisible = false;
        } else {
            closeTarget = "CLOSE";
            showHomeVisible = false;
        }
        String url = navigationDetails != null ? navigationDetails.getTarget() : null;
        // Visible is the inverse of hidden being TRUE, so missing details or a null hidden leave
        // the page visible. The page name is passed as read and may be null.
        return state.withNavigation(url, backTarget, closeTarget, navigationDetails != null ? navigationDetails.getPageName() : null, !(navigationDetails != null ? Intrinsics.areEqual(navigationDetails.getHidden(), Boolean.TRUE) : false), showHomeVisible);
    }
}
