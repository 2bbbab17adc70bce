package com.bridavia.ebtframework.ui.location_permission_disabled;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;
import core.StringIds;

import bindings.BagtagFragmentLocationPermissionDisabledBinding;
import bindings.ToolbarBinding;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import analytics.CheckInScreen;

import app.ebt.viewmodel.BaseToolbarFragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import util.AppSettings;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Screen for the location-permission-disabled state. Its button opens this app's settings page,
 * and the description names the app.
 */
public final class LocationPermissionDisabledFragment extends BaseToolbarFragment {
    private BagtagFragmentLocationPermissionDisabledBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentLocationPermissionDisabledBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ToolbarBinding toolbarBinding = binding.toolbar;
        BaseToolbarFragment.setupToolbar$default(this, toolbarBinding, false, false, false, null, 28, null);
        TextView textView = binding.tvLocationPermissionDisabledDescription;
        // The app name is passed as a format argument, so the string resource must hold one
        // placeholder for it.
        textView.setText(getString(StringIds.locationPermissionDisabledDescription, getAppName()));
        binding.btnOpenSettings.setOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            // getActivity() is null once the fragment is detached. Settings are then not opened,
            // but the event below is still tracked.
            if (activity != null) {
                AppSettings.openAppSettings(activity);
            }
            AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
            if (tracker != null) {
                AnalyticsTracker.Companion.trackEvent$default(
                        tracker,
                        AnalyticsEvent.LOCATION_DISABLED_OPEN_SETTINGS,
                        null,
                        2,
                        null
                );
            }
        });
        AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
        if (tracker != null) {
            AnalyticsTracker.Companion.trackScreen$default(tracker, CheckInScreen.LOCATION_DISABLED, null, 2, null);
        }
        ViewDataBinding viewDataBinding = binding;
        View root = viewDataBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * Runs each time the user returns, for example from the app settings page, so permission
     * changes are read here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The b_2 call needs all four conditions: API level 31 or higher, isPermanentlyDenied(),
        // isPermissionGranted() and checkRequirements(). Below API 31 it is never made from here.
        if (Build.VERSION.SDK_INT >= 31
                && getPermissionHelper().isPermanentlyDenied()
                && getPermissionHelper().isPermissionGranted()
                && checkRequirements()) {
            NavHostFragment.findNavController(this).navigate(NavDestinations.actionLocationReady);
        }
        // One of ACCEPTED/DENIED is sent on every resume, independent of the SDK check above.
        if (getPermissionHelper().isPermissionGranted()) {
            AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
            if (tracker != null) {
                AnalyticsTracker.Companion.trackPermissionEvent$default(
                        tracker,
                        AnalyticsEvent2.REQUEST_PERMISSIONS_LOCATION_ACCEPTED,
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
                        AnalyticsEvent2.REQUEST_PERMISSIONS_LOCATION_DENIED,
                        null,
                        2,
                        null
                );
            }
        }
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Resolves the label through ApplicationInfo.labelRes, so it requires the application label to
     * be a string resource. requireContext() throws if the fragment is not attached.
     */
    private final String getAppName() {
        Context requireContext = requireContext();
        Context requireContext2 = requireContext();
        String string = requireContext.getString(requireContext2.getApplicationInfo().labelRes);
        return string;
    }
}
