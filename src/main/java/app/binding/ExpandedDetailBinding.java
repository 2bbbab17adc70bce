/*
 * Binds a layout whose ConstraintLayout root holds text, image, animation and divider views,
 * exposing each as a public final field. inflate creates the view tree from
 * LayoutIds.expanded_detail and hands its root to bind. bind looks up each child by id in a fixed
 * order and either builds the instance or throws, naming the first missing id. The root itself is
 * also published as contentLayout, so two references point at one object, and an instance holds no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ExpandedDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and contentLayout refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ConstraintLayout headerLayout;

  public final TextView subtitleText;

  public final SelectableRoundedImageView heroImage;

  public final TextView priceText;

  public final ImageView iconImage;

  public final TextView durationText;

  public final TextView statusText;

  public final LinearLayout tagsLayout;

  /**
   * bind casts the found view to this class, so the layout must declare a LottieAnimationView, or
   * a subclass of it, at this id, or binding throws ClassCastException.
   */
  public final LottieAnimationView loadingAnimation;

  public final TextView originText;

  public final TextView destinationText;

  public final ImageView flightIcon;

  public final ConstraintLayout footerLayout;

  public final ImageView arrowIcon;

  public final TextView totalText;

  /**
   * Set from the root view in bind rather than from a child lookup, so it equals getRoot().
   */
  public final ConstraintLayout contentLayout;

  public final SelectableRoundedImageView avatarImage;

  /**
   * Kept as plain View because bind does no cast for the two dividers, so any view type is
   * accepted at their ids.
   */
  public final View dividerTop;

  public final View dividerBottom;

  public final TextView noteText;

  public final ImageView closeIcon;

  /**
   * Called only from bind, after every lookup has returned non-null. Argument order must match the
   * field list, because many parameters share a type and a swapped pair would still compile while
   * binding the wrong views.
   */
  private ExpandedDetailBinding(ConstraintLayout rootView, TextView titleText,
      ConstraintLayout headerLayout, TextView subtitleText, SelectableRoundedImageView heroImage,
      TextView priceText, ImageView iconImage, TextView durationText, TextView statusText,
      LinearLayout tagsLayout, LottieAnimationView loadingAnimation, TextView originText,
      TextView destinationText, ImageView flightIcon, ConstraintLayout footerLayout,
      ImageView arrowIcon, TextView totalText, ConstraintLayout contentLayout,
      SelectableRoundedImageView avatarImage, View dividerTop, View dividerBottom,
      TextView noteText, ImageView closeIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.heroImage = heroImage;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.durationText = durationText;
    this.statusText = statusText;
    this.tagsLayout = tagsLayout;
    this.loadingAnimation = loadingAnimation;
    this.originText = originText;
    this.destinationText = destinationText;
    this.flightIcon = flightIcon;
    this.footerLayout = footerLayout;
    this.arrowIcon = arrowIcon;
    this.totalText = totalText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.noteText = noteText;
    this.closeIcon = closeIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so a non-null parent still
   * supplies layout params during inflation while this method decides on attachment. parent must
   * be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  public static ExpandedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.expanded_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // Binds the freshly inflated root, so any required id missing from LayoutIds.expanded_detail
    // surfaces as an exception before the caller gets a binding.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all twenty-one looked-up ids.
   * findChildViewById searches only the root's children, not the root itself, so contentLayout,
   * which is the root, gets no lookup. Lookups follow field order; with both priceText and
   * closeIcon missing, only expanded_detail_price_text is named.
   */
  public static ExpandedDetailBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.expanded_detail_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_hero_image;
      SelectableRoundedImageView heroImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_tags_layout;
      LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_origin_text;
      TextView originText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_destination_text;
      TextView destinationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_flight_icon;
      ImageView flightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_total_text;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_avatar_image;
      SelectableRoundedImageView avatarImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.expanded_detail_close_icon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; rootView is passed a second time as contentLayout, and
      // both casts throw ClassCastException if the root is of another type.
      return new ExpandedDetailBinding((ConstraintLayout) rootView, titleText, headerLayout,
          subtitleText, heroImage, priceText, iconImage, durationText, statusText, tagsLayout,
          loadingAnimation, originText, destinationText, flightIcon, footerLayout, arrowIcon,
          totalText, (ConstraintLayout) rootView, avatarImage, dividerTop, dividerBottom, noteText,
          closeIcon);
    }
    // Resolves the failing id to its package:type/entry name so the message is readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names exactly one id, the first missing in lookup order, even when more are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
