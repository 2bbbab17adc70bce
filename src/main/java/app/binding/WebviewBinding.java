/*
 * Binds the web view screen's layout by finding its page header and web view under a LinearLayout
 * root. inflate creates the layout and hands it to bind, which fails with the missing view's
 * resource name when either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

/** The in-app web view's layout: a page header over the web view; both are required. */
public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageHeader pageHeader;

  @NonNull
  public final WebView webView;

  private WebviewBinding(@NonNull LinearLayout rootView, @NonNull PageHeader pageHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageHeader = pageHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failure names that exact view; for example, the
    // message gives the web view's id when only the header was found.
    int id = ResourceIds.webviewPageHeader;
    PageHeader pageHeader = ViewBindings.findChildViewById(rootView, id);
    if (pageHeader != null) {
      id = ResourceIds.webviewWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        // The cast requires the root view to be a LinearLayout.
        return new WebviewBinding((LinearLayout) rootView, pageHeader, webView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
