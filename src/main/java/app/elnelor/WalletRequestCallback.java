/*
 * Volley callback paired with a LoadingDialog that handles both the success body and network
 * errors of a request. On every path it dismisses the dialog and shows a toast. onResponse expects
 * a JSON string with "status" and "message" and treats only the status "success" as success.
 * onErrorResponse picks its message by mode, and the two-argument constructor fixes the mode at 8.
 */
package app.elnelor;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elberio.elnelor.AC_Views_New_Users_PRO;
import com.elberio.elnelor.AC_Wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletRequestCallback implements Response.ErrorListener, Response.Listener {
	// Selects which error message onErrorResponse shows.
	public final int mode;
	public final Context context;
	public final LoadingDialog dialog;

	@Override
	public void onResponse(Object obj) {
		Context context = this.context;
		LoadingDialog loadingDialog = this.dialog;
		String str = (String) obj;
		try {
			JSONObject jSONObject = new JSONObject(str);
			// getString throws if either key is absent, so a body missing "message" lands in the
			// parse-error branch even when the status is success.
			String string = jSONObject.getString("status");
			String string2 = jSONObject.getString("message");
			if (string.equals("success")) {
				Toast.makeText(context, "با موفقیت به سبد خرید اضافه شد.", 1).show();
			} else {
				Toast.makeText(context, "خطا در سرور: " + string2, 1).show();
				Log.e("VolleyError", "Server error: " + string2);
			}
		} catch (JSONException e) {
			Toast.makeText(context, "خطا در پردازش پاسخ سرور.", 1).show();
			Log.e("VolleyError", "JSON parsing error: " + e.getMessage() + " Response: " + str);
		} finally {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

        public WalletRequestCallback(Context context, LoadingDialog loadingDialog) {
		// 8 matches no case, so a callback built this way always uses the default branch of
		// onErrorResponse.
		this.mode = 8;
		this.context = context;
		this.dialog = loadingDialog;
	}

	public WalletRequestCallback(LoadingDialog loadingDialog, Context context, int mode) {
		this.mode = mode;
		this.dialog = loadingDialog;
		this.context = context;
	}

        @Override
        public final void onErrorResponse(VolleyError error) {
		Context context = this.context;
		LoadingDialog loadingDialog = this.dialog;
		// Modes 0 to 3 behave the same: they dismiss only if the dialog is showing, then show a
		// long toast with the error message. Modes 4 to 7 dismiss without checking and show a
		// fixed message, short for 4, 6 and 7 and long for 5.
		switch (this.mode) {
			case 0:
				int i = AC_Views_New_Users_PRO.DEFAULT_VALUE;
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				Toast.makeText(context, "خطا در ارتباط با سرور: " + error.getMessage(), 1).show();
				return;
			case 1:
				int i2 = AC_Views_New_Users_PRO.DEFAULT_VALUE;
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				Toast.makeText(context, "خطا در ارتباط با سرور: " + error.getMessage(), 1).show();
				return;
			case 2:
				int i3 = AC_Views_New_Users_PRO.DEFAULT_VALUE;
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				Toast.makeText(context, "خطا در ارتباط با سرور: " + error.getMessage(), 1).show();
				return;
			case 3:
				int i4 = AC_Views_New_Users_PRO.DEFAULT_VALUE;
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				Toast.makeText(context, "خطا در ارتباط با سرور: " + error.getMessage(), 1).show();
				return;
			case 4:
				int i5 = AC_Wallet.DEFAULT_VALUE;
				loadingDialog.dismiss();
				Toast.makeText(context, "خطا در ارتباط با سرور برای تایید رمز", 0).show();
				return;
			case 5:
				int i6 = AC_Wallet.DEFAULT_VALUE;
				loadingDialog.dismiss();
				Toast.makeText(context, "انتقال انجام شد، اما خطای شبکه در کسر کارمزد رخ داد.", 1).show();
				return;
			case 6:
				int i7 = AC_Wallet.DEFAULT_VALUE;
				loadingDialog.dismiss();
				Toast.makeText(context, "خطا در ارتباط با سرور", 0).show();
				return;
			case 7:
				int i8 = AC_Wallet.DEFAULT_VALUE;
				loadingDialog.dismiss();
				Toast.makeText(context, "خطا در ارتباط با سرور", 0).show();
				return;
			default:
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				// The most specific detail wins. The error's own message is used if present.
				// Otherwise the HTTP status code is used, for example 503 when a response exists
				// but the message is null. Failing both, the text has no detail.
				String str = error.getMessage() != null ? "خطا در اتصال به سرور.: " + error.getMessage()
						: error.networkResponse != null
								? "خطا در اتصال به سرور. کد خطا: " + error.networkResponse.statusCode
								: "خطا در اتصال به سرور.";
				Context context2 = this.context;
				Toast.makeText(context2, str, 1).show();
				// Passing the throwable to the log records its stack trace.
				Log.e("VolleyError", "Error during network request: " + str, error);
				return;
		}
	}
}
