package app.storage

import android.content.Context
import app.ebt.EbtModule
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The EBT library's own preferences (app UUID, email address, framework version). As a
 * KoinComponent it resolves the library's parts from the library's own Koin container
 * ([EbtModule]), apart from any container of the host app.
 */
class PreferenceStore(context: Context) : KoinComponent {
    private val appContext: Context = context.applicationContext ?: context
    private val preferences = appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    override fun getKoin(): Koin = EbtModule.koin(appContext)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val FILE = "ebt_library"
    }
}
