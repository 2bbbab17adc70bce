package fd

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands an e-mail address or a phone number to the device's mail or phone app. */
object IntentHelper {
    fun sendEmail(context: Context, email: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /** [url] is a tel: link. */
    fun dial(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
    }
}
