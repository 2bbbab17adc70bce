/*
 * Receives passenger selection and concessionary switch changes from the passenger list adapter;
 * onPaxSelected gets a zero-based list index.
 */
package app.alrivo;

/**
 * Callbacks from AlriVoListAdapter.
 */
public interface AlriVoListener {
    void onPaxSelected(int selectedIndex);

    void onConcessionaryChanged(boolean isChecked);
}
