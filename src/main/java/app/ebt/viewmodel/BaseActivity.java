package app.ebt.viewmodel;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.helpers.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The system's base context is replaced by the wrapped one before the activity uses it.
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyEdgeToEdge();
    }

    /**
     * Validates a pending expirable (password-reset) link, stored under EXPIRABLE_LINK_TO_VALIDATE.
     * Only the screen that hosts the app's pages (MainActivity) can open the page the link leads
     * to, so it overrides this; on any other screen the link waits.
     */
    public void checkExpirableLink() {
    }

    // Lets the content draw behind the system bars, keeping a light status bar if one is set
    private final void applyEdgeToEdge() {
        // API 30 and higher take this branch; lower levels use the flag path below.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(getWindow(), "window");
        Intrinsics.checkNotNullExpressionValue(getWindow().getDecorView(), "window.decorView");
        // setSystemUiVisibility replaces all flags, so the light status bar bit 8192 is carried
        // over by hand: 9472 is 1280 plus 8192.
        if ((getWindow().getDecorView().getSystemUiVisibility() & 8192) == 0) {
            Intrinsics.checkNotNullExpressionValue(getWindow(), "window");
            Intrinsics.checkNotNullExpressionValue(getWindow().getDecorView(), "window.decorView");
            getWindow().getDecorView().setSystemUiVisibility(1280);
        } else {
            Intrinsics.checkNotNullExpressionValue(getWindow(), "window");
            Intrinsics.checkNotNullExpressionValue(getWindow().getDecorView(), "window.decorView");
            getWindow().getDecorView().setSystemUiVisibility(9472);
        }
    }
}
