package app.baggage.view;

/** Compose's invalid-applier failure for TrackYourBagFragment, which Kotlin can't call (internal to Compose). */
final class ComposablesKt {
    static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
