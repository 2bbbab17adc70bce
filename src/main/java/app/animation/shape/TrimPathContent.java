/*
 * Holds a trim's start, end and offset animations, built from the trim model and registered with
 * the layer, and relays each of their value changes to every listener added through addListener,
 * such as a path that merges this trim. It exposes the animations, the trim type and the hidden
 * flag to the code that applies the trim.
 */
package app.animation.shape;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import model.ShapeTrimPath;
import layer.BaseLayer;

public class TrimPathContent implements PaxSelectionListener, BaseKeyframeAnimation.AnimationListener {

  /**
   * Listeners are kept in the order they are added and are not de-duplicated; each one gets a call
   * for every change of any of the three animations.
   */
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> start;
  private final BaseKeyframeAnimation<?, Float> end;
  private final BaseKeyframeAnimation<?, Float> offset;

  private final String name;
  private final boolean hidden;

  @Override
  public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * This content needs nothing from its neighbours, so the hook is empty.
   */
  @Override
  public void setContents(List<PaxSelectionListener> contentsBefore, List<PaxSelectionListener> contentsAfter) {
  }

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.getName();
    this.hidden = trimPath.isHidden();
    this.type = trimPath.getType();
    this.start = trimPath.getStart().createAnimation();
    this.offset = trimPath.getOffset().createAnimation();
    this.end = trimPath.getEnd().createAnimation();

    layer.addAnimation(start);
    layer.addAnimation(offset);
    layer.addAnimation(end);

    start.addUpdateListener(this);
    offset.addUpdateListener(this);
    end.addUpdateListener(this);
  }

  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  ShapeTrimPath.Type getType() {
    return type;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public boolean isHidden() {
    return hidden;
  }
}
