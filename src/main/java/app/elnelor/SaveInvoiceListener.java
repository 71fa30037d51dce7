/*
 * Takes the server's current date and time, turns it into a purchase timestamp, and sends the
 * invoice to two endpoints with the same fields. The invoice number, goods list, total and payment
 * method are fixed when the listener is built; only the time comes from the response. The loading
 * dialog passed in is closed on success and when parsing fails.
 */
package app.elnelor;

import android.app.Dialog;
import android.widget.Toast;

import com.elberio.elnelor.AC_sabad_shoping;

import java.util.Locale;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SaveInvoiceListener implements Response.Listener {
    public final AC_sabad_shoping activity;
    public final String faktoorNumber;
    public final String goodsList;
    public final String totalAmount;
    public final String paymentMethod;
    public final LoadingDialog loadingDialog;

    public SaveInvoiceListener(AC_sabad_shoping ac_sabad_shoping, String faktoorNumber, String goodsList, String totalAmount, String paymentMethod, LoadingDialog loadingDialog) {
        this.activity = ac_sabad_shoping;
        this.faktoorNumber = faktoorNumber;
        this.goodsList = goodsList;
        this.totalAmount = totalAmount;
        this.paymentMethod = paymentMethod;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String faktoorNumber = this.faktoorNumber;
        String goodsList = this.goodsList;
        String totalAmount = this.totalAmount;
        String paymentMethod = this.paymentMethod;
        Dialog dialog = this.loadingDialog;
        // The response is expected to be a JSONObject with integer year, month, day, hour and
        // minute; getInt throws if any is missing.
        JSONObject jsonObject = (JSONObject) obj;
        int i = AC_sabad_shoping.ZERO;
        AC_sabad_shoping ac_sabad_shoping = this.activity;
        ac_sabad_shoping.getClass();
        try {
            int year = jsonObject.getInt("year");
            int month = jsonObject.getInt("month");
            int day = jsonObject.getInt("day");
            int hour = jsonObject.getInt("hour");
            int minute = jsonObject.getInt("minute");
            // Date parts are not zero-padded but the time is, so month 5 and day 3 stay 5 and 3
            // while hour 9 and minute 7 become 09:07, joined by " _ ".
            String datePart = year + "/" + month + "/" + day;
            String dateTime = datePart + " _ " + String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
            // Two separate instances of one class serve as the success and error listeners.
            FaktoorResponseListener faktoorResponseListener = new FaktoorResponseListener(ac_sabad_shoping);
            FaktoorResponseListener faktoorErrorListener = new FaktoorResponseListener(ac_sabad_shoping);
            // Both saves get their own queue and run in parallel, so their order is not fixed;
            // only the first one's reply can open the confirmation dialog.
            com.android.volley.toolbox.Volley.newRequestQueue(ac_sabad_shoping).add(new SaveFaktoorRequest(ac_sabad_shoping, "https://store-api.example/MY_shop/save_faktoor.php", faktoorResponseListener, faktoorErrorListener, faktoorNumber, totalAmount, goodsList, paymentMethod, dateTime, 0));
            com.android.volley.toolbox.Volley.newRequestQueue(ac_sabad_shoping).add(new SaveFaktoorRequest(ac_sabad_shoping, "https://store-api.example/MY_shop/save_report.php", new ResponseCallback(2), new ResponseCallback(3), faktoorNumber, totalAmount, goodsList, paymentMethod, dateTime, 1));
            // The dialog closes as soon as both requests are queued, not when their replies come
            // back.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            // When parsing fails, neither save request is sent; the dialog closes and a toast
            // reports the problem.
            e.printStackTrace();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(ac_sabad_shoping, "خطا در پردازش تاریخ سرور.", 0).show();
        }
    }
}
