/*
 * Binds a layout whose root is a MyTripsCard view. inflate builds it from LayoutIds.myTripsCard,
 * and bind exposes that same view as both card and getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard;

import app.resources.LayoutIds;

public final class MyTripsCardBinding implements ViewBinding {
  @NonNull
  private final MyTripsCard rootView;

  @NonNull
  public final MyTripsCard card;

  private MyTripsCardBinding(@NonNull MyTripsCard rootView, @NonNull MyTripsCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public MyTripsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.myTripsCard, parent, false);
    // Attaching happens after inflate so that bind gets the card itself; with attachToParent
    // false, the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: card is rootView cast, so a root of another type throws
    // ClassCastException.
    MyTripsCard card = (MyTripsCard) rootView;

    return new MyTripsCardBinding((MyTripsCard) rootView, card);
  }
}
