/*
 * Binds the image-progress layout: an image inside a frame, a caption, an icon and a progress bar
 * under a ConstraintLayout root. inflate builds the layout from LayoutIds.imageProgress and calls
 * bind. bind looks up five children by id and returns the binding, or throws a
 * NullPointerException that names the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView. bind supplies the cast root here rather than a child it looked
   * up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  private ImageProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView caption,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.container = container;
    this.caption = caption;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. The root is attached below when asked,
    // and a non-null parent is then required.
    View root = inflater.inflate(LayoutIds.imageProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this block means a lookup failed, and id names it. The only other exit is the
    // successful return inside.
    missingId: {
      id = ResourceIds.imageProgressIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits after the icon check. A missing icon is still reported by name when the root
      // has the wrong type. With the icon present, a wrong root type throws ClassCastException
      // before the image, frame, caption and progress bar are checked.
      ConstraintLayout component = (ConstraintLayout) rootView;

      id = ResourceIds.imageProgressImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageProgressFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.imageProgressCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.imageProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // component fills the container slot. Arguments follow the constructor's order, not the
      // order of the lookups above.
      return new ImageProgressBinding((ConstraintLayout) rootView, frame, image, component, caption,
          icon, progressBar);
    }
    // getResourceName yields the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
