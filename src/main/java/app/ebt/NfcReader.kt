package app.ebt

import androidx.appcompat.app.AppCompatActivity
import app.data.EbtDevice
import app.data.EbtInfoResult
import app.data.Protocol
import app.data.UpdateStep

/** The reader that EbtLibrary drives: an NFC tap wakes a tag, which is then found and written over Bluetooth. */
interface NfcReader {
    fun setOnNfcDetected(onNfcDetected: () -> Unit)

    fun setOnNfcLost(onNfcLost: () -> Unit)

    /** Called when the tapped tag is lost before it was found, so discovery starts again. */
    fun setOnDiscoveryStartListener(onDiscoveryStart: () -> Unit)

    fun cancelNfcJob()

    fun isDiscovering(): Boolean

    /** Ends the session with the tag that was read. */
    fun release()

    fun stopScanning(): Boolean

    fun startScanning(
        protocol: Protocol,
        timeout: Long?,
        onNext: (List<EbtDevice>) -> Unit,
        onError: (Exception) -> Unit,
    ): Boolean

    suspend fun updateEbt(updates: List<Any>, onProgress: (UpdateStep, Float) -> Unit): EbtInfoResult

    suspend fun readEbt(protocol: Protocol, ebt: EbtDevice): EbtInfoResult

    fun isNfcAvailable(): Boolean

    fun isNfcEnabled(): Boolean

    fun enableReaderMode(activity: AppCompatActivity): Boolean

    fun disableReaderMode(activity: AppCompatActivity): Boolean
}
