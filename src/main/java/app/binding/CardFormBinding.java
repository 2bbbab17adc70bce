/*
 * Holds typed references to the views of the card form layout, so callers can reach them without
 * repeated lookups. A binding comes from inflate, which builds the tree from LayoutIds.cardForm
 * and passes it to bind, or from calling bind directly on a tree that is already inflated. bind
 * resolves twelve children by resource id in a fixed order and hands them, with the root, to the
 * private constructor. The first absent child ends the process with a NullPointerException that
 * carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton primaryButton;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final PageHeaderLarge header;

  @NonNull
  public final TextInput input;

  @NonNull
  public final TextInput secondInput;

  @NonNull
  public final ActionButton secondaryButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is set
   * once and is never null.
   */
  private CardFormBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton primaryButton,
      @NonNull LinearLayout section, @NonNull ConstraintLayout container, @NonNull CardView card,
      @NonNull LinearLayout detailsLayout, @NonNull PageHeaderLarge header,
      @NonNull TextInput input, @NonNull TextInput secondInput,
      @NonNull ActionButton secondaryButton, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull LinearLayout rowLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.section = section;
    this.container = container;
    this.card = card;
    this.detailsLayout = detailsLayout;
    this.header = header;
    this.input = input;
    this.secondInput = secondInput;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.footerText = footerText;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without adding the view. Attaching happens in the lines below, so the root is added at most
    // once. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.cardForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout that lacks a required child
    // fails here as well.
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every successful path returns from inside this block. Code after it runs only when a break
    // fires, and id then still holds the identifier of the lookup that failed.
    missingId: {
      id = ResourceIds.formSection;
      // The lookup is generic, and the result is assigned to the declared type. A view that has
      // this id but a different class therefore throws ClassCastException instead of returning
      // null.
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ResourceIds.cardFormTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.formInput;
      TextInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.cardFormHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.cardFormRow;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardFormPrimaryButton;
      ActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it serves as container. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining checks run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.cardFormDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.formHeader;
      PageHeaderLarge header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.cardFormSecondInput;
      TextInput secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.cardFormSecondaryButton;
      ActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.cardFormCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This is the last check. If the footer and an earlier view such as the hint are both
      // absent, only the hint is named, since the first failing check breaks out.
      id = ResourceIds.cardFormFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, in an order that differs from the field
      // order. A new view must be placed in the matching slot in both this call and the
      // constructor.
      return new CardFormBinding((ConstraintLayout) rootView, primaryButton, section, container,
          card, detailsLayout, header, input, secondInput, secondaryButton, hintText, footerText,
          rowLayout, titleText);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id. An id unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
