/*
 * Binds a layout made of a ConstraintLayout root and one PageHeader below it. inflate builds it
 * from LayoutIds.pageHeaderLayout. bind looks up the header before constructing and throws if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PageHeaderLayoutBinding implements ViewBinding {
  /**
   * The root itself, cast in bind; it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PageHeader header;

  @NonNull
  private final ConstraintLayout rootView;

  private PageHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PageHeader header) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pageHeaderLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type throws ClassCastException, not the
      // missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.pageHeaderLayoutHeader;
      PageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new PageHeaderLayoutBinding((ConstraintLayout) rootView, contentLayout, header);
    }
    // Reached only when the header lookup returns null. id is still pageHeaderLayoutHeader, and
    // getResourceName turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
