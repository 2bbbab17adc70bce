/*
 * Shows the cookie preference screen: it inflates a view binding, copies its views into the
 * CookiePreferenceView properties and builds a CookiePresenter with this fragment as its view.
 * newInstance sets the status listener and callback fields. onCreateView creates the presenter and
 * binding, and onViewCreated wires the views, initializes the presenter and reports to the
 * listener. onDestroyView drops the binding.
 */
package pritevik

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.PriteVikBinding
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.toggleinfoview.ToggleInfoView
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import interfaces.CookiePreferenceView
import app.callback.StatusListener
import presenter.CookiePresenter

class PriteVikFragment :
    Fragment(),
    CookiePreferenceView {
    /**
     * Non-null only between onCreateView and onDestroyView. Using getBinding outside that window
     * throws NullPointerException.
     */
    private var binding: PriteVikBinding? = null
    /**
     * Recreated on every onCreateView with the current context and this fragment as its view.
     */
    private var presenter: CookiePresenter? = null
    private lateinit var safeContext: Context

    /**
     * These lateinit view properties are only assigned in onViewCreated, and reading one earlier
     * throws UninitializedPropertyAccessException. They keep pointing at the old views after
     * onDestroyView, since only binding is cleared.
     */
    override lateinit var cookieOne: ToggleInfoView
    override lateinit var cookieTwo: ToggleInfoView
    override lateinit var cookieThree: ToggleInfoView
    override lateinit var cookieFour: ToggleInfoView
    override lateinit var cookieFive: ToggleInfoView
    override lateinit var cookieTitle: TextView
    override lateinit var acceptCookies: ActionButton
    override lateinit var cookieHeader: PageHeader
    override lateinit var pageFooter: TextView
    override lateinit var cookieContent: TextView
    override lateinit var dividerThree: View
    override lateinit var dividerFour: View
    override lateinit var dividerFive: View
    override var callback: (() -> Unit)? = null

    private val getBinding get() = binding!!

    var consentManager: StatusListener? = null

    companion object {
        /**
         * Sets the fields directly on the new fragment; consentManager is only used through a safe
         * call, so null is accepted.
         */
        fun newInstance(
            consentManager: StatusListener?,
            callback: (() -> Unit)? = null,
        ): PriteVikFragment {
            val fragment = PriteVikFragment()
            fragment.consentManager = consentManager
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If context is null, safeContext stays unset and the next line throws
        // UninitializedPropertyAccessException.
        context?.let { safeContext = it }
        presenter = CookiePresenter(safeContext, this)
        binding = PriteVikBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; getBinding throws from
        // here until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        cookieOne = getBinding.cookieOne
        cookieTwo = getBinding.cookieTwo
        cookieThree = getBinding.cookieThree
        cookieFour = getBinding.cookieFour
        cookieFive = getBinding.cookieFive
        cookieTitle = getBinding.cookieTitle
        cookieContent = getBinding.cookieContent
        acceptCookies = getBinding.acceptCookies
        cookieHeader = getBinding.cookieHeader
        pageFooter = getBinding.pageFooter
        dividerThree = getBinding.dividerThree
        dividerFour = getBinding.dividerFour
        dividerFive = getBinding.dividerFive

        // Called only after all view properties above are assigned, so any of them can be read
        // while it runs.
        presenter?.initialize()
        // Reports the COOKIE_PREFERENCE key to the listener each time the view is created, after
        // the presenter has been initialized.
        consentManager?.onSuccess("COOKIE_PREFERENCE")
    }
}
