/*
 * Shows the screen used while device location is off, with a button that opens the system location
 * settings. onCreateView inflates the layout, sets up the toolbar, wires the button and records
 * the screen view. Each time the fragment resumes, onResume checks location again: it navigates
 * forward with actionLocationReady once location is enabled and checkRequirements passes, and it
 * records whether location was found on or off. Every analytics call gets its tracker from
 * Analytics.INSTANCE and is skipped when that tracker is null.
 */
package com.bridavia.ebtframework.ui.location_disabled;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;

import bindings.BagtagFragmentLocationDisabledBinding;
import bindings.ToolbarBinding;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Screen that is shown to the user when the Location services are turned off
 */
public final class LocationDisabledFragment extends BaseToolbarFragment {
    private BagtagFragmentLocationDisabledBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentLocationDisabledBinding.inflate(inflater, container, false);
        // Lets data-bound expressions in the layout observe LiveData through this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
        ToolbarBinding toolbarBinding = binding.toolbar;
        BaseToolbarFragment.setupToolbar$default(this, toolbarBinding, false, false, false, null, 28, null);
        binding.btnTurnOn.setOnClickListener(view -> {
            // The settings screen opens before the tap is tracked. When the user comes back,
            // onResume runs again and re-checks location, and that check is how this screen moves
            // on.
            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
            if (tracker != null) {
                AnalyticsTracker.Companion.trackEvent$default(tracker, AnalyticsEvent.LOCATION_DISABLED_TURN_ON, null, 2, null);
            }
        });
        // The screen view is recorded each time the view is created, so re-creating the view after
        // a return from the back stack records it again.
        AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
        if (tracker != null) {
            AnalyticsTracker.Companion.trackScreen$default(tracker, CheckInScreen.LOCATION_DISABLED, null, 2, null);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // NavHostFragment.findNavController(this).navigate is called with actionLocationReady only
        // when location is on and checkRequirements() passes. If location is on but the
        // requirements fail, the screen stays.
        if (getLocationHelper().isEnabled() && checkRequirements()) {
            NavHostFragment.findNavController(this).navigate(NavDestinations.actionLocationReady);
        }
        // Location is read again after the navigation attempt, so the on or off event is still
        // recorded when navigation has just been requested.
        if (getLocationHelper().isEnabled()) {
            AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
            if (tracker != null) {
                AnalyticsTracker.Companion.trackPermissionEvent$default(
                        tracker,
                        AnalyticsEvent2.REQUEST_PERMISSIONS_LOCATION_ON,
                        null,
                        2,
                        null
                );
            }
        } else {
            AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
            if (tracker != null) {
                AnalyticsTracker.Companion.trackPermissionEvent$default(
                        tracker,
                        AnalyticsEvent2.REQUEST_PERMISSIONS_LOCATION_OFF,
                        null,
                        2,
                        null
                );
            }
        }
    }

    @Override
    public void clearCache() {
        // The clear is guarded because viewCache may be null. onDestroyView calls this after
        // super.onDestroyView().
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
