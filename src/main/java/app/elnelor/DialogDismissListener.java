/*
 * Click listener that closes its dialog; both branches of the switch on actionType call dismiss,
 * so every actionType value gives the same result.
 */
package app.elnelor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int actionType;

    public DialogDismissListener(AlertDialog dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                this.dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;

        }
    }
}
