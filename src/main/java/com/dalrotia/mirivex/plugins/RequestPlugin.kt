package com.dalrotia.mirivex.plugins

/**
 * Rewrites a request before its call is built. The API classes call [load] for every request and
 * then [transform] on what it returns, passing each plugin the context the previous one returned.
 */
interface RequestPlugin {
    /** The plugin ready for one request (e.g. holding a fresh credential). */
    fun load(): RequestPlugin

    fun transform(context: RequestContext): RequestContext
}
