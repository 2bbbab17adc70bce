package network

/** A server answer that is not a success: its message and HTTP or service status code. */
class ResponseException(val responseMessage: String?, val statusCode: Number?) :
    Exception(responseMessage ?: "Request failed with status $statusCode")
