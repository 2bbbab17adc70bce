package app.upgrade

/** The force-upgrade dialog's host, told at the two points of the dialog's life where it has work. */
interface UpgradeListener {

    /** The dialog's views exist: the host fills in its texts and background (UpgradeDialogFragment.show). */
    fun updateUpgradeText()

    /** The dialog's window is showing: the host sets its status-bar colour and window animations. */
    fun applyDialogAnimations()
}
