/*
 * Gives typed access to the detail card layout: a LinearLayout root that holds text views, a
 * photo, a badge, a guideline and nested blocks. inflate builds the tree from LayoutIds.detailCard
 * and calls bind. bind resolves fourteen children by id in a fixed order and passes them to the
 * private constructor. The first missing child stops the chain and is reported by resource name in
 * a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsBlock;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout detailsBlock;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Guideline guideline;

  /**
   * Only bind invokes this, after all lookups succeed. Parameters are matched by position and many
   * share a type, such as the nine TextViews. Swapping two of them in the call would compile and
   * bind the wrong views.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionsBlock,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView codeText,
      @NonNull LinearLayout detailsBlock, @NonNull TextView nameText, @NonNull ImageView photo,
      @NonNull TextView statusText, @NonNull TextView summaryText, @NonNull TextView dateText,
      @NonNull LinearLayout infoRow, @NonNull RelativeLayout badgeLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.actionsBlock = actionsBlock;
    this.bodyLayout = bodyLayout;
    this.codeText = codeText;
    this.detailsBlock = detailsBlock;
    this.nameText = nameText;
    this.photo = photo;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.dateText = dateText;
    this.infoRow = infoRow;
    this.badgeLayout = badgeLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only builds layout params. The root is attached
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.detailCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Success leaves only through the return inside this block. After a break, id names the lookup
    // that failed, and the code after the block turns it into the error message.
    missingId: {
      id = ResourceIds.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.detailPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.detailDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.detailInfoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.detailBadge;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailGuideline;
      // A Guideline is a View too, so a missing one aborts binding the same way a missing text
      // view does.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.detailName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.detailCode;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ResourceIds.detailStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.detailSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.detailDetailsBlock;
      LinearLayout detailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (detailsBlock == null) {
        break missingId;
      }

      // The root doubles as actionsBlock. If it is not a LinearLayout, this cast throws
      // ClassCastException before the body and photo are checked.
      LinearLayout component = (LinearLayout) rootView;

      id = ResourceIds.detailBody;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailPhoto;
      // Checked last. If both the photo and the title are missing, the title is the one reported,
      // because its check ran first.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once in the actionsBlock slot.
      return new DetailCardBinding((LinearLayout) rootView, component, bodyLayout, codeText,
          detailsBlock, nameText, photo, statusText, summaryText, dateText, infoRow, badgeLayout,
          subtitleText, titleText, priceText, guideline);
    }
    // getResourceName gives the package:type/entry form. An id unknown to the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
