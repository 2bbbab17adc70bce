/*
 * Adapts Compose's modifier materializer so that it takes this package's SkippableUpdater holder.
 */
package app.baggage.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Compose's modifier materializer of a layout node, taking the views' SkippableUpdater. */
final class LayoutKt {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Function3 materializerOf(Modifier modifier) {
        Function3 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        // Each call unwraps the holder's composer, reboxes it as Compose's SkippableUpdater
        // through skippableUpdaterOf, then invokes the materializer.
        Function3<SkippableUpdater<?>, Composer, Integer, Unit> views = (updater, composer, changed) ->
                (Unit) materializer.invoke(ComposeCallsKt.skippableUpdaterOf(updater.composer), composer, changed);
        return views;
    }
}
