/*
 * Shows a date-picker dialog built in code and reports the chosen range back to the fragment that
 * opened it. newInstance stores the settings in the arguments and the listener in a field.
 * onCreateDialog reads the arguments to bound and position a CalendarView, and each day tap goes
 * to onDayPicked, which on a return trip waits for a second tap. deliver then sends the range as
 * an activity result, tells the listener and closes the dialog.
 */
package calendardialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callback.StatusListener
import java.util.Calendar
import java.util.Date

/**
 * Date picker dialog: one day for a one-way search ("O"), two picks (from, then to) for a return
 * ("R"), between a first and a last selectable day. The target fragment gets the range as
 * "FROM_DATE" and "TO_DATE" (epoch millis) under its request code.
 */
@Suppress("DEPRECATION")
class CalendarDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance and not stored in the arguments, so a dialog that the framework
     * recreates has no listener.
     */
    private var callbacks: StatusListener? = null
    /**
     * Start of a return range while the dialog waits for the second pick; null until the first
     * pick.
     */
    private var pickedFrom: Long? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val title = TextView(requireContext()).apply {
            text = args.getString(ARG_TITLE)
            setPadding(32, 32, 32, 16)
        }
        val calendarView = CalendarView(requireContext())
        if (args.containsKey(ARG_MIN)) calendarView.minDate = args.getLong(ARG_MIN)
        // Moved to 23:59:59 on the last day so that the whole day lies within range; for example,
        // a maxDate of 09:00 on 20 June becomes 23:59:59 that evening.
        if (args.containsKey(ARG_MAX)) calendarView.maxDate = endOfDay(args.getLong(ARG_MAX))
        val from = args.getLong(ARG_FROM)
        // A start day is shown only if it falls inside the allowed span; otherwise the view's own
        // starting date is left unchanged.
        if (from in calendarView.minDate..calendarView.maxDate) calendarView.date = from
        calendarView.setOnDateChangeListener { _, year, month, day -> onDayPicked(year, month, day) }
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(calendarView)
        }
        return AlertDialog.Builder(requireContext()).setView(layout).create()
    }

    /** Takes a picked day; answers once the range is complete. */
    fun onDayPicked(year: Int, month: Int, day: Int) {
        // Cleared first so the result is local midnight on the picked day with no leftover time;
        // month is zero-based, as the listener gives it.
        val picked = Calendar.getInstance().apply {
            clear()
            set(year, month, day)
        }.timeInMillis
        val first = pickedFrom
        // On a return trip the first pick is only stored; any other type, or the second return
        // pick, completes the range.
        if (requireArguments().getString(ARG_TYPE) == "R" && first == null) {
            pickedFrom = picked
            return
        }
        val start = first ?: picked
        // The picks are put in order, so tapping 12 May and then 3 May gives a range from 3 May to
        // 12 May; a one-way pick sends the same day as both ends.
        deliver(minOf(start, picked), maxOf(start, picked))
    }

    private fun deliver(from: Long, to: Long) {
        val data = Intent().putExtra("FROM_DATE", from).putExtra("TO_DATE", to)
        // With no target fragment nothing is sent, but the listener is still told and the dialog
        // still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        callbacks?.onSuccess(TAG)
        // Allows the dialog to be dismissed even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun endOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.timeInMillis

    companion object {
        const val TAG = "CALENDAR_DIALOG"
        private const val ARG_TITLE = "title"
        private const val ARG_FROM = "fromDate"
        private const val ARG_TO = "toDate"
        private const val ARG_TYPE = "calendarType"
        private const val ARG_MIN = "minDate"
        private const val ARG_MAX = "maxDate"
        private const val ARG_FLIGHT = "flightInfo"
        private const val ARG_FLIGHT_STATUS = "isFlightStatus"

        /**
         * A dialog titled [title], opened on [fromDate]..[toDate] for [calendarType] ("O" or "R"),
         * allowing [minDate] through [maxDate]; [callbacks] hears when a range is chosen.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            fromDate: Long,
            toDate: Long,
            calendarType: String,
            minDate: Date?,
            maxDate: Date?,
            callbacks: StatusListener?,
            flightInfo: String? = null,
            isFlightStatus: Boolean = false,
            isDealCalendar: Boolean? = false,
            timeZoneId: String = java.util.TimeZone.getDefault().id,
            departureCode: String = "",
            arrivalCode: String = "",
            cabinCode: String = "",
            searchSource: String = "",
        ): CalendarDialogFragment {
            val fragment = CalendarDialogFragment()
            fragment.callbacks = callbacks
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putLong(ARG_FROM, fromDate)
                putLong(ARG_TO, toDate)
                putString(ARG_TYPE, calendarType)
                minDate?.let { putLong(ARG_MIN, it.time) }
                maxDate?.let { putLong(ARG_MAX, it.time) }
                putString(ARG_FLIGHT, flightInfo)
                putBoolean(ARG_FLIGHT_STATUS, isFlightStatus)
                // The search page's route, cabin and source, for the deal calendar's low fares.
                putBoolean("isDealCalendar", isDealCalendar == true)
                putString("timeZoneId", timeZoneId)
                putString("departureCode", departureCode)
                putString("arrivalCode", arrivalCode)
                putString("cabinCode", cabinCode)
                putString("searchSource", searchSource)
            }
            return fragment
        }
    }
}
