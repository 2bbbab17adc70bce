/*
 * Shows a screen asking the user to turn Bluetooth on, and leaves it on its own once the adapter
 * reports that it is on. A broadcast receiver is registered on the hosting activity from onStart
 * until onStop. When a state-change broadcast reports the adapter on and checkRequirements passes,
 * it navigates to the id that getFlowTitleRes returns for the current analytics flow type.
 * onCreateView inflates the binding, sets up the toolbar, wires the turn-on button to the shared
 * enable listener and records a screen view.
 */
package com.bridavia.ebtframework.ui.bluetooth_disabled;

import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;

import core.Analytics;
import core.AnalyticsTracker;

import databinding.BluetoothDisabledBinding;
import bindings.ToolbarBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class BluetoothDisabledFragment extends BaseToolbarFragment {
   private HashMap _$_findViewCache;
   private BluetoothDisabledBinding binding;
   /**
    * Broadcasts with any other action fall through and are ignored.
    */
   private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(intent, "intent");
         String action = intent.getAction();
         if(Intrinsics.areEqual(action, "android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing state extra yields Integer.MIN_VALUE, which never equals 12, so it counts
            // as not enabled; a transitional state such as turning on also leaves enabled false.
            boolean enabled;
            // 12 is BluetoothAdapter.STATE_ON
            if(intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 12) {
               enabled = true;
            } else {
               enabled = false;
            }

            // Both conditions must hold: if Bluetooth is on but checkRequirements fails, the
            // screen stays until a later broadcast finds both true.
            if(enabled && BluetoothDisabledFragment.this.checkRequirements()) {
               // The target depends on the flow type, so the same screen can return into different
               // flows.
               final int destination = BluetoothDisabledFragment.this.getFlowTitleRes(Analytics.Companion.getInstance().getFlowType());
               NavHostFragment.findNavController(BluetoothDisabledFragment.this).navigate(destination);
            }
         }

      }
   };

   @Override
   public void clearCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      // The receiver is registered on the activity, so it must be unregistered through the
      // activity too; each start pairs with the next stop.
      requireActivity().registerReceiver(this.stateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned root view itself.
      BluetoothDisabledBinding inflated = BluetoothDisabledBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "BridaviaFragmentBluetoothD…flater, container, false)");
      this.binding = inflated;
      BluetoothDisabledBinding current = this.binding;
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
      BaseToolbarFragment.setupToolbar$default(this, toolbar, false, false, false, null, 28, null);
      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The listener is a stateless singleton, so every inflation reuses the same instance.
      current.btnTurnOn.setOnClickListener(BluetoothEnableClickListener.instance);
      AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
      // With no tracker configured, the screen view is not recorded and nothing else changes.
      if(tracker != null) {
         AnalyticsTracker.Companion.trackScreen(tracker, CheckInScreen.BLUETOOTH_DISABLED, null, 2, null);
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
      // This matches the registration in onStart, so the receiver only reacts while the fragment
      // is started.
      requireActivity().unregisterReceiver(this.stateReceiver);
   }
}
