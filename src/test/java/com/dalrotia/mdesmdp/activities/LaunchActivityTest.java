package com.dalrotia.mdesmdp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.dalrotia.mdp.launchpage.LaunchPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import preferences.AppPreferences;
import regex.ContextHolder;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartStoresTheChosenCountryAndLanguageThenGoesOn() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LaunchPage page = (LaunchPage) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        page.getConfirmButton().performClick();
        assertFalse(AppPreferences.getPreferences().getBoolean("isSelectionScreenShown", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        page.getFieldSelectorCountry().performClick();
        pick(1);
        page.getFieldSelectorLanguage().performClick();
        pick(0);
        assertEquals("France", page.getFieldSelectorCountry().getFieldSelectorText().getText().toString());
        page.getConfirmButton().performClick();

        assertTrue(AppPreferences.getPreferences().getBoolean("isSelectionScreenShown", false));
        assertEquals("FR", ContextHolder.getCountryCode());
        assertEquals("EN", ContextHolder.getLanguage());
        assertEquals("com.dalrotia.mdesmdp.activities.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void pick(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
