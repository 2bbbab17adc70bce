package app.dropdown.animation

/** A dropdown that fades in and out. */
class FadeInAnimation {
    val style: Int = android.R.style.Animation_Toast
}
