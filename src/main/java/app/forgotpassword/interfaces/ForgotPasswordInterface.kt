/*
 * Declares the forgot-password page's views as mutable properties, which the implementing page
 * sets and ForgotPasswordStateHandler reads. For the sent view the handler hides emailInput and
 * sendEmailButton and reveals forgotPasswordDescription2 and goToHomeButton.
 */
package app.forgotpassword.interfaces

import android.widget.TextView
import app.dialog.LoadingDialog
import app.forgotpassword.handler.ForgotPasswordStateHandler
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge

/** The forgot-password page's views and helpers, as its assistant and state handler reach them. */
interface ForgotPasswordInterface {
    var forgotPasswordStateHandler: ForgotPasswordStateHandler
    var loadingDialog: LoadingDialog
    var forgotPasswordDescription1: TextView
    var emailInput: TextInput
    var forgotPasswordDescription2: TextView
    var forgotPasswordLabel: TextView
    var sendEmailButton: ActionButton
    var pageHeader: PageHeaderLarge
    var goToHomeButton: ActionButton
}
