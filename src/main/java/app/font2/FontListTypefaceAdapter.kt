package app.font2

import Ec.R0_2
import dispatch.FontDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Resolves typefaces for font list families.
 *
 *
 * * On resolve:
 *   1. Look up the family's fonts in the shared cache.
 *   2. Resolve what is available right away. If nothing is left to load,
 *      return `ResolveResult.Immediate`.
 *   3. Otherwise start loading asynchronously in the adapter-owned scope.
 *   4. Return `ResolveResult.Deferred`.
 *
 */
class FontListTypefaceAdapter(
    private val platformFontLoader: PlatformFontLoader = PlatformFontLoader(),
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) {
    /**
     * Later elements in the sum replace earlier ones with the same key, so a dispatcher or
     * exception handler passed in coroutineContext overrides the defaults listed before it.
     */
    private var scope = CoroutineScope(
        exceptionHandler +
                FontDispatchers.loadDispatcher() +
                coroutineContext +
                R0_2.a(coroutineContext[Job])
    )

    /**
     * Returns null if the font family is not a list family.
     */
    fun resolve(
        request: AlternativeOfferConfirmationRequest,
        scope: ResolveContext,
        onAsyncFontLoaded: (ResolveResult.Immediate) -> Unit,
        onTypefaceRequestFinished: (AlternativeOfferConfirmationRequest) -> Any
    ): ResolveResult? {

        val family = request.fontFamily

        return when {
            family !is ListFontFamily -> null
            else -> {
                val key = cache.matchFonts(family.fonts, request.fontWeight, request.fontStyle)
                val (members, initialResult) = FontListResolver.resolveImmediate(
                    key,
                    request,
                    platformFontLoader,
                    scope,
                    onTypefaceRequestFinished
                )

                // Null members means nothing is left to load, so the immediate result is final and
                // no coroutine is launched.
                if (members == null) {
                    return ResolveResult.Immediate(initialResult)
                }

                val pending = DeviceDiscovery(
                    members,
                    initialResult,
                    request,
                    platformFontLoader,
                    onAsyncFontLoaded,
                    scope
                )

                // UNDISPATCHED runs load() on the calling thread until its first suspension, so
                // any work that needs no suspension is done before Deferred is returned.
                this.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    pending.load()
                }

                ResolveResult.Deferred(pending)
            }
        }
    }

    companion object {

        /**
         * Single cache shared across every adapter instance.
         */
        private val cache = FontCacheStore()

        /**
         * CoroutineExceptionHandler that silently swallows any
         * coroutine failure.
         */
        private val exceptionHandler = object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {

            // Failures from pending.load() end here; they are neither rethrown nor passed to the
            // thread's uncaught exception handler.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // intentionally empty
            }
        }
    }
}
