package core;

import android.content.DialogInterface;

/**
 * Dialog buttons that only close their dialog. 0: the close button of the home screen's profile
 * dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
        }
    }
}
