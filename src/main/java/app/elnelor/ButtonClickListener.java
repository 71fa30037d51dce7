/*
 * Routes a button click by action to its owner, cast to the type that action expects, which then
 * submits, saves or closes.
 */
package app.elnelor;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.elberio.elnelor.AC_Search_rahgiri;
import com.elberio.elnelor.AC_Survey;
import com.elberio.elnelor.AC_Update_user;

import handlers.ActivityResponseListener;

/**
 * Click listener of a screen's button. 4: submit of AC_Search_rahgiri (looks the typed tracking
 * code up) or of AC_Survey; 5: save of AC_Update_user; 8: closes the image preview dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ButtonClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 4: {
                // Under action 4 the owner is tested for AC_Survey first; any other owner is taken
                // as AC_Search_rahgiri, so an owner of a third type throws ClassCastException.
                if (this.owner instanceof AC_Survey) {
                    ((AC_Survey) this.owner).submitSurvey();
                    return;
                }
                AC_Search_rahgiri search = (AC_Search_rahgiri) this.owner;
                String code = search.searchField.getText().toString().trim();
                // A code of only spaces trims to empty, so it is refused with a toast and no
                // request is sent.
                if (code.isEmpty()) {
                    Toast.makeText(search, "لطفا کد رهگیری را وارد کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One ActivityResponseListener of type 16 serves as both reply and error listener,
                // and the queued ApiRequest2 carries the trimmed code.
                ActivityResponseListener handler = new ActivityResponseListener(16, search);
                search.requestQueue.add(new ApiRequest2(handler, handler, code));
                return;
            }
            case 5:
                ((AC_Update_user) this.owner).saveProfile();
                return;
            // Every action other than 4 and 5 lands here, so the owner must then be a Dialog.
            default:
                // 8: the product image preview
                ((Dialog) this.owner).dismiss();
                return;
        }
    }
}
