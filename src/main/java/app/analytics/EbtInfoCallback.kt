package app.analytics

import app.data.EbtInfo

/** Told the tags' records after the bag-tag SDK has updated them. */
interface EbtInfoCallback {
    fun onEbtInfoUpdated(updatedEbtInfoList: List<EbtInfo?>)
}
