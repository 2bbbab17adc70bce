/*
 * Binds the share sheet's two tappable rows and their labels over a LinearLayout root, looking
 * each child up with requireViewById as the binding is built. @JvmStatic makes inflate and bind
 * static for Java callers.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R

/** The share sheet of a trip: share as a story, or share with others (layout card_buttons). */
class CardButtonsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * buttonsContainer is the root itself, not a looked-up child, so it can never be missing.
     */
    val buttonsContainer: LinearLayout = rootView
    val shareStoryButton: LinearLayout = rootView.requireViewById(R.id.shareStoryButton)
    val instaShareText: TextView = rootView.requireViewById(R.id.instaShareText)
    val resultButton: LinearLayout = rootView.requireViewById(R.id.resultButton)
    val shareWithOthersText: TextView = rootView.requireViewById(R.id.shareWithOthersText)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardButtonsBinding {
            val root = inflater.inflate(R.layout.card_buttons, parent, false)
            // The layout is inflated unattached so that its own root, not parent, is returned. A
            // null parent skips attaching.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = CardButtonsBinding(root as LinearLayout)
    }
}
