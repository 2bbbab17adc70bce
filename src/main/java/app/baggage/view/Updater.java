package app.baggage.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Compose's layout-node Updater for the bag-tracking views: javac can't name its value-class members (constructor-impl, set-impl). */
final class Updater {
    /** The updater is the Composer itself. */
    static Composer constructorImpl(Composer composer) {
        return composer;
    }

    /** Applies [block] with [value] to the node when it is new or the value changed, as Updater.set does. */
    static <V> void setImpl(Composer composer, V value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
