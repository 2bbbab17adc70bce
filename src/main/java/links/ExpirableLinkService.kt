package links

/** Checks a single-use link (such as a password-reset link) by the hash it carries. */
interface ExpirableLinkService {
    fun validate(hash: String, callback: (success: Boolean) -> Unit)
}
