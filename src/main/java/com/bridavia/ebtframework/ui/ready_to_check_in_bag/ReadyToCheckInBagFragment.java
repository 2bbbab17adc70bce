/*
 * Shows the step before a bag is checked in, where the check-in button leads either to a
 * dangerous-goods step or straight to check-in. onCreate gets an EbtViewModel from the activity's
 * store, so every fragment that asks that same store for EbtViewModel gets the same instance.
 * onViewCreated then observes the view model's dangerous-goods URL, which sets
 * dangerousGoodsUrlPresent and loads the URL into the web view. The button reads that flag when it
 * is tapped, so the route follows the latest URL value received.
 */
package com.bridavia.ebtframework.ui.ready_to_check_in_bag;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;

import bindings.BagtagFragmentReadyToCheckInBagBinding;
import bindings.ToolbarBinding;

import di.AppComponentProvider;
import di.ComponentBuilders;

import analytics.AnalyticsEvent;

import app.ebt.viewmodel.BaseToolbarFragment;
import app.ebt.viewmodel.EbtViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

public final class ReadyToCheckInBagFragment extends BaseToolbarFragment {
    /**
     * Stays false until the first URL value arrives, so a tap before then takes the
     * actionCheckInBag branch.
     */
    private boolean dangerousGoodsUrlPresent;
    private HashMap viewCache;
    private EbtViewModel viewModel;
    private BagtagFragmentReadyToCheckInBagBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentBuilders.ComponentBuilder builder = AppComponentProvider.getInstance().builder();
        ComponentActivity requireActivity = requireActivity();
        // Uses the activity's ViewModelStore rather than the fragment's, so the instance outlives
        // this fragment. The component builder acts as the factory that creates it.
        EbtViewModel viewModel = new ViewModelProvider(requireActivity.getViewModelStore(), builder).get(EbtViewModel.class);
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentReadyToCheckInBagBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ToolbarBinding toolbarBinding = binding.toolbar;
        BaseToolbarFragment.setupToolbar$default(this, toolbarBinding, true, false, false, null, 28, null);
        binding.btnCheckIn.setOnClickListener(view -> {
            // Only the direct check-in path is tracked as CHECK_IN_BAG. The dangerous-goods path
            // records no event here.
            if (dangerousGoodsUrlPresent) {
                NavHostFragment.findNavController(this).navigate(NavDestinations.actionDangerousGoods);
            } else {
                NavHostFragment.findNavController(this).navigate(NavDestinations.actionCheckInBag);
                AnalyticsTracker tracker = Analytics.INSTANCE.getComponent().getTracker();
                if (tracker != null) {
                    AnalyticsTracker.Companion.trackEvent$default(tracker, AnalyticsEvent.CHECK_IN_BAG, null, 2, null);
                }
            }
        });
        ViewDataBinding viewDataBinding = binding;
        View root = viewDataBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here so that getViewLifecycleOwner() is available and the observer is
        // removed when the view is destroyed.
        observeDangerousGoodsUrl();
    }

    private final void observeDangerousGoodsUrl() {
        EbtViewModel ebtViewModel = this.viewModel;
        ebtViewModel
                .getDangerousGoodsUrl()
                .observe(
                        getViewLifecycleOwner(), str -> {
                            // A zero-length value sets the flag to false, and the button then goes
                            // straight to check-in. Any non-empty URL sets it to true and routes
                            // through actionDangerousGoods. The value is loaded into the web view
                            // in either case.
                            dangerousGoodsUrlPresent = str.length() > 0;
                            binding.webView.loadUrl(str);
                        });
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
