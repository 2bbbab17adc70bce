/*
 * Runs the bag check-in and shows its progress. onCreate gets an EbtViewModel scoped to the
 * activity and starts checkIn. Once the view exists, each check-in state goes into the binding,
 * and the close button is hidden while loading. On Success, navigation to checkingBagInDone is
 * scheduled after CheckInDelay.getDelay() on a handler. The error layout's retry button calls
 * checkIn again. onStop drops any navigation that is still pending.
 */
package com.bridavia.ebtframework.ui.checking_bag_in;

import analytics.AnalyticsEvent;
import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;
import app.ebt.viewmodel.EbtViewModel;

import config.CheckInDelay;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;

import databinding.CheckingBagInBinding;
import bindings.ToolbarBinding;

import di.AppComponentProvider;
import di.ComponentBuilders;

import app.checkin.LoadState;

import livedata.FunctionObserver;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class CheckingBagInFragment extends BaseToolbarFragment {
   private CheckingBagInBinding binding;
   private HashMap _$_findViewCache;
   /**
    * This field is set in onCreate; reading it earlier through the accessors throws
    * UninitializedPropertyAccessException.
    */
   private EbtViewModel viewModel;
   /**
    * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
    * only carries the delayed navigation runnables, which onStop clears.
    */
   private final Handler handler2 = new Handler();

   /**
    * This static accessor lets the retry listener reach the view model and throws if onCreate has
    * not run yet.
    */
   public static final EbtViewModel getViewModel(CheckingBagInFragment fragment) {
      EbtViewModel current = fragment.viewModel;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return current;
   }

   /**
    * This is called for every emitted state. The binding renders the state, and this method adds
    * the side effects the layout cannot express.
    */
   private final void applyState(LoadState state) {
      CheckingBagInBinding current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      current.setState(state);
      // Only Success schedules navigation; Loading and error states only update the view.
      if(state == LoadState.Success) {
         Handler delayHandler = this.handler2;
         long delay = CheckInDelay.getDelay();
         Runnable navigateNext = new Runnable() {
            @Override
            public final void run() {
               NavHostFragment.findNavController(CheckingBagInFragment.this).navigate(NavDestinations.checkingBagInDone);
            }
         };
         // Navigation fires after the delay only if the fragment is still started; otherwise
         // onStop has already removed the runnable.
         delayHandler.postDelayed(navigateNext, delay);
      }

      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      View closeButton = current.toolbar.btnClose;
      Intrinsics.checkNotNullExpressionValue(closeButton, "binding.toolbar.btnClose");
      // the close button is hidden (INVISIBLE) while loading
      byte visibility;
      // Every state other than Loading, Success included, makes the close button visible again.
      if(state == LoadState.Loading) {
         visibility = View.INVISIBLE;
      } else {
         visibility = View.VISIBLE;
      }

      closeButton.setVisibility(visibility);
   }

   private final void observeViewModel() {
      EbtViewModel current = this.viewModel;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Observing with the view's lifecycle owner ends the observation at onDestroyView, so each
      // recreated view gets exactly one observer.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Function1<LoadState, Unit> onStateChanged = new Function1<LoadState, Unit>() {
         @Override
         public Unit invoke(LoadState state) {
            Intrinsics.checkNotNullParameter(state, "it");
            CheckingBagInFragment.this.applyState(state);
            return Unit.INSTANCE;
         }
      };
      // LiveData hands the latest value to a newly active observer, so a state reached before the
      // view existed is applied at once.
      current.getCheckInState().observe(owner, new FunctionObserver<>(onStateChanged));
   }

   private final void setupRetryButton() {
      CheckingBagInBinding current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      current.errorLayout.btnTryAgain.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Restarting the check-in sends new states through the same observer, so the UI goes
            // back through Loading to a result.
            CheckingBagInFragment.getViewModel(CheckingBagInFragment.this).checkIn();
            AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
            if(tracker != null) {
               AnalyticsTracker.Companion.trackEvent(tracker, AnalyticsEvent.CHECK_IN_LOADING_TRY_AGAIN, null, 2, null);
            }

         }
      });
   }

   @Override
   public void clearCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ComponentBuilders.ViewModelFactory factory = AppComponentProvider.getInstance().getComponentBuilder();
      ComponentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      ViewModelStore store = activity.getViewModelStore();
      // Scoping to the activity's ViewModelStore shares this view model with other fragments of
      // the same activity and keeps it across configuration changes.
      ViewModel model = new ViewModelProvider(store, factory).get(EbtViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "get(VM::class.java)");
      EbtViewModel created = (EbtViewModel)model;
      this.viewModel = created;
      if(created == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The check-in starts before any view exists; states emitted meanwhile are picked up when
      // observation begins in onViewCreated.
      created.checkIn();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      CheckingBagInBinding current = CheckingBagInBinding.inflate(this.getLayoutInflater(), container, false);
      Intrinsics.checkNotNullExpressionValue(current, "BridaviaFragmentCheckingBa…flater, container, false)");
      this.binding = current;
      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      current.setLifecycleOwner(this);
      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ToolbarBinding toolbar = current.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
      BaseToolbarFragment.setupToolbar$default(this, toolbar, false, false, false, null, 24, null);
      this.setupRetryButton();
      AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
      if(tracker != null) {
         AnalyticsTracker.Companion.trackScreen(tracker, CheckInScreen.CHECK_IN_LOADING, null, 2, null);
      }

      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return current.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCache();
   }

   @Override
   public void onStop() {
      super.onStop();
      // A null token removes every pending callback and message, so scheduled navigation cannot
      // fire while the fragment is stopped.
      this.handler2.removeCallbacksAndMessages(null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observation happens here rather than in onCreate because the view lifecycle owner it needs
      // only exists once the view is created.
      this.observeViewModel();
   }
}
