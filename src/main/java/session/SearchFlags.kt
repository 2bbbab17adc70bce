package session

import app.util.IntParser
import localization.Localization
import model.FlightSearch

/** Flags of a search that depend on the site's settings. */
object SearchFlags {
    /** The companion flow is an award search on a site that enables it (enableCompanionFlow). */
    @JvmStatic
    fun isCompanionFlow(searchData: FlightSearch): Boolean =
        searchData.isAward && IntParser.parseBoolean(Localization.getConfig("enableCompanionFlow"))
}
