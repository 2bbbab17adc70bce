package loader

/**
 * What a LoaderDialogFragment tells its host: the dialog is ready, its views are bound, and the user
 * asked to cancel (the close icon or back). The last two do nothing unless the host overrides them.
 */
interface DialogReadyCallback {
    fun onDialogReady()

    fun onViewReady() {}

    fun onCancel() {}
}
