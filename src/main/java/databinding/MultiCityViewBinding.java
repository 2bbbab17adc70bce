/*
 * Binds the content layout LayoutIds.multi_city_view. inflate builds it, and bind looks up the leg
 * list and then the add-flight button inside a labeled block. When both are found, the private
 * constructor stores them with the root cast to ConstraintLayout. Otherwise control leaves the
 * block, and a NullPointerException names the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.multi_city_view, MultiCityView's content: the list of legs and the
 * add-flight button.
 */
public final class MultiCityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mcRecyclerView;

  @NonNull
  public final ActionButton addFlightButton;

  private MultiCityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mcRecyclerView, @NonNull ActionButton addFlightButton) {
    this.rootView = rootView;
    this.mcRecyclerView = mcRecyclerView;
    this.addFlightButton = addFlightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach false, so its layout params apply. Attaching is a separate
    // addView that requires a non-null parent.
    View root = inflater.inflate(LayoutIds.multi_city_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCityViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.mcRecyclerView;
      // The generic result is cast to RecyclerView on assignment, so a view of another type under
      // this id throws ClassCastException.
      RecyclerView mcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mcRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.addFlightButton;
      ActionButton addFlightButton = ViewBindings.findChildViewById(rootView, id);
      if (addFlightButton == null) {
        break missingId;
      }

      // The root cast runs last, only after both lookups succeeded.
      return new MultiCityViewBinding((ConstraintLayout) rootView, mcRecyclerView, addFlightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
