package links

/** Checks the reference of an expirable link (a password-reset e-mail's link, its "hash="). */
interface ExpirableLinkService {
    /** The callback gets true when the link is still valid. */
    fun validate(referenceId: String, callback: (Boolean) -> Unit)
}
