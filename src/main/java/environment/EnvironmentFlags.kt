package environment

import app.mirivex.ConfigProvider
import regex.ContextHolder

/** Which kind of backend this build talks to, from the setting ENV. */
object EnvironmentFlags {
    /** True for a local backend (ENV = LOCAL), whose loyalty URLs the settings give whole. */
    @JvmStatic
    fun isLocal(): Boolean = ConfigProvider.getValue(ContextHolder.getContext(), "ENV").equals("LOCAL", ignoreCase = true)
}
