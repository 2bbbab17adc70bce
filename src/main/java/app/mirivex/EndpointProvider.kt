package app.mirivex

import android.content.Context
import android.net.Uri

/** The booking engine's named endpoints: setting "<NAME>_URL", else the base address plus the name in lower case. */
class EndpointProvider private constructor() {
    fun getEndpointUri(context: Context, name: String): Uri {
        val url = ConfigProvider.getValue(context, "${name}_URL")
        return if (url.isNotEmpty()) Uri.parse(url)
        else ConfigProvider.getBaseUri(context).buildUpon().appendPath(name.lowercase()).build()
    }

    companion object {
        @JvmField
        val instance = EndpointProvider()
    }
}
