// Stand-in for the OneTrust consent SDK (com.onetrust.cmp:native-sdk), which no registry serves.
// Only the members the app calls. It works offline only: the purposes (groups) come from the
// offline data the app sets (otData.domainData.Groups, each CustomGroupId, GroupName,
// GroupDescription, Status), consent per group is kept in the app's private SharedPreferences
// and is written only when the user chooses in the banner, the preference centre or the app's
// own cookie screen (updatePurposeConsent then saveConsent). Every save broadcasts
// "OTConsentUpdated" to the app, as the SDK does. A group with no choice yet reads -1; a group
// whose Status is "always active" reads 1.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OTPublishersHeadlessSDK {
    public static final String CONSENT_UPDATED = "OTConsentUpdated";
    private static final String STORE = "OTStandInConsent";
    private static final String KEY_OFFLINE = "offline_data";
    private static final String KEY_BANNER_SHOWN = "banner_shown";
    private static final String KEY_SAVED = "consent_saved";

    private final Context context;
    private final SharedPreferences store;
    private final Map<String, Integer> pending = new LinkedHashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = this.context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Keeps the offline data ({"otData": {...}}) for this and later instances. */
    public void setOTOfflineData(JSONObject offlineData) {
        store.edit().putString(KEY_OFFLINE, offlineData.toString()).apply();
    }

    /**
     * Without the vendor's servers, starting succeeds when offline data is in place and fails
     * otherwise.
     */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
            Object params, boolean loadOffline, OTCallback callback) {
        JSONArray groups = groups();
        if (groups.length() > 0) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "Started from offline data",
                    domainIdentifier + "/" + languageCode + ": " + groups.length() + " groups"));
        } else {
            callback.onFailure(new OTResponse("OneTrust", 500, "No offline data for " + domainIdentifier, null));
        }
    }

    /** 1: the banner was shown before, 0: never shown, -1: no data to show one. */
    public int isBannerShown(Context ctx) {
        if (groups().length() == 0) {
            return -1;
        }
        return store.getBoolean(KEY_BANNER_SHOWN, false) ? 1 : 0;
    }

    /** After the banner was shown, it is shown again only while no choice has been saved. */
    public boolean shouldShowBanner() {
        return groups().length() > 0 && !store.getBoolean(KEY_SAVED, false);
    }

    /** The preference-centre data: {"Groups": [...]} from the offline data. */
    public JSONObject getPreferenceCenterData() {
        JSONObject data = new JSONObject();
        try {
            data.put("Groups", groups());
        } catch (JSONException e) {
            // put of a non-null array does not fail
        }
        return data;
    }

    /** 1: consent given, 0: withdrawn, -1: no choice yet (or an unknown group). */
    public int getConsentStatusForGroupId(String groupId) {
        JSONObject group = group(groupId);
        if (group == null) {
            return -1;
        }
        if ("always active".equalsIgnoreCase(group.optString("Status"))) {
            return 1;
        }
        return store.getInt("group_" + groupId, -1);
    }

    /** Records a choice for one group; saveConsent stores it. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        pending.put(groupId, consent ? 1 : 0);
    }

    /** Stores the recorded choices and tells the app (broadcast "OTConsentUpdated"). */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, Integer> choice : pending.entrySet()) {
            if (group(choice.getKey()) != null) {
                editor.putInt("group_" + choice.getKey(), choice.getValue());
            }
        }
        editor.putBoolean(KEY_SAVED, true).putString("interaction", interactionType).commit();
        pending.clear();
        Intent intent = new Intent(CONSENT_UPDATED);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** The banner: accept all, reject all (but the always-active groups) or open the preferences. */
    public void showBannerUI(Activity activity) {
        store.edit().putBoolean(KEY_BANNER_SHOWN, true).apply();
        JSONObject domain = domainData();
        new AlertDialog.Builder(activity)
                .setTitle(domain.optString("BannerTitle", "Cookies"))
                .setMessage(domain.optString("AlertNoticeText", ""))
                .setPositiveButton(domain.optString("AlertAllowCookiesText", "Accept all"),
                        (d, w) -> chooseAll(true, "Banner - Allow All"))
                .setNegativeButton(domain.optString("BannerRejectAllButtonText", "Reject all"),
                        (d, w) -> chooseAll(false, "Banner - Reject All"))
                .setNeutralButton(domain.optString("AlertMoreInfoText", "Settings"),
                        (d, w) -> showPreferenceCenterUI(activity))
                .setCancelable(false)
                .show();
    }

    /** The preference centre: one check per group; confirming stores every group's state. */
    public void showPreferenceCenterUI(Activity activity) {
        JSONArray groups = groups();
        String[] names = new String[groups.length()];
        boolean[] checked = new boolean[groups.length()];
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            names[i] = group.optString("GroupName", group.optString("CustomGroupId"));
            checked[i] = getConsentStatusForGroupId(group.optString("CustomGroupId")) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle(domainData().optString("PreferenceCenterTitle", "Privacy preferences"))
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(domainData().optString("PreferenceCenterConfirmText", "Confirm"), (d, w) -> {
                    for (int i = 0; i < groups.length(); i++) {
                        updatePurposeConsent(groups.optJSONObject(i).optString("CustomGroupId"), checked[i]);
                    }
                    saveConsent("Preference Center - Confirm");
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void chooseAll(boolean consent, String interactionType) {
        JSONArray groups = groups();
        for (int i = 0; i < groups.length(); i++) {
            updatePurposeConsent(groups.optJSONObject(i).optString("CustomGroupId"), consent);
        }
        saveConsent(interactionType);
    }

    private JSONObject domainData() {
        try {
            JSONObject data = new JSONObject(store.getString(KEY_OFFLINE, "{}"));
            JSONObject domain = data.optJSONObject("otData");
            domain = domain == null ? null : domain.optJSONObject("domainData");
            return domain == null ? new JSONObject() : domain;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private JSONArray groups() {
        JSONArray groups = domainData().optJSONArray("Groups");
        return groups == null ? new JSONArray() : groups;
    }

    private JSONObject group(String groupId) {
        JSONArray groups = groups();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group != null && groupId.equals(group.optString("CustomGroupId"))) {
                return group;
            }
        }
        return null;
    }
}
