package resources;

import com.dalrotia.mdesmdp.R;

/** ActionButton's custom attributes (declare-styleable ActionButton): the set, and buttonType's index in it. */
public final class ActionButtonAttrs {
  public static int[] styleable = R.styleable.ActionButton;
  public static int buttonTypeAttr = R.styleable.ActionButton_buttonType;
}
