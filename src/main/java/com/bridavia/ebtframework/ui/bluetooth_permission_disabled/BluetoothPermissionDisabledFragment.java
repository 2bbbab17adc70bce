package com.bridavia.ebtframework.ui.bluetooth_permission_disabled;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;
import core.StringIds;

import databinding.BluetoothPermissionDisabledBinding;
import bindings.ToolbarBinding;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import util.AppSettings;

/**
 * Screen shown when the Bluetooth permission is denied. It explains the denial, offers the app's
 * settings, and moves forward once the permission checks allow it.
 */
public final class BluetoothPermissionDisabledFragment extends BaseToolbarFragment {
   private BluetoothPermissionDisabledBinding binding;
   private HashMap _$_findViewCache;

   /**
    * The app's display name comes from its label resource, so the description names the installed
    * app.
    */
   private final String getAppLabel() {
      Context context = this.requireContext();
      Context labelContext = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(labelContext, "requireContext()");
      String label = context.getString(labelContext.getApplicationInfo().labelRes);
      Intrinsics.checkNotNullExpressionValue(label, "requireContext().getStri…applicationInfo.labelRes)");
      return label;
   }

   @Override
   public void clearCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      BluetoothPermissionDisabledBinding inflated = BluetoothPermissionDisabledBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "BridaviaFragmentBluetoothP…flater, container, false)");
      this.binding = inflated;
      BluetoothPermissionDisabledBinding current = this.binding;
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

      TextView description = current.labelBluetoothPermissionDisabledDescription;
      Intrinsics.checkNotNullExpressionValue(description, "binding.labelBluetoothPe…issionDisabledDescription");
      // The description string takes the app label as its single format argument.
      description.setText(this.getString(StringIds.bluetoothPermissionDisabledDescription, new Object[]{this.getAppLabel()}));
      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      current.btnOpenSettings.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // getActivity is null when the fragment is detached. In that case settings are not
            // opened, but the event is still tracked.
            FragmentActivity activity = BluetoothPermissionDisabledFragment.this.getActivity();
            if(activity != null) {
               AppSettings.openAppSettings(activity);
            }

            AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
            if(tracker != null) {
               AnalyticsTracker.Companion.trackEvent(tracker, AnalyticsEvent.BLUETOOTH_DISABLED_OPEN_SETTINGS, null, 2, null);
            }

         }
      });
      AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
      if(tracker != null) {
         // Tracked under the same screen id as the Bluetooth-off screen.
         AnalyticsTracker.Companion.trackScreen(tracker, CheckInScreen.BLUETOOTH_DISABLED, null, 2, null);
      }

      current = this.binding;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      View root = current.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCache();
   }

   @Override
   public void onResume() {
      // This runs on every resume, including the return from the settings screen, so a change made
      // there is seen here.
      super.onResume();
      // Navigation happens only on API 31 and above, and only when all of these hold: the helper
      // reports denied, a rationale may be shown, and the requirements pass.
      if(Build.VERSION.SDK_INT >= 31 && this.getPermissionHelper().isDenied() && this.getPermissionHelper().shouldShowRationale() && this.checkRequirements()) {
         NavHostFragment.findNavController(this).navigate(NavDestinations.bluetoothPermissionGranted);
      }

      AnalyticsTracker tracker;
      // This runs even after the navigation above. One of the two actions is recorded on each
      // resume, so repeated resumes record repeated actions.
      if(this.getPermissionHelper().isDenied()) {
         tracker = Analytics.Companion.getInstance().getTracker();
         if(tracker != null) {
            AnalyticsTracker.Companion.trackAction(tracker, AnalyticsEvent2.REQUEST_PERMISSIONS_BLUETOOTH_DENIED, null, 2, null);
         }
      } else {
         tracker = Analytics.Companion.getInstance().getTracker();
         if(tracker != null) {
            AnalyticsTracker.Companion.trackAction(tracker, AnalyticsEvent2.REQUEST_PERMISSIONS_BLUETOOTH_ACCEPTED, null, 2, null);
         }
      }

   }
}
