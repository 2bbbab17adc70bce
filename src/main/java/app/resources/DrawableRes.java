/*
 * Maps drawable resource ids to the names the rest of the code reads them by. The fields are
 * public, static and non-final, so any code can point a name at another drawable at run time. Each
 * field is read wherever it is used, not copied here.
 */
package app.resources;

import com.dalrotia.mdesmdp.R;

/** The app's drawable ids under the names the code uses (R.drawable). */
public final class DrawableRes {
  public static int headerBackground = R.drawable.header_background;
  public static int headerLogo = R.drawable.header_logo;
  public static int ic_place_holder = R.drawable.ic_place_holder;
  public static int upgradeIconId = R.drawable.ic_upgrade;
  public static int roundTripIcon = R.drawable.ic_trip_round;
  /**
   * tripIcon and oneWayTripIcon hold the same one-way drawable but are separate fields, so
   * reassigning one leaves the other unchanged.
   */
  public static int tripIcon = R.drawable.ic_trip_one_way;
  public static int secureAccessIcon = R.drawable.secure_access_icon;
  /**
   * backIcon and back both hold uikit_back, while ic_back and backArrow point at two other
   * drawables.
   */
  public static int backIcon = R.drawable.uikit_back;
  public static int ic_back = R.drawable.ic_back;
  public static int ic_language = R.drawable.ic_language;
  public static int ic_global_settings = R.drawable.ic_global_settings;
  public static int ic_app_settings = R.drawable.ic_app_settings;
  public static int ic_general_settings = R.drawable.ic_general_settings;
  public static int ic_notification_settings = R.drawable.ic_notification_settings;
  public static int ic_cookie_settings = R.drawable.ic_cookie_settings;
  public static int logo = R.drawable.app_logo;
  /**
   * Small and large notification icon ids.
   */
  public static int smallIcon = R.drawable.ic_notification_small;
  public static int largeIcon = R.drawable.ic_notification_large;
  public static int no_trip_icon = R.drawable.no_trip_icon;
  public static int trip_card_photo = R.drawable.trip_card_photo;
  public static int defaultBackground = R.drawable.home_background;
  public static int headerIcon = R.drawable.kit_header_icon;
  public static int oneWayTripIcon = R.drawable.ic_trip_one_way;
  /**
   * icon3Default holds the close drawable.
   */
  public static int icon3Default = R.drawable.uikit_close;
  public static int back = R.drawable.uikit_back;
  public static int home = R.drawable.ic_webview_home;
  public static int share = R.drawable.ic_webview_share;
  public static int disabledButton = R.drawable.enrol_disabled_button;
  /**
   * Profile menu icons: a caret plus one icon for each entry, from account info to vouchers.
   */
  public static int caret = R.drawable.ic_profile_caret;
  public static int accountInfo = R.drawable.ic_profile_account_info;
  public static int claimMiles = R.drawable.ic_profile_claim_miles;
  public static int companions = R.drawable.ic_profile_companions;
  public static int contact = R.drawable.ic_profile_contact;
  public static int milesActivities = R.drawable.ic_profile_miles_activities;
  public static int passport = R.drawable.ic_profile_passport;
  public static int personalInfo = R.drawable.ic_profile_personal_info;
  public static int preferences = R.drawable.ic_profile_preferences;
  public static int redeemMiles = R.drawable.ic_profile_redeem_miles;
  public static int vouchers = R.drawable.ic_profile_vouchers;
  /**
   * Passenger-type icons for adults, children and infants, named in upper case unlike the other
   * fields.
   */
  public static int PAX_ADULT = R.drawable.search_pax_adult;
  public static int PAX_CHILDREN = R.drawable.search_pax_child;
  public static int PAX_INFANT = R.drawable.search_pax_infant;
  public static int backArrow = R.drawable.ic_arrow_back;
  public static int emptyBoardingPassIcon = R.drawable.ic_empty_boarding_pass;
  public static int arrowDown = R.drawable.enrol_arrow_down;
  public static int recentSearchIcon = R.drawable.ic_recent_search;
}
