/*
 * Binds the loader dialog layout: a message text, a cancel icon, a Lottie animation view, a
 * container and a still image. The root ConstraintLayout is also exposed as mainBackgroundView.
 * inflate inflates detached, attaches to parent if asked, then calls bind, which can also be used
 * on a view inflated elsewhere. bind finds every required view before the private constructor
 * runs, so a built binding has each field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for LayoutIds.loader_dialog, LoaderDialogFragment's view. mainBackgroundView is the root
 * itself; loaderContainer holds the animation, the still image and the message.
 */
public final class LoaderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainBackgroundView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final ImageView staticImg;

  /**
   * bind passes the same object as rootView and mainBackgroundView, so either can be used as the
   * dialog's background view.
   */
  private LoaderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainBackgroundView, @NonNull TextView messageText,
      @NonNull ImageView cancelAction, @NonNull LottieAnimationView loaderAnimation,
      @NonNull LinearLayout loaderContainer, @NonNull ImageView staticImg) {
    this.rootView = rootView;
    this.mainBackgroundView = mainBackgroundView;
    this.messageText = messageText;
    this.cancelAction = cancelAction;
    this.loaderAnimation = loaderAnimation;
    this.loaderContainer = loaderContainer;
    this.staticImg = staticImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the dialog layout itself, which bind needs.
    // With true, inflate would return parent instead.
    View root = inflater.inflate(LayoutIds.loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this labelled block runs only when a lookup breaks out; a full run returns from
    // inside it. For example, if loaderAnimation is absent, id still holds
    // ResourceIds.loaderAnimation when the block exits, and that is the name reported.
    missingId: {
      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.cancelAction;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = ResourceIds.loaderAnimation;
      LottieAnimationView loaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimation == null) {
        break missingId;
      }

      id = ResourceIds.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = ResourceIds.staticImg;
      ImageView staticImg = ViewBindings.findChildViewById(rootView, id);
      if (staticImg == null) {
        break missingId;
      }

      return new LoaderDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          messageText, cancelAction, loaderAnimation, loaderContainer, staticImg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
