/*
 * Links NFC reader mode to the Bluetooth EBT scanner and a GATT session to find, read and update
 * EBT devices. startScanning hands the scan to EbtScanner and keeps a copy of each result list,
 * which updateEbt later uses to look up the model of the session's device. readEbt passes the EBT
 * to the first protocol device with the same model and suspends until that device's read callback
 * fires. updateEbt needs a current EbtGattSession. Reader mode calls onNfcDetected for each tag,
 * connects NfcA tags and runs a delayed check that calls onNfcLost once the connection is gone.
 */
package app.ebt

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.tech.NfcA
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.data.EbtDevice
import app.data.EbtInfoResult
import app.data.Protocol
import app.data.UpdateStep
import app.tasks.DelayedTask
import app.util.PermissionHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class NfcEbtController(
  private val context: Context,
  private val ebtBluetoothScanner: EbtScanner,
  private val permissionHelper: PermissionHelper,
) : NfcReader {

  private val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
  /**
   * Both default to empty lambdas, so reader mode can run before any listener is set.
   */
  private var onNfcDetected = {}
  private var onNfcLost = {}
  private var nfcJob: Job? = null
  private var ebts: List<EbtDevice> = emptyList()
  private var discovering = false

  override fun setOnNfcDetected(onNfcDetected: () -> Unit) {
    this.onNfcDetected = onNfcDetected
  }

  override fun setOnNfcLost(onNfcLost: () -> Unit) {
    this.onNfcLost = onNfcLost
  }

  override fun cancelNfcJob() {
    nfcJob?.cancel()
  }

  /** A tag released before it was found over Bluetooth is lost: discovery starts again. */
  override fun setOnDiscoveryStartListener(onDiscoveryStart: () -> Unit) {
    // This writes the same field as setOnNfcLost, so whichever of the two is called last decides
    // what runs when a tag is lost.
    this.onNfcLost = onDiscoveryStart
  }

  override fun isDiscovering() = discovering

  /** Ends the session with the tag: the lost-check and the GATT link. */
  override fun release() {
    cancelNfcJob()
    EbtGattSession.current?.close()
  }

  override fun stopScanning(): Boolean {
    nfcJob?.cancel()
    discovering = false
    return ebtBluetoothScanner.stop()
  }

  override fun startScanning(
    protocol: Protocol,
    timeout: Long?,
    onNext: (List<EbtDevice>) -> Unit,
    onError: (Exception) -> Unit,
  ): Boolean {
    fun callback(results: List<EbtDevice>) {
      // A copy is kept because the scanner keeps appending to the list it passes in.
      ebts = results.toList()
      onNext(ebts)
    }

    // discovering follows the Boolean returned by startScan. If startScan throws a precondition
    // exception, discovering keeps its old value.
    return ebtBluetoothScanner.startScan(protocol, timeout, ::callback, onError).also { discovering = it }
  }

  override suspend fun updateEbt(
    updates: List<Any>,
    onProgress: (UpdateStep, Float) -> Unit,
  ): EbtInfoResult =
    EbtGattSession.current.let { session ->
      if (session == null) throw IllegalStateException("You must first get EBT info before updating.")
      // Each command is written in turn; progress runs from 5 to 80 as the commands are taken.
      updates.forEachIndexed { index, update ->
        if (!session.write(update.toString().toByteArray(Charsets.UTF_8))) {
          throw IllegalStateException("The EBT did not take command ${index + 1} of ${updates.size}.")
        }
        // Progress is 5 plus 75 times the share of commands written. For example, with 4 updates
        // the values are 23.75, 42.5, 61.25 and 80. An empty list skips writing and goes straight
        // to the read.
        onProgress(UpdateStep.UPDATING, 5.0f + 75.0f * (index + 1) / updates.size)
      }
      // The model is null when the session's device is not in the last scan results.
      EbtInfoResult(session.device.address, ebts.firstOrNull { it.bluetoothDevice == session.device }?.model, session.read())
    }

  override suspend fun readEbt(protocol: Protocol, ebt: EbtDevice): EbtInfoResult =
    suspendCoroutine { continuation ->
      // Read through the protocol device definition matching this EBT
      for (device in protocol.devices) {
        // The first device with a matching model is read.
        if (device.model == ebt.model) {
          // The read callback must call back only once, because resuming a continuation twice
          // throws IllegalStateException.
          device.read(ebt) { result -> continuation.resume(result) }
          return@suspendCoroutine
        }
      }
      continuation.resumeWithException(IllegalStateException("No protocol device matches the EBT model ${ebt.model}."))
    }

  override fun isNfcAvailable() =
    nfcAdapter != null

  override fun isNfcEnabled() =
    nfcAdapter?.isEnabled == true

  override fun enableReaderMode(activity: AppCompatActivity) =
    if (nfcAdapter != null) {
      cancelNfcJob()

      // Enable reader mode for all tag technologies
      nfcAdapter.enableReaderMode(
        activity,
        { tag ->
          onNfcDetected()

          // Cancel NFC job
          nfcJob?.cancel()

          // Check if we can connect to the NFC tag
          val nfcA = NfcA.get(tag) ?: return@enableReaderMode
          nfcA.connect()

          // Schedule NFC-lost check
          nfcJob = DelayedTask.schedule(CoroutineScope(Dispatchers.IO), 500L) {
            if (!nfcA.isConnected) {
              onNfcLost()
              nfcJob?.cancel()
            }
          }
        },
        NfcAdapter.FLAG_READER_NFC_A or
          NfcAdapter.FLAG_READER_NFC_B or
          NfcAdapter.FLAG_READER_NFC_F or
          NfcAdapter.FLAG_READER_NFC_V or
          NfcAdapter.FLAG_READER_NFC_BARCODE,
        Bundle.EMPTY,
      )

      // True means reader mode was requested; false means the device has no NFC adapter.
      true
    } else {
      false
    }

  override fun disableReaderMode(activity: AppCompatActivity) =
    if (nfcAdapter == null) {
      false
    } else {
      nfcAdapter.disableReaderMode(activity)
      true
    }
}
