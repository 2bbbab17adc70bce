package app.request

import localization.Localization

/** The request keys of the booking engine's retrieve and login requests. */
object RequestKeys {
    /** The retrieve key that sends the reference as an e-ticket number. */
    @JvmStatic
    fun getETicketKey(): String = "E_TICKET_NUMBER"

    /** The retrieve key that sends the reference as a record locator. */
    @JvmStatic
    fun getRecLocKey(): String = "REC_LOC"

    /** The name and value that identify the app as the client (config "clientKey", "clientValue"). */
    @JvmStatic
    fun getClientKey(): String = Localization.getConfig("clientKey").ifEmpty { "client" }

    @JvmStatic
    fun getClientValue(): String = Localization.getConfig("clientValue")
}
