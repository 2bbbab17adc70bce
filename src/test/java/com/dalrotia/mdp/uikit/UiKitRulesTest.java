/*
 * Robolectric tests of the UI kit widget behaviour that screens rely on: the counter, date
 * selector, tab bar, airport selector, pagination, date picker and calendar month view. Widgets
 * are built in an AppTheme context. Those whose work is posted or animated are first put on screen
 * through shown, and runAnimations then moves the main looper on two seconds so the animations
 * finish and their callbacks run. Several tests put Localization entries to give widgets their
 * texts or flags, and routeRestriction is the only one reset afterwards.
 */
package com.dalrotia.mdp.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.custombutton.CustomButton;
import com.dalrotia.mdesmdp.R;
import com.dalrotia.mdp.calendarkit.calendar.CalendarCell;
import com.dalrotia.mdp.calendarkit.calendar.CalendarCellView;
import com.dalrotia.mdp.calendarkit.calendar.CalendarMonth;
import com.dalrotia.mdp.calendarkit.calendar.MonthView;
import com.dalrotia.mdp.uikit.airportselector.AirportSelector;
import com.dalrotia.mdp.uikit.counterview.CounterView;
import com.dalrotia.mdp.uikit.datepicker.DatePicker;
import com.dalrotia.mdp.uikit.dateselector.DateSelector;
import com.dalrotia.mdp.uikit.pagination.PaginationSelector;
import com.dalrotia.mdp.uikit.tabbar.BottomNavigationComponent;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import localization.Localization;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import regex.ContextHolder;

/** The UI kit widgets' rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UiKitRulesTest {
    /**
     * This context wraps the application in AppTheme, so the widgets built here resolve that
     * style's attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** A widget on screen, so that what it posts runs. */
    private <T extends View> T shown(T view) {
        // Each call makes a fresh activity, and setContentView attaches the view to a window,
        // which posted runnables and animations need before they run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        return view;
    }

    private static void runAnimations() {
        // idleFor moves the shadow clock on two seconds and runs every task that falls due, which
        // covers animations no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Counter: it counts from the number it shows and keeps no bounds of its own (the pax rows do).

    @Test
    public void counterCountsFromItsTextAndHasNoBoundOfItsOwn() {
        CounterView counter = new CounterView(context, null);
        List<String> changes = new ArrayList<>();
        // The listener receives the new value and the step, +1 or -1, and returns Unit because it
        // implements a Kotlin function type.
        counter.setOnCounterChange((value, change) -> {
            changes.add(value + "/" + change);
            return Unit.INSTANCE;
        });
        // On the first click the start value is read from the shown text, so 2 becomes 3 after
        // plus.
        counter.getCounterTextView().setText("2");
        counter.getPlusButtonView().performClick();
        assertEquals("3", counter.getCounterTextView().getText().toString());
        // Four minus clicks take 3 down to -1 with no floor at zero, and each click is reported as
        // value/step.
        for (int i = 0; i < 4; i++) {
            counter.getMinusButtonView().performClick();
        }
        assertEquals(-1, counter.getCounterValue());
        assertEquals("-1", counter.getCounterTextView().getText().toString());
        assertEquals(List.of("3/1", "2/-1", "1/-1", "0/-1", "-1/-1"), changes);
        // Once counting has begun, the text is not read again.
        counter.getCounterTextView().setText("10");
        counter.getPlusButtonView().performClick();
        // Plus moves the kept value from -1 to 0 and writes it over the 10 put in the text.
        assertEquals("0", counter.getCounterTextView().getText().toString());
    }

    @Test
    public void counterWithNoNumberShownStartsFromZero() {
        CounterView counter = new CounterView(context, null);
        // Text that is not a number makes the count start from zero, so one plus gives 1.
        counter.getCounterTextView().setText("two");
        counter.getPlusButtonView().performClick();
        assertEquals(1, counter.getCounterValue());
        assertEquals("1", counter.getCounterTextView().getText().toString());
    }

    // Date selector: enabled and disabled, the empty states, expand and collapse.

    @Test
    public void dateSelectorEnabledAndDisabled() {
        DateSelector selector = new DateSelector(context, null);
        // Disabling stops clicks on the selector view and changes the empty text's colour, and
        // setEnabled restores both.
        selector.setDisabled();
        assertFalse(selector.getDateSelectorView().isClickable());
        assertEquals(Color.parseColor("#E0DFE7"), selector.getEmptyView().getCurrentTextColor());
        selector.setEnabled();
        assertTrue(selector.getDateSelectorView().isClickable());
        assertEquals(Color.parseColor("#61688F"), selector.getEmptyView().getCurrentTextColor());
    }

    @Test
    public void dateSelectorShowsTheEmptyTextOfTheTripTypeOrTheDates() {
        // Trip type O shows the first of these strings and R shows the second.
        Localization.put("tx_merci_text_booking_selectdate", "Select a date");
        Localization.put("tx_merci_text_booking_cal_bookingFlow", "Select your dates");
        DateSelector selector = new DateSelector(context, null);

        selector.showEmptyMessage("O");
        assertEquals("Select a date", selector.getEmptyView().getText().toString());
        assertEquals(View.VISIBLE, selector.getEmptyView().getVisibility());
        // While the empty message shows, both date views and both per-side empty views are gone,
        // so only one text is visible.
        for (View hidden : new View[] {selector.getDepDateView(), selector.getArrDateView(), selector.getDeptEmpty(), selector.getArrEmpty()}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        selector.showEmptyMessage("R");
        assertEquals("Select your dates", selector.getEmptyView().getText().toString());

        // showDateSelection hides the empty text and shows the departure date and the arrival day.
        selector.showDateSelection("R");
        assertEquals(View.GONE, selector.getEmptyView().getVisibility());
        assertEquals(View.VISIBLE, selector.getDepDateView().getVisibility());
        assertEquals(View.VISIBLE, selector.getArrDayView().getVisibility());
        // The hyphen follows the departure dates again.
        ConstraintLayout.LayoutParams hyphen = (ConstraintLayout.LayoutParams)
                selector.getBinding().dateHyphen.getLayoutParams();
        assertEquals(selector.getDepMonthYearView().getId(), hyphen.startToEnd);

        // With the departure shown empty, the hyphen's start is constrained to that empty view
        // instead, so its constraint moves between these two departure views.
        selector.showDeptEmpty();
        hyphen = (ConstraintLayout.LayoutParams) selector.getBinding().dateHyphen.getLayoutParams();
        assertEquals(selector.getDeptEmpty().getId(), hyphen.startToEnd);
    }

    @Test
    public void dateSelectorExpandsOnceAndCollapsesBack() {
        DateSelector selector = shown(new DateSelector(context, null));
        int[] done = new int[1];
        // The callback runs when the expand animation ends, and runAnimations lets that happen.
        selector.expand(10, () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        runAnimations();
        assertEquals(1, done[0]);
        // Expanding fades the arrival date out and the comma in.
        assertEquals(0f, selector.getArrDateView().getAlpha(), 0.01f);
        assertEquals(1f, selector.getCommaView().getAlpha(), 0.01f);

        // A second expand on an expanded selector is ignored, callback included, so done stays at
        // 1 and does not become 11.
        selector.expand(10, () -> {
            done[0] += 10;
            return Unit.INSTANCE;
        });
        runAnimations();
        assertEquals("an expanded selector does not expand again", 1, done[0]);

        // collapse reverses both fades and calls its callback, so done reaches 2.
        selector.collapse(10, () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        runAnimations();
        assertEquals(2, done[0]);
        assertEquals(1f, selector.getArrDateView().getAlpha(), 0.01f);
        assertEquals(0f, selector.getCommaView().getAlpha(), 0.01f);
    }

    // Tab bar: at most five tabs; more than five buttons give the first four and "More".

    private static List<CustomButton> buttons(int count) {
        // Button i gets the title Tab i, the flow type FLOWi and the id IDi, and every button
        // carries the same image JSON.
        List<CustomButton> buttons = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            buttons.add(new CustomButton("Tab " + i, i, "FLOW" + i, "ID" + i, null, null, 0, "{\"image\":\"img_tab_bar_more\"}"));
        }
        return buttons;
    }

    private static List<String> titles(Menu menu) {
        // This reads each menu item's title in menu order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void tabBarHoldsFiveTabsAtMost() {
        Localization.put("tx_merciapps_more", "More");
        BottomNavigationComponent bar = shown(new BottomNavigationComponent(context, null));
        Menu menu = bar.getBottomNavigationView().getMenu();

        // Five buttons fit, so each one gets its own tab.
        bar.setCustomButtons(buttons(5), null);
        assertEquals(List.of("Tab 1", "Tab 2", "Tab 3", "Tab 4", "Tab 5"), titles(menu));

        bar.setCustomButtons(buttons(7), null);
        // Seven buttons give four tabs plus More, whose title is the tx_merciapps_more value put
        // above.
        assertEquals(List.of("Tab 1", "Tab 2", "Tab 3", "Tab 4", "More"), titles(menu));

        // A tap reaches the listener with its button, the fifth being the one standing for the rest.
        List<CustomButton> tapped = new ArrayList<>();
        bar.setBottomTabListener(button -> {
            tapped.add(button);
            return Unit.INSTANCE;
        });
        // The navigation view's first child holds one item view per tab, so child 4 is More and
        // child 1 is Tab 2.
        ViewGroup items = (ViewGroup) bar.getBottomNavigationView().getChildAt(0);
        items.getChildAt(4).performClick();
        items.getChildAt(1).performClick();
        assertEquals(2, tapped.size());
        // The More tab reports a button whose flow type is MORE-N, which none of the seven
        // passed-in buttons have.
        assertEquals("MORE-N", tapped.get(0).getFlowType());
        assertEquals("ID2", tapped.get(1).getId());

        // A button is checked by its flow type; an unknown one checks the first tab.
        bar.setChecked(buttons(3).get(2));
        assertTrue(menu.getItem(2).isChecked());
        // No tab has this flow type, so the first tab becomes checked.
        bar.setChecked(new CustomButton("Other", 0, "NO-SUCH-FLOW", "X", null, null, 0, null));
        assertTrue(menu.getItem(0).isChecked());
    }

    // Airport selector: taps report the side, the swap trades the two sides.

    @Test
    public void airportSelectorReportsTapsAndSwapsItsSides() {
        AirportSelector selector = shown(new AirportSelector(context, null));
        List<Integer> departures = new ArrayList<>();
        // The callback receives the tapped view and an index, and a selector on its own reports
        // -1.
        selector.setOnDepartureSelected((view, index) -> {
            departures.add(index);
            return Unit.INSTANCE;
        });
        selector.getDepartureContainer().performClick();
        assertEquals(List.of(-1), departures);

        // References are kept from before the swap to show that the swap trades the container
        // objects themselves and not just their texts.
        ConstraintLayout departure = selector.getDepartureContainer();
        ConstraintLayout arrival = selector.getArrivalContainer();
        TextView departureCode = selector.getDepartureAirportCode();
        int[] swaps = new int[1];
        selector.setOnViewsSwapped(() -> {
            swaps[0]++;
            return Unit.INSTANCE;
        });
        // The swap is checked only after runAnimations, so the listener count and the getters
        // reflect the finished animation.
        selector.getSwitchIcon().performClick();
        runAnimations();
        assertEquals(1, swaps[0]);
        assertSame(arrival, selector.getDepartureContainer());
        assertSame(departure, selector.getArrivalContainer());
        // The departure code view moved with its container and is now returned by the arrival
        // getter.
        assertSame(departureCode, selector.getArrivalAirportCode());
        // The tap on what is now the departure side is reported as a departure.
        selector.getDepartureContainer().performClick();
        assertEquals(List.of(-1, -1), departures);
    }

    @Test
    public void airportSelectorOnARestrictedRouteHasNoSwap() {
        // routeRestriction is set before the constructor, and the finally block sets it back to
        // false so the selector built afterwards shows the swap icon.
        Localization.put("routeRestriction", "true");
        try {
            AirportSelector selector = new AirportSelector(context, null);
            assertEquals(View.GONE, selector.getSwitchIcon().getVisibility());
        } finally {
            Localization.put("routeRestriction", "false");
        }
        assertEquals(View.VISIBLE, new AirportSelector(context, null).getSwitchIcon().getVisibility());
    }

    // Pagination: pages are numbered from 1 and the initial page is reported when it exists.

    @Test
    public void paginationReportsItsInitialPageWhenThereIsOne() {
        PaginationSelector pagination = shown(new PaginationSelector(context, null));
        List<String> reported = new ArrayList<>();
        // Three pages with start index 1 report page 2 at index 1 at once, since pages are
        // numbered from 1.
        pagination.setupPagination(3, 1, (page, index) -> {
            reported.add(page + "@" + index);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("2@1"), reported);
        RecyclerView list = pagination.getPaginationListView();
        assertEquals(3, list.getAdapter().getItemCount());

        // Index 2 with only two pages is out of range, and zero pages have no page at all, so
        // neither call reports and the list keeps its one entry.
        pagination.setupPagination(2, 2, (page, index) -> {
            reported.add(page + "@" + index);
            return Unit.INSTANCE;
        });
        pagination.setupPagination(0, 0, (page, index) -> {
            reported.add(page + "@" + index);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("2@1"), reported);
    }

    // Date picker: one tab active at a time, departure first.

    @Test
    public void datePickerHasOneActiveTab() {
        int active = Color.parseColor("#5E00E4");
        int inactive = Color.parseColor("#80FFFFFF");
        DatePicker picker = new DatePicker(context, null);
        // A new picker starts with departure active and return inactive.
        assertEquals(active, picker.getDepartureDate().getCurrentTextColor());
        assertEquals(inactive, picker.getReturnDate().getCurrentTextColor());
        // Selecting return twice leaves return active and departure inactive, so a repeated
        // selection does not toggle back.
        picker.selectReturn();
        picker.selectReturn();
        assertEquals(inactive, picker.getDepartureDate().getCurrentTextColor());
        assertEquals(active, picker.getReturnDate().getCurrentTextColor());
        picker.selectDeparture();
        assertEquals(active, picker.getDepartureDate().getCurrentTextColor());
    }

    // Month view: as many week rows as the month needs, and a tap reports its day.

    @Test
    public void monthViewShowsTheMonthsWeeksAndReportsTappedDays() {
        // The static ContextHolder gets the application before any calendar view is created.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        List<CalendarCell> tapped = new ArrayList<>();
        Calendar today = Calendar.getInstance(Locale.UK);
        // The last argument fills each cell by adding a TextView and registering it as the
        // day-of-month text that the test reads back, and tapped::add collects each tapped cell.
        MonthView view = MonthView.Companion.create(new FrameLayout(context), LayoutInflater.from(context),
                new SimpleDateFormat("EEE", Locale.UK), tapped::add, today, Color.GRAY, true, Color.BLUE, null,
                Locale.UK, parent -> {
                    TextView day = new TextView(context);
                    parent.addView(day);
                    parent.setDayOfMonthTextView(day);
                });
        // Four weeks of seven cells starting from day 1 give 28 consecutive days, each flagged
        // with RangeState.NONE.
        Calendar day = Calendar.getInstance(Locale.UK);
        day.set(2026, Calendar.FEBRUARY, 1);
        List<List<CalendarCell>> weeks = new ArrayList<>();
        for (int w = 0; w < 4; w++) {
            List<CalendarCell> week = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                week.add(new CalendarCell(day.getTime(), day.get(Calendar.DAY_OF_MONTH), true, true, false, false,
                        CalendarCell.RangeState.NONE, false, false, null, null));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(week);
        }
        view.init(new CalendarMonth("February", 2026), weeks, false, today.getTimeInMillis(), false, "O", false);

        assertEquals("February", view.getMonthTitle().getText().toString());
        assertEquals("2026", view.getYearTitle().getText().toString());
        ViewGroup grid = view.getGrid();
        // Grid child 0 is not a week row, so week w sits at child w + 1. The four weeks fill
        // children 1 to 4, and children 5 and 6 stay hidden.
        assertEquals(View.VISIBLE, grid.getChildAt(4).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(5).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(6).getVisibility());
        // Child 2 holds week 1, so its cell 2 is day 1 + 7 + 2 = 10.
        CalendarCellView tenth = (CalendarCellView) ((ViewGroup) grid.getChildAt(2)).getChildAt(2);
        assertEquals("10", tenth.getDayOfMonthTextView().getText().toString());
        // Tapping the cell view reports its CalendarCell, day 10, to the listener given at
        // creation.
        tenth.performClick();
        assertEquals(1, tapped.size());
        assertEquals(10, tapped.get(0).getDayOfMonth());
    }
}
