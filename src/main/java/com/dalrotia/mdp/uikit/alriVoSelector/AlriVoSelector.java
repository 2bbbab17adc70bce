/*
 * Inflates the selector layout into this view, keeps references to its text and arrow views, and
 * gives the whole view a bordered background built from style keys. The getters expose those
 * references, and the setters only swap the stored references without touching the inflated
 * layout.
 */
package com.dalrotia.mdp.uikit.alriVoSelector;

import app.binding.AlriVoSelectorBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.BorderBackground;

/** A reusable selector for passengers */
public final class AlriVoSelector extends ConstraintLayout {

  private AlriVoSelectorBinding binding;
  private TextView fieldSelectorText;
  private ImageView fieldSelectorArrow;

  public AlriVoSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Passing this view as parent with attachToRoot true adds the inflated children directly under
    // this ConstraintLayout.
    AlriVoSelectorBinding inflated =
        AlriVoSelectorBinding.inflate(LayoutInflater.from(context), this, true);
    binding = inflated;
    TextView tvConcessionField = binding.alriVoSelectorText;
    fieldSelectorText = tvConcessionField;
    ImageView concessionFieldSelectorArrow = binding.fieldSelectorArrow;
    fieldSelectorArrow = concessionFieldSelectorArrow;
    // The border background is set after inflation, so it belongs to this outer view rather than
    // to any inflated child.
    setBackground(
        new BorderBackground(
            "widgetBorder",
            1,
            "widgetBg",
            "widgetBorderShadow"));
  }

  public final AlriVoSelectorBinding getBinding() {
    return binding;
  }

  public final ImageView getFieldSelectorArrow() {
    return fieldSelectorArrow;
  }

  public final TextView getFieldSelectorText() {
    return fieldSelectorText;
  }

  public final void setBinding(AlriVoSelectorBinding alriVoSelectorBinding) {
    binding = alriVoSelectorBinding;
  }

  public final void setFieldSelectorArrow(ImageView imageView) {
    fieldSelectorArrow = imageView;
  }

  public final void setFieldSelectorText(TextView textView) {
    fieldSelectorText = textView;
  }
}
