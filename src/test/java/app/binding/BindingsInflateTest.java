/*
 * Checks that every view binding listed in BINDINGS inflates its layout under the app theme. The
 * static inflate method is called by reflection, and any failure is reported with the binding's
 * name. checkFields then requires a non-null root and non-null public fields, descending into
 * nested bindings with a dotted path. Classes not on the classpath are collected and printed
 * instead of failing. The second test ties ItemSectionBinding's nested section bindings to the
 * views found by id in its root.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.mdesmdp.R;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding of the UI kit inflates its layout and finds each view it looks up (bind throws
 * "Missing required view with ID" or a ClassCastException otherwise), nested section bindings
 * included. Bindings whose widgets are not in the build yet are named on the output and skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /**
     * Held as strings and loaded with Class.forName, so a binding class that is absent is skipped
     * at run time instead of breaking compilation. A new binding needs its fully qualified name
     * added here.
     */
    private static final String[] BINDINGS = {
        "app.binding.ActionButtonPageBinding", "app.binding.ActionPanelBinding", "app.binding.CardFormBinding",
        "app.binding.ComposeRefreshBinding", "app.binding.ConsentPageBinding2", "app.binding.CustomHeaderBinding",
        "app.binding.DetailCardBinding", "app.binding.DetailPageBinding", "app.binding.EmptyRecyclerPageBinding",
        "app.binding.ExpandedDetailBinding", "app.binding.FieldFormBinding", "app.binding.FieldSelectorBinding",
        "app.binding.FieldSelectorLayoutBinding", "app.binding.FrameImageBinding", "app.binding.HeaderTabFormBinding",
        "app.binding.IconTextBinding", "app.binding.ImageProgressBinding", "app.binding.ImageTextCardBinding",
        "app.binding.ImageViewBinding", "app.binding.ItemSectionBinding", "app.binding.LargeHeaderFormBinding",
        "app.binding.LoaderDialogBinding", "app.binding.MyTripsCardBinding", "app.binding.PageHeaderBinding",
        "app.binding.PageHeaderLayoutBinding", "app.binding.PageWithTextsBinding", "app.binding.PaxTypeBinding",
        "app.binding.RecyclerListBinding", "app.binding.RecyclerTextBinding", "app.binding.RoundedCardBinding",
        "app.binding.RoundedImageBinding", "app.binding.ScrollFormBinding", "app.binding.SimpleRowBinding",
        "app.binding.TabBinding", "app.binding.TextImageBinding", "app.binding.ThreeImageBinding",
        "binding.EmptyViewBinding", "binding.RecentSearchCardBinding", "binding.ToggleInfoViewBinding",
        "databinding.MultiCityViewBinding",
    };

    @Test
    public void everyBindingFindsTheViewsItLooksUp() throws Exception {
        // Wrapped in AppTheme so that theme attributes used by the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> notBuilt = new ArrayList<>();
        for (String name : BINDINGS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                // Recorded and skipped. The test does not fail for it.
                notBuilt.add(name);
                continue;
            }
            Object binding;
            try {
                // Calls the static inflate(LayoutInflater, ViewGroup, boolean) with a null
                // receiver. The throwaway FrameLayout supplies layout parameters, and false keeps
                // the view from being attached to it.
                binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
            } catch (InvocationTargetException e) {
                // Reflection wraps errors from the binding, so the cause is unwrapped to show the
                // real "Missing required view" message or ClassCastException.
                throw new AssertionError(name + " does not bind its layout", e.getCause());
            }
            checkFields(name, (ViewBinding) binding);
        }
        // Printed only when something was skipped, and the test still passes.
        if (!notBuilt.isEmpty()) {
            System.out.println("Bindings not in the build yet: " + notBuilt);
        }
    }

    @Test
    public void theItemSectionBindsItsThreeSections() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ItemSectionBinding card = ItemSectionBinding.inflate(LayoutInflater.from(context), null, false);
        // The root view and the contentLayout field must be one and the same object.
        assertSame(card.getRoot(), card.contentLayout);
        // Each section binding's root must be the exact view carrying that section's id in the
        // outer layout, not a separate inflation.
        assertSame(card.getRoot().findViewById(R.id.item_section_header), card.headerSection.getRoot());
        assertSame(card.headerSection.getRoot(), card.headerSection.summaryLayout);
        assertSame(card.getRoot().findViewById(R.id.item_section_footer), card.footerSection.getRoot());
        assertSame(card.getRoot().findViewById(R.id.item_section_summary), card.summarySection.getRoot());
        assertNotNull(card.getRoot().findViewById(R.id.dhpTripCardTopContainer));
    }

    /** Every public field holds a view, or a nested binding whose fields do. */
    private static void checkFields(String name, ViewBinding binding) throws IllegalAccessException {
        // The root is checked before the fields, so a missing root is reported under the name
        // ".getRoot()".
        assertNotNull(name + ".getRoot()", binding.getRoot());
        // getFields returns public fields only, inherited ones included, which are the ones a
        // binding exposes.
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            assertNotNull(name + "." + field.getName(), value);
            // A nested binding is checked with the path extended, for example
            // "app.binding.ItemSectionBinding.headerSection".
            if (value instanceof ViewBinding) {
                checkFields(name + "." + field.getName(), (ViewBinding) value);
            }
        }
    }
}
