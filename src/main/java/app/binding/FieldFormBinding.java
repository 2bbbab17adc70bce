/*
 * Binds a form layout with three TextInput fields, a hint label, a FieldSelectorLayout and an
 * inner ConstraintLayout container, all under a ConstraintLayout root. inflate builds the tree
 * from LayoutIds.field_form and passes it to bind. bind resolves the six children by id and either
 * builds the immutable instance or throws for the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.enroll.ui.FieldSelectorLayout;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FieldFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInput firstInput;

  public final TextInput secondInput;

  /**
   * Looked up as a child by its own id, so unlike the root-aliased layouts in the other bindings
   * it is a separate view from getRoot().
   */
  public final ConstraintLayout inputContainer;

  public final TextView hintText;

  public final TextInput thirdInput;

  public final FieldSelectorLayout fieldSelector;

  private FieldFormBinding(ConstraintLayout rootView, TextInput firstInput, TextInput secondInput,
      ConstraintLayout inputContainer, TextView hintText, TextInput thirdInput,
      FieldSelectorLayout fieldSelector) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.inputContainer = inputContainer;
    this.hintText = hintText;
    this.thirdInput = thirdInput;
    this.fieldSelector = fieldSelector;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params even when not attaching; it must be non-null if attachToParent
   * is true, because addView is then called on it.
   */
  public static FieldFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.field_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is first input, second input, container, hint, third input, selector. With both
   * thirdInput and hintText missing, hintText is the one named because it is checked first. A root
   * that is not a ConstraintLayout throws ClassCastException at construction.
   */
  public static FieldFormBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.field_form_first_input;
      TextInput firstInput = (TextInput) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.field_form_second_input;
      TextInput secondInput = (TextInput) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.field_form_input_container;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ResourceIds.field_form_hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.field_form_third_input;
      TextInput thirdInput = (TextInput) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.field_form_field_selector;
      FieldSelectorLayout fieldSelector = (FieldSelectorLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      return new FieldFormBinding((ConstraintLayout) rootView, firstInput, secondInput,
          inputContainer, hintText, thirdInput, fieldSelector);
    }
    // Converts the failing id to its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
