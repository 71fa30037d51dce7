/*
 * A Volley listener that turns a JSON date-time response into a "date _ time" label and writes it
 * into the owning screen's dateTimeText view. The kind chosen at construction decides the owner's
 * type: 0 casts owner to AC_MainActivity, and any other value casts it to AC_Wallet. A mismatched
 * kind and owner therefore fails with ClassCastException on the first response.
 */
package app.elnelor;

import com.elberio.elnelor.AC_MainActivity;
import com.elberio.elnelor.AC_Wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DateTimeListener implements com.android.volley.Response.Listener {
    public final int kind;
    public final Object owner;

    public DateTimeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        switch ( kind){
            case 0:{
                // The response must already be a JSONObject; the cast sits outside the try, so any
                // other type throws instead of being logged.
                final JSONObject jsonResponse = (JSONObject) response;
                try {
                    // خواندن اعداد تاریخ و زمان از JSON
                    // استفاده از روش صحیح گرفتن عدد صحیح (getInt)
                    int year = jsonResponse.getInt("year");
                    int month = jsonResponse.getInt("month");
                    int day = jsonResponse.getInt("day");
                    int hour = jsonResponse.getInt("hour");
                    int minute = jsonResponse.getInt("minute");

                    // ایجاد رشته های فرمت شده با استفاده از String.valueOf()
                    String timeString = String.valueOf(hour) + ":" + (minute < 10 ? "0" : "") + String.valueOf(minute);

                    String dateString = String.valueOf(year) + "/" + String.valueOf(month) + "/" + String.valueOf(day);

                    ((AC_MainActivity)owner).dateTimeText.setText(dateString + " _ " + timeString);
                } catch (JSONException e) {
                    // مدیریت خطا در صورت عدم وجود کلیدها یا نوع داده نادرست
                    e.printStackTrace();
                }
            } break;

            default: {
                final JSONObject jsonResponse = (JSONObject) response;
                try {

                    int year = jsonResponse.getInt("year");
                    int month = jsonResponse.getInt("month");
                    int day = jsonResponse.getInt("day");
                    int hour = jsonResponse.getInt("hour");
                    int minute = jsonResponse.getInt("minute");

                    String timeString = String.valueOf(hour) + ":" + (minute < 10 ? "0" : "") + String.valueOf(minute);
                    String dateString = String.valueOf(year) + "/" + String.valueOf(month) + "/" + String.valueOf(day);
                        ((AC_Wallet) owner).dateTimeText.setText(dateString + " _ " + timeString);
                } catch (JSONException e) {
                    // مدیریت خطا
                    e.printStackTrace();
                }
            }break;
        }
    }
}
