/*
 * Rounds the sharp corners of a shape path by an animated roundness amount. modifyPath replaces
 * each pointy corner with two vertices joined by a curve and copies every other vertex unchanged.
 * prepareShape first counts the output vertices with the same corner test and returns a cached
 * ShapeData that is rebuilt only when that count changes, so the returned object is reused and
 * overwritten on later calls. A change to the roundness animation only requests a redraw; the new
 * value is read on the next modifyPath call.
 */
package app.animation.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import geometry.CurveVertex;
import model.RoundCornersData;
import model.ShapeData;
import layer.BaseLayer;

public class RoundCorners implements PathModifier, BaseKeyframeAnimation.AnimationListener {
  private final String name;
  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<Float, Float> roundness;
  private ShapeData cachedShape;

  public RoundCorners(LottieDrawable lottieDrawable, BaseLayer layer, RoundCornersData roundCorners) {
    this.lottieDrawable = lottieDrawable;
    name = roundCorners.getName();
    roundness = roundCorners.getRoundness().createAnimation();
    layer.addAnimation(roundness);
    roundness.addUpdateListener(this);
  }

  /**
   * Integer division rounded toward negative infinity: -1 / 5 truncates to 0, and because the
   * signs differ and 0 * 5 is not -1, the result is lowered to -1.
   */
  private static int floorDiv(int a, int b) {
    int result = a / b;
    if ((a ^ b) < 0 && (result * b != a)) {
      result--;
    }
    return result;
  }

  /**
   * Wraps an index into 0..y-1 for positive y: floorMod(-1, 5) = -1 - 5 * -1 = 4, so the entry
   * before index 0 is the last vertex.
   */
  private static int floorMod(int x, int y) {
    return x - (y * floorDiv(x, y));
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<PaxSelectionListener> contentsBefore, List<PaxSelectionListener> contentsAfter) {

  }

  /**
   * The walk runs in reverse, and that order is harmless because only the count is kept. The
   * corner test here must match the one in modifyPath, which writes two slots per pointy corner
   * and indexes up to vertexIndex + 1 in the list sized here.
   */
  private ShapeData prepareShape(ShapeData source) {
    List<CurveVertex> vertices = source.getVertices();
    boolean closed = source.isClosed();

    // First we figure out how many vertices will be in the new shape
    int newVertexCount = 0;
    for (int i = vertices.size() - 1; i >= 0; i--) {
      CurveVertex current = vertices.get(i);
      CurveVertex previous = vertices.get(floorMod(i - 1, vertices.size()));

      PointF prevOutTangent = i == 0 && !closed ? source.getInitialPoint() : previous.getOutTangent();
      PointF prevInTangent = i == 0 && !closed ? prevOutTangent : previous.getInTangent();

      PointF vertex = current.getVertex();

      // The first vertex of an open path never counts as a pointy corner.
      boolean isRoundedCorner = !source.isClosed() && i == 0;

      boolean isPointyCorner = prevInTangent.equals(prevOutTangent) && vertex.equals(prevOutTangent) && !isRoundedCorner;
      if (isPointyCorner) {
        // A rounded corner takes two vertices.
        newVertexCount += 2;
      } else {
        // If it's not a round corner, the old vertex will be reused.
        newVertexCount += 1;
      }
    }

    // Reuse the shape from the previous frame if the size matches.
    if (cachedShape == null || cachedShape.getVertices().size() != newVertexCount) {
      List<CurveVertex> vertexCache = new ArrayList<>(newVertexCount);
      for (int i = 0; i < newVertexCount; i++) {
        vertexCache.add(new CurveVertex());
      }
      // The initial point and the closed flag are placeholders, because they are overwritten on
      // every call.
      cachedShape = new ShapeData(new PointF(0, 0), false, vertexCache);
    }
    cachedShape.setClosed(closed);
    return cachedShape;
  }

  @Override
  public ShapeData modifyPath(ShapeData originalPath) {
    List<CurveVertex> vertices = originalPath.getVertices();
    // Two or fewer vertices, or zero roundness, return the input unchanged and leave the cached
    // shape untouched.
    if (vertices.size() <= 2) {
      return originalPath;
    }

    float roundedness = roundness.getValue();

    if (roundedness == 0) {
      return originalPath;
    }

    ShapeData path = prepareShape(originalPath);

    // The output starts from the original initial point; a pointy corner at index 0 moves it
    // further down.
    path.setInitialPoint(originalPath.getInitialPoint().x, originalPath.getInitialPoint().y);

    List<CurveVertex> newVertices = path.getVertices();
    int vertexIndex = 0;

    boolean closed = originalPath.isClosed();

    for (int i = 0; i < vertices.size(); i++) {
      CurveVertex current = vertices.get(i);
      CurveVertex previous = vertices.get(floorMod(i - 1, vertices.size()));
      CurveVertex previousPrevious = vertices.get(floorMod(i - 2, vertices.size()));

      PointF prevOutTangent = i == 0 && !closed ? originalPath.getInitialPoint() : previous.getOutTangent();
      PointF prevInTangent = i == 0 && !closed ? prevOutTangent : previous.getInTangent();

      PointF vertex = current.getVertex();
      // prevVertex and nextVertex are the far ends of the two segments that meet at the corner
      // point prevOutTangent.
      PointF prevVertex = previousPrevious.getOutTangent();
      PointF nextVertex = current.getOutTangent();

      // The start of an open path has no incoming segment, so it is never treated as a corner.
      boolean isRoundedCorner = !closed && i == 0;

      boolean isPointyCorner = prevInTangent.equals(prevOutTangent) && vertex.equals(prevOutTangent) && !isRoundedCorner;
      if (isPointyCorner) {
        float offsetX = prevOutTangent.x - prevVertex.x;
        float offsetY = prevOutTangent.y - prevVertex.y;

        float offsetXNext = nextVertex.x - prevOutTangent.x;
        float offsetYNext = nextVertex.y - prevOutTangent.y;

        float dPointDistance = (float) Math.hypot(offsetX, offsetY);
        float dNextDistance = (float) Math.hypot(offsetXNext, offsetYNext);

        // This is the fraction of each segment that gets cut, capped at one half so that two
        // rounded corners sharing a segment meet at most at its middle. With roundedness 10, a
        // 40-long segment gives 0.25, and a 10-long segment gives 1.0, which is capped to 0.5.
        float vertexDistance = Math.min(roundedness / dPointDistance, 0.5f);
        float nextDistance = Math.min(roundedness / dNextDistance, 0.5f);

        // Each new point lies that fraction of the way from the corner toward the far end. For
        // corner (0,0), far end (40,0) and fraction 0.25 the point is (10,0), and its control
        // point below is (10 - 10 * 0.5519, 0), about (4.48, 0).
        float newPointX = prevOutTangent.x + (prevVertex.x - prevOutTangent.x) * vertexDistance;
        float newPointY = prevOutTangent.y + (prevVertex.y - prevOutTangent.y) * vertexDistance;

        float newNextPointX = prevOutTangent.x + (nextVertex.x - prevOutTangent.x) * nextDistance;
        float newNextPointY = prevOutTangent.y + (nextVertex.y - prevOutTangent.y) * nextDistance;

        // Points pulled back towards the original corner.
        float newPointCpX = newPointX - (newPointX - prevOutTangent.x) * 0.5519f;
        float newPointCpY = newPointY - (newPointY - prevOutTangent.y) * 0.5519f;
        float newNextPointCpX = newNextPointX - (newNextPointX - prevOutTangent.x) * 0.5519f;
        float newNextPointCpY = newNextPointY - (newNextPointY - prevOutTangent.y) * 0.5519f;

        // The slot before vertexIndex (the last slot when vertexIndex is 0) gets both tangents at
        // the first new point, vertexIndex gets the curve's control points, and vertexIndex + 1
        // gets the second new point.
        CurveVertex vertex1 = newVertices.get(floorMod(vertexIndex - 1, newVertices.size()));
        CurveVertex vertex2 = newVertices.get(vertexIndex);

        vertex1.setInTangent(newPointX, newPointY);
        vertex1.setOutTangent(newPointX, newPointY);
        if (i == 0) {
          path.setInitialPoint(newPointX, newPointY);
        }
        vertex2.setVertex(newPointCpX, newPointCpY);
        CurveVertex vertex3 = newVertices.get(vertexIndex + 1);
        vertex2.setInTangent(newNextPointCpX, newNextPointCpY);
        vertex2.setOutTangent(newNextPointX, newNextPointY);
        vertex3.setVertex(newNextPointX, newNextPointY);
        // Two slots are consumed, matching the count of 2 in prepareShape.
        vertexIndex += 2;
      } else {
        // Reuse the same vertex.
        CurveVertex newVertex = newVertices.get(floorMod(vertexIndex - 1, newVertices.size()));
        CurveVertex vertex1 = newVertices.get(vertexIndex);
        // The non-corner branch copies the previous entry's tangents into the preceding slot and
        // the current vertex into this slot, using one slot per vertex.
        newVertex.setInTangent(previous.getInTangent().x, previous.getInTangent().y);
        newVertex.setOutTangent(previous.getOutTangent().x, previous.getOutTangent().y);
        vertex1.setVertex(current.getVertex().x, current.getVertex().y);
        vertexIndex++;
      }
    }

    return path;
  }

  public BaseKeyframeAnimation<Float, Float> getRoundness() {
    return roundness;
  }
}
