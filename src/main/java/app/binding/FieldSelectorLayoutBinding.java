/*
 * Gives typed access to the three required views of the field selector layout: the holder
 * ConstraintLayout, the title TextView and the FieldSelector. inflate creates the layout without
 * attaching it, adds it to the parent when asked, and defers to bind. bind checks the ids in a
 * fixed order inside a labeled block. It returns a complete binding, or it throws with the
 * resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uikit.fieldselector.FieldSelector;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.field_selector_layout, FieldSelectorLayout's content: a title over a
 * FieldSelector, both in selectorHolder.
 */
public final class FieldSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectorHolder;

  @NonNull
  public final TextView selectorTitle;

  @NonNull
  public final FieldSelector selectorView;

  private FieldSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectorHolder, @NonNull TextView selectorTitle,
      @NonNull FieldSelector selectorView) {
    this.rootView = rootView;
    this.selectorHolder = selectorHolder;
    this.selectorTitle = selectorTitle;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; addView does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.field_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSelectorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block replaces nested ifs: any break skips the return and lands on the throw
    // with id still set. For example, if the holder and title are present but the selector is
    // absent, the message names selectorView.
    missingId: {
      id = ResourceIds.selectorHolder;
      // findChildViewById's result is cast to the variable's type on assignment, so a view of the
      // wrong class under this id throws ClassCastException instead of being reported as missing.
      ConstraintLayout selectorHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectorHolder == null) {
        break missingId;
      }

      id = ResourceIds.selectorTitle;
      TextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitle == null) {
        break missingId;
      }

      id = ResourceIds.selectorView;
      FieldSelector selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, distinct from selectorHolder; any other root
      // class throws ClassCastException here.
      return new FieldSelectorLayoutBinding((ConstraintLayout) rootView, selectorHolder,
          selectorTitle, selectorView);
    }
    // getResourceName resolves the int id to its full resource name for the message; an id unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
