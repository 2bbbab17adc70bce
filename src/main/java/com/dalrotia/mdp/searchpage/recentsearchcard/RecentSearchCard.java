/*
 * Builds a card view by inflating its layout into itself, copying each child view from the binding
 * into its own field, and then styling those children from named theme keys. The constructor must
 * fill every field before applyCardStyle runs, because that method reads the fields directly.
 * Getters expose the children to callers, and setters swap a field without touching the view tree
 * or the binding.
 */
package com.dalrotia.mdp.searchpage.recentsearchcard;

import binding.RecentSearchCardBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.joooonho.SelectableRoundedImageView;

import app.util.ArrowImageStyler;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorResolver;

import drawable.BorderBackground;

import app.style.ViewStyler;

/**
 * A styled recent flight search card component that displays flight booking
 * information including departure/arrival airport codes, dates, cabin class,
 * passenger count, and destination image.
 */
public final class RecentSearchCard extends ConstraintLayout {

    public RecentSearchCard(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the parent with the attach flag true puts the inflated children directly
        // under this card, and the returned binding holds references to them.
        RecentSearchCardBinding inflatedBinding = RecentSearchCardBinding.inflate(
                LayoutInflater.from(context), this, true);
        // Throws at once with the label "inflate(...)" if inflation yielded null, instead of
        // failing later on a field access.
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        binding = inflatedBinding;

        // Each block below copies one view out of the binding and checks it is non-null under its
        // binding name, so a layout missing that view fails here in the constructor.
        SelectableRoundedImageView selectableRoundedImageView = binding.destImg;
        Intrinsics.checkNotNullExpressionValue(selectableRoundedImageView, "destImg");
        destImg = selectableRoundedImageView;

        TextView textView = binding.departureCode;
        Intrinsics.checkNotNullExpressionValue(textView, "departureCode");
        departureCode = textView;

        TextView arrivalCodeView = binding.arrivalCode;
        Intrinsics.checkNotNullExpressionValue(arrivalCodeView, "arrivalCode");
        arrivalCode = arrivalCodeView;

        ImageView imageView = binding.arrowIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "arrowIcon");
        arrowIcon = imageView;

        TextView dateTextView = binding.dateText;
        Intrinsics.checkNotNullExpressionValue(dateTextView, "dateText");
        dateText = dateTextView;

        TextView cabinTextView = binding.cabinText;
        Intrinsics.checkNotNullExpressionValue(cabinTextView, "cabinText");
        cabinText = cabinTextView;

        TextView paxTextView = binding.paxText;
        Intrinsics.checkNotNullExpressionValue(paxTextView, "paxText");
        paxText = paxTextView;

        ConstraintLayout constraintLayout = binding.recentSearchLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "recentSearchLayout");
        recentSearchLayout = constraintLayout;

        ImageView imageView2 = binding.passImg;
        Intrinsics.checkNotNullExpressionValue(imageView2, "passImg");
        passImg = imageView2;

        TextView textView6 = binding.cityCountView;
        Intrinsics.checkNotNullExpressionValue(textView6, "cityCountView");
        cityCountView = textView6;

        // Runs last because it dereferences the fields set above; if it were called earlier they
        // would still be null.
        applyCardStyle();
    }

    /**
     * Holds the binding from construction. The view fields below were copied from it once, so
     * replacing it through setBinding does not change them.
     */
    private RecentSearchCardBinding binding;
    private SelectableRoundedImageView destImg;
    private TextView departureCode;
    private TextView arrivalCode;
    private ImageView arrowIcon;
    private TextView dateText;
    private TextView cabinText;
    private TextView paxText;
    private ConstraintLayout recentSearchLayout;
    private ImageView passImg;
    private TextView cityCountView;

    /**
     * Reads every theme key afresh on each call and installs a new BorderBackground, so calling it
     * again after a setter has swapped a view styles that new view.
     */
    public final void applyCardStyle() {
        recentSearchLayout.setBackground(new BorderBackground("card3ContainerBorder",
                1, "card3ContainerBg", "card3ContainerShadow"));
        ViewStyler.applyTextStyle(departureCode, "card3Title");

        // Tints the arrow with the same "card3Title" colour key that styles both airport codes,
        // before ArrowImageStyler applies its own styling using the context.
        arrowIcon.setColorFilter(ColorResolver.resolve("card3Title"));
        ArrowImageStyler.applyStyle(arrowIcon, getContext());
        ViewStyler.applyTextStyle(arrivalCode, "card3Title");
        ViewStyler.applyTextStyle(dateText, "card3Content");
        ViewStyler.applyTextStyle(cabinText, "card3Content");
        // The passenger text takes "card3ContentPriority", the same key later used to tint
        // passImg, while the date and cabin text share "card3Content".
        ViewStyler.applyTextStyle(paxText, "card3ContentPriority");

        // Only the third of the four corner values is nonzero, so one corner of the destination
        // image is rounded by 10 and the other three stay square.
        destImg.setCornerRadiiDP(0.0f, 0.0f, 10.0f, 0.0f);
        passImg.setColorFilter(ColorResolver.resolve("card3ContentPriority"));
    }

    /**
     * Getters return the stored references, which are the views inside this card unless a setter
     * has replaced them.
     */
    public final TextView getArrivalCode() {
        return arrivalCode;
    }

    public final ImageView getArrowIcon() {
        return arrowIcon;
    }

    public final RecentSearchCardBinding getBinding() {
        return binding;
    }

    public final TextView getCabinText() {
        return cabinText;
    }

    public final TextView getCityCountView() {
        return cityCountView;
    }

    public final TextView getDateText() {
        return dateText;
    }

    public final TextView getDepartureCode() {
        return departureCode;
    }

    public final SelectableRoundedImageView getDestImg() {
        return destImg;
    }

    public final ImageView getPassImg() {
        return passImg;
    }

    public final TextView getPaxText() {
        return paxText;
    }

    public final ConstraintLayout getRecentSearchLayout() {
        return recentSearchLayout;
    }

    /**
     * Each setter rejects null through checkNotNullParameter and only reassigns the field. The new
     * view is not added to this layout and keeps its current styling until applyCardStyle is
     * called.
     */
    public final void setArrivalCode(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        arrivalCode = textView;
    }

    public final void setArrowIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        arrowIcon = imageView;
    }

    /**
     * Swapping the binding leaves every view field pointing at the children of the original
     * binding.
     */
    public final void setBinding(RecentSearchCardBinding recentSearchCardBinding) {
        Intrinsics.checkNotNullParameter(recentSearchCardBinding, "<set-?>");
        binding = recentSearchCardBinding;
    }

    public final void setCabinText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        cabinText = textView;
    }

    public final void setCityCountView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        cityCountView = textView;
    }

    public final void setDateText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        dateText = textView;
    }

    public final void setDepartureCode(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        departureCode = textView;
    }

    public final void setDestImg(SelectableRoundedImageView selectableRoundedImageView) {
        Intrinsics.checkNotNullParameter(selectableRoundedImageView, "<set-?>");
        destImg = selectableRoundedImageView;
    }

    public final void setPassImg(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        passImg = imageView;
    }

    public final void setPaxText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        paxText = textView;
    }

    public final void setRecentSearchLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        recentSearchLayout = constraintLayout;
    }
}
