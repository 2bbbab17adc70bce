package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying the chosen form of identification as a plain string.
 */
public final class IdentificationFormEvent implements Action {
    private final String formOfIdentification;

    public IdentificationFormEvent(String formOfIdentification) {
        m_2.f(formOfIdentification, "formOfIdentification");
        this.formOfIdentification = formOfIdentification;
    }

    public final String getFormOfIdentification() {
        return this.formOfIdentification;
    }
}
