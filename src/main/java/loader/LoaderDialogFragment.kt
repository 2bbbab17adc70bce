/*
 * Shows a loading dialog whose message, window background, layout alignment and animation are set
 * from keys read through Localization and StyleKit, and reports readiness and cancellation through
 * DialogReadyCallback. The lifecycle sets the order of use. onCreate stores safeContext before
 * onCreateDialog builds the dialog with it. onCreateView inflates the binding, and onViewCreated
 * fills the lateinit view fields, calls onViewReady and then applies styling. onActivityCreated
 * configures the window and calls onDialogReady. showLoadingMessage reads lateinit views, so it
 * works only after onViewCreated. The back button and the close icon both call onCancel and leave
 * dismissal to the callback.
 */
package loader

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.LoaderDialogBinding
import localization.Localization
import app.resources.AnimRes
import app.resources.ColorDefaults
import app.resources.LoaderAssets
import app.style.StyleKit
import app.style.ViewStyler
import app.util.ContextUtils
import app.util.IntParser
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Dialog Fragment that lets the user view loading information.
 */

class LoaderDialogFragment : DialogFragment() {

    /**
     * Becomes true in onCreateView, before onViewCreated assigns the lateinit views, and is never
     * reset.
     */
    private var viewCreated = false

    val isViewCreated: Boolean
        get() = viewCreated

    lateinit var loaderText: TextView

    lateinit var mainBackgroundView: ConstraintLayout

    lateinit var cancelAction: ImageView

    lateinit var safeContext: Context

    var callback: DialogReadyCallback? = null

    private var binding: LoaderDialogBinding? = null

    lateinit var loaderContainer: LinearLayout

    lateinit var loaderAnimation: LottieAnimationView

    lateinit var staticImg: ImageView

    /**
     * Throws if called before onCreateView has assigned binding.
     */
    private fun requireBinding(): LoaderDialogBinding= binding!!
    /**
     * Builds a gradient from the resolved list. When the list holds exactly one entry, it is
     * replaced by a solid fill parsed with Color.parseColor, so one colour string gives a flat
     * background. An empty list keeps whatever createGradientDrawable returned.
     */
    private fun createBackground(key: String): GradientDrawable {
        val colorIntArray = StyleKit.resolveColorList(key)
        var drawable = StyleKit.createGradientDrawable(colorIntArray)

        if (colorIntArray.size <= 1 && colorIntArray.isNotEmpty()) {
            drawable = GradientDrawable().apply {
                setColor(Color.parseColor(colorIntArray[0]))
            }
        }
        return drawable
    }

    private fun applyLoaderStyle() {
        ViewStyler.applyTextStyle(loaderText, "loaderText", context)
        // The background goes on the dialog window, not on mainBackgroundView.
        dialog?.window?.setBackgroundDrawable(createBackground("loaderBackground"))
    }

    private fun applyLayoutAlignment() {
        // Values other than CENTER and FULLSCREEN leave the layout params from the XML unchanged.
        val align = Localization.getString("alignLoaderLogo").uppercase()
        when (align) {
            "CENTER" -> {
                (loaderContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    // In ConstraintLayout, 0 is PARENT_ID, so this ties the container's bottom to
                    // the parent after the top margin is cleared.
                    bottomToBottom = 0
                }
            }

            "FULLSCREEN" -> {
                // Stretches the container and the animation to fill the parent and hides the
                // message text.
                loaderContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                loaderContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                loaderAnimation.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                loaderAnimation.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                loaderText.visibility = View.GONE
            }
        }
    }

    private fun onCancelClick(view: View?) {
        callback?.onCancel()
    }

    private fun loadCloseIcon() {
        // The icon is looked up by name at runtime. getIdentifier returns 0 when no such drawable
        // exists, and then the layout's own image stays.
        val resourceId = resources.getIdentifier(
            "img_close_loader",
            "drawable",
            safeContext.packageName
        )
        if (resourceId != 0) {
            cancelAction.setImageResource(resourceId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads safeContext, which onCreate sets. Overriding onBackPressed means Back only
        // notifies the callback and does not close the dialog.
        return object : Dialog(safeContext, theme) {
            override fun onBackPressed() {
                callback?.onCancel()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog != null) {
            dialog?.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        context?.let { ContextUtils.setStatusBarColor2(it, dialog, ColorDefaults.statusBar) }
        setWindowAnimations(AnimRes.dialogAnimation)
        callback?.onDialogReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before super.onCreate so that the theme applies when the dialog is
        // built.
        setStyle(STYLE_NORMAL, AnimRes.dialogTheme)
       // safeContext is assigned only when a context is attached. Later reads in onCreateDialog
       // and loadCloseIcon depend on it.
       context?.let {
           this.safeContext = it
       }
        // A dialog recreated by the system has lost the callback that create() set: its host is it.
        callback = callback ?: activity as? DialogReadyCallback
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewCreated = true
        binding = LoaderDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    fun showLoadingMessage(loadingMessage: String) {
        loaderText.text = loadingMessage
        // The flag is read on each call. If true, the static image is shown instead of the
        // animation. Otherwise the Lottie animation loads from the images assets folder and loops
        // indefinitely.
        val isStaticEnabled = IntParser.parseBoolean(Localization.getString("enableStaticImgLoader"))
        if (isStaticEnabled){
            staticImg.visibility =View.VISIBLE
            loaderAnimation.visibility= View.GONE
        }else{
            staticImg!!.visibility = View.GONE
            loaderAnimation!!.apply {
                setImageAssetsFolder("images")
                setAnimation(LoaderAssets.loadingAnimation)
                setRepeatMode(-1)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }

    }

    fun setWindowAnimations(windowAnimations: Int) {
        // Throws if the dialog or its window is absent.
        this.dialog?.window!!.attributes.windowAnimations = windowAnimations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view fields are assigned before onViewReady so that the callback can use them.
        // Styling and alignment run afterwards.
        loaderText = requireBinding().messageText
        cancelAction = requireBinding().cancelAction
        loaderAnimation = requireBinding().loaderAnimation
        loaderContainer = requireBinding().loaderContainer
        mainBackgroundView = requireBinding().mainBackgroundView
        staticImg = requireBinding().staticImg
        callback?.onViewReady()
        applyLoaderStyle()
        applyLayoutAlignment()
        loadCloseIcon()
        cancelAction.setOnClickListener { view -> onCancelClick(view) }
    }

    companion object {

        /**
         * The callback set here lives only on this instance. After system recreation, onCreate
         * falls back to the host activity.
         */
        fun create(dialogReadyCallback: DialogReadyCallback): LoaderDialogFragment {
            val dialog = LoaderDialogFragment()
            dialog.callback = dialogReadyCallback
            return dialog
        }
    }
}
