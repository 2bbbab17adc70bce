/*
 * Builds a one-time-code entry view: it inflates its layout, fills the static labels, adds one
 * single-character box per expected code character, and links the boxes so typing moves focus
 * forward and deleting moves it back. The init order matters, because the watchers can only be
 * linked to boxes that setupPinViews has already added to otpBoxLayout. A resend countdown
 * disables the resend link while it runs and restores it when it finishes, with timerRunning
 * shared by the start, stop and finish paths. otpValue joins the boxes and checks them against the
 * box count.
 */
package app.enroll

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.OtpBinding
import app.form.FormUtilsKt.getStoredString
import app.form.FormUtilsKt.maskEmail
import localization.Localization
import app.pin.PinView
import app.pin.PinViewStyle
import app.resources.ColorDefaults
import app.style.ViewStyler
import timer.CountdownTimerHelper
import widget.MessageBar
import java.lang.ref.WeakReference

open class OtpView(context: Context) : LinearLayout(context) {
    /**
     * Only a weak reference is kept, and it is read once during init to get the inflater.
     */
    private val contextRef = WeakReference(context)

    var binding   : OtpBinding
    open lateinit var subText   : TextView
    open lateinit var otpRecipient   : TextView
    open lateinit var otpBoxLayout : LinearLayout
    open lateinit var resendOtpClickable: TextView
    open lateinit var otpTimer: TextView
    open lateinit var otpPageHolder: LinearLayout

    private var countDownTimer: CountDownTimer? = null
    private var timerRunning = false

    private lateinit var resendTimer: CountdownTimerHelper

    init {
        // Inflates with attachToRoot true, so the layout becomes this view's child.
        binding = OtpBinding.inflate(LayoutInflater.from(contextRef.get()), this, true)

        otpPageHolder = binding.otpPageHolder
        subText = binding.subtext
        otpRecipient = binding.otpRecipient
        otpBoxLayout = binding.otpInputLinearLayout
        resendOtpClickable = binding.resendOtpClickable
        otpTimer = binding.resendOtpTimer

        bindStaticText()
        setupPinViews()
        linkOtpBoxes()

        resendTimer = CountdownTimerHelper(otpTimer)
    }

    /**
     * shortDuration maps to duration 0, otherwise 1; both calls pass false as the fourth argument.
     */
    private fun showToast(context: Context, message: String, shortDuration: Boolean) {
        if (shortDuration) MessageBar.make(context, message, 0, false).show()
        else               MessageBar.make(context, message, 1, false).show()
    }

    private fun bindStaticText() {
        val l = Localization
        subText.text = l.getString("tx_merciapps_loyalty_otp_page_subText")
        ViewStyler.applyStyle(subText, "otpPageSubtitle", subText.context)
        ViewStyler.getStyleValue("otpPageSubtitle")

        // Shows the stored email address in masked form.
        otpRecipient.text = maskEmail(getStoredString("emailAddress"))
        ViewStyler.applyStyle(otpRecipient, "otpPageSubtitle", otpRecipient.context)

        resendOtpClickable.text = l.getString("tx_merciapps_loyalty_otp_page_resend_clickable")
        otpTimer.text = l.getString("tx_merciapps_otp_time_label")
        ViewStyler.applyStyle(otpTimer, "otpPageTimerText", otpTimer.context)
    }

    // -------------------- VALIDATION --------------------
    private fun isValidOtp(otp: String): Boolean =
        Regex("^[A-Z0-9]{${otpBoxLayout.childCount}}$").matches(otp)

    // -------------------- INPUT VIEWS --------------------
    private fun setupPinViews() {
        // Box count comes from a localized value; non-numeric text falls back to 6, so "4" gives
        // four boxes.
        val count = Localization.getString("skywardsOTPFieldsCount").toIntOrNull() ?: 6
        val borderColor = ViewStyler.getStyleValue("otpPagePinViewBorder") ?: ColorDefaults.defaultBorder
        // The same drawable instance is handed to every box below.
        val drawable = PinViewStyle.factory.createDrawable(context, color = borderColor, strokeWidth = 2f)
        // With no style value the text colour defaults to black.
        val textColor = Color.parseColor(ViewStyler.getStyleValue("otpPagePinViewText") ?: "#000000")

        repeat(count) {
            val pinView = PinView(context).apply {
                setTextColor(textColor)
                setCustomDrawable(drawable)
                ViewStyler.applyStyle(this, "otpPagePinViewText")
            }
            otpBoxLayout.addView(pinView)
        }
    }

    private fun startResendTimer() {
        // The guard stops a second countdown from starting while one is already running.
        if (timerRunning) return
        timerRunning = true

        val timeout = CountdownTimeout.getCountdownTimeoutMillis()
        resendTimer.startTimer(timeout)

        resendOtpClickable.apply {
            text = Localization.getString("tx_merciapps_loyalty_otp_page_resend_in")
            ViewStyler.applyStyle(this, "otpPageResendStaticText", resendOtpClickable.context)
            isEnabled = false
            otpTimer.visibility = View.VISIBLE
            // Clears only the underline bit and keeps the other paint flags.
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            setTypeface(Typeface.DEFAULT)
        }
        // When the countdown ends, the link is turned back into an enabled, underlined, bold
        // action, the timer is hidden, and the flag is cleared so the next start can run.
        resendTimer.setFinishListener {
            resendOtpClickable.apply {
                text = Localization.getString("tx_merciapps_loyalty_otp_page_resend_clickable")
                ViewStyler.applyStyle(this, "otpPageResendActionText", resendOtpClickable.context)
                isEnabled = true
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            otpTimer.visibility = View.GONE
            timerRunning = false
        }
    }

    // -------------------- TEXT CHANGE LISTENER --------------------
    private fun linkOtpBoxes() {
        // Assumes every child of otpBoxLayout is an EditText, as the cast requires.
        val views = (0 until otpBoxLayout.childCount).map { otpBoxLayout.getChildAt(it) as EditText }

        views.forEachIndexed { index, current ->
            val prev = if (index > 0) views[index - 1] else null
            val next = if (index < views.size - 1) views[index + 1] else null

            current.addTextChangedListener(OtpTextWatcher(prev, current, next))
        }
    }

    inner class OtpTextWatcher(
        private val previousView: View?,
        private val currentView: View,
        private val nextView: View?
    ) : TextWatcher {

        private var isDeleting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Marks a deletion when more characters are replaced than inserted; a backspace has
            // count 1 and after 0.
            isDeleting = count > after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val edit = currentView as? EditText
            val editable = edit?.text
            val hasText = !editable.isNullOrEmpty()

            when {
                isDeleting && hasText -> {
                    // A box that still holds text after a deletion has one more character removed
                    // at the edit point, the cursor moved to the end, and the flag reset.
                    edit?.text?.delete(start, start + 1)
                    edit?.setSelection(edit.text.length)
                    isDeleting = false
                }
                isDeleting && !hasText -> {
                    // A box left empty hands focus to the previous box, with the cursor at the end
                    // of its text.
                    previousView?.let {
                        it.requestFocus()
                        (it as? EditText)?.setSelection((it as EditText).text.length)
                    }
                }
                // Any insertion moves focus to the next box; in the last box focus stays put.
                !isDeleting && count > 0 -> nextView?.requestFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // -------------------- TIMER --------------------
    open fun stopResendTimer() {
        // Cancels only a running countdown, so a repeated call does nothing.
        if (timerRunning) {
            resendTimer.cancelTimer()
            timerRunning = false
        }
    }

    open fun startResendTimerIfIdle() {
        if (!timerRunning) startResendTimer()
    }

    // -------------------- UTILS --------------------
    val otpValue: String
        get() {
            // Joins all box texts in order.
            val otp = (0 until otpBoxLayout.childCount)
                .joinToString("") { (otpBoxLayout.getChildAt(it) as EditText).text.toString() }

            // For example, 6 boxes holding "12A4" give length 4, which is under 6, so a long
            // message is shown and "" is returned; callers must treat "" as invalid.
            if (otp.length < otpBoxLayout.childCount) {
                showToast(context, Localization.getString("tx_merciapps_enter_valid_otp_toast"), false)
                return ""
            }
            // The full code must be exactly box-count characters of uppercase letters or digits,
            // so "12a456" is rejected.
            if (!isValidOtp(otp)) {
                showToast(context, Localization.getString("tx_merciapps_enter_valid_otp_toast"), false)
                return ""
            }
            return otp
        }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels both timers so that neither keeps running after the view leaves the window.
        countDownTimer?.cancel()
        stopResendTimer()
    }
}
