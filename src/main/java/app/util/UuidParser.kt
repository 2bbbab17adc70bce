package app.util

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/** Reads the first 128-bit service UUID from a raw BLE advertisement (AD types 0x06 and 0x07). */
object UuidParser {
    @JvmStatic
    fun parse(bytes: ByteArray): UUID? {
        var i = 0
        while (i < bytes.size) {
            val length = bytes[i].toInt() and 0xFF
            if (length == 0 || i + length >= bytes.size) break
            val type = bytes[i + 1].toInt() and 0xFF
            if ((type == 0x06 || type == 0x07) && length >= 17) {
                // Little-endian on air: the last 8 bytes are the most significant half.
                val buffer = ByteBuffer.wrap(bytes, i + 2, 16).order(ByteOrder.LITTLE_ENDIAN)
                val lsb = buffer.long
                val msb = buffer.long
                return UUID(msb, lsb)
            }
            i += length + 1
        }
        return null
    }
}
