/*
 * Binds a row layout with a divider and two text labels under a ConstraintLayout root, which is
 * also exposed as container. inflate builds the tree from LayoutIds.simple_row and bind resolves
 * the three children or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SimpleRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Assigned the root in bind, so container and getRoot() are the same object.
   */
  public final ConstraintLayout container;

  private SimpleRowBinding(ConstraintLayout rootView, View divider, TextView titleText,
      TextView valueText, ConstraintLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.simple_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleRowBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.simple_row_divider;
      // Not cast, so any View type is accepted as the divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.simple_row_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.simple_row_value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The single root reference fills both the root and container slots; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SimpleRowBinding((ConstraintLayout) rootView, divider, titleText, valueText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
