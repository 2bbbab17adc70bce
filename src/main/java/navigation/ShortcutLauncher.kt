package navigation

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.custombutton.CustomButton
import app.loyalty3.CustomButtonParser
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import localization.Localization
import org.json.JSONArray

/**
 * The launcher's app shortcuts: each opens MainActivity at a destination that MainActivity routes
 * (intent_key_destination), with the source "APPSHORTCUT".
 */
object ShortcutLauncher {
    private val destinations = listOf("HOME", "BOOKFLIGHT", "RETRIEVE")

    /** Publishes a shortcut for each tab of the customButtons config that MainActivity can open. */
    fun enable(context: Context) {
        Localization.load("customButtons") { raw ->
            raw ?: return@load
            val buttons = CustomButtonParser.parseCustomButtons(JSONArray(raw.toString()))
            for (type in destinations) {
                launch(type, context, buttons)
            }
        }
    }

    /** Adds the shortcut [type], labelled as the button whose flow starts with it. */
    fun launch(type: String, context: Context, buttons: List<CustomButton>) {
        val button = buttons.firstOrNull { it.flowType?.startsWith(type) == true }
        val label = button?.label ?: Localization.getString("tx_merci_shortcut_" + type.lowercase())
        if (label.isEmpty()) return
        val intent = Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("intent_key_destination", type)
            .putExtra("intent_key_destination_source", "APPSHORTCUT")
        val shortcut = ShortcutInfoCompat.Builder(context, type)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_custom_button))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    fun remove(type: String, context: Context) {
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(type))
    }
}
