/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView; inflate creates it from
 * LayoutIds.recycler_list and bind resolves the list or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView itemsList;

  private RecyclerListBinding(ConstraintLayout rootView, RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no labeled block: the one check throws directly, and a root that
   * is not a ConstraintLayout fails at the final cast with ClassCastException.
   */
  public static RecyclerListBinding bind(View rootView) {
    int id = ResourceIds.recycler_list_items;
    // Only the root's children are searched, so the root itself can never be returned as the list.
    RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (itemsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecyclerListBinding((ConstraintLayout) rootView, itemsList);
  }
}
