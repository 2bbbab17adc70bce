package app.animation.shape;

import model.ShapeData;

/**
 * Content that can modify the draw path.
 */
public interface PathModifier extends PaxSelectionListener {
  /**
   * May return the input itself, or an object that the modifier reuses across calls.
   */
  ShapeData modifyPath(ShapeData originalPath);
}
