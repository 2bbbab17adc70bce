/*
 * Action carrying one non-null form-of-identification string, stored as given and returned
 * unchanged by its getter.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class IdentificationFormEvent implements Action {
    private final String formOfIdentification;

    public IdentificationFormEvent(String formOfIdentification) {
        Intrinsics.checkNotNullParameter(formOfIdentification, "formOfIdentification");
        this.formOfIdentification = formOfIdentification;
    }

    public final String getFormOfIdentification() {
        return this.formOfIdentification;
    }
}
