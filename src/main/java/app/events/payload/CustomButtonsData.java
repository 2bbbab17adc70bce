/*
 * Action carrying a list of custom button objects; the list is null-checked but may be empty, and
 * its order is kept because the same list is returned.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.custombutton.CustomButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomButtonsData implements Action {
    private final List<CustomButton> customButtons;

    public CustomButtonsData(List<CustomButton> customButtons) {
        Intrinsics.checkNotNullParameter(customButtons, "customButtons");
        this.customButtons = customButtons;
    }

    public final List<CustomButton> getCustomButtons() {
        return this.customButtons;
    }
}
