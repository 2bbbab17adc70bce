/*
 * Turns a strike-through paint flag on a TextView on or off.
 */
package app.util;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewUtils {

  public static final void setStrikeThrough(TextView textView, boolean enabled) {
    Intrinsics.checkNotNullParameter(textView, "<this>");
    if (enabled) {
      // OR with 16 sets one bit. AND with -17, the complement of 16, clears only that bit and
      // leaves the other paint flags unchanged.
      textView.setPaintFlags(textView.getPaintFlags() | 16);
    } else {
      textView.setPaintFlags(textView.getPaintFlags() & (-17));
    }
  }
}
