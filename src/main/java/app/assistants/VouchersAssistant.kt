/*
 * Shows the member's vouchers in a RecyclerView, or an empty state when there are none, on a page
 * supplied through ListScreenViews. initPage sets up the header, then either reuses the list held
 * in views.controller or calls fetch. fetch gets credentials from requestLogin and a reply from
 * VoucherService, which parse turns into VouchersObject items. The fetching flag, with
 * onPageStarted and onPageStopped, keeps the loading dialog up only while a request is in flight.
 */
package app.assistants

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.VouchersObject
import app.loyalty2.VoucherService
import app.resources.DrawableRes
import app.rewards.adapters.VoucherAdapter
import app.style.ViewStyler
import app.ui.binding.ListScreenViews
import app.util.ContextUtils
import auth.DateFormatter
import json.JsonUtils
import localization.Localization
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The vouchers page: fetches the member's vouchers (voucherListByMember) and lists them, newest
 * expiry first as the service sends them, or shows the empty state when there are none. The list
 * fetched is kept by the page's controller, so coming back to the page shows it without a new fetch.
 */
class VouchersAssistant(
    private val context: Context,
    private val fragment: Fragment,
    private val activity: AppCompatActivity,
    private val views: ListScreenViews
) {
    /**
     * The flag is true from fetch until its callback runs, so onPageStarted can bring the loading
     * dialog back after onPageStopped hid it mid-request.
     */
    private var fetching = false

    /** Sets up the header (with a back arrow when [displayBack]) and shows or fetches the vouchers. */
    fun initPage(displayBack: Boolean) {
        val header = views.pageHeader
        header.pageHeaderText.text = Localization.getString("tx_merciapps_loyalty_vouchers")
        ViewStyler.applyTextStyle(header.pageHeaderText, "headerText", context)
        if (displayBack) {
            header.pageHeaderIcon.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.backIcon))
            header.pageHeaderIcon.setOnClickListener { activity.onBackPressed() }
        }
        views.recyclerView.layoutManager = LinearLayoutManager(context)
        val known = views.controller.vouchers
        // Any stored list, even an empty one, is shown without a new request.
        if (known != null) show(known) else fetch()
    }

    fun onPageStarted() {
        if (fetching) views.presenter.show(Localization.getString("tx_merci_loading"))
    }

    fun onPageStopped() {
        views.presenter.dismiss()
    }

    private fun fetch() {
        fetching = true
        views.presenter.show(Localization.getString("tx_merci_loading"))
        DateFormatter.requestLogin(context) { userName, password, _ ->
            VoucherService(context).confirm(userName, password) { success, body ->
                fetching = false
                views.presenter.dismiss()
                // Once the view is gone the result is dropped, and even a successful result is not
                // stored.
                if (fragment.view != null) {
                    // A failure shows the empty state but is not stored, so the next initPage
                    // fetches again.
                    val vouchers = if (success) parse(body) else ArrayList()
                    if (success) views.controller.vouchers = vouchers
                    show(vouchers)
                }
            }
        }
    }

    private fun show(vouchers: ArrayList<VouchersObject>) {
        if (vouchers.isEmpty()) {
            views.recyclerView.visibility = View.GONE
            views.emptyStateView.visibility = View.VISIBLE
            views.emptyStateView.emptyHeadingText.text = Localization.getString("tx_merciapps_loyalty_no_vouchers")
            views.emptyStateView.emptyContentText.visibility = View.GONE
            views.emptyStateView.emptyViewButton.visibility = View.GONE
            views.emptyStateView.emptyViewLoginLayout.visibility = View.GONE
        } else {
            views.emptyStateView.visibility = View.GONE
            views.recyclerView.visibility = View.VISIBLE
            views.recyclerView.adapter = VoucherAdapter(context, vouchers)
        }
    }

    companion object {
        /**
         * The format reads and writes day strings. It is non-lenient, so a month 13 fails to parse
         * instead of rolling into the next year.
         */
        private val DAY = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).apply { isLenient = false }

        /**
         * The vouchers of a voucherListByMember reply ("vouchers": definition, barcode, and the
         * dates "yyyyMMdd…" issueDate, expireDate, usedDate). A voucher with no expiry date never
         * expires (Long.MAX_VALUE); one whose expiry day has passed is expired.
         */
        @JvmStatic
        fun parse(body: String): ArrayList<VouchersObject> {
            // A reply with no "vouchers" array gives an empty list.
            val list = JsonUtils.toJsonObject(body).optJSONArray("vouchers") ?: return ArrayList()
            // Today's day string is taken once for the whole list, in the default time zone.
            val today = DAY.format(System.currentTimeMillis())
            val vouchers = ArrayList<VouchersObject>()
            for (i in 0 until list.length()) {
                // Entries that aren't JSON objects are skipped.
                val item = list.optJSONObject(i) ?: continue
                // optString gives "" for an absent key, and ifEmpty turns that into null, so
                // absent dates read as null.
                val expireDate = item.optString("expireDate").ifEmpty { null }
                val usedDate = item.optString("usedDate").ifEmpty { null }
                val issueDate = item.optString("issueDate").ifEmpty { null }
                // Expiry compares the first eight characters as text: fixed-width yyyyMMdd strings
                // sort in day order, and an expiry equal to today is not yet expired. A barcode
                // that isn't a number becomes null.
                vouchers.add(
                    VouchersObject(
                        definition = item.optString("definition").ifEmpty { null },
                        expireDate = expireDate,
                        expireDateInMillis = millis(expireDate) ?: Long.MAX_VALUE,
                        usedDate = usedDate,
                        usedDateInMillis = millis(usedDate) ?: 0L,
                        issueDate = issueDate,
                        issueDateInMillis = millis(issueDate) ?: 0L,
                        barcode = item.optString("barcode").toLongOrNull(),
                        isUsedVoucher = usedDate != null,
                        isExpiredVoucher = expireDate != null && expireDate.take(8) < today
                    )
                )
            }
            return vouchers
        }

        private fun millis(date: String?): Long? = try {
            // A null, shorter than eight characters or unparsable value gives null, which the
            // callers replace with their fallbacks. Only the day part is parsed, so anything after
            // it is ignored.
            if (date == null || date.length < 8) null else DAY.parse(date.take(8))?.time
        } catch (e: ParseException) {
            null
        }
    }
}
