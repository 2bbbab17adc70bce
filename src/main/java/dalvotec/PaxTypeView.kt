/*
 * Renders one passenger-type row with an icon, a styled title and description, a counter, a
 * divider and an info icon. The row can be dimmed and made unclickable as a whole, and the
 * counter's plus and minus buttons can be toggled on their own. A tap on the info icon shows a
 * snackbar that is created once per view and then reused. Each such tap also dispatches an
 * analytics event through the event bus. The info icon starts hidden, so nothing in this class
 * makes it visible.
 */
package dalvotec

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsKey
import app.analyticsutil.createData
import app.binding.PaxTypeBinding
import theme.ColorResolver
import eventbus.EventBusProvider
import app.events.payload.KeyedEvent
import localization.Localization
import logging.Logger
import model.PaxInfoType
import app.resources.DrawableRes
import app.snackbar.MdpSnackbar
import app.style.ViewStyler
import com.dalrotia.mdp.uikit.counterview.CounterView
import com.google.android.material.snackbar.Snackbar

class PaxTypeView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var binding: PaxTypeBinding
    var paxTypeIcon: ImageView
    var paxTypeTitle: TextView
    var paxTypeDescription: TextView
    var counterView: CounterView
    var paxTypeDivider: View
    var paxTypeInfoIcon: ImageView
    var mdpSnackbar: MdpSnackbar? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true because this ConstraintLayout is itself the parent of the inflated
        // layout.
        binding = PaxTypeBinding.inflate(inflater, this, true)
        paxTypeIcon = binding.paxTypeIcon
        paxTypeTitle = binding.paxTypeTitle
        paxTypeTitle.apply {
            ViewStyler.applyStyle(
                this,
                "list1Heading1",
                context
            )
        }
        paxTypeDescription = binding.paxTypeDesc
        paxTypeDescription.apply {
            ViewStyler.applyStyle(
                this,
                "list1Content1",
                context
            )
        }
        counterView = binding.counterComponent
        paxTypeDivider = binding.paxTypeDivider
        paxTypeInfoIcon = binding.paxTypeInfoImage
        // GONE here means the info icon takes no space until a caller shows it.
        paxTypeInfoIcon.visibility = GONE
    }

    /**
     * The counter and info icon lose clickability, while the icon, title and description are only
     * dimmed to 0.4 alpha. Because the info icon becomes unclickable, a later showInfoSnackbar
     * will not install its listener.
     */
    fun disableAll() {
        counterView.alpha = 0.4f
        counterView.isClickable = false
        paxTypeInfoIcon.alpha = 0.4f
        paxTypeInfoIcon.isClickable = false
        paxTypeIcon.alpha = 0.4f
        paxTypeTitle.alpha = 0.4f
        paxTypeDescription.alpha = 0.4f
    }

    /**
     * Does not touch the plus and minus buttons, so a button disabled separately stays disabled.
     */
    fun enableAll() {
        counterView.alpha = 1f
        counterView.isClickable = true
        paxTypeInfoIcon.alpha = 1f
        paxTypeInfoIcon.isClickable = true
        paxTypeIcon.alpha = 1f
        paxTypeTitle.alpha = 1f
        paxTypeDescription.alpha = 1f
    }

    fun enableMinusButton() {
        counterView.minusButtonView.alpha = 1f
        counterView.minusButtonView.isClickable = true
    }

    fun enablePlusButton() {
        counterView.plusButtonView.alpha = 1f
        counterView.plusButtonView.isClickable = true
    }

    fun disablePlusButton() {
        counterView.plusButtonView.alpha = 0.4f
        counterView.plusButtonView.isClickable = false
    }

    fun disableMinusButton() {
        counterView.minusButtonView.alpha = 0.4f
        counterView.minusButtonView.isClickable = false
    }

    /**
     * Builds a one-entry map from the pax type key to paxId, wraps it with connectivity data under
     * the search page key, and dispatches it as a keyed tap event.
     */
    fun trackDalvoTecTap(paxId: String) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val paxType: HashMap<String, String> =
            hashMapOf(Pair(AnalyticsKey.PAXTYPE.key, paxId))
        val analyticsData = createData(
            context,
            cm,
            paxType,
            AnalyticsKey.SEARCH_PAGE.key
        )
        EventBusProvider.store.dispatch(
            KeyedEvent(
                AnalyticsKey.MAppDalvoTecIconTapped.key,
                analyticsData
            )
        )
    }

    /**
     * Replaces any click listener already set on the info icon.
     */
    fun setInfoIconClickListener(clickListener: () -> Unit) {
        paxTypeInfoIcon.setOnClickListener { clickListener.invoke() }
    }

    fun showInfoSnackbar(msg: String, paxId: String) {
        // Checked once when this is called, not on each tap; if the icon is unclickable, the
        // listener set earlier (if any) stays in place.
        if (paxTypeInfoIcon.isClickable) {
            setInfoIconClickListener {
                // The snackbar is built on the first tap only and kept for later taps.
                if (mdpSnackbar == null) {
                    mdpSnackbar = MdpSnackbar(
                        this,
                        msg,
                        Snackbar.LENGTH_INDEFINITE,
                        ColorResolver.resolve("snackBarBg"),
                        ColorResolver.resolve("snackBarText"),
                        ColorResolver.resolve("tertiaryColor"),
                        12
                    )
                }
                // The text is reset on every tap, because the cached snackbar may have been built
                // with a message from an earlier call.
                mdpSnackbar?.snackbar?.setText(msg)
                mdpSnackbar?.setActionText(Localization.getString("tx_merci_awd_ok"))
                mdpSnackbar?.show()
                // Fires on every tap, after the snackbar is shown.
                trackDalvoTecTap(paxId)
            }
        }
    }

    fun setDefaultInfoIconClick(dalvoTecType: PaxInfoType) {
        // An empty infoKey only logs a warning, so the info icon gets no new listener.
        if (dalvoTecType.infoKey.isNotEmpty()) {
            val msg: String = Localization.getString(dalvoTecType.infoKey)
            showInfoSnackbar(msg, dalvoTecType.paxId)
        } else {
            Logger.warning("DalvoTec type object error: missing info")
        }
    }

    /**
     * Each read calls getDrawable again rather than caching the result.
     */
    val paxAdultImage: Drawable?
        get() = ContextCompat.getDrawable(context, DrawableRes.PAX_ADULT)
    val paxChildrenImage: Drawable?
        get() = ContextCompat.getDrawable(context, DrawableRes.PAX_CHILDREN)
    val paxInfantImage: Drawable?
        get() = ContextCompat.getDrawable(context, DrawableRes.PAX_INFANT)
}
