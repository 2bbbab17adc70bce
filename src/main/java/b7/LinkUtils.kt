package b7

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

/** Shows [text] with its part [link] underlined as a link; the view's click listener follows it. */
object LinkUtils {
    @JvmStatic
    fun applyLink(view: TextView, text: String, link: String) {
        val spannable = SpannableString(text)
        val start = text.indexOf(link)
        if (start >= 0) spannable.setSpan(UnderlineSpan(), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannable
    }
}
