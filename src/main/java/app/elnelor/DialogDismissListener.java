package app.elnelor;

import android.view.View;

import dialogs.AppDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final AppDialog dialog;
    public final int actionType;

    public DialogDismissListener(AppDialog dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss, so every actionType behaves the same. A new action needs its own
        // case.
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
