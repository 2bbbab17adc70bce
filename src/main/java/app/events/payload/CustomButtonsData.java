package app.events.payload;

import state.Action;

import app.custombutton.CustomButton;

import java.util.List;

import uc.m_2;

/**
 * Action carrying the custom button list; the list is held by reference, not copied.
 */
public final class CustomButtonsData implements Action {
    private final List<CustomButton> customButtons;

    public CustomButtonsData(List<CustomButton> customButtons) {
        m_2.f(customButtons, "customButtons");
        this.customButtons = customButtons;
    }

    public final List<CustomButton> getCustomButtons() {
        return this.customButtons;
    }
}
