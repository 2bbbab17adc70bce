package com.dalrotia.mirivex.invoker

/**
 * A call that could not be made or that the server refused: [code] is the HTTP status (0 when no
 * reply came), with the reply's headers and body.
 */
class ApiException : Exception {
    var code: Int = 0
        private set
    var responseHeaders: Map<String, String> = emptyMap()
        private set
    var responseBody: String? = null
        private set

    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause.toString(), cause)

    constructor(code: Int, message: String, responseHeaders: Map<String, String>, responseBody: String?) : super(message) {
        this.code = code
        this.responseHeaders = responseHeaders
        this.responseBody = responseBody
    }
}
