package app.data

import android.bluetooth.BluetoothDevice

/** A tag found by the scan: the protocol's device model it matched, and its Bluetooth device. */
data class EbtDevice(val model: String?, val bluetoothDevice: BluetoothDevice)
