package award

import android.content.Context
import app.listener.SearchPageListener
import localization.Localization
import searchstate.SearchSession
import widget.MessageBar

/**
 * The search page's "redeem miles" toggle: logged-out users are asked to log in; switching it on
 * pays with miles, and the first search after that is confirmed once before it runs.
 */
class AwardHelper(private val context: Context, private val page: SearchPageListener) {
    private var confirmed = false

    fun setup() {
        page.milesAndCashSelector().redeemMilesText.text = Localization.getString("tx_merciapps_redeem_miles")
    }

    fun showLoginPrompt() {
        page.milesAndCashSelector().toggleRedeemMiles.isChecked = false
        MessageBar.makeInfo(context, Localization.getString("tx_merciapps_login_to_redeem_miles")).show()
    }

    fun enableRedeemMiles() {
        SearchSession.setPayWithMiles(true)
        confirmed = false
    }

    fun disableRedeemMiles() {
        SearchSession.setPayWithMiles(false)
    }

    fun needsConfirmation(): Boolean = SearchSession.isPayWithMiles() && !confirmed

    fun showConfirmation() {
        confirmed = true
        MessageBar.makeInfo(context, Localization.getString("tx_merciapps_redeem_miles_confirmation")).show()
    }
}
