/*
 * Robolectric checks over a fixed list of view-binding classes and UI kit widgets, all built in an
 * AppTheme context. The binding test calls each class's static inflate through reflection,
 * attaching the result to a fresh FrameLayout. It then reads every public instance field as a View
 * and climbs that view's parents to show it lies under the binding's root. The widget test builds
 * each widget with a null AttributeSet and requires it to have exactly one child.
 */
package com.dalrotia.mdp.uikit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.mdesmdp.R;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each UI kit binding inflates its layout and finds every view it looks up, and each UI kit widget
 * builds itself from its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class UiKitBindingsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * The first test walks these classes, and each must offer a public static
     * inflate(LayoutInflater, ViewGroup, boolean) and have only View-typed public instance fields,
     * since each field is cast to View.
     */
    private static final Class<?>[] BINDINGS = {
        app.binding.AlriVoSelectorBinding.class,
        app.binding.ConsentPageBinding.class,
        app.binding.CounterViewBinding.class,
        app.binding.DatePickerBinding.class,
        app.binding.ExpiringMilesBoxBinding.class,
        app.binding.MilesBoxBinding.class,
        app.binding.MilesFieldSelectorBinding.class,
        binding.AlternativeOfferConfirmationRequest.class,
        binding.PageHeaderBinding.class,
        binding.ProfileTileBinding.class,
        binding.SearchBoxBinding.class,
        databinding.BottomNavigationBinding.class,
    };

    @Test
    public void everyBindingFindsEachViewItLooksUp() throws Exception {
        for (Class<?> type : BINDINGS) {
            FrameLayout parent = new FrameLayout(context);
            // getMethod finds only a public method with exactly this signature, so a binding
            // without one fails with NoSuchMethodException.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // A null receiver makes invoke call the static method, and passing true to attach must
            // make the root a child of parent, which the next assertion checks.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, LayoutInflater.from(context), parent, true);
            View root = binding.getRoot();
            assertSame(type.getSimpleName(), parent, root.getParent());
            for (Field field : type.getFields()) {
                // Static fields are skipped, because only instance fields hold the views the
                // binding looked up.
                if (Modifier.isStatic(field.getModifiers())) continue;
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                // Besides being non-null, each view must sit somewhere under the root and not only
                // be a view that exists.
                assertTrue(type.getSimpleName() + "." + field.getName() + " lies under the root", isUnder(view, root));
            }
        }
    }

    @Test
    public void everyWidgetBuildsFromItsLayout() {
        View[] widgets = {
            new com.dalrotia.mdp.uikit.airportselector.AirportSelector(context, null),
            new com.dalrotia.mdp.uikit.alriVoSelector.AlriVoSelector(context, null),
            new com.dalrotia.mdp.uikit.consentpage.ConsentPage(context, null),
            new com.dalrotia.mdp.uikit.counterview.CounterView(context, null),
            new com.dalrotia.mdp.uikit.datepicker.DatePicker(context, null),
            new com.dalrotia.mdp.uikit.dateselector.DateSelector(context, null),
            new com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox(context, null),
            new com.dalrotia.mdp.uikit.formheader.FormHeaderView(context, null),
            new com.dalrotia.mdp.uikit.milesbox.MilesBox(context, null),
            new com.dalrotia.mdp.uikit.milesfieldselector.MilesFieldSelector(context, null),
            new com.dalrotia.mdp.uikit.pageheader.PageHeader(context, null),
            new com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge(context, null),
            new com.dalrotia.mdp.uikit.pagination.PaginationSelector(context, null),
            new com.dalrotia.mdp.uikit.paymentsFieldSelector.PaymentsFieldSelector(context, null),
            new com.dalrotia.mdp.uikit.profiletile.ProfileTile(context, null),
            new com.dalrotia.mdp.uikit.searchbox.SearchBox(context, null),
            new com.dalrotia.mdp.uikit.tabbar.BottomNavigationComponent(context, null),
        };
        for (View widget : widgets) {
            // Each widget is cast to ViewGroup, and exactly one child shows it added its inflated
            // layout once.
            assertTrue(widget.getClass().getSimpleName(), ((ViewGroup) widget).getChildCount() == 1);
        }
    }

    /**
     * This climbs from view through each parent that is itself a View and returns true on reaching
     * root, so a view that is root itself counts as under it. The climb stops at null or at a
     * parent that is not a View, and then it returns false.
     */
    private static boolean isUnder(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) return true;
        }
        return false;
    }
}
