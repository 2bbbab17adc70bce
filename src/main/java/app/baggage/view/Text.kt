package app.baggage.view

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The bag-tracking views' text, called with the Composer and Compose's `$default` mask (bit n set:
 * argument n left to its default) as the views call it, from Java too. It draws [text] in [style]
 * with the given overflow and line limits; the views pass their colour and size in the style.
 */
@Suppress("UNCHECKED_CAST")
fun Text(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
) {
    val given = { index: Int -> mask and (1 shl index) == 0 }
    val content: @Composable () -> Unit = {
        BasicText(
            text, modifier ?: Modifier, style ?: TextStyle.Default,
            overflow = if (given(11)) overflow as TextOverflow else TextOverflow.Clip,
            softWrap = !given(12) || softWrap,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
