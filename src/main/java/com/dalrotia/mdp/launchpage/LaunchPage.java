/*
 * Renders a launch screen as a ConstraintLayout that inflates its generated binding into itself
 * and keeps a reference to each view the screen works with: a header, a country and a language
 * field selector, their two titles, a confirm button and the root layout. The constructor copies
 * every view from the binding into fields before it styles, describes and labels them, because
 * those three steps read the fields. The setters only swap a field, so nothing done in the
 * constructor is repeated for a replacement view.
 */
package com.dalrotia.mdp.launchpage;

import localization.Localization;

import databinding.LaunchPageBinding;

import app.resources.DrawableRes;

import app.style.ViewStyler;

import app.util.ResourceUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.customheader.CustomHeader;
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchPage extends ConstraintLayout {
   private CustomHeader launchPageHeader;
   private FieldSelector fieldSelectorCountry;
   private FieldSelector fieldSelectorLanguage;
   private ActionButton confirmButton;
   private TextView countryTitle;
   private TextView languageTitle;
   private View mainLayout;
   /**
    * Kept after construction so callers can reach binding views that have no field of their own
    * here.
    */
   private LaunchPageBinding binding;
   public LaunchPage(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing this view as parent with attach set to true makes the inflated hierarchy a child
      // of this layout, so nothing else has to add it.
      LaunchPageBinding inflated = LaunchPageBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      CustomHeader header = this.binding.launchHeader;
      Intrinsics.checkNotNullExpressionValue(header, "launchHeader");
      this.launchPageHeader = header;
      FieldSelector selector = this.binding.fieldSelectorCountry;
      Intrinsics.checkNotNullExpressionValue(selector, "fieldSelectorCountry");
      this.fieldSelectorCountry = selector;
      selector = this.binding.fieldSelectorLanguage;
      Intrinsics.checkNotNullExpressionValue(selector, "fieldSelectorLanguage");
      this.fieldSelectorLanguage = selector;
      ActionButton button = this.binding.confirmButton;
      Intrinsics.checkNotNullExpressionValue(button, "confirmButton");
      this.confirmButton = button;
      TextView title = this.binding.countryTitle;
      Intrinsics.checkNotNullExpressionValue(title, "countryTitle");
      this.countryTitle = title;
      title = this.binding.languageTitle;
      Intrinsics.checkNotNullExpressionValue(title, "languageTitle");
      this.languageTitle = title;
      // The binding types this as a ConstraintLayout, but it is stored as a plain View because
      // only the background style is applied to it.
      ConstraintLayout layout = this.binding.mainLayout;
      Intrinsics.checkNotNullExpressionValue(layout, "mainLayout");
      this.mainLayout = layout;
      // Styling runs before labelling; each of these three calls would fail on a null field if it
      // ran before the assignments above.
      this.applyFonts();
      this.setContentDescriptions();
      this.bindLabels();
   }

   public final LaunchPageBinding getBinding() {
      return this.binding;
   }

   public final ActionButton getConfirmButton() {
      return this.confirmButton;
   }

   public final TextView getCountryTitle() {
      return this.countryTitle;
   }

   public final FieldSelector getFieldSelectorCountry() {
      return this.fieldSelectorCountry;
   }

   public final FieldSelector getFieldSelectorLanguage() {
      return this.fieldSelectorLanguage;
   }

   public final TextView getLanguageTitle() {
      return this.languageTitle;
   }

   public final CustomHeader getLaunchPageHeader() {
      return this.launchPageHeader;
   }

   public final View getMainLayout() {
      return this.mainLayout;
   }

   /**
    * Each setter below rejects null and replaces only the cached reference; the old view stays in
    * the layout, and fonts, descriptions and labels are not applied to the new one.
    */
   public final void setBinding(LaunchPageBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final void setConfirmButton(ActionButton button) {
      Intrinsics.checkNotNullParameter(button, "<set-?>");
      this.confirmButton = button;
   }

   public final void setCountryTitle(TextView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.countryTitle = view;
   }

   public final void setFieldSelectorCountry(FieldSelector selector) {
      Intrinsics.checkNotNullParameter(selector, "<set-?>");
      this.fieldSelectorCountry = selector;
   }

   public final void setFieldSelectorLanguage(FieldSelector selector) {
      Intrinsics.checkNotNullParameter(selector, "<set-?>");
      this.fieldSelectorLanguage = selector;
   }

   public final void setLanguageTitle(TextView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.languageTitle = view;
   }

   public final void setLaunchPageHeader(CustomHeader header) {
      Intrinsics.checkNotNullParameter(header, "<set-?>");
      this.launchPageHeader = header;
   }

   public final void setMainLayout(View view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.mainLayout = view;
   }

   /**
    * The descriptions are fixed strings, not localized ones. On the selectors they go to the inner
    * text view that getFieldSelectorText returns, while the confirm button gets its description
    * directly.
    */
   private final void setContentDescriptions() {
      this.fieldSelectorCountry.getFieldSelectorText().setContentDescription("country");
      this.fieldSelectorLanguage.getFieldSelectorText().setContentDescription("language");
      this.confirmButton.setContentDescription("confirm_now");
   }

   /**
    * Style names are keys passed to ViewStyler: both titles get "searchHeading2", both selector
    * texts get "searchContent2", and the root view gets the "pageBg" background.
    */
   private final void applyFonts() {
      ViewStyler.applyTextStyle(this.countryTitle, "searchHeading2", this.getContext());
      ViewStyler.applyTextStyle(this.languageTitle, "searchHeading2", this.getContext());
      ViewStyler.applyTextStyle(this.fieldSelectorCountry.getFieldSelectorText(), "searchContent2", this.getContext());
      ViewStyler.applyTextStyle(this.fieldSelectorLanguage.getFieldSelectorText(), "searchContent2", this.getContext());
      ViewStyler.applyBackground(this.mainLayout, "pageBg");
   }

   /**
    * Fills the header and all visible texts from Localization keys, so each string shown here
    * comes from lookups made once during construction.
    */
   private final void bindLabels() {
      CustomHeader header = this.launchPageHeader;
      int backgroundRes = DrawableRes.headerBackground;
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      Drawable background = ResourceUtils.getDrawable(backgroundRes, context);
      // checkNotNull throws if the header background drawable could not be resolved, so a missing
      // drawable fails construction of the whole view.
      Intrinsics.checkNotNull(background);
      int logoRes = DrawableRes.headerLogo;
      Context logoContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(logoContext, "getContext(...)");
      Drawable logo = ResourceUtils.getDrawable(logoRes, logoContext);
      Intrinsics.checkNotNull(logo);
      // configure takes the background, the logo, then the title and the body text, in that order.
      header.configure(background, logo, localization.Localization.getString("tx_merciapps_custom_header_title"), localization.Localization.getString("tx_merciapps_custom_header_content"));

      // Both icon frames are GONE, so they take no space and the selector text starts at the left
      // edge.
      this.fieldSelectorCountry.getFieldSelectorIconFrame().setVisibility(View.GONE);
      this.fieldSelectorLanguage.getFieldSelectorIconFrame().setVisibility(View.GONE);
      // The country selector shows a hint string and the language selector shows a label string,
      // each placed in the selector's text view.
      this.fieldSelectorCountry.getFieldSelectorText().setText((CharSequence)localization.Localization.getString("tx_merciapps_hint_country"));
      this.fieldSelectorLanguage.getFieldSelectorText().setText((CharSequence)localization.Localization.getString("tx_merciapps_lbl_select_language"));
      // Only the language selector's icon gets an image; the country selector's icon is left
      // unchanged.
      this.fieldSelectorLanguage.getFieldSelectorIcon().setImageResource(DrawableRes.ic_place_holder);
      this.confirmButton.setText((CharSequence)localization.Localization.getString("tx_merciapps_confirm_now"));
      this.countryTitle.setText((CharSequence)localization.Localization.getString("tx_merciapps_country"));
      this.languageTitle.setText((CharSequence)localization.Localization.getString("tx_merciapps_language"));
   }
}
