package plugins

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.util.DeviceAppInfoHolder
import com.dalrotia.mdp.webview.FunctionPlugin
import regex.ContextHolder

/** The plugins that the chatbot web view hands the page's data to. */
object PluginRegistry {
    /** The logged-in member's stored profile (JSON), kept by [app.events.PluginSessionUpdater]; "" when none. */
    @Volatile
    var session: String = ""

    fun getPlugins(): ArrayList<FunctionPlugin> = arrayListOf(SessionPlugin())
}

/** Gives the chatbot the app's language and country and, for a logged-in member, the profile. */
class SessionPlugin : FunctionPlugin {
    override fun handle(userData: String, chatBotData: String, holder: DeviceAppInfoHolder, activity: Activity) {
        holder.values["language"] = ContextHolder.getLanguage()
        holder.values["country"] = ContextHolder.getCountryCode()
        if (ContextHolder.isLoggedIn() && PluginRegistry.session.isNotEmpty()) {
            holder.values["profile"] = PluginRegistry.session
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SessionPlugin> {
        override fun createFromParcel(parcel: Parcel): SessionPlugin = SessionPlugin()
        override fun newArray(size: Int): Array<SessionPlugin?> = arrayOfNulls(size)
    }
}
