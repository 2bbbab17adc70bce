/*
 * Wraps the home page layout in a binding that looks up its header, scroll view, injection
 * container, two welcome texts and logo once, when it is built. inflate is the only entry point:
 * it inflates the layout, finds the new root and passes it to the private constructor, and getRoot
 * returns that root. Each field holds whatever findViewById returns for its id beneath that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.resources.LayoutIds;

/** Typed handles to the views of the home page's layout (LayoutIds.homeFragment). */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageHeader homeHeader;

  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final LinearLayout layoutForInjection;

  @NonNull
  public final TextView welcomeText1;

  @NonNull
  public final TextView welcomeText2;

  @NonNull
  public final ImageView airlineLogo;

  /**
   * The root is kept as it is, and every other field is searched for beneath it by id in a single
   * pass.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.homeHeader = rootView.findViewById(com.dalrotia.mdesmdp.R.id.homeHeader);
    this.parentView = rootView.findViewById(com.dalrotia.mdesmdp.R.id.parentView);
    this.layoutForInjection = rootView.findViewById(com.dalrotia.mdesmdp.R.id.layoutForInjection);
    this.welcomeText1 = rootView.findViewById(com.dalrotia.mdesmdp.R.id.welcomeText1);
    this.welcomeText2 = rootView.findViewById(com.dalrotia.mdesmdp.R.id.welcomeText2);
    this.airlineLogo = rootView.findViewById(com.dalrotia.mdesmdp.R.id.airlineLogo);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate returns parent rather than the new view.
    // The inflated layout is appended as the parent's last child, so the next line takes that
    // child. With false, root is the inflated LinearLayout itself.
    View root = inflater.inflate(LayoutIds.homeFragment, parent, attachToParent);
    return new HomeFragmentBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
