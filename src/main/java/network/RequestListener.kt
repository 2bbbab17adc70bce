package network

/**
 * Receives the outcome of [AppConfig.sendRequest] on the main thread, with the request's REQ_TAG
 * and the request map it was sent with.
 */
interface RequestListener {
    /** A 2xx reply; [data] is the response body. */
    fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>)

    /** Another status (its body, or "HTTP <code> <message>"), or a request that failed to go out. */
    fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>)
}
