/*
 * Shows an integer counter between plus and minus image buttons and reports each change to an
 * optional callback. The view registers itself as click listener on both buttons. On each click it
 * first reads the starting value from the counter text, but only once. It then steps the value by
 * one and writes it back through notifyCounterChanged, which also calls the callback with the new
 * value and the step. counterValue and counterInitialized are the state these methods share.
 */
package com.dalrotia.mdp.uikit.counterview;

import app.resources.ResourceIds;

import app.binding.CounterViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.style.ViewStyler;

import logging.Logger;

/** A reusable counter view that can be used to display a counter with a plus and minus button */
public final class CounterView extends ConstraintLayout implements View.OnClickListener {

  /**
   * Held apart from the displayed text: the text is parsed into it only on the first click, and
   * afterwards the text is just overwritten from it.
   */
  private int counterValue;

  private CounterViewBinding binding;

  private ImageView plusButtonView;

  private ImageView minusButtonView;

  private TextView counterTextView;

  private Function2<? super Integer, ? super Integer, Unit> onCounterChange;

  /**
   * Once true, loadCounterValue never parses again, so later direct edits to the text are not read
   * back.
   */
  private boolean counterInitialized;

  public CounterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater from = LayoutInflater.from(context);
    CounterViewBinding inflated = CounterViewBinding.inflate(from, this, true);
    binding = inflated;
    ImageView plusButton = binding.plusButton;
    plusButtonView = plusButton;
    ImageView minusButton = binding.minusButton;
    minusButtonView = minusButton;
    TextView counterText = binding.counterText;
    counterTextView = counterText;
    plusButtonView.setOnClickListener(this);
    minusButtonView.setOnClickListener(this);
    ViewStyler.applyTextStyle(counterTextView, "list1Count", context);
  }

  /**
   * Loads the initial counter value from the TextView. If the text is not a number, it resets the
   * text to 0.
   */
  public final void loadCounterValue() {
    try {
      if (!this.counterInitialized) {
        // For the text "3" this stores 3. Any value given to setCounterValue before the first
        // click is replaced here.
        this.counterValue = Integer.parseInt(this.counterTextView.getText().toString());
        this.counterInitialized = true;
      }
    } catch (NumberFormatException e) {
      Logger.log("Counter text should be a number");
      // On unparsable text only the display is reset; counterValue keeps whatever it held, which
      // is 0 unless setCounterValue was called.
      this.counterTextView.setText("0");
      this.counterInitialized = true;
    }
  }

  /**
   * Updates the text view and triggers the listener callback when the counter value changes.
   *
   * @param change The amount by which the counter value is changed (+1 for increment, -1 for
   *     decrement).
   */
  public final void notifyCounterChanged(int change) {
    this.counterTextView.setText(Integer.valueOf(counterValue).toString());
    Function2<? super Integer, ? super Integer, Unit> function2 = this.onCounterChange;
    if (function2 != null) {
      // The arguments are the new value and the step, for example (4, 1) after a plus tap on 3.
      function2.invoke(Integer.valueOf(counterValue), Integer.valueOf(change));
    }
  }

  public final CounterViewBinding getBinding() {
    return binding;
  }

  public final TextView getCounterTextView() {
    return counterTextView;
  }

  public final int getCounterValue() {
    return counterValue;
  }

  public final ImageView getMinusButtonView() {
    return minusButtonView;
  }

  @SuppressWarnings("unchecked")
  public final Function2<Integer, Integer, Unit> getOnCounterChange() {
    return (Function2<Integer, Integer, Unit>) onCounterChange;
  }

  public final ImageView getPlusButtonView() {
    return plusButtonView;
  }

  @Override
  public void onClick(View view) {
    this.loadCounterValue();
    // Clicks from any other view still trigger the one-time load but change nothing. No bounds are
    // applied, so a minus tap at 0 yields -1.
    if (view != null && view.getId() == ResourceIds.plusButton) {
      counterValue++;
      notifyCounterChanged(1);
    } else if (view != null && view.getId() == ResourceIds.minusButton) {
      counterValue--;
      notifyCounterChanged(-1);
    }
  }

  public final void setBinding(CounterViewBinding counterViewBinding) {
    binding = counterViewBinding;
  }

  public final void setCounterTextView(TextView textView) {
    counterTextView = textView;
  }

  public final void setCounterValue(int i) {
    counterValue = i;
  }

  public final void setMinusButtonView(ImageView imageView) {
    minusButtonView = imageView;
  }

  public final void setOnCounterChange(Function2<? super Integer, ? super Integer, Unit> function2) {
    onCounterChange = function2;
  }

  public final void setPlusButtonView(ImageView imageView) {
    plusButtonView = imageView;
  }
}
