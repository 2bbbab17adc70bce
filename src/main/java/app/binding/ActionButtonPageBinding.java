/*
 * Binds the action-button page layout to typed fields for its button, header, scroll view and list
 * container. inflate builds the tree from LayoutIds.actionButtonPage and passes it to bind. bind
 * looks up each child by id and calls the private constructor only after all are found, so a
 * returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ActionButtonPageBinding implements ViewBinding {
  @NonNull
  public final ActionButton actionButton;

  /**
   * Same object as the root view: bind casts rootView to fill it rather than searching below it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PageHeader header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  private final ConstraintLayout rootView;

  private ActionButtonPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull PageHeader header, @NonNull ScrollView scrollView,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.header = header;
    this.scrollView = scrollView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns root itself rather than parent, while parent still
    // supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.actionButtonPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break reports the first missing view. With no
    // header, for example, the message names actionButtonPageHeader and the scroll and list
    // lookups never run.
    missingId: {
      id = ResourceIds.actionButtonPageButton;
      // Returns null when no view below rootView has this id; a view of another type throws
      // ClassCastException.
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.actionButtonPageHeader;
      PageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.actionButtonPageScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.actionButtonPageList;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      return new ActionButtonPageBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          header, scrollView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
