package com.dalrotia.mirivex.plugins

/** Sets header [name] to [value] on every request; a null value leaves the headers alone. */
class HeaderPlugin(private val name: String, private val value: String?) : RequestPlugin {
    override fun load(): RequestPlugin = this

    override fun transform(context: RequestContext): RequestContext {
        if (value != null) context.headerParams[name] = value
        return context
    }
}
