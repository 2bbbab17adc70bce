/*
 * Handles the turn-on button by asking the default Bluetooth adapter to enable itself, then logs
 * the turn-on event if a tracker exists. It does not navigate; the disabled screen's receiver does
 * that once the adapter reports on.
 */
package com.bridavia.ebtframework.ui.bluetooth_disabled;

import analytics.AnalyticsEvent;

import core.Analytics;
import core.AnalyticsTracker;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

final class BluetoothEnableClickListener implements View.OnClickListener {
   public static final BluetoothEnableClickListener instance = new BluetoothEnableClickListener();

   @Override
   public final void onClick(View view) {
      BluetoothAdapter.getDefaultAdapter().enable();
      AnalyticsTracker tracker = Analytics.Companion.getInstance().getTracker();
      if(tracker != null) {
         AnalyticsTracker.Companion.trackEvent(tracker, AnalyticsEvent.BLUETOOTH_DISABLED_TURN_ON, null, 2, null);
      }

   }
}
