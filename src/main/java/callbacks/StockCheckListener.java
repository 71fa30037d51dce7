/*
 * Handles a server reply for two screens, chosen by kind: kind 5 expects an AC_MainActivity and a
 * username, any other kind an AC_sabad_shoping and the CartItem to remove. Each constructor fills
 * only the fields its kind reads and leaves the others null. The reply is parsed as a JSON object
 * with status and message; a status of success drives the follow-up, any other value only shows
 * the message.
 */
package callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.elberio.elnelor.AC_MainActivity;
import com.elberio.elnelor.AC_Views_New_Users_PRO;
import com.elberio.elnelor.AC_sabad_shoping;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.elnelor.CartItem;
import app.elnelor.LoadingDialog;

/**
 * Reply listener that ends a loading dialog. 5: the login reply of AC_MainActivity; success opens
 * the home screen with the username. 7: the reply of a cart item's removal; success takes the row
 * out of the cart list and its total.
 */
public final class StockCheckListener implements Response.Listener<String> {
    public final int kind;
    public final Object activity;
    public final String username;
    public final LoadingDialog dialog;
    public final CartItem item;

    /**
     * For the login reply: the username is passed on to the home screen, and item stays null.
     */
    public StockCheckListener(AC_MainActivity activity, String username, LoadingDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.username = username;
        this.dialog = dialog;
        this.item = null;
    }

    /**
     * For a cart removal: item is the row dropped on success, and username stays null.
     */
    public StockCheckListener(AC_sabad_shoping activity, LoadingDialog dialog, CartItem item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.username = null;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        // LoadingDialog is used here as a plain Dialog, so both branches rely on its Dialog
        // methods.
        Dialog loadingDialog = this.dialog;
        switch (this.kind) {
            case 5: {
                AC_MainActivity mainActivity = (AC_MainActivity) this.activity;
                // The login branch dismisses before parsing, so the dialog closes whatever the
                // reply holds.
                loadingDialog.dismiss();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // getString throws JSONException when status is missing, so such a reply goes
                    // to the catch, not to the message toast.
                    if ("success".equals(jsonResponse.getString("status"))) {
                        Intent intent = new Intent(mainActivity, AC_Views_New_Users_PRO.class);
                        intent.putExtra("EXTRA_USERNAME", this.username);
                        mainActivity.startActivity(intent);
                    } else {
                        Toast.makeText(mainActivity, jsonResponse.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Log.e("Login", "JSON parsing error: " + e.getMessage());
                    Toast.makeText(mainActivity, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // 7: AC_sabad_shoping
                AC_sabad_shoping cartActivity = (AC_sabad_shoping) this.activity;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // The message is shown before status is checked, so the user sees it on
                    // success and refusal alike; a missing message throws and skips the removal.
                    Toast.makeText(cartActivity, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
                    if ("success".equals(jsonResponse.getString("status"))) {
                        // The total is summed again over the rows left, as the cart load sums it.
                        cartActivity.cartItems.remove(this.item);
                        cartActivity.cartAdapter.notifyDataSetChanged();
                        double total = 0.0;
                        for (CartItem cartItem : cartActivity.cartItems) {
                            total += cartItem.price;
                        }
                        // Example: rows priced 10.0 and 2.5 left give a total of 12.5, shown with
                        // two decimals as 12.50 in the default locale's digits.
                        cartActivity.totalText.setText(String.format(Locale.getDefault(), "مجموع کل: %.2f افغانی", total));
                    }
                } catch (JSONException e) {
                    Log.e("Cart", "JSON parsing error on delete: " + e.getMessage());
                    Toast.makeText(cartActivity, "خطا در پردازش پاسخ سرور.", Toast.LENGTH_SHORT).show();
                }
                // Dismissal comes after parsing and only while the dialog still shows, so it runs
                // on success, refusal and parse error alike.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                break;
            }
        }
    }
}
