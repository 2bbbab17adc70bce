package app.util;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewUtils {

  public static final void setStrikeThrough(TextView $this$setStrikeThrough, boolean enabled) {
    Intrinsics.checkNotNullParameter($this$setStrikeThrough, "<this>");
    if (enabled) {
      // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing keeps the other paint flags.
      $this$setStrikeThrough.setPaintFlags($this$setStrikeThrough.getPaintFlags() | 16);
    } else {
      // Masking with -17, which is ~16, clears only the strike-through bit.
      $this$setStrikeThrough.setPaintFlags($this$setStrikeThrough.getPaintFlags() & (-17));
    }
  }
}
