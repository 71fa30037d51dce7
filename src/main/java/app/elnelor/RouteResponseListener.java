/*
 * Handles the server's JSON reply for requests started from AC_Views_New_Users_PRO, with mode
 * choosing what happens on success. Mode 0 shows the user details from "data". Modes 1, 2 and any
 * other value check "random_id" and then start a screen with the trimmed usernameText, call
 * openExistingUser, or ask the user to complete the profile. Every branch toasts the server
 * "message" when status is not "success", toasts a parse error on JSONException, and dismisses the
 * loading dialog in finally. Only success replies arrive here, because the class has no error
 * callback.
 */
package app.elnelor;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elberio.elnelor.AC_New_Users;
import com.elberio.elnelor.AC_Views_New_Users_PRO;
import com.elberio.elnelor.AC_Wallet;
import com.elberio.elnelor.AC_sabad_shoping;

import org.json.JSONException;
import org.json.JSONObject;

public final class RouteResponseListener implements com.android.volley.Response.Listener {

    /**
     * The caller shows this dialog before the request. Each branch closes it in finally, so it
     * goes away whether the reply is a success, a server error or unparsable.
     */
    public final LoadingDialog progressDialog;
    public final AC_Views_New_Users_PRO activity;

    /**
     * Fixed per instance: 0 shows details, 1 opens a new or existing user, 2 opens the wallet, and
     * anything else opens the shopping cart.
     */
    public final int mode;
    public final Context context; // نیاز به Context برای نمایش Toast
    public RouteResponseListener(AC_Views_New_Users_PRO activity, Context context,
                          LoadingDialog progressDialog,int mode) {
        this.mode = mode;

        this.activity = activity;
        this.context = context;
        this.progressDialog = progressDialog;
    }

    // --- پاسخ ارتباط با سرور را مدیریت می‌کند ---
    @Override
    public void onResponse(Object response) {

        // The listener is raw, so Volley hands the body over as Object, which StringRequest fills
        // with a String.
        final String r = (String) response;
        AC_Views_New_Users_PRO a = activity;
        switch (mode){
            case 0:
        try {
            JSONObject jsonObject = new JSONObject(r);
            // getString throws JSONException when "status" is missing, which lands in the catch
            // and shows the parse-error toast.
            if ("success".equals(jsonObject.getString("status"))) {
                // A reply without a "data" object also throws here and ends in the parse-error
                // toast.
                AC_Views_New_Users_PRO.showUserDetails(context, jsonObject.getJSONObject("data"));

            } else {
                Toast.makeText(context, "خطا: " + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
        } finally {
            // --- مخفی کردن لودینگ ---
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } break;
            case 1:
        try {
            JSONObject jsonObject = new JSONObject(r);
            if ("success".equals(jsonObject.getString("status"))) {


                // isNull catches both a missing key and a JSON null before getString is reached.
                // Example: {"status":"success","random_id":""} starts AC_New_Users with the typed
                // username, while {"status":"success","random_id":"abc"} calls openExistingUser
                // instead.
                if (jsonObject.isNull("random_id") || jsonObject.getString("random_id").isEmpty()) {
                    Intent intent = new Intent(context, AC_New_Users.class);
                    intent.putExtra("EXTRA_USERNAME1", a.usernameText.getText().toString().trim());
                    context.startActivity(intent);
                }else {
                    a.openExistingUser(context, a.usernameText.getText().toString().trim());}
            } else {
                Toast.makeText(context, "خطا: " + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Shows the same toast as mode 0, but prints no stack trace.
            Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
        } finally {
            // --- مخفی کردن لودینگ ---
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    if ("success".equals(jsonObject.getString("status"))) {


                        // In mode 2, an empty or null random_id blocks the wallet and only shows a
                        // long toast. A present one opens AC_Wallet with the trimmed username.
                        if (jsonObject.isNull("random_id") || jsonObject.getString("random_id").isEmpty()) {
                             Toast.makeText(context,"لطفا اول پروفایل خود را تکمیل کنید." , Toast.LENGTH_LONG).show();
                        }else {
                            Intent intent = new Intent(context, AC_Wallet.class);
                            intent.putExtra("EXTRA_USERNAME1",a.usernameText.getText().toString().trim());
                            context.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "خطا: " + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                } finally {
                    // --- مخفی کردن لودینگ ---
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                break;

            // Any mode other than 0, 1 and 2, negatives included, applies the same random_id check
            // as the wallet but opens AC_sabad_shoping.
            default:
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    if ("success".equals(jsonObject.getString("status"))) {


                        if (jsonObject.isNull("random_id") || jsonObject.getString("random_id").isEmpty()) {
                            Toast.makeText(context,"لطفا اول پروفایل خود را تکمیل کنید." , Toast.LENGTH_LONG).show();
                        }else {
                            Intent intent = new Intent(context, AC_sabad_shoping.class);
                            intent.putExtra("EXTRA_USERNAME1",a.usernameText.getText().toString().trim());
                            context.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "خطا: " + jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                } finally {
                    // --- مخفی کردن لودینگ ---
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                break;
        }

    }

}
