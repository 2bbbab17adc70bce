package login

import regex.ContextHolder

/** The login parameter the booking engine reads: whether a member or a guest is booking. */
object LoginParams {
    @JvmStatic
    fun paramName(): String = "USER_TYPE"

    @JvmStatic
    fun paramValue(): String = if (ContextHolder.isLoggedIn()) "MEMBER" else "GUEST"
}
