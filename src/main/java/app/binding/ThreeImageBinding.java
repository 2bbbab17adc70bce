/*
 * Binds a layout of three ImageViews under a ConstraintLayout root. inflate creates it from
 * LayoutIds.three_image and attaches it only on request. bind resolves the images in order and
 * either returns the immutable binding or throws for the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ThreeImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  private ThreeImageBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent provides layout params during inflation and must be non-null when attachToParent is
   * true, because addView is called on it.
   */
  public static ThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.three_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With firstImage present and both others missing, id holds three_image_second_image at the
   * break, so the message names only that id.
   */
  public static ThreeImageBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.three_image_first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.three_image_second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.three_image_third_image;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      return new ThreeImageBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage
          );
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
