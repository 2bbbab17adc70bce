/*
 * Exposes Compose's ComposeUiNode.Companion through a holder of the same name; each getter hands
 * back Compose's own factory or setter function unchanged.
 */
package app.baggage.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's layout-node factory and setters for TrackYourBagFragment: Kotlin can't reach ComposeUiNode (internal to Compose). */
final class ComposeUiNode {
    /**
     * A single instance lets callers write ComposeUiNode.Companion.getX() just as they would for
     * the Compose class.
     */
    static final Companion Companion = new Companion();

    static final class Companion {
        Function0<?> getConstructor() {
            return androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        }

        Function2 getSetMeasurePolicy() {
            return androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        Function2 getSetResolvedCompositionLocals() {
            return androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }

        /**
         * Casting through wildcards lets the raw setter be typed as taking any node and an Integer
         * hash; the cast is unchecked.
         */
        @SuppressWarnings("unchecked")
        Function2<Object, Integer, Unit> getSetCompositeKeyHash() {
            return (Function2<Object, Integer, Unit>) (Function2<?, ?, ?>) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        }
    }
}
