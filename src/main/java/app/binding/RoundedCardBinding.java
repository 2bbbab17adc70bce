/*
 * Binds a card layout of three SelectableRoundedImageView images, five text labels and a details
 * ConstraintLayout under a ConstraintLayout root. inflate builds it from LayoutIds.rounded_card
 * and bind resolves the nine children by id in order. bind either builds the instance or throws
 * with the name of the first missing id. No field is aliased to the root; each is a distinct
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RoundedCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SelectableRoundedImageView photoImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView dateText;

  public final ConstraintLayout detailsLayout;

  public final SelectableRoundedImageView thumbnailImage;

  public final TextView badgeText;

  public final SelectableRoundedImageView coverImage;

  /**
   * Three image and five text parameters share types, so a reordered argument in bind would still
   * compile but bind the wrong views; keep the order in step with the field list.
   */
  private RoundedCardBinding(ConstraintLayout rootView, SelectableRoundedImageView photoImage,
      TextView titleText, TextView subtitleText, TextView priceText, TextView dateText,
      ConstraintLayout detailsLayout, SelectableRoundedImageView thumbnailImage,
      TextView badgeText, SelectableRoundedImageView coverImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.thumbnailImage = thumbnailImage;
    this.badgeText = badgeText;
    this.coverImage = coverImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment off so the parent only provides layout params, then appends the root
   * to parent when attachToParent is true; parent must then be non-null.
   */
  public static RoundedCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.rounded_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each image id must hold a SelectableRoundedImageView or subclass, since the casts throw
   * ClassCastException otherwise. For example, a plain ImageView at rounded_card_cover_image fails
   * at the last lookup after the other eight succeed.
   */
  public static RoundedCardBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.rounded_card_photo_image;
      SelectableRoundedImageView photoImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_thumbnail_image;
      SelectableRoundedImageView thumbnailImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.rounded_card_cover_image;
      SelectableRoundedImageView coverImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new RoundedCardBinding((ConstraintLayout) rootView, photoImage, titleText, subtitleText,
          priceText, dateText, detailsLayout, thumbnailImage, badgeText, coverImage);
    }
    // Looks up the readable name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names one missing id, the earliest in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
