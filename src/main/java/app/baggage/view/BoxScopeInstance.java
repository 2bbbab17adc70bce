package app.baggage.view;

import androidx.compose.foundation.layout.BoxScope;

/** Compose's BoxScope for TrackYourBagFragment, which Kotlin can't reach (internal to Compose). */
final class BoxScopeInstance {
    static final BoxScope INSTANCE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}
