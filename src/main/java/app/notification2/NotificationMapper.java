/*
 * Copies nine keys of a push data payload into the PushNotification held by the state, using its
 * setters, and returns the notification. Every missing key becomes an empty string except
 * page-title, which falls back to a localized string. The notification is changed in place, so the
 * state sees the new values even if the return value is ignored.
 */
package app.notification2;

import app.push.PushNotification;

import app.response.DataState;

import androidx.collection.ArrayMap;

import localization.Localization;

public final class NotificationMapper {
    /**
     * Fills the state's notification from the data payload. Missing values become
     * empty strings; a missing page title falls back to the localized company name.
     * @param payload the data payload of the push message.
     * @return the state's PushNotification.
     */
    public static final PushNotification toNotification(DataState state, ArrayMap<String, String> payload) {
        PushNotification notification = state.getPushNotification();
        String string = payload.get("title");
        // Starts as the empty fallback and is used only for CARD_EXPIRY at the end.
        String string2 = "";
        if (string == null) {
            string = "";
        }
        notification.setTitle(string);
        String string3 = payload.get("body");
        if (string3 == null) {
            string3 = "";
        }
        notification.setBody(string3);
        String string4 = payload.get("alert");
        if (string4 == null) {
            string4 = "";
        }
        notification.setAlert(string4);
        String string5 = payload.get("page-title");
        if (string5 == null) {
            // Only page-title gets a non-empty default. A present but empty value is kept as it
            // is, because only null triggers the fallback.
            string5 = Localization.getString("tx_merciapps_company");
        }
        notification.setPageTitle(string5);
        String string6 = payload.get("notification-identifier");
        if (string6 == null) {
            string6 = "";
        }
        notification.setNotificationIdentifier(string6);
        String string7 = payload.get("cta-type");
        if (string7 == null) {
            string7 = "";
        }
        notification.setCtaType(string7);
        String string8 = payload.get("cta-action");
        if (string8 == null) {
            string8 = "";
        }
        notification.setCtaAction(string8);
        // The payload keys are case sensitive, and the card keys are uppercase with underscores,
        // unlike the hyphenated keys above.
        String string9 = payload.get("CARD_URL");
        if (string9 == null) {
            string9 = "";
        }
        notification.setCardUrl(string9);
        String string10 = payload.get("CARD_EXPIRY");
        if (string10 != null) {
            string2 = string10;
        }
        notification.setCardExpiry(string2);
        return state.getPushNotification();
    }

}
