/*
 * Shows a multi-city flight search as a RecyclerView of legs with an add-flight button below it,
 * and exposes both through MultiCityContainer. The adapter is built lazily on the first
 * updateMultiCityList call. Later calls compare the adapter's items with the new list through
 * MultiCityDiff and choose an append, a reorder or a general update. A selectedIndex field is
 * shared by the adapter's index callback and the reorder path. The general update can end in a
 * refresh that waits, through Handler posts, until item animations have finished. Every update
 * also shows or hides the add button against a configured maximum.
 */
package com.dalrotia.mdp.searchpage.multicity;

import localization.Localization;

import databinding.MultiCityViewBinding;

import model.FlightSearch.Leg;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton;
import com.dalrotia.mdp.uikit.airportselector.AirportSelector;

import multicitylist.MultiCityAdapter;
import multicitylist.MultiCityContainer;
import multicitylist.MultiCityDiff;
import multicitylist.MultiCityItemAnimator;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiCityView extends ConstraintLayout implements MultiCityContainer {
   /**
    * Assigned in the constructor; the getter throws if it is read while still null.
    */
   public RecyclerView multiCityRecyclerView;
   public ActionButton addFlightButtonView;
   private MultiCityViewBinding binding;
   private MultiCityAdapter multiCityAdapter;
   /**
    * -1 means no leg has been selected yet. It is overwritten whenever the adapter reports a
    * selection.
    */
   private int selectedIndex;
   private Function1<? super Integer, Unit> onIndexSelected;
   /**
    * May stay null; in that case clicks on the add button do nothing.
    */
   private Function0<Unit> onAddFlightButtonClicked;
   public MultiCityView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Set before inflation so the no-selection marker is in place before any adapter exists.
      this.selectedIndex = -1;
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater inflater = LayoutInflater.from(context);
      Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
      MultiCityViewBinding inflated = MultiCityViewBinding.inflate(inflater, this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      RecyclerView recyclerView = this.binding.mcRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mcRecyclerView");
      this.setMultiCityRecyclerView(recyclerView);
      ActionButton button = this.binding.addFlightButton;
      Intrinsics.checkNotNullExpressionValue(button, "addFlightButton");
      this.setAddFlightButtonView(button);
      // A full-width plus sign and spaces come before the localized label, so the icon is part of
      // the text itself.
      this.getAddFlightButtonView().setText((CharSequence)("＋   " + localization.Localization.getString("tx_merci_addFlight")));
   }

   /**
    * throwUninitializedPropertyAccessException always throws, so the null return after it is never
    * reached.
    */
   @Override
   public ActionButton getAddFlightButtonView() {
      ActionButton button = this.addFlightButtonView;
      if (button != null) {
         return button;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("addFlightButtonView");
         return null;
      }
   }

   public final MultiCityViewBinding getBinding() {
      return this.binding;
   }

   @Override
   public RecyclerView getMultiCityRecyclerView() {
      RecyclerView recyclerView = this.multiCityRecyclerView;
      if (recyclerView != null) {
         return recyclerView;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("multiCityRecyclerView");
         return null;
      }
   }

   public Function0<Unit> getOnAddFlightButtonClicked() {
      return this.onAddFlightButtonClicked;
   }

   public void setAddFlightButtonView(ActionButton button) {
      Intrinsics.checkNotNullParameter(button, "<set-?>");
      this.addFlightButtonView = button;
   }

   public final void setBinding(MultiCityViewBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public void setMultiCityRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
      this.multiCityRecyclerView = recyclerView;
   }

   @Override
   public void setOnAddFlightButtonClicked(Function0<Unit> callback) {
      this.onAddFlightButtonClicked = callback;
   }

   /**
    * Calls notifyDataSetChanged only when the list is not animating. Otherwise it passes a
    * listener to ItemAnimator.isRunning, which calls it once the running animations end. The
    * listener comes back here through a posted message, so the check is repeated and the wait can
    * happen more than once. With no item animator set, the animating branch does nothing.
    */
   private final void notifyMovedItemSafely(RecyclerView recyclerView) {
      // While items are animating, retry once the running animations have finished
      if (recyclerView.isAnimating()) {
         RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
         if (itemAnimator != null) {
            itemAnimator.isRunning(() -> MultiCityView.notifyMovedItem$lambda$4(this, recyclerView));
         }

      } else {
         RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

      }
   }

   /**
    * Runs only while no adapter exists. Afterwards multiCityAdapter is non-null and nothing shown
    * here clears it, so the callbacks passed on later updateMultiCityList calls are not used.
    */
   private final void setupAdapter(ArrayList<Leg> dataList, Function2<? super AirportSelector, ? super Integer, Unit> onDepartureSelected, Function2<? super AirportSelector, ? super Integer, Unit> onArrivalSelected, Function1<? super Integer, Unit> indexListener, Function2<? super Leg, ? super Integer, Unit> onPaxChanged) {
      final class IndexSelectedListener extends Lambda<Unit> implements Function1<Integer, Unit> {
         IndexSelectedListener() {
            super(1);
         }

         @Override
         public Unit invoke(Integer it) {
            // The field is written before the caller's listener runs, so the listener already sees
            // the new selection recorded here; the caller's listener may be null.
            MultiCityView.this.selectedIndex = it;
            if (indexListener != null) {
               indexListener.invoke(it);
            }

            return Unit.INSTANCE;
         }
      }
      this.onIndexSelected = new IndexSelectedListener();
      this.multiCityAdapter = new MultiCityAdapter(dataList, onDepartureSelected, onArrivalSelected, this.onIndexSelected, onPaxChanged);
      this.getAddFlightButtonView().setOnClickListener(it -> MultiCityView.onAddFlightClicked$lambda$0(this, it));
      RecyclerView recyclerView = this.getMultiCityRecyclerView();
      recyclerView.setAdapter(this.multiCityAdapter);
      // LinearLayoutManager with only a context lays the legs out in one vertical list.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      recyclerView.setItemAnimator(new MultiCityItemAnimator());
   }

   public final void updateMultiCityList(ArrayList<Leg> newMultiCityList, int selectedIndex, Function2<? super AirportSelector, ? super Integer, Unit> onDepartureSelected, Function2<? super AirportSelector, ? super Integer, Unit> onArrivalSelected, Function1<? super Integer, Unit> onIndexSelected, Function2<? super Leg, ? super Integer, Unit> onPaxChanged) {
      Intrinsics.checkNotNullParameter(newMultiCityList, "newMultiCityList");
      MultiCityAdapter adapter = this.multiCityAdapter;
      // The first call builds the adapter from the list. The selectedIndex argument is not used on
      // this path.
      if (adapter == null) {
         this.setupAdapter(newMultiCityList, onDepartureSelected, onArrivalSelected, onIndexSelected, onPaxChanged);
      } else if (adapter != null) {
         // For an append, only the new list's last leg is added. Example: the adapter holds 2 legs
         // and the new list holds 3, so the leg at index 2 is passed to addItem.
         if (MultiCityDiff.isAppended(adapter.getItems(), newMultiCityList)) {
            Object lastItem = newMultiCityList.get(newMultiCityList.size() - 1);
            Intrinsics.checkNotNullExpressionValue(lastItem, "get(...)");
            adapter.addItem((Leg)lastItem);
         } else if (MultiCityDiff.isReordered(adapter.getItems(), newMultiCityList)) {
            // With no selection yet, the last item of the adapter's current list is used. Example:
            // 3 current legs give index 2. The count is taken before updateItems runs.
            if (this.selectedIndex < 0) {
               this.selectedIndex = adapter.getItems().size() - 1;
            }

            adapter.updateSelection(this.selectedIndex);
            adapter.updateItems(newMultiCityList, this.selectedIndex, null);
         } else {
            // This path uses the selectedIndex argument, not the field. It hands the adapter a
            // callback that posts notifyMovedItemSafely to the current thread's Looper, so the
            // refresh runs on a later message, not inside updateItems.
            final class MovedItemNotifier extends Lambda<Unit> implements Function0<Unit> {
               MovedItemNotifier() {
                  super(0);
               }

               public final void postScrollToEnd() {
                  (new Handler()).post(() -> MultiCityView.this.notifyMovedItemSafely(MultiCityView.this.getMultiCityRecyclerView()));
               }

               @Override
               public Unit invoke() {
                  this.postScrollToEnd();
                  return Unit.INSTANCE;
               }
            }
            adapter.updateItems(newMultiCityList, selectedIndex, new MovedItemNotifier());
         }
      }

      // Hide the button once the configured maximum of city pairs is reached
      int maxCityPairs = Integer.parseInt(localization.Localization.getConfig("multicityMaxCityPair"));
      // 8 is View.GONE and 0 is View.VISIBLE. Example: a maximum of 5 with 5 legs hides the
      // button, and 4 legs show it. This runs on every path, including the first call.
      this.getAddFlightButtonView().setVisibility(maxCityPairs <= newMultiCityList.size() ? 8 : 0);
   }

   /**
    * Looks up the callback at click time, so a callback set after setupAdapter still takes effect.
    */
   private static final void onAddFlightClicked$lambda$0(MultiCityView this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Function0<Unit> callback = this$0.getOnAddFlightButtonClicked();
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Posts again instead of refreshing directly, so the re-check runs after the animator's finish
    * notification has returned.
    */
   private static final void notifyMovedItem$lambda$4(MultiCityView this$0, RecyclerView this_notifyMovedItem) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(this_notifyMovedItem, "$this_notifyMovedItem");
      (new Handler()).post(() -> MultiCityView.notifyMovedItem$lambda$4$lambda$3(this$0, this_notifyMovedItem));
   }

   /**
    * Re-enters the safe notifier, so if new animations have started meanwhile it waits again
    * before refreshing.
    */
   private static final void notifyMovedItem$lambda$4$lambda$3(MultiCityView this$0, RecyclerView this_notifyMovedItem) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(this_notifyMovedItem, "$this_notifyMovedItem");
      this$0.notifyMovedItemSafely(this_notifyMovedItem);
   }
}
