package app.ebt

import app.data.EbtDevice
import app.data.Protocol

/** Finds tags over the air for a protocol. */
interface EbtScanner {
    fun startScan(
        protocol: Protocol,
        timeout: Long?,
        onNext: (List<EbtDevice>) -> Unit,
        onError: (Exception) -> Unit,
    ): Boolean

    fun stop(): Boolean
}
