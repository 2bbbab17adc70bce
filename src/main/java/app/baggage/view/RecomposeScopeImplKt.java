package app.baggage.view;

/** Compose's restart flags for TrackYourBagFragment, which Kotlin can't call (internal to Compose). */
final class RecomposeScopeImplKt {
    static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
