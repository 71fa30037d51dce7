/*
 * Volley success listener whose type picks between two unrelated replies; owner and the three
 * Object slots are cast differently for each type. Type 0 handles a deposit reply in the transfer
 * flow. On success it queues a further request that reuses the same dialog and context; otherwise
 * it closes the dialog and warns that the amount was deducted but not deposited. Any other type
 * fills three TextViews with a user's random id, name and credit from a profile reply.
 */
package app.elnelor;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.elberio.elnelor.AC_Wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferCallback implements com.android.volley.Response.Listener {
    public final int type;
    public final KeyEvent.Callback owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For type 0 the arguments are an AC_Wallet, a Context, the id string sent with the next
     * request, and a LoadingDialog. For other types they are three TextViews (random id, name,
     * credit) and an Activity used for toasts.
     */
    public TransferCallback(KeyEvent.Callback callback, Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.owner = callback;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onResponse(Object obj) {
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        KeyEvent.Callback obj5 = this.owner;
        String str = (String) obj;
        switch (this.type) {
            case 0:
                Context context = (Context) obj4;
                String str2 = (String) obj3;
                LoadingDialog dialog = (LoadingDialog) obj2;
                AC_Wallet wallet = (AC_Wallet) obj5;
                try {
                    // The dialog is left open on success and handed to the next request's listener
                    // and callback.
                    if ("success".equals(new JSONObject(str).getString("status"))) {
                        CompositeAdapter.getInstance(context).addRequest(new ApiRequest2(new listeners.StockCheckListener(wallet, dialog, context, 6), new WalletRequestCallback(dialog, context, 5), str2));
                    } else {
                        dialog.dismiss();
                        Toast.makeText(context, "مبلغ از حساب شما کسر شد اما به حساب مقصد واریز نشد!", 1).show();
                    }
                    return;
                } catch (Exception e) {
                    dialog.dismiss();
                    Toast.makeText(context, "خطا در پردازش پاسخ واریز مبلغ", 0).show();
                    return;
                }
            default:
                TextView textView = (TextView) obj5;
                TextView textView2 = (TextView) obj4;
                TextView textView3 = (TextView) obj3;
                Activity activity = (Activity) obj2;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if ("success".equals(jSONObject.getString("status"))) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        // The optString defaults keep the views filled when keys are missing: a
                        // placeholder id, empty name parts, and a credit of 0. For example, a
                        // reply with only first_name shows that name with a leading and a trailing
                        // space.
                        String optString = jSONObject2.optString("random_id", "---- ---- ---- ----");
                        String optString2 = jSONObject2.optString("gender", "");
                        String optString3 = jSONObject2.optString("first_name", "");
                        String optString4 = jSONObject2.optString("last_name", "");
                        String optString5 = jSONObject2.optString("bank", "0");
                        textView.setText(optString);
                        textView2.setText(optString2 + " " + optString3 + " " + optString4);
                        textView3.setText("اعتبار: " + optString5 + " افغانی");
                    } else {
                        Toast.makeText(activity, "خطا: " + jSONObject.getString("message"), 1).show();
                    }
                    return;
                } catch (JSONException e2) {
                    Toast.makeText(activity, "خطا در پردازش اطلاعات دریافتی", 0).show();
                    return;
                }
        }
    }
}
