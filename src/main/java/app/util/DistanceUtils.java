/*
 * Converts metres to miles, returning -1 for exactly zero metres.
 */
package app.util;

public final class DistanceUtils {

  public static final double metersToMiles(double meters) {
    return meters == 0.0d ? -1.0d : meters / 1609.34d;
  }
}
