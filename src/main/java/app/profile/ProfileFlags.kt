package app.profile

import app.mirivex.ConfigProvider
import regex.ContextHolder

/** Settings of the loyalty profile's enrolment. */
object ProfileFlags {
    /** Whether enrolments carry the source set in the setting MC_ENROLL_SOURCE (set and not empty). */
    @JvmStatic
    fun isMcEnrollSource(): Boolean = ConfigProvider.getValue(ContextHolder.getContext(), "MC_ENROLL_SOURCE").isNotEmpty()
}
