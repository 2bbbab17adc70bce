package app.helpers

import android.bluetooth.BluetoothManager
import android.content.Context

/** The Bluetooth adapter's state, as the tag screens' requirements read it. */
object BluetoothHelper {

    /** False when the device has no adapter, or no context is at hand. */
    fun isEnabled(context: Context?): Boolean =
        (context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
}
