/*
 * Builds a search box: the constructor inflates SearchBoxBinding into this LinearLayout and stores
 * the inner search row, search icon, text field, clear and current-location icons and progress
 * bar. It then styles the text field, taking its hint colour from the headerSearchInActiveText
 * colour key and its typed text from the headerSearchActiveText style. Everything else, such as
 * showing the progress bar or clearing text, is left to callers through the getters. Setters
 * null-check the argument and replace only the stored reference.
 */
package com.dalrotia.mdp.uikit.searchbox;

import app.style.ViewStyler;
import theme.ColorResolver;

import binding.SearchBoxBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * The searchBox field holds the LinearLayout from the inflated layout, a different view from this
 * SearchBox, which is the outer LinearLayout the layout is attached to.
 */
public final class SearchBox extends LinearLayout {
    private ImageView clearSearch;
    private ImageView currentLocation;
    private ProgressBar progressBar;
    private ImageView searchIcon;
    private EditText searchText;
    private SearchBoxBinding binding;
    private LinearLayout searchBox;

    public SearchBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToParent true makes the inflated layout a child of this view, so its views are in
        // place before they are styled below.
        SearchBoxBinding inflate = SearchBoxBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        LinearLayout linearLayout = inflate.searchBox;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "searchBox");
        this.searchBox = linearLayout;
        ImageView imageView = this.binding.searchIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "searchIcon");
        this.searchIcon = imageView;
        EditText editText = this.binding.searchText;
        Intrinsics.checkNotNullExpressionValue(editText, "searchText");
        this.searchText = editText;
        ImageView imageView2 = this.binding.clearSearch;
        Intrinsics.checkNotNullExpressionValue(imageView2, "clearSearch");
        this.clearSearch = imageView2;
        ImageView imageView3 = this.binding.currentLocation;
        Intrinsics.checkNotNullExpressionValue(imageView3, "currentLocation");
        this.currentLocation = imageView3;
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        this.progressBar = progressBar;
        // Both styling calls use the local editText, which is the binding's searchText; a later
        // setSearchText does not carry this hint colour or text style to the new view.
        ViewStyler.applyHintColor(editText, ColorResolver.resolve("headerSearchInActiveText"));
        ViewStyler.applyTextStyle(editText, "headerSearchActiveText", context);
    }

    /**
     * Getters return the stored references, which start as the binding's views.
     */
    public final SearchBoxBinding getBinding() {
        return this.binding;
    }

    public final ImageView getClearSearch() {
        return this.clearSearch;
    }

    public final ImageView getCurrentLocation() {
        return this.currentLocation;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final LinearLayout getSearchBox() {
        return this.searchBox;
    }

    public final ImageView getSearchIcon() {
        return this.searchIcon;
    }

    public final EditText getSearchText() {
        return this.searchText;
    }

    /**
     * Each setter throws on null and then replaces only the field; the binding and the views on
     * screen stay as inflated.
     */
    public final void setBinding(SearchBoxBinding searchBoxBinding) {
        Intrinsics.checkNotNullParameter(searchBoxBinding, "<set-?>");
        this.binding = searchBoxBinding;
    }

    public final void setClearSearch(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.clearSearch = imageView;
    }

    public final void setCurrentLocation(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.currentLocation = imageView;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    public final void setSearchBox(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.searchBox = linearLayout;
    }

    public final void setSearchIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.searchIcon = imageView;
    }

    public final void setSearchText(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<set-?>");
        this.searchText = editText;
    }
}
