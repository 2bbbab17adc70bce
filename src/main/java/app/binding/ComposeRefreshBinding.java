/*
 * Binds the three children of the compose-refresh layout (a ComposeView, a PageHeader and a
 * SwipeRefreshLayout) to typed fields under a LinearLayout root. inflate builds the layout from
 * LayoutIds.composeRefresh and delegates to bind. bind looks up each child by id and throws a
 * NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

public final class ComposeRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final PageHeader header;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ComposeRefreshBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull PageHeader header, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.header = header;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens on the next lines.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.composeRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Returning from within the block is the only success path. A break drops to the error code
    // with id set to the child that was not found. For example, id holds the header's id when the
    // ComposeView exists but the header does not.
    missingId: {
      id = ResourceIds.composeRefreshComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ResourceIds.composeRefreshHeader;
      PageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.composeRefreshSwipeLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // all three children were found.
      return new ComposeRefreshBinding((LinearLayout) rootView, composeView, header,
          refreshLayout);
    }
    // The resource name is in package:type/entry form, so the message points at the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
