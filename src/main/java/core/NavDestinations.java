package core;

import com.dalrotia.mdesmdp.R;

/**
 * The framework's navigation graphs (res/xml/ebt_*_graph.xml): the host, each activity's
 * main destination, the actions between screens, and the global actions every graph has to its
 * requirement screens (PERMISSIONS, LOCATION_PERMISSION, LOCATION, BLUETOOTH) and back to the flow's screen (CHECK_IN,
 * BOARDING_PASSES, REGISTRATION).
 */
public final class NavDestinations {
    private NavDestinations() {
    }

    public static final int navHostId = R.id.navHostFragment;
    public static final int registerDestination = R.id.registerEbtFragment;
    public static final int deregisterDestination = R.id.deregisterFragment;
    public static final int firmwareDestination = R.id.updateFirmwareFragment;
    public static final int imageDestination = R.id.imageFragment;
    public static final int startDestination = R.id.startFragment;
    public static final int readyToCheckInBag = R.id.readyToCheckInBagFragment;

    public static final int actionNoDevicesFoundNext = R.id.actionNoDevicesFoundNext;
    public static final int actionDangerousGoods = R.id.actionDangerousGoods;
    public static final int actionCheckInBag = R.id.actionCheckInBag;
    public static final int actionLocationReady = R.id.actionLocationReady;
    public static final int bluetoothPermissionGranted = R.id.bluetoothPermissionGranted;
    public static final int checkingBagInDone = R.id.checkingBagInDone;
    public static final int nextDestination = R.id.nextDestination;
    public static final int checkInMoreBags = R.id.checkInMoreBags;

    public static final int REGISTRATION = R.id.ebtToRegistration;
    public static final int PERMISSIONS = R.id.ebtToPermissions;
    public static final int LOCATION_PERMISSION = R.id.ebtToLocationPermission;
    public static final int LOCATION = R.id.ebtToLocation;
    public static final int BLUETOOTH = R.id.ebtToBluetooth;
    public static final int CHECK_IN = R.id.ebtToCheckIn;
    public static final int BOARDING_PASSES = R.id.ebtToBoardingPasses;
}
