/*
 * Gives the framework stable names for string resource ids, grouped by the screen or flow that
 * shows them. Each field is an R.string id fixed at build time, so the text itself lives in
 * resources and can change per locale without touching this class.
 */
package core;

import com.dalrotia.mdesmdp.R;

/** The EBT framework's texts (res/values/ebt_strings.xml). */
public final class StringIds {
    private StringIds() {
    }

    // The close-the-framework dialog
    public static final int title = R.string.ebt_close_title;
    public static final int message = R.string.ebt_close_message;
    public static final int positive = R.string.ebt_close_positive;
    public static final int negative = R.string.ebt_close_negative;

    // A tag session's steps (register, deregister)
    public static final int DEVICE_FOUND = R.string.ebt_device_found;
    public static final int CONNECTING = R.string.ebt_connecting;
    public static final int UPDATING = R.string.ebt_updating;
    public static final int VERIFYING = R.string.ebt_verifying;
    public static final int SUCCESS = R.string.ebt_success;
    public static final int ERROR = R.string.ebt_error;
    public static final int DEREGISTER_COMPLETE = R.string.ebt_deregister_complete;
    /**
     * ACTIVE_TOAST and ebtActive point to different resources, ebt_active_toast and ebt_active, so
     * the two are not interchangeable.
     */
    public static final int ACTIVE_TOAST = R.string.ebt_active_toast;

    // Firmware
    public static final int firmwareDeviceFound = R.string.ebt_firmware_device_found;
    public static final int firmwareConnecting = R.string.ebt_firmware_connecting;
    public static final int firmwareUpdating = R.string.ebt_firmware_updating;
    public static final int firmwareVerifying = R.string.ebt_firmware_verifying;
    public static final int firmwareSuccess = R.string.ebt_firmware_success;
    public static final int firmwareError = R.string.ebt_firmware_error;
    public static final int ebtActive = R.string.ebt_active;

    // Image
    public static final int statusDeviceFound = R.string.ebt_image_device_found;
    public static final int statusConnecting = R.string.ebt_image_connecting;
    public static final int statusUpdating = R.string.ebt_image_updating;
    public static final int statusVerifying = R.string.ebt_image_verifying;
    public static final int statusSuccess = R.string.ebt_image_success;
    public static final int statusError = R.string.ebt_image_error;
    public static final int retryMessage = R.string.ebt_retry_message;

    // Writing the bag label to the tag
    public static final int labelDeparture = R.string.ebt_label_departure;
    public static final int labelTransfer = R.string.ebt_label_transfer;
    public static final int labelOrigin = R.string.ebt_label_origin;
    public static final int updateSuccess = R.string.ebt_update_success;
    public static final int updateFailed = R.string.ebt_update_failed;
    public static final int updateNfcDetected = R.string.ebt_update_nfc_detected;
    public static final int updateConnecting = R.string.ebt_update_connecting;
    public static final int updateSending = R.string.ebt_update_sending;
    public static final int updateVerify = R.string.ebt_update_verify;

    // Permissions, with the app's name
    public static final int bluetoothPermissionDisabledDescription = R.string.ebt_bluetooth_permission_description;
    public static final int locationPermissionDisabledDescription = R.string.ebt_location_permission_description;

    // The email and terms screen
    public static final int bridavia_login_terms_accept_the = R.string.bridavia_login_terms_accept_the;
    public static final int bridavia_login_terms = R.string.bridavia_login_terms;
    public static final int more_info_url = R.string.more_info_url;

    // The wireless-settings dialog
    public static final int WIRELESS_DIALOG_TITLE = R.string.ebt_wireless_title;
    public static final int WIRELESS_DIALOG_MESSAGE = R.string.ebt_wireless_message;
    public static final int WIRELESS_DIALOG_SETTINGS = R.string.ebt_wireless_settings;
    public static final int WIRELESS_DIALOG_CANCEL = R.string.ebt_wireless_cancel;
}
