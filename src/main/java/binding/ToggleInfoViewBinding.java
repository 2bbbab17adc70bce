/*
 * Binds the toggle info row: inflate builds the layout and hands its root to bind, which requires
 * five child views, including the custom ToggleView switch, and throws a NullPointerException
 * naming the first missing one. Every field is final and is set only after all five lookups
 * succeed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.toggle_info_view, the row of ToggleInfoView: a label, a second label,
 * an info icon, the switch and a progress bar.
 */
public final class ToggleInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView toggleText2;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ToggleView toggleSwitch;

  @NonNull
  public final ProgressBar milesProgressBar;

  /**
   * Private; bind is the only caller, after checking each view.
   */
  private ToggleInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toggleText,
      @NonNull TextView toggleText2, @NonNull ImageView infoImage, @NonNull ToggleView toggleSwitch,
      @NonNull ProgressBar milesProgressBar) {
    this.rootView = rootView;
    this.toggleText = toggleText;
    this.toggleText2 = toggleText2;
    this.infoImage = infoImage;
    this.toggleSwitch = toggleSwitch;
    this.milesProgressBar = milesProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the row's own root for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.toggle_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so with both labels missing the message names toggleText, not
    // toggleText2.
    missingId: {
      id = ResourceIds.toggleText;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = ResourceIds.toggleText2;
      TextView toggleText2 = ViewBindings.findChildViewById(rootView, id);
      if (toggleText2 == null) {
        break missingId;
      }

      id = ResourceIds.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = ResourceIds.toggleSwitch;
      // The found view must really be a ToggleView; a view of another type under this id fails
      // with ClassCastException from the generic lookup, not with the missing-view message.
      ToggleView toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ResourceIds.milesProgressBar;
      ProgressBar milesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (milesProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ToggleInfoViewBinding((ConstraintLayout) rootView, toggleText, toggleText2,
          infoImage, toggleSwitch, milesProgressBar);
    }
    // The resource name has package:type/entry form, e.g. ending in id/milesProgressBar when the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
