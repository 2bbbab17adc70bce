/*
 * Runs a Bluetooth LE scan and reports the devices that match a Protocol's device definitions as a
 * growing list of EbtDevice. startScan checks the location permission and the adapter, stops any
 * earlier scan and resets the per-scan state: protocol, callbacks, seen addresses and results. It
 * then starts a low-latency scan and arms a timeout on the main-thread handler. Each advertisement
 * goes through scanCallback, which skips addresses it has already seen and matches by name or
 * service UUID in matchEbt, falling back to a UUID parsed from the raw record bytes. stop cancels
 * the pending timeout and the scan.
 */
package app.ebt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.data.Device
import app.data.EbtDevice
import app.data.Protocol
import app.errors.AlreadyStartedScanException
import app.errors.ScanFailedException
import app.errors.ScanPreconditionException
import app.errors.ScanTimeoutException
import logging.Logger
import app.util.PermissionHelper
import app.util.UuidParser
import java.util.UUID

class BluetoothEbtScanner(context: Context, private val permissionHelper: PermissionHelper) :
  EbtScanner {

  private val bluetoothManager: BluetoothManager =
    context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
  private var scanning: Boolean = false
  /**
   * Holds every address seen in the current scan, matched or not, so each device is judged only
   * once per scan; startScan replaces it.
   */
  private var foundAddresses: ArrayList<String> = arrayListOf()
  private var protocol: Protocol? = null
  private var onNext: ((List<EbtDevice>) -> Unit)? = null
  private var onError: ((e: Exception) -> Unit)? = null
  /**
   * Matches of the current scan. The same list object is passed to onNext on every match, so a
   * receiver that keeps it sees it grow unless it copies it.
   */
  private var scanResults: ArrayList<EbtDevice> = arrayListOf()
  /**
   * Only the timeout is posted here, which is why stop can clear everything with
   * removeCallbacksAndMessages(null).
   */
  private val handler = Handler(Looper.getMainLooper())

  private fun checkBluetoothEnabled() {
    val bluetoothAdapter = bluetoothManager.adapter

    if (!bluetoothAdapter.isEnabled) throw ScanPreconditionException("Bluetooth is not enabled.")
  }

  private fun checkLocationPermission() {
    if (!permissionHelper.hasLocationPermission()) {
      throw ScanPreconditionException("Location permission is required.")
    }
  }

  @SuppressLint("MissingPermission")
  private val scanCallback: ScanCallback =
    object : ScanCallback() {
      override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Results that arrive while no protocol has been set are dropped.
        if (protocol == null) return

        for (addr in foundAddresses) if (addr == result.device.address) return

        // The address is recorded before matching, so a device that does not match is not
        // evaluated again on later advertisements.
        foundAddresses.add(result.device.address)

        // Pairs the matched definition's model with the scanned BluetoothDevice, appends it and
        // sends the whole list to onNext, which startScan sets before the scan begins.
        fun handleResult(device: Device) {
          Logger.info("Scan result is an EBT.")
          scanResults.add(EbtDevice(device.model, result.device))
          onNext!!(scanResults)
        }

        Logger.info(
          "Scan result ${result.device.address} ${result.device.name} with services ${result.scanRecord?.serviceUuids?.joinToString()}"
        )

        // The first attempt uses the advertised name and the parsed service UUID list.
        val matchedEbt =
          matchEbt(
            checkNotNull(protocol),
            result.scanRecord?.deviceName,
            result.scanRecord?.serviceUuids?.map { it.uuid },
          )
        if (matchedEbt != null) {
          handleResult(matchedEbt)
          return
        }

        // Check the raw scan record for an EBT service UUID too
        val bytes = result.scanRecord?.bytes
        if (bytes != null) {
          // Fallback: one UUID taken from the raw advertisement bytes is tried with no name.
          val parsedUuid = UuidParser.parse(bytes)
          if (parsedUuid != null) {
            val ebt = matchEbt(checkNotNull(protocol), null, listOf(parsedUuid))
            if (ebt != null) handleResult(ebt)
          }
        }
      }

      override fun onScanFailed(errorCode: Int) {
        val msg = "Bluetooth scan failed with error code $errorCode"
        Logger.error(msg)

        // A registration failure becomes AlreadyStartedScanException and any other code becomes
        // ScanFailedException. If no onError is set, nothing is reported.
        if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
          onError?.invoke(AlreadyStartedScanException(msg))
        } else {
          onError?.invoke(ScanFailedException(msg))
        }
      }
    }

  private fun buildScanSettings() =
    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

  private fun matchEbt(
    protocol: Protocol,
    deviceName: String?,
    serviceUuids: List<UUID>?,
  ): Device? {
    // With neither a name nor any UUID there is nothing to compare, so the result is null.
    if (deviceName == null && (serviceUuids == null || serviceUuids.isEmpty())) {
      // No EBT matching params
      return null
    }

    // Definitions are tried in protocol order and the first hit wins. A definition matches if any
    // of its names is a case-insensitive substring of the advertised name (for example "ebt"
    // matches "MyEBT-01"), or if any of its service UUIDs is advertised. Empty name or service
    // lists never match.
    for (candidateEbt in protocol.devices) {
      if (
        (candidateEbt.discovery.names.isNotEmpty() &&
          candidateEbt.discovery.names.any { deviceName?.contains(it, ignoreCase = true) == true }) ||
          candidateEbt.discovery.services.isNotEmpty() &&
            candidateEbt.discovery.services.any { serviceUuids?.contains(it) == true }
      ) {
        // Device matches
        return candidateEbt
      }
    }

    return null
  }

  private fun scheduleTimeout(timeout: Long?) {
    // A null timeout means 30000 ms. The block runs on the main looper.
    handler.postDelayed({
      Logger.info("Scan reached timeout")
      // Stopping first ensures no further results arrive. The error is raised only if nothing
      // matched, because any matches were already delivered through onNext.
      stop()
      if (scanResults.isEmpty()) {
        onError?.invoke(
          ScanTimeoutException(
            "No EBT devices were found before the timeout of the bluetooth scan."
          )
        )
      }
    }, timeout ?: 30000L)
  }

  @SuppressLint("MissingPermission")
  override fun startScan(
    protocol: Protocol,
    timeout: Long?,
    onNext: (List<EbtDevice>) -> Unit,
    onError: (Exception) -> Unit,
  ): Boolean {
    // Both checks throw ScanPreconditionException before any scanner state is touched.
    checkLocationPermission()
    checkBluetoothEnabled()

    stop()

    if (scanning) return false

    // Per-scan state is reset so results and seen addresses from an earlier scan never leak into
    // this one.
    scanning = true
    this.protocol = protocol
    this.onNext = onNext
    this.onError = onError
    foundAddresses = arrayListOf()
    scanResults = arrayListOf()

    // Check permissions for Android 12+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Without the scan permission it returns false; no scan is started and no timeout is
      // scheduled.
      if (!permissionHelper.hasBluetoothScanPermission()) {
        // Cannot proceed without permission
        return false
      }
    }

    // If the adapter is off or not in STATE_ON, no scan starts, but the timeout below is still
    // armed and true is returned, so the caller later receives a ScanTimeoutException.
    if (this.bluetoothManager.adapter?.isEnabled != true) {
      // Bluetooth is not enabled.  Start Scan will not begin
    } else if (this.bluetoothManager.adapter?.state != BluetoothAdapter.STATE_ON) {
      // Bluetooth is not in the on position.  Start Scan will not begin
    } else {
      // Any scan registered with this same callback is stopped first, so the callback is not
      // registered twice.
      this.bluetoothManager.adapter.bluetoothLeScanner?.stopScan(scanCallback)
      this.bluetoothManager.adapter.bluetoothLeScanner.startScan(
        emptyList(),
        buildScanSettings(),
        scanCallback,
      )
    }

    scheduleTimeout(timeout)

    return true
  }

  @SuppressLint("MissingPermission")
  override fun stop(): Boolean {
    // Cancels the pending timeout, so a stopped scan never reports a timeout error.
    handler.removeCallbacksAndMessages(null)

    // Stopping the scan needs the scan permission on Android 12+
    if (
      Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          permissionHelper.hasBluetoothScanPermission())
    ) {
      // The scan is stopped only when permitted, but scanning is cleared and true is returned
      // either way.
      this.bluetoothManager.adapter.bluetoothLeScanner?.stopScan(scanCallback)
    }

    this.scanning = false

    Logger.info("Scan stopped")

    return true
  }
}
