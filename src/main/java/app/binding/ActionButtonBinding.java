/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout and which
 * contains an ActionButton, ten labels and four LinearLayout rows. The only way to get an instance
 * is bind. It looks up each view by id under a given root and either passes all of them to the
 * private constructor or throws, naming the first id it could not find. This class has no inflate,
 * so callers such as ItemSectionBinding bind it to a view that is already part of a hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class ActionButtonBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; the same object is also
   * published as summaryLayout.
   */
  private final ConstraintLayout rootView;

  public final ActionButton primaryButton;

  public final TextView firstLabel;

  public final LinearLayout firstRow;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final LinearLayout secondRow;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  /**
   * Not a separate child: bind passes the root view here as well, so summaryLayout and getRoot()
   * are the same object.
   */
  public final ConstraintLayout summaryLayout;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  public final LinearLayout thirdRow;

  public final LinearLayout fourthRow;

  public final TextView ninthLabel;

  public final TextView tenthLabel;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so every field of an
   * instance is non-null and, being final, never changes.
   */
  private ActionButtonBinding(ConstraintLayout rootView, ActionButton primaryButton,
      TextView firstLabel, LinearLayout firstRow, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, LinearLayout secondRow, TextView fifthLabel, TextView sixthLabel,
      ConstraintLayout summaryLayout, TextView seventhLabel, TextView eighthLabel,
      LinearLayout thirdRow, LinearLayout fourthRow, TextView ninthLabel, TextView tenthLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.secondRow = secondRow;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.summaryLayout = summaryLayout;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the final casts throw ClassCastException; a child of
   * the wrong class throws the same exception at its own lookup. Lookups run in field order, so
   * when several views are missing only the earliest is reported. For example, with both the first
   * and third labels absent, the message names action_button_first_label.
   */
  public static ActionButtonBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.action_button_primary_button;
      ActionButton primaryButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.action_button_first_label;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_first_row;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.action_button_second_label;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_third_label;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_fourth_label;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_second_row;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.action_button_fifth_label;
      TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_sixth_label;
      TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_seventh_label;
      TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_eighth_label;
      TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_third_row;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.action_button_fourth_row;
      LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ResourceIds.action_button_ninth_label;
      TextView ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = ResourceIds.action_button_tenth_label;
      TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed twice, once as the
      // root and once as summaryLayout.
      return new ActionButtonBinding((ConstraintLayout) rootView, primaryButton, firstLabel,
          firstRow, secondLabel, thirdLabel, fourthLabel, secondRow, fifthLabel, sixthLabel,
          (ConstraintLayout) rootView, seventhLabel, eighthLabel, thirdRow, fourthRow, ninthLabel,
          tenthLabel);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // identifies which child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout that lacks a required child fails here at bind time, not
    // later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
