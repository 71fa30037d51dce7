/*
 * Dialog button handler that opens the AC_Update_user screen for one user. On any button it takes
 * the "users" field of the stored JSON, which optString turns into an empty string if absent, and
 * passes it as the USER_ID_TO_EDIT extra.
 */
package app.elnelor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elberio.elnelor.AC_Update_user;
import com.elberio.elnelor.AC_Views_New_Users_PRO;

import org.json.JSONObject;

public final class UpdateUserClickListener implements DialogInterface.OnClickListener {
	public final JSONObject userData;
        public final Context context;

        public UpdateUserClickListener(Context context, JSONObject jSONObject) {
		this.userData = jSONObject;
                this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int i2 = AC_Views_New_Users_PRO.DEFAULT_VALUE;
		String optString = this.userData.optString("users");
                Context context = this.context;
                Intent intent = new Intent(context, AC_Update_user.class);
		intent.putExtra("USER_ID_TO_EDIT", optString);
		context.startActivity(intent);
	}
}
