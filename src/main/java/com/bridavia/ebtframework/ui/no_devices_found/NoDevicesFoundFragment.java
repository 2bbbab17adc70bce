/*
 * Shows the screen for when no devices were found, with a single action button that moves the flow
 * on to actionNoDevicesFoundNext. onCreateView inflates the layout, sets up the toolbar and wires
 * the button, and onDestroyView clears the view cache.
 */
package com.bridavia.ebtframework.ui.no_devices_found;

import core.NavDestinations;

import bindings.BagtagFragmentNoDevicesFoundBinding;
import bindings.ToolbarBinding;

import app.ebt.viewmodel.BaseToolbarFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

public final class NoDevicesFoundFragment extends BaseToolbarFragment {
    private BagtagFragmentNoDevicesFoundBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BagtagFragmentNoDevicesFoundBinding.inflate(inflater, container, false);
        // Ties the binding to this fragment's lifecycle, so any LiveData expressions in the layout
        // update while the fragment is active.
        binding.setLifecycleOwner(this);
        ToolbarBinding toolbarBinding = binding.toolbar;
        BaseToolbarFragment.setupToolbar$default(this, toolbarBinding, false, false, false, null, 28, null);
        // Every tap calls NavHostFragment.findNavController(this).navigate with
        // actionNoDevicesFoundNext. Repeated taps are not filtered here.
        binding.btnAction.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(NavDestinations.actionNoDevicesFoundNext));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        // viewCache may be null, and then clearing does nothing.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
