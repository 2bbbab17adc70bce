/*
 * Loads the bundled English app data JSON into Localization, then reads back a label, a config
 * value, an error text and a named list from it. A second test checks what each lookup returns for
 * a key it lacks.
 */
package localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Labels, config values and error texts come from the app data that the start loads. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {

    @Test
    public void appDataGivesLabelsConfigErrorsAndGlobalLists() {
        // The asset is read from the app's assets through the Robolectric application's context
        // before anything is looked up, because every lookup below reads what loadStrings stored.
        String appData = JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json");
        Localization.loadStrings(appData);

        assertEquals("Confirm", Localization.getString("tx_merciapps_confirm_now"));
        assertEquals("15", Localization.getConfig("tripCardRefreshInterval"));
        assertEquals("Enter a name", Localization.getError("2130018").getMessage());
        // A one-element array lets the lambda store the loaded value, since Java lambdas capture
        // only effectively final locals. The assertion right after load relies on the callback
        // having run before load returns.
        String[] countries = new String[1];
        Localization.load("countries", value -> {
            countries[0] = value;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(countries[0].contains("\"GB\""));
    }

    @Test
    public void missingKeysFallBack() {
        // For a key that was never loaded, getString gives an empty string, getConfig gives the
        // default passed to it, and getOptionalString and getError give null.
        assertEquals("", Localization.getString("tx_no_such_label"));
        assertEquals("fallback", Localization.getConfig("noSuchSetting", "fallback"));
        assertNull(Localization.getOptionalString("tx_no_such_label"));
        assertNull(Localization.getError("0"));
    }
}
