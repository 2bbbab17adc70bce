/*
 * Builds one boarding pass as a vertical, centred column: five styled text lines from the booking,
 * then a square image holding the pass's bar code drawn as an Aztec bitmap. Everything is laid out
 * once in init, so the view shows the booking it was created with.
 */
package app.boardingpass.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.BookingInfo
import app.style.ViewStyler
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.aztec.AztecWriter
import logging.Logger

/**
 * One page of the boarding-pass pager: the pass's passenger, flight, route, date and departure time,
 * and its bar-coded boarding pass (BCBP) drawn as an Aztec code; no code when the pass has no BCBP.
 */
class BoardingPassView(context: Context, val bookingInfo: BookingInfo) : LinearLayout(context) {

    val passengerText = TextView(context)
    val flightText = TextView(context)
    val routeText = TextView(context)
    val dateText = TextView(context)
    val departureText = TextView(context)
    val barcodeImage = ImageView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 16 dp in pixels (e.g. 32 px at density 2.0), used as the padding and as the gap above
        // the code.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        passengerText.text = bookingInfo.passengerName.orEmpty()
        flightText.text = bookingInfo.getFlightNumber().orEmpty()
        // Only the codes present are joined: "LHR - JFK", just "LHR" without a destination, and
        // empty without both.
        routeText.text = listOfNotNull(bookingInfo.origin(), bookingInfo.destination()).joinToString(" - ")
        dateText.text = bookingInfo.getTravelDate().orEmpty()
        departureText.text = bookingInfo.departureTime.orEmpty()
        for (text in listOf(passengerText, flightText, routeText, dateText, departureText)) {
            ViewStyler.applyStyle(text, "inputText", context)
            addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        barcodeImage.contentDescription = bookingInfo.bcbp()
        // A null or empty BCBP leaves the image blank, and a failed encode sets a null bitmap.
        bookingInfo.bcbp()?.takeIf { it.isNotEmpty() }?.let { barcodeImage.setImageBitmap(aztec(it)) }
        // The image stays square at 220 dp (440 px at density 2.0) even without a code.
        val size = (220 * resources.displayMetrics.density).toInt()
        addView(barcodeImage, LayoutParams(size, size).apply { topMargin = pad })
    }

    private fun aztec(bcbp: String): Bitmap? = try {
        // Zero width and height ask for the code at its own size, one pixel per module, which the
        // image view then scales up.
        val matrix = AztecWriter().encode(bcbp, BarcodeFormat.AZTEC, 0, 0)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
        bitmap
    } catch (e: WriterException) {
        Logger.logException(e)
        null
    }
}
