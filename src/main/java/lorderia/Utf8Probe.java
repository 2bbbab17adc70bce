package lorderia;

import dd.f_2;

import java.io.EOFException;

import uc.m_2;

import zc.j_2;

/** Heuristic helpers for inspecting {@link f_2} instances. */
public final class Utf8Probe {
   /**
    * Attempts to determine whether the buffered data looks like UTF-8 text by copying up to the first 64 bytes and
    * checking up to 16 code points.
    *
    * <p>Any non-whitespace control character is treated as binary, and an {@link java.io.EOFException} while
    * reading counts as not text.
    */
   public static final boolean isProbablyUtf8(final f_2 source) {
      m_2.g(source, "$this$isProbablyUtf8");
      try {
         final var prefix = new f_2();
         final var byteCount = j_2.h(source.Z(), 64L);
         // The probe reads into a separate buffer, so it works on a copy of at most the first 64
         // bytes.
         source.f(prefix, 0L, byteCount);

         // At most 16 code points are checked, or fewer if the copied prefix runs out first.
         for (int i = 0; i < 16 && !prefix.w(); i++) {
            final var codePoint = prefix.T();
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
