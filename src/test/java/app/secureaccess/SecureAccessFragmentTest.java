package app.secureaccess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.dalrotia.mdp.uikit.consentpage.ConsentPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import preferences.AppPreferences;

/** Secure access consent: enabling stores the member's choice; declining leaves it as it was. */
@RunWith(RobolectricTestRunner.class)
public class SecureAccessFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.getPreferences().edit().remove("allow_secure_access").commit();
    }

    @Test
    public void enablingStoresTheConsent() {
        SecureAccessFragment page = show();
        consent(page).getPrimaryButton().performClick();

        assertTrue(AppPreferences.getPreferences().getBoolean("allow_secure_access", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningStoresNothing() {
        SecureAccessFragment page = show();
        consent(page).getSecondaryButton().performClick();

        assertFalse(AppPreferences.getPreferences().contains("allow_secure_access"));
        assertTrue(activity.isFinishing());
    }

    /** The page as NavigationHandler.openSecureAccessFragment makes it: SecureAccessFragment.create(listener). */
    private SecureAccessFragment show() {
        SecureAccessFragment page = SecureAccessFragment.Companion.create(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static ConsentPage consent(SecureAccessFragment page) {
        return find(page.getView());
    }

    private static ConsentPage find(View view) {
        if (view instanceof ConsentPage) return (ConsentPage) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ConsentPage found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
