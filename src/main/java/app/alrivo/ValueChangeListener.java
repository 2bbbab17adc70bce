/*
 * Declares one callback taking a string value and an isManualInsert flag.
 */
package app.alrivo;

public interface ValueChangeListener {
    void onValueChanged(final String value, boolean isManualInsert);
}
