/*
 * Binds a scrolling page with a header and ten text views to typed fields. inflate builds it from
 * LayoutIds.pageWithTexts and calls bind. bind looks up thirteen children by id and reuses the
 * root as containerLayout. It creates the binding only when all are found; otherwise it throws,
 * naming the first missing id.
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

import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class PageWithTextsBinding implements ViewBinding {
  /**
   * The root itself, cast in bind; getRoot() returns the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The LinearLayout found by pageTextsContent, a child of the root and distinct from
   * containerLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PageHeader header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  /**
   * Filled from pageTextNinth; textTen likewise comes from pageTextTenth.
   */
  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThird;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ten parameters share the TextView type, so argument order is all that ties each field to its
   * id. Swapping two of them compiles and binds the wrong texts. The order matches bind's lookup
   * order, not the field order above.
   */
  private PageWithTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull PageHeader header, @NonNull ScrollView scrollView, @NonNull TextView textNine,
      @NonNull TextView textTen) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.scrollView = scrollView;
    this.textEighth = textEighth;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textNine = textNine;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textTen = textTen;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWithTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the result is root rather than parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(LayoutIds.pageWithTexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWithTextsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the view just tried. If pageTextFifth is
    // missing, for example, the first four texts are found, the message names pageTextFifth, and
    // the remaining eight lookups are skipped.
    missingId: {
      id = ResourceIds.pageTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.pageTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.pageTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ResourceIds.pageTextFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = ResourceIds.pageTextFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = ResourceIds.pageTextSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = ResourceIds.pageTextSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = ResourceIds.pageTextEighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = ResourceIds.pageTextsContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast comes after nine lookups. On a root that is a ViewGroup but not a
      // ConstraintLayout, a missing text or content view is reported first, and ClassCastException
      // follows only if all nine exist.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.pageTextsHeader;
      PageHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.pageTextsScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.pageTextNinth;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ResourceIds.pageTextTenth;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      return new PageWithTextsBinding((ConstraintLayout) rootView, textFirst, textSecond,
          textThird, textFourth, textFifth, textSixth, textSeventh, textEighth, contentLayout,
          containerLayout, header, scrollView, textNine, textTen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
