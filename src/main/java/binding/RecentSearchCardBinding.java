/*
 * Wraps the recent search card. inflate creates it from LayoutIds.recent_search_card, and bind
 * finds its ten required children by id in a fixed order and keeps them as final fields with the
 * ConstraintLayout root. Binding fails on the first child absent.
 */
package binding;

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

import com.joooonho.SelectableRoundedImageView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.recent_search_card, RecentSearchCard's content: route codes and arrow,
 * dates, cabin, passengers and the destination image inside recentSearchLayout.
 */
public final class RecentSearchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SelectableRoundedImageView, so the destImg id must be declared with that view type,
   * or assigning it fails with a ClassCastException.
   */
  @NonNull
  public final SelectableRoundedImageView destImg;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView cabinText;

  @NonNull
  public final TextView paxText;

  /**
   * Fetched by id like the other views rather than taken as the root, so it must be a descendant
   * of the card's root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout recentSearchLayout;

  @NonNull
  public final ImageView passImg;

  /**
   * Checked last, so its absence is reported only when all nine earlier views were found.
   */
  @NonNull
  public final TextView cityCountView;

  private RecentSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView destImg, @NonNull TextView departureCode,
      @NonNull TextView arrivalCode, @NonNull ImageView arrowIcon, @NonNull TextView dateText,
      @NonNull TextView cabinText, @NonNull TextView paxText,
      @NonNull ConstraintLayout recentSearchLayout, @NonNull ImageView passImg,
      @NonNull TextView cityCountView) {
    this.rootView = rootView;
    this.destImg = destImg;
    this.departureCode = departureCode;
    this.arrivalCode = arrivalCode;
    this.arrowIcon = arrowIcon;
    this.dateText = dateText;
    this.cabinText = cabinText;
    this.paxText = paxText;
    this.recentSearchLayout = recentSearchLayout;
    this.passImg = passImg;
    this.cityCountView = cityCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the card's own root rather than
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.recent_search_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside this block. Falling out of it means a lookup failed,
    // and id still holds that view's id.
    missingId: {
      id = ResourceIds.destImg;
      SelectableRoundedImageView destImg = ViewBindings.findChildViewById(rootView, id);
      if (destImg == null) {
        break missingId;
      }

      id = ResourceIds.departureCode;
      TextView departureCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCode == null) {
        break missingId;
      }

      id = ResourceIds.arrivalCode;
      TextView arrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = ResourceIds.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.cabinText;
      TextView cabinText = ViewBindings.findChildViewById(rootView, id);
      if (cabinText == null) {
        break missingId;
      }

      id = ResourceIds.paxText;
      TextView paxText = ViewBindings.findChildViewById(rootView, id);
      if (paxText == null) {
        break missingId;
      }

      id = ResourceIds.recentSearchLayout;
      ConstraintLayout recentSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchLayout == null) {
        break missingId;
      }

      id = ResourceIds.passImg;
      ImageView passImg = ViewBindings.findChildViewById(rootView, id);
      if (passImg == null) {
        break missingId;
      }

      id = ResourceIds.cityCountView;
      TextView cityCountView = ViewBindings.findChildViewById(rootView, id);
      if (cityCountView == null) {
        break missingId;
      }

      // All ten lookups succeeded. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new RecentSearchCardBinding((ConstraintLayout) rootView, destImg, departureCode,
          arrivalCode, arrowIcon, dateText, cabinText, paxText, recentSearchLayout, passImg,
          cityCountView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
