/*
 * Exposes typed references to eighteen required children of a trip section view that already
 * exists. They are thirteen TextViews, three LinearLayouts, one ImageView and one plain View. The
 * private constructor is reached only through bind. bind checks the ids in a fixed order and
 * either builds the binding from all eighteen or throws naming the first missing one. Because bind
 * receives a view it did not inflate, the caller owns that view's lifecycle, and the binding keeps
 * nothing beyond these references.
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

import app.resources.ResourceIds;

/**
 * Binds the trip section of item_section (ItemSectionBinding.footerSection): airport codes and
 * cities, dates, scheduled and changed times with their delay badges. It has no inflate method:
 * ItemSectionBinding binds it from its footer view.
 */
public final class FooterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields are ViewGroups, but bind looks them up and checks them like the
   * leaf views. Dropping one from the layout makes bind throw even if its children remain.
   */
  @NonNull
  public final LinearLayout mlayerTripInfo;

  @NonNull
  public final TextView sourceAirportCode;

  @NonNull
  public final TextView destinationAirportCode;

  @NonNull
  public final ImageView tripTypeIcon;

  @NonNull
  public final TextView tripTimeText;

  @NonNull
  public final LinearLayout mlayerTripContent;

  @NonNull
  public final TextView sourceCityName;

  @NonNull
  public final TextView destinationCityName;

  @NonNull
  public final LinearLayout mlayerDateRow;

  @NonNull
  public final TextView journeyStartDate;

  @NonNull
  public final TextView journeyEndDate;

  /**
   * Each direction has a scheduled time and a changed time as separate views, four in all. bind
   * requires every one of them, whichever ones a caller actually fills in.
   */
  @NonNull
  public final TextView scheduledDepartTime;

  @NonNull
  public final TextView scheduledArrivalTime;

  @NonNull
  public final TextView changedDepartTime;

  @NonNull
  public final TextView changedArrivalTime;

  /**
   * The two delay badge texts are required as well, so a layout without badges cannot be bound by
   * this class.
   */
  @NonNull
  public final TextView departureBadgeDelayText;

  @NonNull
  public final TextView arrivalBadgeDelayText;

  /**
   * This field is declared as a plain View, so a view of any class under this id passes. Unlike
   * the other fields, it can fail only by being absent.
   */
  @NonNull
  public final View highlightSection;

  /**
   * The parameters follow the lookup order in bind. Most of them are TextViews, so swapping two
   * arguments would still compile and silently mislabel fields; keep this list in step with bind
   * and the assignments below.
   */
  private FooterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mlayerTripInfo, @NonNull TextView sourceAirportCode,
      @NonNull TextView destinationAirportCode, @NonNull ImageView tripTypeIcon,
      @NonNull TextView tripTimeText, @NonNull LinearLayout mlayerTripContent,
      @NonNull TextView sourceCityName, @NonNull TextView destinationCityName,
      @NonNull LinearLayout mlayerDateRow, @NonNull TextView journeyStartDate,
      @NonNull TextView journeyEndDate, @NonNull TextView scheduledDepartTime,
      @NonNull TextView scheduledArrivalTime, @NonNull TextView changedDepartTime,
      @NonNull TextView changedArrivalTime, @NonNull TextView departureBadgeDelayText,
      @NonNull TextView arrivalBadgeDelayText, @NonNull View highlightSection) {
    this.rootView = rootView;
    this.mlayerTripInfo = mlayerTripInfo;
    this.sourceAirportCode = sourceAirportCode;
    this.destinationAirportCode = destinationAirportCode;
    this.tripTypeIcon = tripTypeIcon;
    this.tripTimeText = tripTimeText;
    this.mlayerTripContent = mlayerTripContent;
    this.sourceCityName = sourceCityName;
    this.destinationCityName = destinationCityName;
    this.mlayerDateRow = mlayerDateRow;
    this.journeyStartDate = journeyStartDate;
    this.journeyEndDate = journeyEndDate;
    this.scheduledDepartTime = scheduledDepartTime;
    this.scheduledArrivalTime = scheduledArrivalTime;
    this.changedDepartTime = changedDepartTime;
    this.changedArrivalTime = changedArrivalTime;
    this.departureBadgeDelayText = departureBadgeDelayText;
    this.arrivalBadgeDelayText = arrivalBadgeDelayText;
    this.highlightSection = highlightSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if the layout lacks changedArrivalTime, the fourteen lookups before it succeed
    // and the break leaves id set to changedArrivalTime. The three later lookups (both badges and
    // the highlight) are skipped.
    missingId: {
      id = ResourceIds.mlayerTripInfo;
      // The generic lookup casts on assignment, so a view of a different class under this id
      // throws ClassCastException instead of reaching the missing-view message.
      LinearLayout mlayerTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (mlayerTripInfo == null) {
        break missingId;
      }

      id = ResourceIds.sourceAirportCode;
      TextView sourceAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (sourceAirportCode == null) {
        break missingId;
      }

      id = ResourceIds.destinationAirportCode;
      TextView destinationAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (destinationAirportCode == null) {
        break missingId;
      }

      id = ResourceIds.tripTypeIcon;
      ImageView tripTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeIcon == null) {
        break missingId;
      }

      id = ResourceIds.tripTimeText;
      TextView tripTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tripTimeText == null) {
        break missingId;
      }

      id = ResourceIds.mlayerTripContent;
      LinearLayout mlayerTripContent = ViewBindings.findChildViewById(rootView, id);
      if (mlayerTripContent == null) {
        break missingId;
      }

      id = ResourceIds.sourceCityName;
      TextView sourceCityName = ViewBindings.findChildViewById(rootView, id);
      if (sourceCityName == null) {
        break missingId;
      }

      id = ResourceIds.destinationCityName;
      TextView destinationCityName = ViewBindings.findChildViewById(rootView, id);
      if (destinationCityName == null) {
        break missingId;
      }

      // The date row container is checked before the dates inside it, so a layout missing the
      // whole row reports mlayerDateRow rather than journeyStartDate.
      id = ResourceIds.mlayerDateRow;
      LinearLayout mlayerDateRow = ViewBindings.findChildViewById(rootView, id);
      if (mlayerDateRow == null) {
        break missingId;
      }

      id = ResourceIds.journeyStartDate;
      TextView journeyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (journeyStartDate == null) {
        break missingId;
      }

      id = ResourceIds.journeyEndDate;
      TextView journeyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (journeyEndDate == null) {
        break missingId;
      }

      id = ResourceIds.scheduledDepartTime;
      TextView scheduledDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDepartTime == null) {
        break missingId;
      }

      id = ResourceIds.scheduledArrivalTime;
      TextView scheduledArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledArrivalTime == null) {
        break missingId;
      }

      id = ResourceIds.changedDepartTime;
      TextView changedDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (changedDepartTime == null) {
        break missingId;
      }

      id = ResourceIds.changedArrivalTime;
      TextView changedArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (changedArrivalTime == null) {
        break missingId;
      }

      id = ResourceIds.departureBadgeDelayText;
      TextView departureBadgeDelayText = ViewBindings.findChildViewById(rootView, id);
      if (departureBadgeDelayText == null) {
        break missingId;
      }

      id = ResourceIds.arrivalBadgeDelayText;
      TextView arrivalBadgeDelayText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalBadgeDelayText == null) {
        break missingId;
      }

      id = ResourceIds.highlightSection;
      // The inferred type here is View, so no cast can fail for this lookup.
      View highlightSection = ViewBindings.findChildViewById(rootView, id);
      if (highlightSection == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; any other class throws ClassCastException,
      // but only after all eighteen lookups have succeeded.
      return new FooterSectionBinding((ConstraintLayout) rootView, mlayerTripInfo,
          sourceAirportCode, destinationAirportCode, tripTypeIcon, tripTimeText, mlayerTripContent,
          sourceCityName, destinationCityName, mlayerDateRow, journeyStartDate, journeyEndDate,
          scheduledDepartTime, scheduledArrivalTime, changedDepartTime, changedArrivalTime,
          departureBadgeDelayText, arrivalBadgeDelayText, highlightSection);
    }
    // getResourceName resolves the id to its full resource name for the message; an id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
