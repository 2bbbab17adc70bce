/*
 * Binds a card layout of images, texts, dividers and nested constraint layouts to twelve typed
 * fields plus the root. inflate builds it from LayoutIds.imageTextCard and calls bind. bind looks
 * up eleven children by id in a fixed order and reuses the root as innerLayout. It builds the
 * binding only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView detailText;

  /**
   * Typed as plain View, so whatever view carries this id is accepted; divider and separator are
   * told apart only by their ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView leadImage;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView to fill it, so it is not a child lookup.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Parameters follow bind's lookup order, not field order. Several share a type, so swapping two
   * TextView or ImageView arguments still compiles but binds the wrong views.
   */
  private ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView detailText, @NonNull TextView extraText, @NonNull View separator,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout outerLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardLayout = cardLayout;
    this.detailText = detailText;
    this.divider = divider;
    this.extraText = extraText;
    this.iconImage = iconImage;
    this.leadImage = leadImage;
    this.outerLayout = outerLayout;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageTextCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null; id then holds that view's id for
    // the message. For example, with no separator the first eight children are found, id is
    // imageTextCardSeparator, and the arrow and outer layout are never searched.
    missingId: {
      id = ResourceIds.imageTextCardLeadImage;
      ImageView leadImage = ViewBindings.findChildViewById(rootView, id);
      if (leadImage == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardExtra;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.imageTextCardArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The cast sits after ten lookups, so a root that is a ViewGroup but not a ConstraintLayout
      // throws ClassCastException only once those children are found.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.imageTextCardOuterLayout;
      // findChildViewById searches below rootView, so outerLayout is always a descendant and never
      // the root itself.
      ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      return new ImageTextCardBinding((ConstraintLayout) rootView, leadImage, titleText, subtitleText, divider, iconImage, cardLayout, detailText, extraText, separator, arrowImage, innerLayout, outerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
