/*
 * An observer that HomeActivity registers on DB_USERPROFILES. It parses the stored JSON array into
 * ProfileData with Gson and dispatches the event with two localized strings.
 */
package app.home4;

import app.events.payload.WelcomeEvent;

import com.google.gson.reflect.TypeToken;

import eventbus.EventBusProvider;

import java.util.ArrayList;

import json.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import localization.Localization;

import app.callbacks.ProfileData;

// Posts a welcome event built from the first stored user profile.
final class WelcomeTextHandler extends Lambda implements Function1 {
    public static final WelcomeTextHandler INSTANCE = new WelcomeTextHandler();

    WelcomeTextHandler() {
        super(1);
    }

    public final void handle(String userProfile) {
        // A null or empty stored value dispatches nothing.
        if (userProfile == null || userProfile.length() == 0) {
            return;
        }
        // The anonymous TypeToken subclass keeps the ArrayList<ProfileData> element type for Gson.
        Object parsed = JsonUtils.gson().fromJson(userProfile, new TypeToken<ArrayList<ProfileData>>() {}.getType());
        ArrayList<ProfileData> profiles = (ArrayList) parsed;
        // An empty array such as "[]" parses to an empty list, so no event is sent.
        if (profiles.isEmpty()) {
            return;
        }
        WelcomeEvent welcomeEvent = new WelcomeEvent(profiles.get(0),
                Localization.getString("tx_merci_text_booking_home_welcome"),
                Localization.getString("tx_merciapps_welcome_text_1"));
        EventBusProvider.getStore().dispatch(welcomeEvent);
    }

    @Override
    public Object invoke(Object arg) {
        handle((String) arg);
        return Unit.INSTANCE;
    }
}
