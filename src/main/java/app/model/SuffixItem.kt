package app.model

/** A typed extra value of the enrolment form; the one of type "PIN_NUMBER" carries the chosen password as its code. */
data class SuffixItem(
    var code: String = "",
    var type: String = ""
)
