package com.dalrotia.mirivex.invoker

/** A reply: its HTTP status, its headers and its body read as the operation's reply type (null for none). */
class ApiResponse<T>(val statusCode: Int, val headers: Map<String, String>, val data: T?)
