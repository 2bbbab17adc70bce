package lorderia;

import okio.Buffer;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

/** Heuristic helpers for inspecting {@link Buffer} instances. */
public final class Utf8Probe {
   /**
    * Attempts to determine whether the buffered data looks like UTF-8 text by copying up to the first 64 bytes and
    * checking up to 16 code points.
    *
    * <p>Any non-whitespace control character is treated as binary, and an {@link java.io.EOFException} while
    * reading counts as not text.
    */
   public static final boolean isProbablyUtf8(final Buffer source) {
      Intrinsics.checkParameterIsNotNull(source, "$this$isProbablyUtf8");
      try {
         final var prefix = new Buffer();
         final var byteCount = RangesKt.coerceAtMost(source.size(), 64L);
         // The probe reads into a separate buffer, so it works on a copy of at most the first 64
         // bytes.
         source.copyTo(prefix, 0L, byteCount);

         // At most 16 code points are checked, or fewer if the copied prefix runs out first.
         for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
            final var codePoint = prefix.readUtf8CodePoint();
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // still count as text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
               return false;
            }
         }
         return true;
      } catch (final EOFException ignored) {
         return false;
      }
   }
}
