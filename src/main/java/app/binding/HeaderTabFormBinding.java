/*
 * Wraps the header-tab form layout in typed fields: a LinearLayout root with a page header, a tab
 * selector, two text inputs, a footer and an action button. inflate builds the layout from
 * LayoutIds.headerTabForm and hands it to bind. bind resolves six children by id and builds the
 * binding. A missing child ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;
import com.dalrotia.mdp.uikit.tabselector.TabSelector;

public final class HeaderTabFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  /**
   * The same object as the root, because bind passes the cast root view into this slot rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final PageHeader header;

  @NonNull
  public final TextInput firstInput;

  @NonNull
  public final TextInput secondInput;

  @NonNull
  public final TabSelector tabSelector;

  /**
   * The parameters put content before actionButton, the reverse of the field order. bind's call
   * follows this parameter order, and any new view must match it positionally.
   */
  private HeaderTabFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ActionButton actionButton, @NonNull LinearLayout footer, @NonNull PageHeader header,
      @NonNull TextInput firstInput, @NonNull TextInput secondInput,
      @NonNull TabSelector tabSelector) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.tabSelector = tabSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false only sizes the view for parent. Attaching happens in
    // the lines below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.headerTabForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the missing child for the
    // error message after the block.
    missingId: {
      // The cast happens before any lookup. A root of another type throws ClassCastException even
      // when every child is present.
      LinearLayout component = (LinearLayout) rootView;

      id = ResourceIds.tabFormActionButton;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.tabFormFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.tabFormHeader;
      PageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The two TextInputs share a type and are distinguished only by id. Mixing up the ids would
      // bind each input to the other's field without any error.
      id = ResourceIds.tabFormFirstInput;
      TextInput firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.tabFormSecondInput;
      TextInput secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.tabFormTabSelector;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      // The cast root is passed twice: as rootView and as content.
      return new HeaderTabFormBinding((LinearLayout) rootView, component, actionButton, footer,
          header, firstInput, secondInput, tabSelector);
    }
    // The message uses the package:type/entry resource name of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
