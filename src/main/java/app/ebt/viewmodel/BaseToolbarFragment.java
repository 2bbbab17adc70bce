/*
 * Sets up the app bar of the screens that extend this fragment and checks what the device needs
 * before a flow can go on. onCreate fetches the location, Bluetooth and permission helpers from
 * the app component, and checkRequirements reads them to decide which screen to navigate to.
 * setupToolbar or setupEbtToolbar stores a toolbar binding, wires its buttons and builds the
 * profile popup. The back callback, the profile button and the popup accessor all read that popup,
 * so one of the setup methods must run first. A single Handler drives the dotted loading
 * animation, which animateLoadingText starts and stopLoadingAnimation cancels.
 */
package app.ebt.viewmodel;

import kotlin.text.StringsKt;
import app.databinding.ProfilePopupBinding;
import bindings.ToolbarBinding;
import app.databinding.ToolbarEbtBinding;

import di.AppComponentProvider;

import core.Analytics;
import core.AnalyticsTracker;
import core.NavDestinations;
import core.StringIds;

import analytics.AnalyticsEvent;

import app.helpers.BluetoothHelper;
import app.helpers.LocationHelper;
import app.util.PermissionHelper;

import app.checkin.FlowListener;
import app.checkin.FlowType;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers are set in onCreate, and the popup in setupToolbar or setupEbtToolbar. Members that read
 * those fields need those calls to have run first.
 */
public abstract class BaseToolbarFragment extends Fragment {
    /**
     * Created with the looper of the thread that constructs the fragment; animateLoadingText posts
     * its repeating frames here.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced on each call to initProfilePopup, so it always holds the popup from the latest
     * toolbar setup.
     */
    private PopupWindow popupWindow;
    /**
     * Registered in onStart. On back, an open profile popup is closed and the press is used up.
     * Otherwise the callback disables itself and calls the activity's onBackPressed, so the press
     * goes on to the next handler instead of coming back here. Reading the popup throws if no
     * toolbar setup has run yet.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // getPopupWindow throws UninitializedPropertyAccessException until a setup method has
            // built the popup.
            if (BaseToolbarFragment.getPopupWindow(BaseToolbarFragment.this).isShowing()) {
                BaseToolbarFragment.getPopupWindow(BaseToolbarFragment.this).dismiss();
                return;
            }
            setEnabled(false);
            androidx.activity.ComponentActivity activity = BaseToolbarFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    };
    private HashMap cache;
    /**
     * Protected, so subclasses can read it directly; it is null until onCreate has run.
     */
    protected LocationHelper locationHelper;
    private BluetoothHelper bluetoothHelper;
    protected PermissionHelper permissionHelper;
    /**
     * Set by setupToolbar; showPopupBelowToolbar and the branch in setupEbtToolbar that shows both
     * buttons need it.
     */
    private ToolbarBinding toolbarBinding;
    private ToolbarEbtBinding toolbarEbtBinding;

    private final void initProfilePopup() {
        // Each call inflates a new popup that shows the current profile email. Clicking anywhere
        // on it goes to the registration destination, logs PROFILE_CHANGE_EMAIL and closes it.
        ProfilePopupBinding popupBinding = ProfilePopupBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(popupBinding, "BridaviaPopupProfileBindin\u2026r.from(requireContext()))");
        popupBinding.setEmail(AppComponentProvider.getComponent().getProfile().getEmail());
        // The two -2 values are WRAP_CONTENT, so the popup takes the size of its content.
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), -2, -2);
        this.popupWindow = popupWindow;
        popupWindow.setOutsideTouchable(true);
        popupBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                NavHostFragment.findNavController(BaseToolbarFragment.this).navigate(NavDestinations.REGISTRATION);
                AnalyticsTracker analyticsTracker = Analytics.Companion.getInstance().getTracker();
                if (analyticsTracker != null) {
                    // Mask 2 leaves the tracker's second parameter at its default, so only the
                    // event is passed.
                    AnalyticsTracker.DefaultImpls.track$default(analyticsTracker, AnalyticsEvent.PROFILE_CHANGE_EMAIL, null, 2, null);
                }
                BaseToolbarFragment.getPopupWindow(BaseToolbarFragment.this).dismiss();
            }
        });
    }

    /**
     * Bits of mask mark arguments left to their defaults: 2 showProfile=false, 4 showClose=true, 8
     * showBack=false, 16 titleRes=null. Mask 20 keeps showProfile and showBack as given, shows
     * close and sets no title.
     */
    public static /* synthetic */ void setupToolbar$default(BaseToolbarFragment baseToolbarFragment, ToolbarBinding toolbarBinding, boolean showProfile, boolean showClose, boolean showBack, Integer titleRes, int mask, Object superMarker) {
        // A non-null marker means the call came through super, which this path does not support.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupToolbar");
        }
        baseToolbarFragment.setupToolbar(toolbarBinding, (mask & 2) != 0 ? false : showProfile, (mask & 4) != 0 ? true : showClose, (mask & 8) != 0 ? false : showBack, (mask & 16) != 0 ? null : titleRes);
    }

    /**
     * The popup is anchored under the profile button of the plain toolbar, so setupToolbar must
     * have run. setupEbtToolbar alone leaves toolbarBinding unset, and this method then throws.
     */
    private final void showPopupBelowToolbar() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
        }
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        popupWindow.showAsDropDown(toolbarBinding.btnProfile);
    }

    /**
     * Static accessors give outside callers, and the anonymous classes in this file, access to
     * private state. getPopupWindow throws while the popup is unset.
     */
    public static final /* synthetic */ Handler getHandler(BaseToolbarFragment baseToolbarFragment) {
        return baseToolbarFragment.handler;
    }

    public static final /* synthetic */ PopupWindow getPopupWindow(BaseToolbarFragment baseToolbarFragment) {
        PopupWindow popupWindow = baseToolbarFragment.popupWindow;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
        }
        return popupWindow;
    }

    public static final /* synthetic */ void showProfilePopup(BaseToolbarFragment baseToolbarFragment) {
        baseToolbarFragment.showPopupBelowToolbar();
    }

    /**
     * Checks run in a fixed order, and the first one that fails navigates to its own screen and
     * returns false: required permissions to LOCATION_PERMISSION, Bluetooth permissions on API 31
     * and up to PERMISSIONS, location off to LOCATION, Bluetooth off to BLUETOOTH. For example, on
     * API 30 with permissions granted and location off, the Bluetooth permission check is skipped
     * and the user goes to LOCATION. Callers should not navigate again on false. This needs
     * onCreate to have set the helpers.
     */
    protected final boolean checkRequirements() {
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
        }
        if (permissionHelper.hasRequiredPermissions()) {
            // Bluetooth runtime permissions are checked only on API 31 and higher; lower levels go
            // straight to the location check.
            if (Build.VERSION.SDK_INT >= 31) {
                PermissionHelper permissionHelper2 = this.permissionHelper;
                if (permissionHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                }
                if (!permissionHelper2.hasBluetoothPermissions()) {
                    NavHostFragment.findNavController(this).navigate(NavDestinations.PERMISSIONS);
                    return false;
                }
            }
            LocationHelper locationHelper = this.locationHelper;
            if (locationHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationHelper");
            }
            if (!locationHelper.isEnabled()) {
                NavHostFragment.findNavController(this).navigate(NavDestinations.LOCATION);
                return false;
            }
            BluetoothHelper bluetoothHelper = this.bluetoothHelper;
            if (bluetoothHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bluetoothHelper");
            }
            if (!bluetoothHelper.isEnabled(getContext())) {
                NavHostFragment.findNavController(this).navigate(NavDestinations.BLUETOOTH);
                return false;
            }
            return true;
        }
        NavHostFragment.findNavController(this).navigate(NavDestinations.LOCATION_PERMISSION);
        return false;
    }

    /**
     * Returns the NavDestinations constant paired with each flow type. A FlowType constant outside
     * these three ends in NoWhenBranchMatchedException, so a new flow needs a case here.
     */
    protected final int getFlowTitleRes(FlowType flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        switch (flowState) {
            case CHECK_IN_FLOW:
                return NavDestinations.CHECK_IN;
            case BOARDING_PASSES_FLOW:
                return NavDestinations.BOARDING_PASSES;
            case REGISTER_EBT_FLOW:
                return NavDestinations.REGISTRATION;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Both getters throw UninitializedPropertyAccessException if they are called before onCreate.
     */
    protected final LocationHelper getLocationHelper() {
        LocationHelper locationHelper = this.locationHelper;
        if (locationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationHelper");
        }
        return locationHelper;
    }

    protected final PermissionHelper getPermissionHelper() {
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
        }
        return permissionHelper;
    }

    /**
     * The binding is stored first because every later step reads it from the field.
     */
    protected final void setupToolbar(ToolbarBinding binding, boolean showProfile, boolean showClose, boolean showBack, Integer titleRes) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.toolbarBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        // Back goes through the activity's onBackPressed, and so through the dispatcher, so
        // backPressedCallback closes an open popup before anything else happens.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                androidx.activity.ComponentActivity activity = BaseToolbarFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        // Close finishes the flow through the host activity, but only when that activity
        // implements FlowListener; when the fragment is detached or the host is some other
        // activity, nothing happens.
        toolbarBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                androidx.fragment.app.FragmentActivity activity = BaseToolbarFragment.this.getActivity();
                FlowListener flowListener = (FlowListener) (!(activity instanceof FlowListener) ? null : activity);
                if (flowListener != null) {
                    flowListener.onCompleted();
                }
            }
        });
        ToolbarBinding toolbarBinding2 = this.toolbarBinding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        // The profile button opens the popup under itself and logs PROFILE_OPEN.
        toolbarBinding2.btnProfile.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BaseToolbarFragment.this.showPopupBelowToolbar();
                AnalyticsTracker analyticsTracker = Analytics.Companion.getInstance().getTracker();
                if (analyticsTracker != null) {
                    AnalyticsTracker.DefaultImpls.track$default(analyticsTracker, AnalyticsEvent.PROFILE_OPEN, null, 2, null);
                }
            }
        });
        ToolbarBinding toolbarBinding3 = this.toolbarBinding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        View view = toolbarBinding3.btnBack;
        Intrinsics.checkNotNullExpressionValue(view, "toolbarBinding.btnBack");
        // GONE hides the button and also removes its space from the layout.
        view.setVisibility(showBack ? View.VISIBLE : View.GONE);
        ToolbarBinding toolbarBinding4 = this.toolbarBinding;
        if (toolbarBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        View closeView = toolbarBinding4.btnClose;
        Intrinsics.checkNotNullExpressionValue(closeView, "toolbarBinding.btnClose");
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        ToolbarBinding toolbarBinding5 = this.toolbarBinding;
        if (toolbarBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        }
        View profileView = toolbarBinding5.btnProfile;
        Intrinsics.checkNotNullExpressionValue(profileView, "toolbarBinding.btnProfile");
        profileView.setVisibility(showProfile ? View.VISIBLE : View.GONE);
        // This code only ever sets the title view to GONE; a non-null titleRes changes the text
        // and leaves the visibility as it is.
        if (titleRes != null) {
            int intValue = titleRes.intValue();
            ToolbarBinding toolbarBinding6 = this.toolbarBinding;
            if (toolbarBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            }
            toolbarBinding6.labelTitle.setText(intValue);
        } else {
            ToolbarBinding toolbarBinding7 = this.toolbarBinding;
            if (toolbarBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            }
            View titleView = toolbarBinding7.labelTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "toolbarBinding.labelTitle");
            titleView.setVisibility(View.GONE);
        }
        // The popup is built last, after the binding is stored, and each setup call replaces the
        // previous popup.
        initProfilePopup();
    }

    /**
     * Works like setupToolbar for the EBT toolbar, but wires no profile button and sets no title.
     */
    protected final void setupEbtToolbar(ToolbarEbtBinding binding, boolean showClose, boolean showBack) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.toolbarEbtBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarEbtBinding");
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                androidx.activity.ComponentActivity activity = BaseToolbarFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ToolbarEbtBinding toolbarEbtBinding = this.toolbarEbtBinding;
        if (toolbarEbtBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarEbtBinding");
        }
        toolbarEbtBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                androidx.fragment.app.FragmentActivity activity = BaseToolbarFragment.this.getActivity();
                FlowListener flowListener = (FlowListener) (!(activity instanceof FlowListener) ? null : activity);
                if (flowListener != null) {
                    flowListener.onCompleted();
                }
            }
        });
        ToolbarEbtBinding toolbarEbtBinding2 = this.toolbarEbtBinding;
        if (toolbarEbtBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarEbtBinding");
        }
        View view = toolbarEbtBinding2.btnBack;
        Intrinsics.checkNotNullExpressionValue(view, "toolbarEbtBinding.btnBack");
        view.setVisibility(showBack ? View.VISIBLE : View.GONE);
        ToolbarEbtBinding toolbarEbtBinding3 = this.toolbarEbtBinding;
        if (toolbarEbtBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarEbtBinding");
        }
        View view2 = toolbarEbtBinding3.btnClose;
        Intrinsics.checkNotNullExpressionValue(view2, "toolbarEbtBinding.btnClose");
        view2.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // When both buttons are shown, the close button of the plain toolbar binding is hidden.
        // That binding is read here, so setupToolbar must have run before this call or it throws.
        if (showClose && showBack) {
            ToolbarBinding toolbarBinding = this.toolbarBinding;
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            }
            View closeButton = toolbarBinding.btnClose;
            Intrinsics.checkNotNullExpressionValue(closeButton, "toolbarBinding.btnClose");
            closeButton.setVisibility(View.GONE);
        }
        // Builds the profile popup here too, so backPressedCallback can read it after this setup
        // alone.
        initProfilePopup();
    }

    public final void showWirelessSettingsDialog() {
        // requireContext throws if the fragment is not attached. The positive button opens the
        // system wireless settings screen, and the negative button uses the shared listener that
        // only closes the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(StringIds.WIRELESS_DIALOG_TITLE).setMessage(StringIds.WIRELESS_DIALOG_MESSAGE).setPositiveButton(StringIds.WIRELESS_DIALOG_SETTINGS, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialog, int i) {
                BaseToolbarFragment.this.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                dialog.dismiss();
            }
        }).setNegativeButton(StringIds.WIRELESS_DIALOG_CANCEL, DismissClickListener.DISMISS).create().show();
    }

    @SuppressLint({"SetTextI18n"})
    public final void animateLoadingText(final TextView textView, final String text) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(text, "text");
        // Any earlier animation is stopped first, so two loops never write to the text at once.
        stopLoadingAnimation();
        // The three spaces give the first text the same width as the frames, which always add
        // three characters.
        textView.setText(text + StringsKt.repeat(" ", 3));
        // Cycles one to three trailing dots, padded with spaces to a fixed width
        Runnable object = new Runnable() {
            // Runs 1, 2, 3 and back to 1. With "Wait", the frames are "Wait.  ", "Wait.. " and
            // "Wait...", then the cycle starts over.
            private int dotCount = 1;

            @Override // Runnable
            public void run() {
                textView.setText(text + StringsKt.repeat(".", this.dotCount) + StringsKt.repeat(" ", 3 - this.dotCount));
                int i = this.dotCount + 1;
                this.dotCount = i;
                if (i > 3) {
                    this.dotCount = 1;
                }
                // The runnable posts itself again every 800 ms and keeps running until
                // stopLoadingAnimation clears the handler.
                BaseToolbarFragment.getHandler(BaseToolbarFragment.this).postDelayed(this, 800L);
            }
        };
        // post rather than postDelayed, so the one-dot frame shows at once.
        this.handler.post(object);
    }

    public final void stopLoadingAnimation() {
        // The null token removes every pending callback and message on this handler, not just the
        // animation frame.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every helper comes from the app component here; the getters, checkRequirements and the
        // protected fields depend on this step.
        this.bluetoothHelper = AppComponentProvider.getComponent().getBluetoothHelper();
        this.locationHelper = AppComponentProvider.getComponent().getLocationHelper();
        this.permissionHelper = AppComponentProvider.getComponent().getPermissionHelper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache map on each view teardown; clearCache does nothing while the map is
        // null.
        clearCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        androidx.activity.ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Added with the fragment as lifecycle owner, so the dispatcher calls the callback only
        // while the fragment is at least started.
        activity.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
    }

    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
