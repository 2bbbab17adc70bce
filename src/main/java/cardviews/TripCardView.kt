/*
 * Builds its four child views in code when constructed, stacked top to bottom and centred
 * horizontally. The caller fills them through the public fields, because the view sets no text,
 * picture or click handler itself. Only the title and the description get a text style here.
 */
package cardviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.style.ViewStyler

/** A static home card: a picture over a title, a description and an action button. */
class TripCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * adjustViewBounds lets the full-width image's wrap-content height follow the picture's aspect
     * ratio.
     */
    val image = ImageView(context).apply { adjustViewBounds = true }
    val title = TextView(context)
    val description = TextView(context)
    val actionButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(description)
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        ViewStyler.applyTextStyle(title, "homeCardTitle", context)
        ViewStyler.applyTextStyle(description, "homeCardContent", context)
    }
}
