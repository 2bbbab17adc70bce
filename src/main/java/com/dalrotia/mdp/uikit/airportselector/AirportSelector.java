/*
 * Builds a two-panel airport picker from an inflated ImageTextCardBinding, keeping references to
 * each panel's container, city text, code text, icon and divider, plus a switch icon. Tapping a
 * panel container passes this view and -1 to the departure or arrival callback. Tapping the switch
 * icon runs performSwitch, which toggles the icon drawables, starts a panel swap animation and,
 * when rotateSwapIcon is set, a 180-degree rotation of the switch icon. The animation callbacks
 * reach onSwap and onRotate, which exchange the departure and arrival references and clear the
 * swapping and animating flags that block overlapping switches.
 */
package com.dalrotia.mdp.uikit.airportselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageTextCardBinding;
import app.util.ArrowImageStyler;
import app.util.IntParser;
import app.util.ResourceUtils;
import app.style.ViewStyler;

import localization.Localization;

import theme.ColorResolver;

import selector.AirportSelectorView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import animation.AnimationHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom view that lets the user select departure and arrival airports.
 *
 * It exposes click listeners for:
 * - "From" field → onDepartureSelected
 * - "To" field → onArrivalSelected
 * - swap button → panel animation and onViewsSwapped callback
 */
public final class AirportSelector extends ConstraintLayout implements AirportSelectorView {
    /**
     * Exposed only through getMultiCityType and its setter; it stays false unless a caller sets
     * it.
     */
    private boolean multiCityType;
    /**
     * Called with this view and -1 when the container currently held as departureContainer is
     * clicked; while it is null, such clicks do nothing.
     */
    private Function2<? super AirportSelectorView, ? super Integer, Unit> onDepartureSelected;
    private Function2<? super AirportSelectorView, ? super Integer, Unit> onArrivalSelected;
    /**
     * Runs at the end of onSwap, after the references are exchanged and swapping is cleared.
     */
    private Function0<Unit> onViewsSwapped;
    /**
     * Set to true by the constructor; when false, rotateSwitchIcon skips the rotation and never
     * sets animating.
     */
    private boolean rotateSwapIcon;
    /**
     * False until the first switch; swapAirports flips it on each call and uses it to choose the
     * icon drawables, the container order and the callback passed to AnimationHelper.swap.
     */
    private boolean swapStatus;
    /**
     * Passed to both the swap and the rotation animation; the constructor sets it to 500.
     */
    private long animationDuration;
    /**
     * True from the start of a switch-icon rotation until RotateCallback reaches onRotate;
     * performSwitch ignores clicks while it is set.
     */
    private boolean animating;
    /**
     * True from performSwitch until onSwap runs, so a second switch cannot start while the panel
     * animation is pending.
     */
    private boolean swapping;
    private ImageTextCardBinding binding;
    /**
     * The getters below throw when these are read before assignment; onSwap exchanges the
     * container, city and code pairs, while the icon and divider references keep their original
     * views.
     */
    public ConstraintLayout departureContainer;
    public ConstraintLayout arrivalContainer;
    public TextView departureAirportCity;
    public TextView departureAirportCode;
    public ImageView departureAirportIcon;
    public View departureAirportDivider;
    public ImageView switchIcon;
    public TextView arrivalAirportCity;
    public TextView arrivalAirportCode;
    public ImageView arrivalAirportIcon;
    public View arrivalAirportDivider;

    public final ImageTextCardBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ImageTextCardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Like every view getter here, it throws an uninitialized-property exception instead of
     * returning null when the field has not been assigned.
     */
    public ConstraintLayout getDepartureContainer() {
        ConstraintLayout layout = this.departureContainer;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departureContainer");
        }

        return layout;
    }

    /**
     * Setters reject null; onSwap uses them to move the departure and arrival roles between the
     * inflated layouts.
     */
    public void setDepartureContainer(ConstraintLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.departureContainer = layout;
    }

    @Override
    public ConstraintLayout getArrivalContainer() {
        ConstraintLayout layout = this.arrivalContainer;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrivalContainer");
        }

        return layout;
    }

    public void setArrivalContainer(ConstraintLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.arrivalContainer = layout;
    }

    @Override
    public TextView getDepartureAirportCity() {
        TextView view = this.departureAirportCity;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departureAirportCity");
        }

        return view;
    }

    public void setDepartureAirportCity(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.departureAirportCity = view;
    }

    @Override
    public TextView getDepartureAirportCode() {
        TextView view = this.departureAirportCode;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departureAirportCode");
        }

        return view;
    }

    public void setDepartureAirportCode(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.departureAirportCode = view;
    }

    public ImageView getDepartureAirportIcon() {
        ImageView view = this.departureAirportIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departureAirportIcon");
        }

        return view;
    }

    public void setDepartureAirportIcon(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.departureAirportIcon = view;
    }

    public View getDepartureAirportDivider() {
        View view = this.departureAirportDivider;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("departureAirportDivider");
        }

        return view;
    }

    public void setDepartureAirportDivider(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.departureAirportDivider = view;
    }

    @Override
    public ImageView getSwitchIcon() {
        ImageView view = this.switchIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchIcon");
        }

        return view;
    }

    public void setSwitchIcon(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.switchIcon = view;
    }

    @Override
    public TextView getArrivalAirportCity() {
        TextView view = this.arrivalAirportCity;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrivalAirportCity");
        }

        return view;
    }

    public void setArrivalAirportCity(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.arrivalAirportCity = view;
    }

    @Override
    public TextView getArrivalAirportCode() {
        TextView view = this.arrivalAirportCode;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrivalAirportCode");
        }

        return view;
    }

    public void setArrivalAirportCode(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.arrivalAirportCode = view;
    }

    public ImageView getArrivalAirportIcon() {
        ImageView view = this.arrivalAirportIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrivalAirportIcon");
        }

        return view;
    }

    public void setArrivalAirportIcon(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.arrivalAirportIcon = view;
    }

    public View getArrivalAirportDivider() {
        View view = this.arrivalAirportDivider;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrivalAirportDivider");
        }

        return view;
    }

    public void setArrivalAirportDivider(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.arrivalAirportDivider = view;
    }

    @Override
    public boolean getMultiCityType() {
        return this.multiCityType;
    }

    public void setMultiCityType(boolean multiCityType) {
        this.multiCityType = multiCityType;
    }

    /**
     * The field holds a wildcard-typed function; this unchecked cast lets handleDepartureClick
     * invoke it with an AirportSelectorView and an Integer.
     */
    public Function2<AirportSelectorView, Integer, Unit> getOnDepartureSelected() {
        return (Function2<AirportSelectorView, Integer, Unit>) this.onDepartureSelected;
    }

    @Override
    public void setOnDepartureSelected(Function2<? super AirportSelectorView, ? super Integer, Unit> onDepartureSelected) {
        this.onDepartureSelected = onDepartureSelected;
    }

    public Function2<AirportSelectorView, Integer, Unit> getOnArrivalSelected() {
        return (Function2<AirportSelectorView, Integer, Unit>) this.onArrivalSelected;
    }

    @Override
    public void setOnArrivalSelected(Function2<? super AirportSelectorView, ? super Integer, Unit> onArrivalSelected) {
        this.onArrivalSelected = onArrivalSelected;
    }

    public Function0<Unit> getOnViewsSwapped() {
        return this.onViewsSwapped;
    }

    @Override
    public void setOnViewsSwapped(Function0<Unit> onViewsSwapped) {
        this.onViewsSwapped = onViewsSwapped;
    }

    public boolean getRotateSwapIcon() {
        return this.rotateSwapIcon;
    }

    public void setRotateSwapIcon(boolean rotateSwapIcon) {
        this.rotateSwapIcon = rotateSwapIcon;
    }

    public boolean getSwapStatus() {
        return this.swapStatus;
    }

    public void setSwapStatus(boolean swapStatus) {
        this.swapStatus = swapStatus;
    }

    public final long getAnimationDuration() {
        return this.animationDuration;
    }

    public final void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Target of the switch icon's click listener; the clicked view is ignored, and all gating
     * happens in performSwitch.
     */
    private static final void handleSwitchClick(AirportSelector this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.performSwitch();
    }

    /**
     * Static entry point for RotateCallback, which sits in a separate class and cannot call the
     * private onRotate directly.
     */
    public static final void onRotateFinished(AirportSelector selector) {
        selector.onRotate();
    }

    /**
     * Static entry point shared by SwapForwardCallback and SwapReverseCallback to reach the
     * private onSwap.
     */
    public static final void onSwapFinished(AirportSelector selector) {
        selector.onSwap();
    }

    /**
     * Styles both arrow icon views using this view's context; the constructor calls it last
     * because the icon getters throw until their fields are assigned.
     */
    private final void applyIconStyles() {
        ImageView departureIcon = this.getDepartureAirportIcon();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(departureIcon, context);
        ImageView arrivalIcon = this.getArrivalAirportIcon();
        Context arrivalContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(arrivalContext, "getContext(...)");
        ArrowImageStyler.applyStyle(arrivalIcon, arrivalContext);
    }

    /**
     * Clearing the flag lets performSwitch accept the next click once the rotation has finished.
     */
    private final void onRotate() {
        this.animating = false;
    }

    // Exchanges the departure and arrival view references after the swap animation.
    private final void onSwap() {
        // Example: starting with outerLayout as departure and cardLayout as arrival, one switch
        // leaves departureContainer pointing at cardLayout and arrivalContainer at outerLayout.
        // The city and code views move the same way, so the getters return the views now in each
        // role.
        ConstraintLayout previousArrivalContainer = this.getArrivalContainer();
        this.setArrivalContainer(this.getDepartureContainer());
        this.setDepartureContainer(previousArrivalContainer);
        TextView previousArrivalCity = this.getArrivalAirportCity();
        this.setArrivalAirportCity(this.getDepartureAirportCity());
        this.setDepartureAirportCity(previousArrivalCity);
        TextView previousArrivalCode = this.getArrivalAirportCode();
        this.setArrivalAirportCode(this.getDepartureAirportCode());
        this.setDepartureAirportCode(previousArrivalCode);
        // Each container still holds the listener bound for its old role; without rebinding, a tap
        // on the panel now in the departure role would fire onArrivalSelected.
        this.bindClickListeners();
        // Cleared before the callback runs, so a switch started from inside onViewsSwapped is not
        // blocked by swapping, though animating may still block it.
        this.swapping = false;
        Function0<Unit> onViewsSwapped = this.getOnViewsSwapped();
        if (onViewsSwapped != null) {
            onViewsSwapped.invoke();
        }

    }

    /**
     * The flag is set only when rotateSwapIcon is true, so that a RotateCallback exists to
     * clear it.
     */
    private final void rotateSwitchIcon() {
        // Together with the check in performSwitch, this keeps a second rotation from starting
        // while one is running.
        if (this.animating) {
            return;
        }

        if (this.getRotateSwapIcon()) {
            // Set before the rotation starts, so a click that arrives before RotateCallback fires
            // is rejected by performSwitch.
            this.animating = true;
            AnimationHelper.rotate(this.getSwitchIcon(), 180.0F, this.animationDuration, new RotateCallback(this));
        }

    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again after onSwap leaves
     * one listener per container that matches its current role.
     */
    private final void bindClickListeners() {
        this.getDepartureContainer().setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                AirportSelector.handleDepartureClick(AirportSelector.this, it);
            }
        });
        this.getArrivalContainer().setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                AirportSelector.handleArrivalClick(AirportSelector.this, it);
            }
        });
    }

    /**
     * Passes this view and -1 to the departure callback; if the callback is null, the click has no
     * effect.
     */
    private static final void handleDepartureClick(AirportSelector this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<AirportSelectorView, Integer, Unit> onDepartureSelected = this$0.getOnDepartureSelected();
        if (onDepartureSelected != null) {
            onDepartureSelected.invoke(this$0, -1);
        }

    }

    /**
     * Mirrors handleDepartureClick for the arrival callback, with the same -1 argument and the
     * same null check.
     */
    private static final void handleArrivalClick(AirportSelector this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<AirportSelectorView, Integer, Unit> onArrivalSelected = this$0.getOnArrivalSelected();
        if (onArrivalSelected != null) {
            onArrivalSelected.invoke(this$0, -1);
        }

    }

    /**
     * The swap starts first; no new switch starts while a swap or rotation is still running.
     */
    private final void performSwitch() {
        // Both flags must be clear; a tap during either animation is dropped rather than queued.
        if (this.swapping || this.animating) {
            return;
        }

        // Set before swapAirports starts the animation and cleared only in onSwap, so every later
        // tap is ignored until the swap callback has run.
        this.swapping = true;
        this.swapAirports();
        // Starts after the swap has begun; when rotateSwapIcon is false, only the swap runs.
        this.rotateSwitchIcon();
    }

    /**
     * Trace: swapStatus starts false, so the first switch shows img_arrival on the departure icon
     * and img_departure on the arrival icon. It then passes the departure and arrival containers
     * to AnimationHelper.swap with SwapReverseCallback and sets swapStatus to true. The second
     * switch takes the true branch, restores the original drawables and uses SwapForwardCallback.
     */
    private final void swapAirports() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Both drawables are looked up by name on every call.
        Drawable departureIcon = IntParser.getDrawableByName("img_departure", context);
        context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Drawable arrivalIcon = IntParser.getDrawableByName("img_arrival", context);
        if (this.getSwapStatus()) {
            this.getDepartureAirportIcon().setImageDrawable(departureIcon);
            this.getArrivalAirportIcon().setImageDrawable(arrivalIcon);
            // By now onSwap has exchanged the references, so getArrivalContainer returns
            // outerLayout and getDepartureContainer returns cardLayout. The layouts therefore
            // reach AnimationHelper.swap in the same order as on the first switch.
            AnimationHelper.swap(this.getArrivalContainer(), this.getDepartureContainer(), this.animationDuration, new SwapForwardCallback(this));
        } else {
            this.getDepartureAirportIcon().setImageDrawable(arrivalIcon);
            this.getArrivalAirportIcon().setImageDrawable(departureIcon);
            AnimationHelper.swap(this.getDepartureContainer(), this.getArrivalContainer(), this.animationDuration, new SwapReverseCallback(this));
        }

        // Flipped immediately rather than in the callback, so the next call takes the other
        // branch.
        this.setSwapStatus(!this.getSwapStatus());
    }

    /**
     * Assigns every view field before anything reads it through a getter, because those getters
     * throw when a field is unassigned. Listener binding and icon styling therefore come last.
     */
    public AirportSelector(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults for the animations: rotation enabled and a duration of 500 for both the swap
        // and the rotation.
        this.rotateSwapIcon = true;
        this.animationDuration = 500L;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent set to true, so the card's views become children of this
        // ConstraintLayout.
        ImageTextCardBinding inflated = ImageTextCardBinding.inflate(inflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Role mapping: outerLayout, extraText, detailText, arrowImage and separator form the
        // departure panel. cardLayout, subtitleText, titleText, iconImage and divider form the
        // arrival panel, and leadImage is the switch icon.
        ConstraintLayout container = this.binding.outerLayout;
        Intrinsics.checkNotNullExpressionValue(container, "departureContainer");
        this.setDepartureContainer(container);
        TextView departureCode = this.binding.extraText;
        Intrinsics.checkNotNullExpressionValue(departureCode, "depAirportCode");
        this.setDepartureAirportCode(departureCode);
        ViewStyler.applyTextStyle(this.getDepartureAirportCode(), "searchHeading1", context);
        Localization strings = Localization.INSTANCE;
        // The code fields start with localized labels from tx_merciapps_departure and
        // tx_merciapps_return, and both city fields start with tx_merciapps_select.
        this.getDepartureAirportCode().setText(strings.getString("tx_merciapps_departure"));
        TextView city = this.binding.detailText;
        Intrinsics.checkNotNullExpressionValue(city, "depAirportCity");
        this.setDepartureAirportCity(city);
        ViewStyler.applyTextStyle(this.getDepartureAirportCity(), "searchContent1", context);
        this.getDepartureAirportCity().setText(strings.getString("tx_merciapps_select"));
        ImageView icon = this.binding.arrowImage;
        Intrinsics.checkNotNullExpressionValue(icon, "depAirportIcon");
        this.setDepartureAirportIcon(icon);
        View divider = this.binding.separator;
        Intrinsics.checkNotNullExpressionValue(divider, "depAirportDivider");
        this.setDepartureAirportDivider(divider);
        this.getDepartureAirportDivider().setBackgroundColor(ColorResolver.resolve("divider2"));
        ImageView switchImage = this.binding.leadImage;
        Intrinsics.checkNotNullExpressionValue(switchImage, "airportSwitch");
        this.setSwitchIcon(switchImage);
        container = this.binding.cardLayout;
        Intrinsics.checkNotNullExpressionValue(container, "arrivalContainer");
        this.setArrivalContainer(container);
        TextView arrivalCode = this.binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(arrivalCode, "arrAirportCode");
        this.setArrivalAirportCode(arrivalCode);
        ViewStyler.applyTextStyle(this.getArrivalAirportCode(), "searchHeading1", context);
        this.getArrivalAirportCode().setText(strings.getString("tx_merciapps_return"));
        city = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(city, "arrAirportCity");
        this.setArrivalAirportCity(city);
        ViewStyler.applyTextStyle(this.getArrivalAirportCity(), "searchContent1", context);
        this.getArrivalAirportCity().setText(strings.getString("tx_merciapps_select"));
        icon = this.binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(icon, "arrAirportIcon");
        this.setArrivalAirportIcon(icon);
        divider = this.binding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "arrAirportDivider");
        this.setArrivalAirportDivider(divider);
        this.getArrivalAirportDivider().setBackgroundColor(ColorResolver.resolve("divider2"));
        // Only the switch icon gets a listener here; the containers get theirs from
        // bindClickListeners below.
        this.getSwitchIcon().setOnClickListener(new OnClickListener() {

            public final void onClick(View it) {
                AirportSelector.handleSwitchClick(AirportSelector.this, it);
            }
        });
        // When the raw "routeRestriction" value parses as true, the swap icon is GONE and the
        // departure divider width becomes 0 dp.
        if (IntParser.parseBoolean(strings.getConfig("routeRestriction"))) {
            this.getSwitchIcon().setVisibility(View.GONE);
            this.getDepartureAirportDivider().getLayoutParams().width = (int)ResourceUtils.dpToPixels(0);
        }

        // Runs only after both containers and both icons are assigned, since the getters used here
        // throw on unassigned fields.
        this.bindClickListeners();
        this.applyIconStyles();
    }

}
