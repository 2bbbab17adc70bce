package monitor

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import app.util.ContextUtils
import localization.Localization
import widget.MessageBar
import java.lang.ref.WeakReference

/**
 * Tells the user when the phone has no network while one of the app's screens is in front: when a
 * screen comes into view offline, and when the network goes while it is resumed.
 */
object ConnectivityMonitor {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    @JvmStatic
    fun onStart(activity: Activity) {
        if (!ContextUtils.isNetworkConnected(activity)) showOffline(activity)
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        onPause(activity)
        val manager = activity.getSystemService(ConnectivityManager::class.java) ?: return
        val screen = WeakReference(activity)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                val current = screen.get() ?: return
                current.runOnUiThread {
                    if (!current.isFinishing && !ContextUtils.isNetworkConnected(current)) showOffline(current)
                }
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        val callback = networkCallback ?: return
        networkCallback = null
        activity.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(callback)
    }

    private fun showOffline(activity: Activity) {
        MessageBar.makeInfo(activity, Localization.getString("tx_merciapps_no_internet")).show()
    }
}
