package app.baggage.view;

import androidx.compose.runtime.Composer;

/** The receiver of a layout's modifier materializer (LayoutKt): Compose's SkippableUpdater is a value class javac can't box. */
final class SkippableUpdater<T> {
    final Composer composer;

    private SkippableUpdater(Composer composer) {
        this.composer = composer;
    }

    static Composer constructorImpl(Composer composer) {
        return composer;
    }

    @SuppressWarnings("rawtypes")
    static SkippableUpdater boxImpl(Composer composer) {
        return new SkippableUpdater<>(composer);
    }
}
