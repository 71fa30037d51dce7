package shop;

import android.content.DialogInterface;

/**
 * Buttons of the cart screen's dialogs. 1: the cancel button of the payment method dialog, which
 * closes it without an order.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 1:
                dialogInterface.dismiss();
                return;
        }
    }
}
