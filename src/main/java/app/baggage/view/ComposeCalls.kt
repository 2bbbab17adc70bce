package app.baggage.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp as ComposeDp

// The Compose calls of the bag-tracking views. The views call Compose at the composer level: the
// Java timeline by the unmangled names of value-class functions, which javac can't name, and
// TrackYourBagFragment with the Composer passed to @Composable functions, which kotlinc refuses.
// These hand each call on to Compose; a composable runs through the caller's Composer as a
// @Composable lambda invoked with it. (Updater, SkippableUpdater, LayoutKt and the classes that
// reach Compose's internal layout API are Java, beside this file.)

/** Runs [content] through [composer], as a caller inside a composition would. */
@Suppress("UNCHECKED_CAST")
private fun <T> compose(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

/** `$default` masks: bit [index] set means the argument was left to its default. */
private fun given(mask: Int, index: Int) = mask and (1 shl index) == 0

object Dp {
    @JvmStatic fun constructorImpl(value: Float): Float = value
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(ComposeDp(all))

    @JvmStatic @JvmName("padding\$default")
    fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(ComposeDp(if (given(mask, 0)) horizontal else 0f), ComposeDp(if (given(mask, 1)) vertical else 0f))

    @JvmStatic @JvmName("padding\$default")
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            ComposeDp(if (given(mask, 0)) start else 0f), ComposeDp(if (given(mask, 1)) top else 0f),
            ComposeDp(if (given(mask, 2)) end else 0f), ComposeDp(if (given(mask, 3)) bottom else 0f)
        )
}

object BackgroundKt {
    @JvmStatic @JvmName("background\$default")
    fun backgroundDefault(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(brush, shape ?: RectangleShape, if (given(mask, 2)) alpha else 1f)
}

object SizeKt {
    @JvmStatic @JvmName("fillMaxWidth\$default")
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (given(mask, 0)) fraction else 1f)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(ComposeDp(height))

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(ComposeDp(size))
}

object RoundedCornerShapeKt {
    @JvmStatic fun RoundedCornerShape(size: Float) = androidx.compose.foundation.shape.RoundedCornerShape(ComposeDp(size))

    @JvmStatic @JvmName("RoundedCornerShape\$default")
    fun RoundedCornerShapeDefault(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?) =
        androidx.compose.foundation.shape.RoundedCornerShape(
            ComposeDp(if (given(mask, 0)) topStart else 0f), ComposeDp(if (given(mask, 1)) topEnd else 0f),
            ComposeDp(if (given(mask, 2)) bottomEnd else 0f), ComposeDp(if (given(mask, 3)) bottomStart else 0f)
        )
}

/** Compose's SkippableUpdater over [composer], boxed, for LayoutKt (Java can't box a value class). */
fun skippableUpdaterOf(composer: Composer): Any = androidx.compose.runtime.SkippableUpdater<Any?>(composer)

/** The status dot of CanvasFill: DrawScope.drawCircle with its defaults, in a colour given as Compose's packed value. */
object DrawScopes {
    @JvmStatic fun getGray(): Long = Color.Gray.value.toLong()

    @JvmStatic @JvmName("drawCircle\$default")
    fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: ColorFilter?, blendMode: Int, mask: Int, marker: Any?) =
        scope.drawCircle(Color(color.toULong()))
}

fun dimensionResource(id: Int, composer: Composer, changed: Int): ComposeDp =
    compose(composer) { androidx.compose.ui.res.dimensionResource(id) }

fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
    compose(composer) { androidx.compose.ui.res.painterResource(id) }

fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int
) = compose(composer) {
    androidx.compose.foundation.Image(
        painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if (given(mask, 5)) alpha else 1f, colorFilter
    )
}

/** An icon: [painter] tinted [tint]. */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) =
    compose(composer) { androidx.compose.foundation.Image(painter, contentDescription, modifier ?: Modifier, colorFilter = ColorFilter.tint(tint)) }

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
    compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

fun LazyColumn(
    modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
    horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: LazyListScope.() -> Unit,
    composer: Composer, changed: Int, mask: Int
) = compose(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier ?: Modifier, content = content) }

/** A lazy list item's content: [block] in a group under [key], as Compose's composable lambda runs it. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: (LazyItemScope, Int, Composer, Int) -> Unit): (LazyItemScope, Int, Composer, Int) -> Unit =
    { scope, index, composer, changed ->
        composer.startReplaceableGroup(key)
        block(scope, index, composer, changed)
        composer.endReplaceableGroup()
    }

/** [count] items, each drawn by [itemContent] with the composer of its composition. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (LazyItemScope, Int, Composer, Int) -> Unit) =
    items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }
