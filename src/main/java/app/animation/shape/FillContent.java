/*
 * Fills a shape with an animated solid color. The constructor builds the color animation from the
 * fill model, registers it with the layer and listens for its updates, while the base class
 * receives the opacity, gradient, enabled and blend settings. Value callbacks can override the
 * color or install a color filter. Each draw copies the current color, plus the filter if there is
 * one, into the paint before the base class draws.
 */
package app.animation.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;

import keyframe.BaseKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import model.ShapeFill;
import layer.BaseLayer;
import value.LottieValueCallback;
import property.LottieProperty;

public class FillContent extends BaseContent {
  private final String name;
  private final boolean hidden;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  /**
   * Null until a COLOR_FILTER callback is set; replaced on each such call and reset to null when
   * that callback is null.
   */
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  private final BaseLayer animationBuilder;

  public FillContent(final LottieDrawable lottieDrawable, BaseLayer animationBuilder, ShapeFill fill) {
    super(lottieDrawable,
            animationBuilder,
          fill.getOpacity().toPaintValue(),
            fill.getGradientOpacity().toPaintValue(),
            fill.isFillEnabled(),
            fill.getStartPoint(),
            fill.getEndPoint(),
            fill.getGradientType(),
            fill.getBlendMode());
    this.animationBuilder = animationBuilder;

    name = fill.getName();
    hidden = fill.isHidden();
    
    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    animationBuilder.addAnimation(colorAnimation);
  }

  @Override
  public String getName() {
    return name;
  }


  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // The base class sees every property first; COLOR is then routed into the existing color
    // animation, while COLOR_FILTER builds a new animation and first removes any previous one from
    // the layer, so at most one filter animation is ticked.
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        animationBuilder.removeAnimation(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        animationBuilder.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden fill skips the paint updates as well as the drawing.
    if (hidden) {
      return;
    }

    // The cast requires the color model to create an IntegerKeyframeAnimation, otherwise draw
    // throws ClassCastException.
    paint.setColor(((IntegerKeyframeAnimation) colorAnimation).getIntValue());

    // If there is a color filter set, use it.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

}
