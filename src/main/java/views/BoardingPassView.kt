package views

/** A screen that shows the progress of a request: its loading indicator and its error message (the login page). */
interface BoardingPassView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
}
