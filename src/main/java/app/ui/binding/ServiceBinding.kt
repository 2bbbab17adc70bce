package app.ui.binding

/** Marks a loyalty service as one a screen binds to; it declares no members. */
interface ServiceBinding
