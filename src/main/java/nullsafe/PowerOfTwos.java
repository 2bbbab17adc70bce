package nullsafe;

/** Power-of-two helpers. */
public final class PowerOfTwos {
   /**
    * Rounds a positive integer up to the nearest power of two; a value that already is a power of two is returned
    * as is.
    *
    * @param value the positive value to round
    * @return the smallest power of two not less than {@code value}
    */
   public static int nextPowerOfTwo(final int value) {
      // Example: 5 - 1 = 4 has 29 leading zeros, so the result is 1 << 3 = 8; an input of 8 stays
      // 8.
      return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
   }
}
