/*
 * Binds the scroll form layout: a PageHeaderLarge, a ScrollView with inner content, two text
 * inputs, several text views and an action button under a ConstraintLayout root. inflate builds
 * the tree from LayoutIds.scrollForm and calls bind. bind resolves eleven children by id in a
 * fixed order and builds the binding through the private constructor. The first missing child is
 * reported by resource name in a NullPointerException. The formSection, formInput and formHeader
 * ids are also used by the card form binding, so changing them affects both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final LinearLayout content;

  /**
   * The same object as rootView, because bind passes the cast root into this slot.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final PageHeaderLarge header;

  @NonNull
  public final LinearLayout listSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextInput firstInput;

  @NonNull
  public final TextInput secondInput;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView notesText;

  /**
   * The parameters put content before actionButton, the reverse of the field order. bind's call
   * follows the parameter order, and the arguments are matched only by position.
   */
  private ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull ActionButton actionButton, @NonNull ConstraintLayout bodyLayout,
      @NonNull PageHeaderLarge header, @NonNull LinearLayout listSection,
      @NonNull ScrollView scrollView, @NonNull LinearLayout scrollContent,
      @NonNull TextInput firstInput, @NonNull TextInput secondInput, @NonNull TextView summaryText,
      @NonNull TextView footerText, @NonNull TextView notesText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.bodyLayout = bodyLayout;
    this.header = header;
    this.listSection = listSection;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.notesText = notesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params at inflation. The root is attached in the lines
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The return inside this block is the only way out on success. A break carries the failing id
    // to the error code that follows.
    missingId: {
      id = ResourceIds.scrollFormContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormActionButton;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root serves as bodyLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the content, action button and summary have been checked.
      ConstraintLayout component = (ConstraintLayout) rootView;

      id = ResourceIds.scrollFormListSection;
      LinearLayout listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // scrollContent is found through the formSection id, the same id the card form binding uses
      // for its section.
      id = ResourceIds.formSection;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // formInput is also the card form's first input id. Here it resolves to firstInput, while
      // the scroll-specific id resolves to secondInput.
      id = ResourceIds.formInput;
      TextInput firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormSecondInput;
      TextInput secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormNotes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // The header is found through formHeader, the same id the card form binding uses for its
      // header.
      id = ResourceIds.formHeader;
      PageHeaderLarge header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.scrollFormFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // component takes the bodyLayout slot. The order follows the constructor's parameters, not
      // the order of the lookups.
      return new ScrollFormBinding((ConstraintLayout) rootView, content, actionButton, component,
          header, listSection, scrollView, scrollContent, firstInput, secondInput, summaryText,
          footerText, notesText);
    }
    // The resource name is in package:type/entry form, naming the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
