package encryption

import android.content.Context
import preferences.AppPreferences
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The outcome of [EncryptionHelper.encrypt]: the encrypted bytes, or why there are none. */
interface EncryptionCallback {
    fun onBinaryResult(reqTag: String, data: ByteArray)
    fun onRequestFailure(reqTag: String, error: String)
}

/**
 * Encrypts data with the key the server handed the app, kept in preferences under [keyName]
 * ("ENCRYPTION", see EncryptionKeyRequester): AES-GCM under the key's SHA-256, the 12-byte nonce first.
 */
object EncryptionHelper {
    fun encrypt(context: Context, keyName: String, data: ByteArray, callback: EncryptionCallback) {
        val key = AppPreferences.preferences.getString(keyName, "").orEmpty()
        if (key.isEmpty()) {
            callback.onRequestFailure(keyName, "No encryption key")
            return
        }
        try {
            val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, nonce))
            callback.onBinaryResult(keyName, nonce + cipher.doFinal(data))
        } catch (e: Exception) {
            callback.onRequestFailure(keyName, e.toString())
        }
    }
}
