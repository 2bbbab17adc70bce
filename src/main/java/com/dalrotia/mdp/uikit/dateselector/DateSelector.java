/*
 * A compound ConstraintLayout that shows a departure date and an arrival date, or placeholder
 * text, and animates between a two-date layout and a compact layout. The constructor inflates the
 * binding, caches its child views and styles them through initViews. The show… methods switch
 * which views are visible; the departure and empty variants also re-anchor a trailing view through
 * a ConstraintSet. expand and collapse share the expanded and animating flags: each posts its
 * animation onto dateLayout, keeps animating set until the day label's animator ends, and then
 * runs the caller's onComplete callback.
 */
package com.dalrotia.mdp.uikit.dateselector;

import binding.AlternativeOfferConfirmationRequest;
import drawable.BorderBackground;
import localization.Localization;
import app.resources.ResourceIds;
import app.style.ViewStyler;
import app.util.ArrowImageStyler;
import app.util.ResourceUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelector extends ConstraintLayout {
    private TextView depDateView;
    private TextView depMonthYearView;
    private TextView depDayView;
    private TextView arrEmpty;
    private TextView deptEmpty;
    private FrameLayout dateHyphen;
    private TextView commaView;
    private TextView arrDateView;
    private TextView arrMonthYearView;
    private TextView arrDayView;
    private TextView emptyView;
    private ImageView arrowView;
    private TextView titleView;
    private ConstraintLayout dateSelectorView;
    private AlternativeOfferConfirmationRequest binding;
    /**
     * Fractional scale delta added to the day label's scale on expand and subtracted on collapse;
     * set once in initViews after text styles are applied.
     */
    private float textScaleRatio;
    private ConstraintLayout dateLayout;
    /**
     * Multiplier for horizontal translation: -1 for right-to-left layouts, 1 otherwise, refreshed
     * by getLocaleFromContext at the start of each animation.
     */
    private int directionSign = 1;
    /**
     * True after an expand has been started and until a collapse is started; set when the
     * animators are created, not when they finish.
     */
    private boolean expanded;
    /**
     * Guards expand and collapse against overlapping runs: set before the animation is posted and
     * cleared only in the day label's end action.
     */
    private boolean animating;

    public DateSelector(Context context,final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true, the inflated hierarchy becomes this layout's children, and the
        // binding's view references point into it.
        AlternativeOfferConfirmationRequest inflated = AlternativeOfferConfirmationRequest.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        TextView titleView = this.binding.titleView;
        Intrinsics.checkNotNullExpressionValue(titleView, "titleView");
        this.titleView = titleView;
        ConstraintLayout dateLayout = this.binding.dateLayout;
        Intrinsics.checkNotNullExpressionValue(dateLayout, "dateLayout");
        this.dateLayout = dateLayout;
        TextView depDateView = this.binding.depDateView;
        Intrinsics.checkNotNullExpressionValue(depDateView, "depDateView");
        this.depDateView = depDateView;
        TextView depMonthYearView = this.binding.depMonthYearView;
        Intrinsics.checkNotNullExpressionValue(depMonthYearView, "depMonthYearView");
        this.depMonthYearView = depMonthYearView;
        TextView depDayView = this.binding.depDayView;
        Intrinsics.checkNotNullExpressionValue(depDayView, "depDayView");
        this.depDayView = depDayView;
        TextView arrDateView = this.binding.arrDateView;
        Intrinsics.checkNotNullExpressionValue(arrDateView, "arrDateView");
        this.arrDateView = arrDateView;
        TextView arrMonthYearView = this.binding.arrMonthYearView;
        Intrinsics.checkNotNullExpressionValue(arrMonthYearView, "arrMonthYearView");
        this.arrMonthYearView = arrMonthYearView;
        TextView arrDayView = this.binding.arrDayView;
        Intrinsics.checkNotNullExpressionValue(arrDayView, "arrDayView");
        this.arrDayView = arrDayView;
        FrameLayout dateHyphen = this.binding.dateHyphen;
        Intrinsics.checkNotNullExpressionValue(dateHyphen, "dateHyphen");
        this.dateHyphen = dateHyphen;
        TextView commaView = this.binding.commaView;
        Intrinsics.checkNotNullExpressionValue(commaView, "commaView");
        this.commaView = commaView;
        TextView deptEmpty = this.binding.deptEmpty;
        Intrinsics.checkNotNullExpressionValue(deptEmpty, "deptEmpty");
        this.deptEmpty = deptEmpty;
        TextView arrEmpty = this.binding.arrEmpty;
        Intrinsics.checkNotNullExpressionValue(arrEmpty, "arrEmpty");
        this.arrEmpty = arrEmpty;
        TextView emptyView = this.binding.emptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
        this.emptyView = emptyView;
        ConstraintLayout dateSelectorView = this.binding.dateSelectorView;
        Intrinsics.checkNotNullExpressionValue(dateSelectorView, "dateSelectorView");
        this.dateSelectorView = dateSelectorView;
        ImageView arrowView = this.binding.arrowView;
        Intrinsics.checkNotNullExpressionValue(arrowView, "arrowView");
        this.arrowView = arrowView;
        // Must run after every field above is assigned, because initViews styles each cached view
        // and reads their text sizes.
        this.initViews();
    }

    /**
     * Returns how far targetView must move vertically so its center lines up with depDateView's
     * center, using integer centers. Example: depDateView top 0, bottom 40 gives center 20; target
     * top 30, bottom 50 gives center 40; result -20, moving the target up 20 px.
     */
    private float verticalCenterOffset(final View targetView) {
        TextView depDate = this.depDateView;
        int edgeSum = depDate.getTop() + depDate.getBottom();
        int depCenter = (edgeSum) / 2;
        edgeSum = targetView.getTop() + targetView.getBottom();
        return (float)(depCenter - (edgeSum / 2));
    }

    /**
     * Runs on the UI thread from the runnable posted by expand. It fades the hyphen and arrival
     * views by -1 alpha, fades the comma by +1, slides and scales the day label beside the
     * month/year text, and lifts the month/year and comma to the departure date's center line.
     */
    private static final void runExpandAnimation(DateSelector selector, long animDuration, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(selector, "this$0");
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        // The direction is re-read on every run, so the sign follows the current layout
        // direction: -1 for right-to-left, 1 otherwise.
        selector.getLocaleFromContext();
        selector.animating = true;

        // alphaBy applies a delta rather than a target, so these fades and the +1 fades in
        // runCollapseAnimation cancel each other over one expand/collapse cycle.
        selector.dateHyphen.animate().alphaBy(-1.0F).setDuration(animDuration);
        selector.arrDateView.animate().alphaBy(-1.0F).setDuration(animDuration);
        selector.arrMonthYearView.animate().alphaBy(-1.0F).setDuration(animDuration);
        selector.arrDayView.animate().alphaBy(-1.0F).setDuration(animDuration);
        selector.commaView.animate().alphaBy(1.0F).setDuration(animDuration);
        // Shifts the day label sideways by the month/year width plus the comma width plus
        // ResourceUtils.dpToPixels(1). Example: widths 100 and 8 with an extra 3 px give 111 px,
        // or -111 px in right-to-left layouts.
        selector.depDayView.animate()
                .translationXBy((float)selector.directionSign * (selector.getTransX() + (float)ResourceUtils.dpToPixels(1))).setDuration(animDuration);
        // The month/year label moves up to the departure date's center line, adjusted by
        // ResourceUtils.dpToPixels(1).
        selector.depMonthYearView.animate().translationYBy(selector.verticalCenterOffset(selector.depMonthYearView) - (float)ResourceUtils.dpToPixels(1)).setDuration(animDuration);
        selector.commaView.animate().translationYBy(selector.verticalCenterOffset(selector.commaView)).setDuration(animDuration);
        ViewPropertyAnimator dayAnimator = selector.depDayView.animate();
        // Only this animator carries the end action, so animating is cleared and onComplete fires
        // when the day label's animation finishes; the other animators share the same duration.
        // Unlike the other vertical moves, translationY here sets an absolute target.
        dayAnimator.scaleXBy(selector.textScaleRatio).scaleYBy(selector.textScaleRatio).translationY(selector.verticalCenterOffset(selector.depDayView) - (float)ResourceUtils.dpToPixels(1)).withEndAction(() ->
            onExpandEnd(selector, onComplete)).setDuration(animDuration);
        // Only the day label's animator gets the accelerate/decelerate curve; the other animators
        // keep whatever interpolator they already use.
        dayAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Set right away so a second expand is rejected. collapse is also blocked until
        // onExpandEnd clears animating.
        selector.expanded = true;
    }

    /**
     * End action of the expand animation: it releases the animating guard before calling
     * onComplete, so the callback itself may start a collapse.
     */
    private static final void onExpandEnd(DateSelector selector, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(selector, "this$0");
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        selector.animating = false;
        onComplete.invoke();
    }

    /**
     * Applies the named styles to the container, hyphen, arrow and every text view, then derives
     * textScaleRatio from the styled text sizes.
     */
    private void initViews() {
        // Draws the date area's border and background from the named style keys passed to
        // BorderBackground.
        this.dateLayout.setBackground(new BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow"));
        ViewStyler.applyStyle(this.dateHyphen, "searchHeading3");
        ViewStyler.applyTextStyle(this.titleView, "searchHeading2", this.getContext());
        ViewStyler.applyTextStyle(this.depDateView, "searchHeading3", this.getContext());
        ViewStyler.applyTextStyle(this.depMonthYearView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.commaView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.depDayView, "searchContent3", this.getContext());
        ViewStyler.applyTextStyle(this.arrDateView, "searchHeading3", this.getContext());
        ViewStyler.applyTextStyle(this.arrMonthYearView, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.arrDayView, "searchContent3", this.getContext());
        ViewStyler.applyTextStyle(this.deptEmpty, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.arrEmpty, "searchContent2", this.getContext());
        ViewStyler.applyTextStyle(this.emptyView, "searchContent1", this.getContext());
        ImageView arrow = this.arrowView;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrowImageStyler.applyStyle(arrow, context);
        // Relative scale change that brings the day label to the month/year text size
        this.textScaleRatio = (this.depMonthYearView.getTextSize() - this.depDayView.getTextSize()) / this.depDayView.getTextSize();
    }

    /**
     * Counterpart of runExpandAnimation, run from the runnable posted by collapse. It uses the
     * same alpha, translation and scale amounts with signs reversed, and it recomputes widths and
     * offsets from the views' current sizes and positions.
     */
    private static final void runCollapseAnimation(DateSelector selector, long animDuration, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(selector, "this$0");
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        selector.getLocaleFromContext();
        selector.animating = true;

        // Positive alpha deltas bring back the hyphen and arrival views that expand faded out; the
        // comma fades back out.
        selector.dateHyphen.animate().alphaBy(1.0F).setDuration( animDuration);
        selector.arrDateView.animate().alphaBy(1.0F).setDuration(animDuration);
        selector.arrMonthYearView.animate().alphaBy(1.0F).setDuration(animDuration);
        selector.arrDayView.animate().alphaBy(1.0F).setDuration(animDuration);
        selector.commaView.animate().alphaBy(-1.0F).setDuration(animDuration);
        selector.depDayView.animate()
                .translationXBy((float)selector.directionSign * (-selector.getTransX() - (float)ResourceUtils.dpToPixels(1))).setDuration(animDuration);
        selector.depMonthYearView.animate().translationYBy(-selector.verticalCenterOffset(selector.depMonthYearView) + (float)ResourceUtils.dpToPixels(1)).setDuration(animDuration);
        selector.commaView.animate().translationYBy(-selector.verticalCenterOffset(selector.commaView)).setDuration(animDuration);
        ViewPropertyAnimator dayAnimator = selector.depDayView.animate();
        // Uses translationYBy with the negated offset, so the day label's vertical move is
        // relative to its expanded position, while the scale delta subtracts textScaleRatio.
        dayAnimator.scaleXBy(-selector.textScaleRatio).scaleYBy(-selector.textScaleRatio).translationYBy(-selector.verticalCenterOffset(selector.depDayView) + (float)ResourceUtils.dpToPixels(1)).withEndAction(() ->
            onCollapseEnd(selector, onComplete)).setDuration(animDuration);
        dayAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Cleared at animation start; animating still blocks expand until onCollapseEnd runs.
        selector.expanded = false;
    }

    /**
     * End action of the collapse animation, mirroring onExpandEnd: it clears animating, then
     * invokes onComplete.
     */
    private static final void onCollapseEnd(DateSelector selector, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(selector, "this$0");
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        selector.animating = false;
        onComplete.invoke();
    }

    // Flips the horizontal animation direction for right-to-left layouts
    private void getLocaleFromContext() {
        Context context = this.getContext();
        if(context != null) {
            context = context.getApplicationContext();
            if(context != null) {
                Resources resources = context.getResources();
                if(resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if(configuration != null) {
                        this.directionSign = configuration.getLayoutDirection() == 1 ? -1 : 1;
                    }
                }
            }
        }
    }

    /**
     * Horizontal distance the day label travels, from measured widths. Example: month/year
     * measured at 100 px and comma at 8 px give 108 px. A view that has not been measured reports
     * 0.
     */
    private float getTransX() {
        int depMonthYearWidth = this.depMonthYearView.getMeasuredWidth();
        int commaWidth = this.commaView.getMeasuredWidth();
        return (float)depMonthYearWidth + commaWidth;
    }

    public final AlternativeOfferConfirmationRequest getBinding() {
        return this.binding;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final ConstraintLayout getDateLayout() {
        return this.dateLayout;
    }

    public final ConstraintLayout getDateSelectorView() {
        return this.dateSelectorView;
    }

    public final TextView getDepDateView() {
        return this.depDateView;
    }

    public final TextView getDepMonthYearView() {
        return this.depMonthYearView;
    }

    public final TextView getDepDayView() {
        return this.depDayView;
    }

    public final TextView getArrDateView() {
        return this.arrDateView;
    }

    public final TextView getArrMonthYearView() {
        return this.arrMonthYearView;
    }

    public final TextView getArrDayView() {
        return this.arrDayView;
    }

    public final ImageView getArrowView() {
        return this.arrowView;
    }

    /**
     * Replaces only the binding reference; the cached view fields keep pointing at the views
     * inflated in the constructor.
     */
    public final void setBinding(AlternativeOfferConfirmationRequest binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final TextView getCommaView() {
        return this.commaView;
    }

    public final TextView getEmptyView() {
        return this.emptyView;
    }

    public final TextView getDeptEmpty() {
        return this.deptEmpty;
    }

    public final TextView getArrEmpty() {
        return this.arrEmpty;
    }

    /**
     * This and the other view setters only swap the reference that the show… and animation methods
     * act on; they do not add the view to this layout or style it.
     */
    public final void setDepDateView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.depDateView = textview;
    }

    public final void setDepMonthYearView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.depMonthYearView = textview;
    }

    public final void setDepDayView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.depDayView = textview;
    }

    public final void setArrDateView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.arrDateView = textview;
    }

    public final void setArrMonthYearView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.arrMonthYearView = textview;
    }

    public final void setArrDayView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.arrDayView = textview;
    }

    public final void setArrowView(ImageView imageview) {
        Intrinsics.checkNotNullParameter(imageview, "<set-?>");
        this.arrowView = imageview;
    }

    public final void setTitleView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.titleView = textview;
    }

    public final void setDateLayout(ConstraintLayout constraintlayout) {
        Intrinsics.checkNotNullParameter(constraintlayout, "<set-?>");
        this.dateLayout = constraintlayout;
    }

    public final void setDateSelectorView(ConstraintLayout constraintlayout) {
        Intrinsics.checkNotNullParameter(constraintlayout, "<set-?>");
        this.dateSelectorView = constraintlayout;
    }

    public final void setCommaView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.commaView = textview;
    }

    public final void setEmptyView(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.emptyView = textview;
    }

    public final void setDeptEmpty(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.deptEmpty = textview;
    }

    public final void setArrEmpty(TextView textview) {
        Intrinsics.checkNotNullParameter(textview, "<set-?>");
        this.arrEmpty = textview;
    }

    /**
     * Blocks clicks on the inner dateSelectorView and restyles the empty-state text as disabled;
     * this layout's own enabled state stays unchanged.
     */
    public final void setDisabled() {
        this.dateSelectorView.setClickable(false);
        ViewStyler.applyTextStyle(this.emptyView, "disabledLabel1", this.getContext());
    }

    /**
     * This no-argument method differs from View.setEnabled(boolean): it restores clickability on
     * dateSelectorView and the normal empty-state text style.
     */
    public final void setEnabled() {
        this.dateSelectorView.setClickable(true);
        ViewStyler.applyTextStyle(this.emptyView, "searchContent1", this.getContext());
    }

    /**
     * Hides every arrival date view and shows the arrival placeholder instead.
     */
    public final void showArrEmpty() {
        this.arrDateView.setVisibility(View.GONE);
        this.arrMonthYearView.setVisibility(View.GONE);
        this.arrDateView.setVisibility(View.GONE);
        this.arrDayView.setVisibility(View.GONE);
        this.arrEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the expand animation only when collapsed and idle; otherwise the call does nothing
     * and onComplete is never invoked.
     */
    public final void expand(final long animDuration, final Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        if (!this.expanded && !this.animating) {
            this.animating = true;
            // animating is set before posting, so repeated calls made before the runnable runs are
            // ignored. Posting to dateLayout defers the size and position reads in the animation
            // to a later UI-thread message.
            this.dateLayout.post(() -> runExpandAnimation(this, animDuration, onComplete));
        }
    }

    /**
     * Replaces the departure date, day and comma with the departure placeholder, then re-anchors
     * the trailing view to the placeholder's anchor.
     */
    public final void showDeptEmpty() {
        ConstraintLayout layout = this.dateLayout;
        this.depDateView.setVisibility(View.GONE);
        this.depMonthYearView.setVisibility(View.GONE);
        this.depDateView.setVisibility(View.GONE);
        this.depDayView.setVisibility(View.GONE);
        this.deptEmpty.setVisibility(View.VISIBLE);
        this.commaView.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        // Connects the trailing view's START side (6) to the anchor's END side (7) with a 40 px
        // margin, on a copy of the current constraints that is then applied back to the layout.
        constraintSet.connect(ResourceIds.trailingViewId, 6, ResourceIds.deptEmptyAnchorId, 7, 40);
        constraintSet.applyTo(layout);
    }

    /**
     * Shows departure and arrival dates together with the hyphen between them, and hides the
     * combined empty message; tripType is checked only for null.
     */
    public final void showDateSelection(final String tripType) {
        Intrinsics.checkNotNullParameter(tripType, "tripType");
        this.showDepartureDates();
        this.showArrivalDates();
        this.dateHyphen.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * Makes every arrival date view visible and hides the arrival placeholder; it is the
     * counterpart of showArrEmpty.
     */
    public final void showArrivalDates() {
        View arrDate = this.arrDateView;
        arrDate.setVisibility(View.VISIBLE);
        TextView textView = this.arrMonthYearView;
        textView.setVisibility(View.VISIBLE);
        textView = this.arrDateView;
        textView.setVisibility(View.VISIBLE);
        View view = this.arrDayView;
        view.setVisibility(View.VISIBLE);
        view = this.arrEmpty;
        view.setVisibility(View.GONE);
    }

    /**
     * Starts the collapse animation only when expanded and idle; otherwise the call does nothing
     * and onComplete is never invoked.
     */
    public final void collapse(final long animDuration, final Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        if (this.expanded && !this.animating) {
            this.animating = true;
            this.dateLayout.post(() -> runCollapseAnimation(this, animDuration, onComplete));
        }
    }

    /**
     * Restores the departure date, day and comma, hides the departure placeholder, and moves the
     * trailing view back to the departure dates' anchor.
     */
    public final void showDepartureDates() {
        ConstraintLayout layout = this.dateLayout;
        this.commaView.setVisibility(View.VISIBLE);
        this.depDateView.setVisibility(View.VISIBLE);
        this.depMonthYearView.setVisibility(View.VISIBLE);
        this.depDateView.setVisibility(View.VISIBLE);
        this.depDayView.setVisibility(View.VISIBLE);
        this.deptEmpty.setVisibility(View.GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        // Same START-to-END (6 to 7) connection with a 40 px margin as in showDeptEmpty, but
        // anchored to the departure dates instead of the placeholder.
        constraintSet.connect(ResourceIds.trailingViewId, 6, ResourceIds.depDatesAnchorId, 7, 40);
        constraintSet.applyTo(layout);
    }

    /**
     * Hides every date view and both placeholders, then shows one combined message whose text
     * depends on tripType.
     */
    public final void showEmptyMessage(final String tripType) {
        Intrinsics.checkNotNullParameter(tripType, "tripType");
        this.showDeptEmpty();
        // Runs after showDeptEmpty because that method makes the placeholder visible; hiding it
        // here leaves only emptyView showing. The same ordering holds for arrEmpty after
        // showArrEmpty.
        this.deptEmpty.setVisibility(View.GONE);
        this.showArrEmpty();
        this.arrEmpty.setVisibility(View.GONE);
        this.dateHyphen.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        // A tripType equal to "O" selects the first localized string; any other value selects the
        // second.
        if (Intrinsics.areEqual(tripType, "O")) {
            this.emptyView.setText(Localization.getString("tx_merci_text_booking_selectdate"));
        } else {
            this.emptyView.setText(Localization.getString("tx_merci_text_booking_cal_bookingFlow"));
        }
    }
}
