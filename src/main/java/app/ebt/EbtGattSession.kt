package app.ebt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import regex.ContextHolder
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The GATT link to one tag: its service, the info characteristic that is read and the command
 * characteristic that the server's commands are written to. The session of the tag read last is
 * kept in [current], so the commands of the following update go to the same tag.
 */
@SuppressLint("MissingPermission")
class EbtGattSession private constructor(
    val device: BluetoothDevice,
    private val service: UUID,
    private val info: UUID,
    private val command: UUID,
) : BluetoothGattCallback() {

    private var gatt: BluetoothGatt? = null
    private var ready = false
    private var pending: ((Boolean) -> Unit)? = null
    private var onRead: ((ByteArray?) -> Unit)? = null
    private var onWrite: ((Boolean) -> Unit)? = null

    /** Reads the info characteristic; the callback gets null when the tag can't be reached. */
    fun read(callback: (ByteArray?) -> Unit) {
        whenReady { ok ->
            val characteristic = if (ok) gatt?.getService(service)?.getCharacteristic(info) else null
            if (characteristic == null) {
                callback(null)
            } else {
                onRead = callback
                if (!gatt!!.readCharacteristic(characteristic)) {
                    onRead = null
                    callback(null)
                }
            }
        }
    }

    /** Writes one command to the command characteristic; the callback tells whether the tag took it. */
    @Suppress("DEPRECATION")
    fun write(bytes: ByteArray, callback: (Boolean) -> Unit) {
        whenReady { ok ->
            val characteristic = if (ok) gatt?.getService(service)?.getCharacteristic(command) else null
            if (characteristic == null) {
                callback(false)
            } else {
                onWrite = callback
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                characteristic.value = bytes
                if (!gatt!!.writeCharacteristic(characteristic)) {
                    onWrite = null
                    callback(false)
                }
            }
        }
    }

    suspend fun read(): ByteArray? = suspendCoroutine { continuation -> read { continuation.resume(it) } }

    suspend fun write(bytes: ByteArray): Boolean = suspendCoroutine { continuation -> write(bytes) { continuation.resume(it) } }

    fun close() {
        gatt?.close()
        gatt = null
        ready = false
        if (current === this) current = null
    }

    private fun whenReady(action: (Boolean) -> Unit) {
        if (ready) {
            action(true)
            return
        }
        pending = action
        if (gatt == null) {
            gatt = device.connectGatt(ContextHolder.getContext(), false, this)
        }
    }

    private fun finish(ok: Boolean) {
        val action = pending
        pending = null
        action?.invoke(ok)
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        this.gatt = gatt
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (!gatt.discoverServices()) finish(false)
        } else {
            ready = false
            gatt.close()
            this.gatt = null
            val read = onRead
            val write = onWrite
            onRead = null
            onWrite = null
            read?.invoke(null)
            write?.invoke(false)
            finish(false)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        ready = status == BluetoothGatt.GATT_SUCCESS && gatt.getService(service) != null
        finish(ready)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val callback = onRead
        onRead = null
        callback?.invoke(if (status == BluetoothGatt.GATT_SUCCESS) characteristic.value else null)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val callback = onWrite
        onWrite = null
        callback?.invoke(status == BluetoothGatt.GATT_SUCCESS)
    }

    companion object {
        @Volatile
        @JvmStatic
        var current: EbtGattSession? = null
            private set

        /** The session with this tag: the current one when it is the same tag, else a new one. */
        @JvmStatic
        fun open(device: BluetoothDevice, service: UUID, info: UUID, command: UUID): EbtGattSession {
            current?.let { if (it.device == device) return it else it.close() }
            return EbtGattSession(device, service, info, command).also { current = it }
        }
    }
}
