package core

import app.data.UpdatedEbtInfo

/** Told the tags handled in a flow when the flow closes. */
fun interface ResultCallback {
    fun onResult(updatedEbtInfos: List<UpdatedEbtInfo>)
}
