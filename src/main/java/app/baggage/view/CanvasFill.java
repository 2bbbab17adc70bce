/*
 * Draws a gray filled circle into a Canvas, using the draw call's default radius and center. The
 * status card passes the shared instance as the onDraw lambda for its 8dp dot.
 */
package app.baggage.view;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CanvasFill extends Lambda implements Function1 {
    /**
     * The lambda has no state, so one shared instance serves every canvas that uses it.
     */
    public static final CanvasFill INSTANCE = new CanvasFill();

    CanvasFill() {
        super(1);
    }

    public final void draw(DrawScope drawScope) {
        // The parameter is the Canvas receiver; a null value fails before any drawing.
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Only the color is passed. Mask 126 leaves radius, center, alpha, style, color filter and
        // blend mode at their defaults.
        DrawScopes.drawCircle$default(drawScope, DrawScopes.getGray(), 0.0f, 0L, 0.0f, null, null, 0, 126, null);
    }

    @Override
    public Object invoke(Object obj) {
        // Adapts the generic Function1 call by casting to DrawScope, then returns Unit.
        draw((DrawScope) obj);
        return Unit.INSTANCE;
    }
}
