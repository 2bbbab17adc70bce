package app.library

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import app.ebt.EbtGattSession
import app.ebt.EbtModule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers

/**
 * What the bag-tag tests share: the library, its Koin container and the tag session live for the
 * process, so each test starts them afresh, on a phone with NFC and Bluetooth on and their
 * permissions granted.
 */
object EbtPhone {
    fun prepare(activity: Activity) {
        listOf("instance", "preflightData", "labelData").forEach { ReflectionHelpers.setStaticField(EbtLibrary::class.java, it, null) }
        EbtLibrary.clearEbtInfoMap()
        ReflectionHelpers.setStaticField(EbtModule::class.java, "koin", null)
        ReflectionHelpers.setStaticField(EbtGattSession::class.java, "current", null)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf((activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
    }
}
