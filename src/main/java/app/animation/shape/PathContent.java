/*
 * Supplies a shape's animated outline as a path, caching it until an animation it listens to
 * changes. setContents hooks up the contents that precede it: simultaneous trim paths are merged
 * into trimPaths and report changes back here, and other path modifiers are handed to the shape
 * animation. getPath rebuilds from the shape animation's current value with even-odd fill and
 * applies the merged trims. A change from either source clears the cache and asks the drawable to
 * redraw.
 */
package app.animation.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import model.ShapePath;
import model.ShapeTrimPath;
import layer.BaseLayer;

public class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
  private final Path path = new Path();
  private final boolean hidden;
  private final LottieDrawable lottieDrawable;
  private final TrimPathMerger trimPaths = new TrimPathMerger();
  private final ShapeKeyframeAnimation shapeAnimation;

  /**
   * True while path holds a finished result; getPath sets it and invalidate clears it.
   */
  private boolean pathDirty;
  private final String name;

  /**
   * Marks the cached path as stale and redraws.
   */
  private void invalidate() {
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<PaxSelectionListener> contentsBefore, List<PaxSelectionListener> contentsAfter) {
    List<PathModifier> pathModifiers = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      PaxSelectionListener content = contentsBefore.get(i);
      // Trims of any other type match neither branch and are skipped.
      if (content instanceof TrimPathContent && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent trimPath = (TrimPathContent) content;
        trimPaths.addTrimPath(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof PathModifier) {
        if (pathModifiers == null) {
          pathModifiers = new ArrayList<>();
        }
        pathModifiers.add((PathModifier) content);
      }
    }

    // pathModifiers stays null when no modifier precedes this content.
    shapeAnimation.setPathModifiers(pathModifiers);
  }

  public PathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape) {
    this.name = shape.getName();
    this.hidden = shape.isHidden();
    this.lottieDrawable = lottieDrawable;
    this.shapeAnimation = shape.getShapePath().createAnimation();
    layer.addAnimation(this.shapeAnimation);
    this.shapeAnimation.addUpdateListener(this);
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    // A hidden shape caches an empty path.
    if (hidden) {
      pathDirty = true;
      return path;
    }

    // This local path shadows the field; this.path is the cached copy that callers receive.
    Path path = shapeAnimation.getValue();
    // With no shape value yet, the empty path is returned without being cached, so the next call
    // tries again.
    if (path == null) {
      return this.path;
    }

    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);

    trimPaths.applyTo(this.path);

    pathDirty = true;
    return this.path;
  }
}
