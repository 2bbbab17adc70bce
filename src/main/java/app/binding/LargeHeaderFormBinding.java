/*
 * Holds typed references for the large-header form layout: a PageHeaderLarge, a name input, three
 * labels and two action buttons under a ConstraintLayout root. inflate builds the layout from
 * LayoutIds.largeHeaderForm and passes it to bind. bind looks up seven children by id in a fixed
 * order and hands them to the private constructor. Any missing child aborts the process with a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LargeHeaderFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself; bind never looks this field up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PageHeaderLarge header;

  @NonNull
  public final TextInput nameInput;

  @NonNull
  public final ActionButton primaryButton;

  @NonNull
  public final ActionButton secondaryButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Only bind calls this. The three TextView parameters and the two ActionButton parameters are
   * matched by position, so their order in bind's call decides which view lands in which field.
   */
  private LargeHeaderFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PageHeaderLarge header,
      @NonNull TextInput nameInput, @NonNull ActionButton primaryButton,
      @NonNull ActionButton secondaryButton, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.nameInput = nameInput;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeHeaderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params at inflation. Attaching follows below when requested,
    // and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.largeHeaderForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeHeaderFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Success returns from inside the block. Every break lands after it with id set to the child
    // that was not found.
    missingId: {
      id = ResourceIds.headerFormNameInput;
      TextInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The three labels share a type and differ only by id. Each lookup must use its own label's
      // id, or two fields would end up with swapped views.
      id = ResourceIds.headerFormFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.headerFormSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.headerFormThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.headerFormHeader;
      PageHeaderLarge header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast sits after the header check and before the buttons. With a root of another type,
      // a missing input, label or header is still reported by name. Missing buttons are not
      // reported, because the ClassCastException comes first.
      ConstraintLayout layoutHeaderForm = (ConstraintLayout) rootView;

      id = ResourceIds.headerFormPrimaryButton;
      ActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.headerFormSecondaryButton;
      ActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // layoutHeaderForm is the same object as the cast root, so rootView and contentLayout end up
      // identical.
      return new LargeHeaderFormBinding((ConstraintLayout) rootView, layoutHeaderForm, header,
          nameInput, primaryButton, secondaryButton, firstLabel, secondLabel, thirdLabel);
    }
    // The name in the message is the full package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
