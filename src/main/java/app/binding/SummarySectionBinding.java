/*
 * Binds an already inflated card summary to typed fields, using ids from ResourceIds rather than
 * R. bind looks up the twelve views in a fixed order inside a labeled block. Every lookup first
 * stores its id in a shared local, and any null result breaks out of the block so that the code
 * after it can report that id. bind returns only when all twelve views are found, casting the root
 * to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;

import app.resources.ResourceIds;

/**
 * Binds the image section of item_section (ItemSectionBinding.summarySection): the image and its
 * overlay, the short and expanded texts and the flight status row. It has no inflate method:
 * ItemSectionBinding binds it from its summary view.
 */
public final class SummarySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shortTextLayout;

  @NonNull
  public final TextView shortText1;

  @NonNull
  public final TextView shortText2;

  @NonNull
  public final LinearLayout expandedTextLayout;

  @NonNull
  public final TextView expandedText1;

  @NonNull
  public final TextView expandedText2;

  @NonNull
  public final LinearLayout flightStatusLayout;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightStatus;

  @NonNull
  public final SelectableRoundedImageView customCardBackground;

  @NonNull
  public final View imageOverlay;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null.
   */
  private SummarySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shortTextLayout, @NonNull TextView shortText1,
      @NonNull TextView shortText2, @NonNull LinearLayout expandedTextLayout,
      @NonNull TextView expandedText1, @NonNull TextView expandedText2,
      @NonNull LinearLayout flightStatusLayout, @NonNull ImageView flightIcon,
      @NonNull TextView flightNumber, @NonNull TextView flightStatus,
      @NonNull SelectableRoundedImageView customCardBackground, @NonNull View imageOverlay) {
    this.rootView = rootView;
    this.shortTextLayout = shortTextLayout;
    this.shortText1 = shortText1;
    this.shortText2 = shortText2;
    this.expandedTextLayout = expandedTextLayout;
    this.expandedText1 = expandedText1;
    this.expandedText2 = expandedText2;
    this.flightStatusLayout = flightStatusLayout;
    this.flightIcon = flightIcon;
    this.flightNumber = flightNumber;
    this.flightStatus = flightStatus;
    this.customCardBackground = customCardBackground;
    this.imageOverlay = imageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById returns null instead of throwing, which lets each miss be
   * handled by a break rather than an exception per lookup.
   */
  @NonNull
  public static SummarySectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id needs no initial value. Java's definite-assignment rules accept this because each break
    // is preceded by an assignment, and the code after the block is reached only through a break.
    missingId: {
      // Each new lookup must set id before its null check; otherwise a miss would be reported
      // under the previous view's name.
      id = ResourceIds.shortTextLayout;
      LinearLayout shortTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortTextLayout == null) {
        break missingId;
      }

      id = ResourceIds.shortText1;
      TextView shortText1 = ViewBindings.findChildViewById(rootView, id);
      if (shortText1 == null) {
        break missingId;
      }

      id = ResourceIds.shortText2;
      TextView shortText2 = ViewBindings.findChildViewById(rootView, id);
      if (shortText2 == null) {
        break missingId;
      }

      id = ResourceIds.expandedTextLayout;
      LinearLayout expandedTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTextLayout == null) {
        break missingId;
      }

      id = ResourceIds.expandedText1;
      TextView expandedText1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedText1 == null) {
        break missingId;
      }

      id = ResourceIds.expandedText2;
      TextView expandedText2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedText2 == null) {
        break missingId;
      }

      id = ResourceIds.flightStatusLayout;
      LinearLayout flightStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusLayout == null) {
        break missingId;
      }

      id = ResourceIds.flightIcon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = ResourceIds.flightNumber;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = ResourceIds.flightStatus;
      TextView flightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatus == null) {
        break missingId;
      }

      id = ResourceIds.customCardBackground;
      // The generic return adapts to the declared type; a view of another type throws
      // ClassCastException on assignment.
      SelectableRoundedImageView customCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (customCardBackground == null) {
        break missingId;
      }

      id = ResourceIds.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a wrong root type is reported only once
      // every child view has been found.
      return new SummarySectionBinding((ConstraintLayout) rootView, shortTextLayout, shortText1,
          shortText2, expandedTextLayout, expandedText1, expandedText2, flightStatusLayout,
          flightIcon, flightNumber, flightStatus, customCardBackground, imageOverlay);
    }
    // getResourceName turns the id into its full package, type and entry name. For example, a miss
    // on the third lookup reports the resource name of ResourceIds.shortText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
