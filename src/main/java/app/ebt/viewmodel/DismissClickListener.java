/*
 * Button listener that closes its dialog, whichever button was pressed; one shared DISMISS
 * instance serves every use.
 */
package app.ebt.viewmodel;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener DISMISS = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
