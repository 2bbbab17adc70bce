package app.baggage.view;

import androidx.compose.foundation.layout.RowScope;

/** Compose's RowScope for TrackYourBagFragment, which Kotlin can't reach (internal to Compose). */
final class RowScopeInstance {
    static final RowScope INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
