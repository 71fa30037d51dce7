package A;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Runnables on a view; the int picks the body.
public final class a_2 implements Runnable {
    public final int kind;
    public final View view;

    public a_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            // 1: shows the soft keyboard for the focused view.
            case 1: {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                return;
            }
        }
    }
}
