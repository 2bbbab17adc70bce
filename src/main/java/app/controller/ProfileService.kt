package app.controller

import android.graphics.Bitmap
import android.graphics.Color
import app.callbacks.ProfileData
import app.loyalty3.ProfileMapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import database.DatabaseClient
import localization.Localization
import logging.Logger

/**
 * Loads the profile page's data: the stored flat profile of the logged-in member mapped by
 * ProfileMapper, with the membership number drawn as QR codes at the sizes the page asks for.
 */
class ProfileService {

    private var initListener: ((List<ProfileData>, Bitmap?, Bitmap?) -> Unit)? = null
    private var showListener: (() -> Unit)? = null
    private var hideListener: (() -> Unit)? = null
    private var avatarBitmap: Bitmap? = null
    private var bannerBitmap: Bitmap? = null
    private var loading = false

    /** Gets the profiles and the small (avatar) and large (banner) QR codes once they are loaded. */
    fun setInitListener(listener: (List<ProfileData>, Bitmap?, Bitmap?) -> Unit) {
        initListener = listener
    }

    fun setShowListener(listener: () -> Unit) {
        showListener = listener
    }

    fun setHideListener(listener: () -> Unit) {
        hideListener = listener
    }

    /** Drops the QR codes drawn last, so the next load draws them anew. */
    fun clearQrCode() {
        avatarBitmap = null
        bannerBitmap = null
    }

    /**
     * Reads the stored profile and the country code list, maps them and hands the first profile on;
     * QR codes of the membership number are drawn when sizes are given (0 draws none). A load
     * already running is not started twice; a missing or unreadable profile only ends the loading.
     */
    @JvmOverloads
    fun loadQrCode(avatarSize: Int = 0, bannerSize: Int = 0) {
        if (loading) return
        loading = true
        showListener?.invoke()
        DatabaseClient.get(PROFILE_KEY) { stored ->
            Localization.load(COUNTRY_CODE_LIST_KEY) { countries ->
                val profiles: List<ProfileData> =
                    if (stored.isNullOrBlank()) emptyList()
                    else ProfileMapper.INSTANCE.parseProfiles(stored, countries ?: "")
                val number = profiles.firstOrNull()?.frequentFlyerNumber
                if (!number.isNullOrBlank()) {
                    if (avatarBitmap == null && avatarSize > 0) avatarBitmap = drawQrCode(number, avatarSize)
                    if (bannerBitmap == null && bannerSize > 0) bannerBitmap = drawQrCode(number, bannerSize)
                }
                resetLoading()
                if (profiles.isNotEmpty()) initListener?.invoke(profiles, avatarBitmap, bannerBitmap)
            }
        }
    }

    /** Ends the loading state (the page's loading dialog is hidden). */
    fun resetLoading() {
        loading = false
        hideListener?.invoke()
    }

    private fun drawQrCode(text: String, size: Int): Bitmap? = try {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    } catch (e: WriterException) {
        Logger.logException(e)
        null
    } catch (e: IllegalArgumentException) {
        Logger.logException(e)
        null
    }

    private companion object {
        const val PROFILE_KEY = "DB_USERPROFILES_RESPONSE"
        const val COUNTRY_CODE_LIST_KEY = "countryCodeList"
    }
}
