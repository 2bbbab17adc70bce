/*
 * Binds the settings screen's inflated view tree to typed fields. inflate builds fragment_settings
 * and hands the root to bind. bind looks up 43 required ids in a fixed order and stores the root,
 * then each found view, in one array. The private constructor reads that array by position and
 * casts each slot to its field type, so the id order in bind and the indices in the constructor
 * must stay in step. The first id not found ends bind with a NullPointerException naming that
 * resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.uikit.formheader.FormHeaderView;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

/**
 * Binding for the settings screen (layout fragment_settings): the page header, the section
 * headers, the language and country rows, the toggles with their rows, the version rows and the
 * developer section. mainLayout is the root itself.
 */
public final class FragmentSettingsBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind puts it in slot 0 of the views array before any child lookup, so
     * it never needs an id of its own.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is filled from the views slot named in the constructor. bind checks every
     * child slot for null before construction, so none of these fields is null once bind returns.
     */
    @NonNull public final LinearLayout mainLayout;
    @NonNull public final PageHeader settingsPageHeader;
    @NonNull public final FormHeaderView globalSettingsHeader;
    @NonNull public final LinearLayout layPreferenceLanguageClick;
    @NonNull public final ImageView imgLanButton;
    @NonNull public final TextView tvSelectLanguage;
    @NonNull public final TextView tvSelectedLanguage;
    @NonNull public final ImageView languageArrow;
    @NonNull public final LinearLayout layPreferenceCountryClick;
    @NonNull public final ImageView imgCountryCircle;
    @NonNull public final TextView tvSelectCountry;
    @NonNull public final TextView tvSelectedCountry;
    @NonNull public final ImageView countryArrow;
    @NonNull public final FormHeaderView appSettingsHeader;
    @NonNull public final LinearLayout calendarToggleLayout;
    @NonNull public final TextView tvCalendarSync;
    @NonNull public final Switch settingPageCalendarSyncNotification;
    @NonNull public final LinearLayout secureAccessToggleLayout;
    @NonNull public final TextView tvSecureAccess;
    @NonNull public final Switch settingPageSecureAccessNotification;
    @NonNull public final FormHeaderView notificationSettingsHeader;
    @NonNull public final LinearLayout notificationToggleLayout;
    @NonNull public final TextView settingPageMarketingNotificationHeader;
    @NonNull public final Switch settingPageMarketingNotification;
    @NonNull public final LinearLayout operationalNotificationToggleLayout;
    @NonNull public final TextView settingPageOperationalNotificationHeader;
    @NonNull public final Switch settingPageOperationalNotification;
    @NonNull public final LinearLayout remindersToggleLayout;
    @NonNull public final TextView settingPageRemindersNotificationHeader;
    @NonNull public final Switch settingPageRemindersNotification;
    @NonNull public final FormHeaderView cookieSettingsHeader;
    @NonNull public final LinearLayout cookieContainer;
    @NonNull public final TextView tvCookieSettings;
    @NonNull public final FormHeaderView generalSettingsHeader;
    @NonNull public final TextView tvVersionLabel;
    @NonNull public final TextView tvVersionName;
    @NonNull public final TextView tvOsVersionLabel;
    @NonNull public final TextView tvOsVersionName;
    @NonNull public final FormHeaderView sectionTitleDevSettings;
    @NonNull public final LinearLayout buildVersionLayout;
    @NonNull public final TextView tvPreferenceDevVersion;
    @NonNull public final TextView tvPreferenceDevVersionValue;
    @NonNull public final LinearLayout developerVersions;
    @NonNull public final Button btnShowDependencies;

    /**
     * views holds 44 entries in bind's order: slot 0 is the root and slot i+1 is the view for
     * ids[i]. Each cast assumes the layout gives that id the matching widget type; a different
     * type throws ClassCastException here, for example if views[16] were not a Switch.
     */
    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.mainLayout = (LinearLayout) views[0];
        this.settingsPageHeader = (PageHeader) views[1];
        this.globalSettingsHeader = (FormHeaderView) views[2];
        this.layPreferenceLanguageClick = (LinearLayout) views[3];
        this.imgLanButton = (ImageView) views[4];
        this.tvSelectLanguage = (TextView) views[5];
        this.tvSelectedLanguage = (TextView) views[6];
        this.languageArrow = (ImageView) views[7];
        this.layPreferenceCountryClick = (LinearLayout) views[8];
        this.imgCountryCircle = (ImageView) views[9];
        this.tvSelectCountry = (TextView) views[10];
        this.tvSelectedCountry = (TextView) views[11];
        this.countryArrow = (ImageView) views[12];
        this.appSettingsHeader = (FormHeaderView) views[13];
        this.calendarToggleLayout = (LinearLayout) views[14];
        this.tvCalendarSync = (TextView) views[15];
        this.settingPageCalendarSyncNotification = (Switch) views[16];
        this.secureAccessToggleLayout = (LinearLayout) views[17];
        this.tvSecureAccess = (TextView) views[18];
        this.settingPageSecureAccessNotification = (Switch) views[19];
        this.notificationSettingsHeader = (FormHeaderView) views[20];
        this.notificationToggleLayout = (LinearLayout) views[21];
        this.settingPageMarketingNotificationHeader = (TextView) views[22];
        this.settingPageMarketingNotification = (Switch) views[23];
        this.operationalNotificationToggleLayout = (LinearLayout) views[24];
        this.settingPageOperationalNotificationHeader = (TextView) views[25];
        this.settingPageOperationalNotification = (Switch) views[26];
        this.remindersToggleLayout = (LinearLayout) views[27];
        this.settingPageRemindersNotificationHeader = (TextView) views[28];
        this.settingPageRemindersNotification = (Switch) views[29];
        this.cookieSettingsHeader = (FormHeaderView) views[30];
        this.cookieContainer = (LinearLayout) views[31];
        this.tvCookieSettings = (TextView) views[32];
        this.generalSettingsHeader = (FormHeaderView) views[33];
        this.tvVersionLabel = (TextView) views[34];
        this.tvVersionName = (TextView) views[35];
        this.tvOsVersionLabel = (TextView) views[36];
        this.tvOsVersionName = (TextView) views[37];
        this.sectionTitleDevSettings = (FormHeaderView) views[38];
        this.buildVersionLayout = (LinearLayout) views[39];
        this.tvPreferenceDevVersion = (TextView) views[40];
        this.tvPreferenceDevVersionValue = (TextView) views[41];
        this.developerVersions = (LinearLayout) views[42];
        // Slot 43 is bind's last id, ids[42], shifted by one. Adding a view means appending it to
        // the ids array and adding a cast here with the next index.
        this.btnShowDependencies = (Button) views[43];
    }

    /**
     * The covariant return narrows ViewBinding's View to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent goes to inflate only with attach set to false, so the root gets layout params from
     * parent without being added; the optional addView then attaches it. When attachToParent is
     * true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view whose tree holds all 43 ids. rootView must be a
     * LinearLayout.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // This order fixes each view's slot: ids[0], settingsPageHeader, lands in views[1], and
        // ids[42], btnShowDependencies, lands in views[43], matching the constructor's casts.
        int[] ids = {R.id.settingsPageHeader, R.id.globalSettingsHeader, R.id.layPreferenceLanguageClick, R.id.imgLanButton, R.id.tvSelectLanguage, R.id.tvSelectedLanguage, R.id.languageArrow, R.id.layPreferenceCountryClick, R.id.imgCountryCircle, R.id.tvSelectCountry, R.id.tvSelectedCountry, R.id.countryArrow, R.id.appSettingsHeader, R.id.calendarToggleLayout, R.id.tvCalendarSync, R.id.settingPageCalendarSyncNotification, R.id.secureAccessToggleLayout, R.id.tvSecureAccess, R.id.settingPageSecureAccessNotification, R.id.notificationSettingsHeader, R.id.notificationToggleLayout, R.id.settingPageMarketingNotificationHeader, R.id.settingPageMarketingNotification, R.id.operationalNotificationToggleLayout, R.id.settingPageOperationalNotificationHeader, R.id.settingPageOperationalNotification, R.id.remindersToggleLayout, R.id.settingPageRemindersNotificationHeader, R.id.settingPageRemindersNotification, R.id.cookieSettingsHeader, R.id.cookieContainer, R.id.tvCookieSettings, R.id.generalSettingsHeader, R.id.tvVersionLabel, R.id.tvVersionName, R.id.tvOsVersionLabel, R.id.tvOsVersionName, R.id.sectionTitleDevSettings, R.id.buildVersionLayout, R.id.tvPreferenceDevVersion, R.id.tvPreferenceDevVersionValue, R.id.developerVersions, R.id.btnShowDependencies};
        // One extra slot for the root, so 43 ids give an array of 44.
        View[] views = new View[ids.length + 1];
        views[0] = rootView;
        for (int i = 0; i < ids.length; i++) {
            // Lookups go in array order and stop at the first null, so ids after a missing one are
            // never searched.
            views[i + 1] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i + 1] == null) {
                // getResourceName turns the int id into its package:type/name form, so the message
                // names the view, for example tvVersionName, instead of giving a number.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // This cast runs only after every child was found, so a root of the wrong type shows up as
        // a ClassCastException rather than the missing-view error.
        return new FragmentSettingsBinding((LinearLayout) rootView, views);
    }
}
