package app.otp2

import app.callback.StatusListener
import app.binding.OtpBinding2
import app.pin.PinViewStyle
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.ConfirmEvent
import app.features.FeatureFlags
import localization.Localization
import app.otp.OtpService
import preferences.AppPreferences
import app.resources.ColorDefaults
import app.resources.DrawableRes
import regex.ContextHolder
import sms.SmsRetrieverClient
import app.style.ViewStyler
import widget.MessageBar
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Fragment that asks the user for a six-character code, requests and re-requests it through
 * OtpService, and on success records verification and dispatches navigation events; the resend
 * countdown is driven by a timestamp kept in AppPreferences.
 */
class OtpVerificationFragment : Fragment() {
    companion object Factory {
        /**
         * The listener is set on the new instance after construction and is not written into the
         * arguments Bundle, so only the Bundle values read in onViewCreated come from arguments.
         */
        fun create(listener: StatusListener): OtpVerificationFragment = OtpVerificationFragment().apply { this.listener = listener }
    }
    private lateinit var binding: OtpBinding2
    private lateinit var otpService: OtpService
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Starts true so resend clicks are ignored until the countdown's onFinish or the expired
     * branch of startResendTimer sets it to false.
     */
    private var timerRunning : Boolean = true
    private lateinit var smsRetriever: SmsRetrieverClient
    private var listener: StatusListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = OtpBinding2.inflate(inflater, container, false)
return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One drawable object is created and the same instance is assigned to all six digit
        // fields.
        val digitBackground= PinViewStyle.factory.create(context = requireContext(), strokeBorderColor = ColorDefaults.primary, cornerRadius = 10f)
        binding.otpDigit1.background=digitBackground
        binding.otpDigit2.background=digitBackground
        binding.otpDigit3.background=digitBackground
        binding.otpDigit4.background=digitBackground
        binding.otpDigit5.background=digitBackground
        binding.otpDigit6.background=digitBackground
        ViewStyler.applyStyle(binding.verificationCodeMessage, "list2Heading1")
        binding.verificationCodeMessage.text = Localization.getString("tx_merciapps_otp_verification_label")
        ViewStyler.applyStyle(binding.emailSentToText, "list2Content2")
        binding.emailSentToText.text = Localization.getString("tx_merciapps_otp_email_label")
        ViewStyler.applyStyle(binding.emailId, "list2Content2")
        ViewStyler.applyStyle(binding.resendTimer, "list2Heading1")
        binding.resendTimer.text = Localization.getString("tx_merciapps_otp_time_label")
        ViewStyler.applyStyle(binding.resendOTPText, "list2Content2")
        binding.resendOTPText.text = Localization.getString("tx_merciapps_otp_resend_label")
        ViewStyler.applyStyle(binding.resendClickable, "list2Content2")
        binding.resendClickable.text = Localization.getString("tx_merciapps_otp_verification_resend_button")
        binding.submitButton.text = Localization.getString("tx_merciapps_otp_submit_button")
        otpService = OtpService(context)
        // These reads need arguments set by the caller; getInt yields 0 when the Bundle exists but
        // has no personId, and every value is null when arguments is null.
        val accessToken = arguments?.getString("access_token")
        val personId=arguments?.getInt("personId")
        val emailId=arguments?.getString("email")
        val source= arguments?.getString("source")

         smsRetriever = SmsRetrieverClient(context);
        // Resend and submit start disabled, and the submit button gets the disabled drawable
        // before setBoxColor(false) tints it at half alpha.
        binding.resendClickable.isEnabled = false

        binding.submitButton.isEnabled = false
        binding.submitButton.background = ContextCompat.getDrawable(requireContext(), DrawableRes.disabledButton)
        setBoxColor(false)

        // A null email leaves the label text null; otherwise the masked form from maskEmail is
        // shown.
        binding.emailId.text = emailId?.let { maskEmail(it) }
        // The double-bang calls throw NullPointerException when arguments or either key is
        // missing, so the screen needs both values; after this line both are smart-cast to
        // non-null in the later lambdas.
        otpService.requestOtp(personId!!, accessToken!!)
        val timeOtpSent = System.currentTimeMillis()
        val sharedPreferences = AppPreferences.preferences
        // The send time must be stored before startResendTimer runs, because that method computes
        // the remaining time only from this stored value, not from a parameter.
        sharedPreferences.edit().apply {
            putLong("otpSentTime", timeOtpSent)
            apply()
        }
        startResendTimer()


        // While timerRunning is true a click does nothing; otherwise a new code is requested, the
        // timestamp is reset and a fresh five-minute countdown starts.
        binding.resendClickable.setOnClickListener { view ->
            if(!timerRunning){
                otpService.requestOtp(personId, accessToken)
                val timeOtpSent = System.currentTimeMillis()
                val sharedPreferences = AppPreferences.preferences
                sharedPreferences.edit().apply {
                    putLong("otpSentTime", timeOtpSent)
                    apply()
                }
                binding.resendClickable.isEnabled = false
                startResendTimer()
            } 
        }

        // Each watcher knows its neighbours so focus can move forward on input and back on delete;
        // the first field has no previous and the last has no next.
        binding.otpDigit1.addTextChangedListener(OtpDigitWatcher(null, binding.otpDigit1, binding.otpDigit2))
        binding.otpDigit2.addTextChangedListener(OtpDigitWatcher(binding.otpDigit1, binding.otpDigit2, binding.otpDigit3))
        binding.otpDigit3.addTextChangedListener(OtpDigitWatcher(binding.otpDigit2, binding.otpDigit3, binding.otpDigit4))
        binding.otpDigit4.addTextChangedListener(OtpDigitWatcher(binding.otpDigit3, binding.otpDigit4, binding.otpDigit5))
        binding.otpDigit5.addTextChangedListener(OtpDigitWatcher(binding.otpDigit4, binding.otpDigit5, binding.otpDigit6))
        binding.otpDigit6.addTextChangedListener(OtpDigitWatcher(binding.otpDigit5, binding.otpDigit6, null))

        // The code is the six fields' text joined in order, so a field holding more than one
        // character adds all of it.
        binding.submitButton.setOnClickListener { view ->
            val otpCode = binding.otpDigit1.text.toString() +
                    binding.otpDigit2.text.toString() +
                    binding.otpDigit3.text.toString() +
                    binding.otpDigit4.text.toString() +
                    binding.otpDigit5.text.toString() +
                    binding.otpDigit6.text.toString()
            // The pattern accepts letters and digits of any length, including an empty string, so
            // only other characters are rejected here.
            if (!isValidOtp(otpCode)) {
                 context?.let {
                     showToast(it, Localization.getString("tx_merciapps_enter_valid_otp_toast"), false)
                 }
                return@setOnClickListener
            }

            // The result arrives in a callback; context?.let skips the message if the fragment is
            // no longer attached when it runs.
            otpService.validateOtp(otpCode, personId, accessToken) { isValid ->
                if (isValid) {
                     context?.let {
                         showToast(
                            it,
                             Localization.getString("tx_merciapps_otp_verfied_toast"), true
                         )
                    }
                    // isOtpVerified is persisted before navigation; when source is null the flag
                    // is still saved but no navigation happens.
                    val sharedPreferences = AppPreferences.preferences
                    sharedPreferences.edit().apply {
                        putBoolean("isOtpVerified", true)
                        apply()
                    }
                    if (source != null) {
                        navigateToNext(source)
                    }
                } else {
                     context?.let {
                         showToast(
                             it,
                             Localization.getString("tx_merciapps_incorrect_otp_toast"), false
                         )
                     }
                }
            }
        }

        // Back marks the user logged out and stops the countdown before showing the message and
        // handing the press to the activity.
        binding.backBtn.setOnClickListener {view->
            ContextHolder.setLoggedIn(false)
            countDownTimer.cancel()
             context?.let { showToast(it, Localization.getString("tx_merciapps_otp_not_verifed_logged_out_toast"), false) }
          activity?.onBackPressed()
        }
    }
    /**
     * For example, source PROFILE with flag PR on dispatches VIEW_PROFILE and ConfirmEvent, pops
     * two back stack entries, then dispatches HOME and another ConfirmEvent; source MYTRIPS only
     * dispatches MYTRIPS with no ConfirmEvent; with PR off, any other source dispatches HOME and
     * ConfirmEvent.
     */
    private fun navigateToNext(source: String) {
        val navTarget = if (source == "MYTRIPS") {
            "MYTRIPS"
        } else {
            "HOME"
        }
        val payload = bundleOf(
            "isLoggedIn" to true
        )
        // This block does not return, so the HOME dispatch below still runs after it.
        if (FeatureFlags.isEnabled("PR") && source != "MYTRIPS") {
            context?.let {
                EventBusProvider.store.dispatch(
                    AppEvent(
                        "OTP_PAGE_FRAGMENT",
                        "VIEW_PROFILE",
                        WeakReference(activity as AppCompatActivity),
                        payload
                    )
                )
                EventBusProvider.store.dispatch(
                    ConfirmEvent()
                )
            }
            activity?.supportFragmentManager?.let { fm ->
                fm.popBackStack()
                fm.popBackStack()
            }
        }
        context?.let {
            EventBusProvider.store.dispatch(
                AppEvent(
                    "OTP_PAGE_FRAGMENT",
                    navTarget,
                    WeakReference(activity as AppCompatActivity),
                    payload
                )
            )
            if (source != "MYTRIPS") {
                EventBusProvider.store.dispatch(
                    ConfirmEvent()
                )
            }
        }
    }

    /**
     * isBlank counts a field holding only whitespace as empty, so such input keeps submit
     * disabled.
     */
    private fun areAllDigitsFilled(): Boolean {
        return listOf(binding.otpDigit1.text, binding.otpDigit2.text, binding.otpDigit3.text, binding.otpDigit4.text, binding.otpDigit5.text, binding.otpDigit6.text)
            .all { !it.isBlank() }
    }

    /**
     * Runs after every change in any digit field, keeping the submit button's enabled state and
     * tint in step with the inputs.
     */
    private fun updateVerifyButton() {
        val isFilled = areAllDigitsFilled()
        binding.submitButton.isEnabled = isFilled
        setBoxColor(isFilled)
    }

    private fun setBoxColor(enabled: Boolean) {
        var color = ContextCompat.getColor(requireContext(), ColorDefaults.primary)
        // Alpha 128 of 255 makes the colour about half transparent; the tint applies only when the
        // button's background is a GradientDrawable, otherwise nothing changes.
        if (!enabled) color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 128)
        (binding.submitButton.background as? android.graphics.drawable.GradientDrawable)?.setColor(color)
    }

    /**
     * Inner so afterTextChanged can call the fragment's updateVerifyButton.
     */
    inner class OtpDigitWatcher(
        private val previousView: View?,
        private val currentView: View,
        private val nextView: View?
    ) : TextWatcher {
        /**
         * Set in beforeTextChanged and read in onTextChanged of the same edit, since only the
         * former sees how many characters are being replaced.
         */
        private var isDeleting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // A backspace over one character gives count 1 and after 0, so isDeleting becomes
            // true; typing one character gives count 0 and after 1, so it becomes false.
            isDeleting = after < count
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isEmpty = (currentView as? EditText)?.text.isNullOrEmpty()

            when {
                // After a deletion that leaves text in the field, one more character at start is
                // removed and the cursor moved to the end; that delete fires this watcher's
                // callbacks again before the flag is cleared.
                isDeleting && !isEmpty -> {
                    (currentView as? EditText)?.text?.delete(start, start + 1)
                    (currentView as? EditText)?.let { it.setSelection(it.text.length) }
                    isDeleting = false
                }
                // A deletion that empties the field moves focus to the previous field with its
                // cursor at the end, so the next backspace deletes there.
                isDeleting && isEmpty && previousView != null -> {
                    previousView.requestFocus()
                    if (previousView is EditText) {
                        previousView.setSelection(previousView.text.length)
                    }
                }
                // Any insertion advances focus; on the last field nextView is null and focus
                // stays.
                !isDeleting && count > 0 -> {
                    nextView?.requestFocus()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            updateVerifyButton()
        }
    }


    /**
     * Remaining time is five minutes minus time since the stored send time; if nothing was stored
     * the default 0 makes elapsed time huge and the expired branch runs.
     */
    private fun startResendTimer() {
        val sharedPreferences = AppPreferences.preferences
        val timeOtpSent = sharedPreferences.getLong("otpSentTime", 0)
        val currentTime = System.currentTimeMillis()

        // The OTP stays valid for 5 minutes after it was sent
        val timeLeft = 300000L - (currentTime - timeOtpSent)

        if (timeLeft > 0) {
            // Any earlier timer is cancelled first so two timers never update the same views; this
            // matters because onResume calls this again right after onViewCreated.
            if (::countDownTimer.isInitialized) countDownTimer.cancel()
            // For example, a code sent 60000 ms ago leaves 240000 ms, ticking once per second from
            // 04:00.
            countDownTimer = object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // isAdded guards callbacks that arrive after the fragment is detached, when
                    // requireContext would throw.
                    if(isAdded){
                        val minutes = millisUntilFinished / 60000  // Convert to minutes
                        // For 125000 ms left, minutes is 2 and seconds is 5000 / 1000 = 5, shown
                        // as 02:05.
                        val seconds = (millisUntilFinished % 60000)/1000
                        binding.resendTimer.text = String.format("%02d:%02d", minutes, seconds)
                        timerRunning = true
                        binding.resendClickable.setTextColor(ContextCompat.getColor(requireContext(), ColorDefaults.timerActive))
                        binding.resendClickable.isEnabled = false
                    }

                }

                // Ending the countdown is the only path besides the expired branch below that
                // re-enables resend.
                override fun onFinish() {
                    if(isAdded){
                        binding.resendClickable.isEnabled = true
                        countDownTimer.cancel()
                        binding.resendClickable.setTextColor(ContextCompat.getColor(requireContext(), ColorDefaults.primary))
                        timerRunning = false
                    }
                }
            }.start()
        } else {
            if(isAdded){
                binding.resendTimer.text = "0:00"
                binding.resendClickable.isEnabled = true
                countDownTimer.cancel()
                binding.resendClickable.setTextColor(ContextCompat.getColor(requireContext(), ColorDefaults.primary))
                timerRunning = false
            }

        }
    }

    // Helper function to show toast messages
    fun showToast(context: Context, message: String, isSuccess: Boolean) {
        // The numeric arguments passed to MessageBar differ between success and error and are used
        // as given.
        if(isSuccess){
            MessageBar.makeSuccess(context, message, 0, false).show()
        }else{
            MessageBar.makeError(context, message, 1, false).show()
        }
    }

    // Helper function to validate the OTP (Alphanumeric)
    fun isValidOtp(otp: String): Boolean {
        val otpRegex = "^[a-zA-Z0-9]*$" // Allow alphanumeric OTP
        return Regex(otpRegex).matches(otp)
    }

    fun maskEmail(email: String): String {
        val atIndex = email.indexOf('@')
        // Addresses without an at sign or with fewer than three characters before it are returned
        // unmasked.
        if (atIndex == -1 || atIndex < 3) return email  // Invalid email or too short
        val firstLetters = email.substring(0, atIndex).take(2)
        val maskedPart = "*".repeat((atIndex - 4).coerceAtLeast(0))
        val domain = email.substring(maxOf(atIndex - 2, 2))    // From second last char of local part, after the shown letters
        return firstLetters + maskedPart + domain
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped when the view goes away so no tick touches the released views.
        countDownTimer.cancel()
    }
    override fun onPause() {
        super.onPause()
        // Pausing stops the countdown; onResume rebuilds it from the stored send time, so time
        // spent paused still counts against the five minutes.
        countDownTimer.cancel()
    }
    override fun onResume() {
        super.onResume()
        startResendTimer()
    }
    override fun onStop() {
        super.onStop()
        countDownTimer.cancel()
    }
}
