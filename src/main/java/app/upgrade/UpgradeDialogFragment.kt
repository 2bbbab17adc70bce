/*
 * Shows a full-screen upgrade prompt with a title, a text, one button and a layered background.
 * onCreate applies the dialog theme and keeps the context. onCreateView and onViewCreated bind and
 * style the views, then ask the UpgradeListener for text through updateUpgradeText, and the host
 * fills the dialog through show. onStart adds the system-bar flag and asks the listener for
 * animations. The button runs the upgrade callback and back press runs the dismiss callback, while
 * applyAnimation and setWindowAnimations let the host change the status bar colour and the window
 * animations.
 */
package app.upgrade

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ActionPanelBinding
import logging.Logger
import app.resources.AnimRes
import app.resources.DrawableRes
import app.style.StyleKit
import app.style.ViewStyler
import app.util.ContextUtils
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton

/**
 * Build this through create(). The three callbacks are lateinit and are read in onViewCreated,
 * onStart and on back press; one recreated without them closes itself.
 */
class UpgradeDialogFragment : DialogFragment() {

    /**
     * The four view fields are assigned in onViewCreated from the binding and read by show and
     * applyColors. Touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainBackground: ConstraintLayout
    lateinit var contentTitle: TextView
    lateinit var contentText: TextView
    lateinit var upgradeButton: ActionButton
    lateinit var upgradeCallbackInterface: () -> Unit
    lateinit var dismissCallbackInterface: () -> Unit
    /**
     * Assigned only in show. buildBackground catches the exception thrown when it is still unset.
     */
    lateinit var mainBackgroundDrawable: Drawable
    /**
     * Captured in onCreate and used by onCreateDialog and for the placeholder drawable in show.
     */
    lateinit var safeContext: Context

    // Layers the gradient over the main drawable, or uses the gradient alone when no drawable was set
    private fun buildBackground(): LayerDrawable {
        val secondaryBackground = createGradient("secondaryColor")
        return try {
            LayerDrawable(arrayOf(mainBackgroundDrawable, secondaryBackground))
        } catch (initError: UninitializedPropertyAccessException) {
            Logger.error("Initialization Error Please set a main background drawable")
            LayerDrawable(arrayOf(secondaryBackground))
        }
    }

    // The colour name is not used; the gradient is always the same white fade
    private fun createGradient(colorResPrimary: String): GradientDrawable {
        // StyleKit receives five strings: the four colours in reverse order, followed by "T_B".
        val usePrimary = mutableListOf("#FFFFFFFF", "#F2FFFFFF", "#33FFFFFF", "#00000000").apply {
            reverse()
            add("T_B")
        }
        var gradientDrawable = StyleKit.createGradientDrawable(usePrimary)
        if(usePrimary.size<=2 && !usePrimary.isNullOrEmpty()){
            var color = android.graphics.Color.parseColor(usePrimary[0])

            gradientDrawable = GradientDrawable().apply {
                setColor(color)
            }
        }
        return gradientDrawable
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The get property throws
     * NullPointerException outside that window.
     */
    private var binding: ActionPanelBinding? = null

    private val get: ActionPanelBinding
        get() = binding!!

    /**
     * Set only by create. onCreate, onViewCreated and onStart test isInitialized to tell a
     * fragment built by create from one recreated by the system.
     */
    lateinit var dialogCallbackInterface: UpgradeListener

    companion object {
        fun create(dialogReadyCallback: UpgradeListener, upgradeCallback: () -> Unit, dismissCallback: () -> Unit): UpgradeDialogFragment =
            UpgradeDialogFragment().apply {
                this.dialogCallbackInterface = dialogReadyCallback
                this.upgradeCallbackInterface = upgradeCallback
                this.dismissCallbackInterface = dismissCallback
            }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the DialogFragment places the root view in its dialog
        // itself.
        binding = ActionPanelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no reference to the destroyed views. A new binding is
        // inflated when the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show writes to these fields, so it must be called after onViewCreated, which
        // updateUpgradeText signals.
        upgradeButton = get.actionButton
        mainBackground = get.contentLayout
        contentTitle = get.titleText
        contentText = get.subtitleText
        upgradeButton.setOnClickListener(::onUpgradeClicked)
        applyColors()
        // Passes wall-clock time in milliseconds, so each new view writes its own event.
        recordViewTime(System.currentTimeMillis())
        if (::dialogCallbackInterface.isInitialized) dialogCallbackInterface.updateUpgradeText()
    }

    /**
     * Runs in onViewCreated and again at the end of show, after the texts and background have
     * changed.
     */
    private fun applyColors() {
        ViewStyler.applyTextColor(contentTitle, "primaryColor")
        ViewStyler.applyTextColor(contentText, "color1")
        ViewStyler.applyTextColor(upgradeButton, "btnPrimaryBg")
        ViewStyler.applyFont(upgradeButton, "btnPrimaryText", context)
        ViewStyler.applyFont(contentText, "launchPageContent1", context)
        ViewStyler.applyFont(contentTitle, "launchPageHeading1", context)
    }

    private fun onUpgradeClicked(view: View) {
        upgradeCallbackInterface()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme set here is the one onCreateDialog later passes to the Dialog through
        // this.theme.
        setStyle(STYLE_NORMAL, AnimRes.dialogTheme)
        // context is non-null once the fragment is attached. If it were null here, safeContext
        // would stay unset and onCreateDialog would throw.
        context?.let {
            safeContext = it
        }
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog lacks the callbacks that only create() sets: it
        // closes, and the host's next version check shows a new one.
        if (!::dialogCallbackInterface.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = safeContext
        // onBackPressed does not call super, so back press leaves the dialog open unless the
        // dismiss callback closes it.
        return object : Dialog(context, this.theme) {
            override fun onBackPressed() {
                dismissCallbackInterface()
            }
        }
    }

    fun show(background: Drawable?, titleTextValue: String, contentTextValue: String, buttonTextValue: String) {
        // A null background falls back to the placeholder drawable. The !! throws if that drawable
        // cannot be loaded.
        mainBackgroundDrawable = background ?: ContextUtils.getDrawable(safeContext, DrawableRes.ic_place_holder)!!
        contentText.text = contentTextValue
        contentTitle.text = titleTextValue
        upgradeButton.text = buttonTextValue
        // mainBackgroundDrawable is set by now, so buildBackground layers the gradient over it
        // instead of taking its fallback.
        mainBackground.background = buildBackground()
        applyColors()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment does not show as a dialog. If a dialog exists but has
        // no window, the !! throws.
        if (dialog != null) {
            dialog?.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (::dialogCallbackInterface.isInitialized) dialogCallbackInterface.applyDialogAnimations()
    }


    /**
     * Does nothing when the fragment is not attached to a context.
     */
    fun applyAnimation(color: Int) {
        context?.let {
            ContextUtils.setStatusBarColor2(it, dialog, color)
        }
    }

    fun setWindowAnimations(windowAnimations: Int) {
        // Callable only while a dialog with a window exists. Otherwise the !! throws
        // NullPointerException.
        dialog?.window!!.attributes.windowAnimations = windowAnimations
    }

    // Records when the dialog's view was shown, in the app's log of events
    private fun recordViewTime(shownAt: Long) {
        Logger.logEvent("Force upgrade dialog shown at $shownAt")
    }
}
