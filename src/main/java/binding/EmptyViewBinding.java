/*
 * Wraps the empty-state layout. inflate creates it from LayoutIds.empty_view, and bind finds its
 * seven required children by id, stops at the first one absent, and keeps them as final fields
 * beside the ConstraintLayout root.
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

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.empty_view, the empty state of EmptyView: icon, heading, text, a button,
 * and the login block (an "or" label and a login button).
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyHeadingText;

  @NonNull
  public final TextView emptyContentText;

  /**
   * Both buttons are ActionButton views, so the layout must declare these ids with that type for
   * the typed fields to accept them.
   */
  @NonNull
  public final ActionButton emptyViewButton;

  @NonNull
  public final ActionButton emptyViewLoginButton;

  @NonNull
  public final ConstraintLayout emptyViewLoginLayout;

  @NonNull
  public final TextView emptyViewOrText;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyHeadingText, @NonNull TextView emptyContentText,
      @NonNull ActionButton emptyViewButton, @NonNull ActionButton emptyViewLoginButton,
      @NonNull ConstraintLayout emptyViewLoginLayout, @NonNull TextView emptyViewOrText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyHeadingText = emptyHeadingText;
    this.emptyContentText = emptyContentText;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewLoginButton = emptyViewLoginButton;
    this.emptyViewLoginLayout = emptyViewLoginLayout;
    this.emptyViewOrText = emptyViewOrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout's own root rather than
    // parent. The parent's layout params still apply.
    View root = inflater.inflate(LayoutIds.empty_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside this block. Falling out of it means a lookup failed,
    // and id still holds that view's id.
    missingId: {
      id = ResourceIds.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ResourceIds.emptyHeadingText;
      TextView emptyHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeadingText == null) {
        break missingId;
      }

      id = ResourceIds.emptyContentText;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = ResourceIds.emptyViewButton;
      ActionButton emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = ResourceIds.emptyViewLoginButton;
      ActionButton emptyViewLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLoginButton == null) {
        break missingId;
      }

      // Looked up after both buttons, so if only this block is missing, the message names
      // emptyViewLoginLayout even though both buttons were found.
      id = ResourceIds.emptyViewLoginLayout;
      ConstraintLayout emptyViewLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLoginLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyViewOrText;
      TextView emptyViewOrText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewOrText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with a
      // ClassCastException.
      return new EmptyViewBinding((ConstraintLayout) rootView, emptyIcon, emptyHeadingText,
          emptyContentText, emptyViewButton, emptyViewLoginButton, emptyViewLoginLayout,
          emptyViewOrText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
