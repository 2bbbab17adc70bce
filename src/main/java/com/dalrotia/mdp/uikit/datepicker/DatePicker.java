/*
 * Shows two tabs, departure and return, each with a title and a date text, and styles one as
 * active and the other as inactive. The constructor fills all four texts from localization keys
 * and then calls selectDeparture, so departure starts active. selectDeparture and selectReturn
 * share the departureSelected flag and restyle both tabs only when the selection actually changes.
 * Each hands styleTabs the active tab first, and styleTabs applies border, heading and content
 * styles in that order.
 */
package com.dalrotia.mdp.uikit.datepicker;

import localization.Localization;

import app.binding.DatePickerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drawable.BorderBackground;

import app.style.ViewStyler;

/** A date picker component with tabs for selecting departure and return dates */
public final class DatePicker extends RelativeLayout {

  /**
   * Starts false so the selectDeparture call in the constructor passes its guard and applies the
   * first styling.
   */
  private boolean departureSelected;
  private DatePickerBinding binding;
  private TextView departureTitle;
  private TextView departureDate;
  private TextView returnTitle;
  private TextView returnDate;

  public DatePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    DatePickerBinding inflated =
        DatePickerBinding.inflate(LayoutInflater.from(context), this, true);
    binding = inflated;
    TextView departureTitleText = binding.departureTitleText;
    departureTitle = departureTitleText;
    TextView departureDateText = binding.departureDateText;
    departureDate = departureDateText;
    TextView returnTitleText = binding.returnTitleText;
    returnTitle = returnTitleText;
    TextView returnDateText = binding.returnDateText;
    returnDate = returnDateText;
    departureTitle.setText(Localization.getString("tx_merciapps_departure"));
    returnTitle.setText(Localization.getString("tx_merciapps_return"));
    // Both date texts start with the same placeholder string from one localization key.
    departureDate.setText(Localization.getString("tx_merciapps_select_date"));
    returnDate.setText(Localization.getString("tx_merciapps_select_date"));
    selectDeparture();
  }

  /**
   * The same border style keys serve either tab; which tab gets the active pair depends only on
   * argument order.
   */
  private void styleTabBorders(ViewGroup activeContainer, ViewGroup inactiveContainer) {
    activeContainer.setBackground(
        new BorderBackground(
            "datePickerTabActiveBorder",
            1,
            "datePickerTabActiveBg",
            null,
            "TL,BR,BL,TR"));
    inactiveContainer.setBackground(
        new BorderBackground(
            "datePickerTabInActiveBorder",
            1,
            "datePickerTabInActiveBg",
            null,
            "TL,BR,BL,TR"));
  }

  private void styleTabContent(TextView activeDate, TextView inactiveDate) {
    ViewStyler.applyTextStyle(activeDate, "datePickerTabActiveContentText", getContext());
    ViewStyler.applyTextStyle(
        inactiveDate, "datePickerTabInActiveContentText", getContext());
  }

  private void styleTabHeadings(TextView activeTitle, TextView inactiveTitle) {
    ViewStyler.applyTextStyle(
        activeTitle, "datePickerTabActiveHeadingText", getContext());
    ViewStyler.applyTextStyle(
        inactiveTitle, "datePickerTabInActiveHeadingText", getContext());
  }

  /**
   * Every active style goes to the first three arguments and every inactive style to the last
   * three, so swapping the groups is all that switching tabs needs.
   */
  private void styleTabs(
      ViewGroup activeContainer,
      TextView activeTitle,
      TextView activeDate,
      ViewGroup inactiveContainer,
      TextView inactiveTitle,
      TextView inactiveDate) {
    styleTabBorders(activeContainer, inactiveContainer);
    styleTabHeadings(activeTitle, inactiveTitle);
    styleTabContent(activeDate, inactiveDate);
  }

    public final void selectDeparture() {
    // Calling this while departure is already active does nothing, so repeated calls do not
    // re-apply styles.
    if (!this.departureSelected) {
      // Views are read from binding here, not from the departureTitle-style fields, so the setters
      // for those fields do not change which views get styled; setBinding does.
      FrameLayout departureContainer = binding.departureContainer;
      TextView departureTitleText = binding.departureTitleText;
      TextView departureDateText = binding.departureDateText;
      FrameLayout returnContainer = binding.returnContainer;
      TextView returnTitleText = binding.returnTitleText;
      TextView returnDateText = binding.returnDateText;
      styleTabs(
          departureContainer,
          departureTitleText,
          departureDateText,
          returnContainer,
          returnTitleText,
          returnDateText);
      this.departureSelected = true;
    }
  }
    public final void selectReturn() {
    // Mirror of selectDeparture: runs only when departure is active, passes the return views as
    // active, and clears the flag.
    if (this.departureSelected) {
      FrameLayout returnContainer = binding.returnContainer;
      TextView returnTitleText = binding.returnTitleText;
      TextView returnDateText = binding.returnDateText;
      FrameLayout departureContainer = binding.departureContainer;
      TextView departureTitleText = binding.departureTitleText;
      TextView departureDateText = binding.departureDateText;
      styleTabs(
          returnContainer,
          returnTitleText,
          returnDateText,
          departureContainer,
          departureTitleText,
          departureDateText);
      this.departureSelected = false;
    }
  }

  public final DatePickerBinding getBinding() {
    return binding;
  }

  public final TextView getDepartureDate() {
    return departureDate;
  }

  public final TextView getDepartureTitle() {
    return departureTitle;
  }

  public final TextView getReturnDate() {
    return returnDate;
  }

  public final TextView getReturnTitle() {
    return returnTitle;
  }

  /**
   * Replacing the binding redirects later tab styling, but the cached title and date fields still
   * point at the old views.
   */
  public final void setBinding(DatePickerBinding datePickerBinding) {
    binding = datePickerBinding;
  }

  public final void setDepartureDate(TextView textView) {
    departureDate = textView;
  }

  public final void setDepartureTitle(TextView textView) {
    departureTitle = textView;
  }

  public final void setReturnDate(TextView textView) {
    returnDate = textView;
  }

  public final void setReturnTitle(TextView textView) {
    returnTitle = textView;
  }
}
