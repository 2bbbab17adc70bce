package app.mirivex

import regex.ContextHolder

/** The URL scheme of the airline's web services: the setting "protocol", "https" when none is set. */
object DxEndpoints {
    @JvmStatic
    fun scheme(): String = ConfigProvider.getValue(ContextHolder.getContext(), "protocol").ifEmpty { "https" }
}
