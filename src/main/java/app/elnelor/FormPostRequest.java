/*
 * Builds Volley POST requests that send four strings as form fields. Each constructor fixes the
 * endpoint and kind, and getParams turns the stored values into the body fields Volley encodes
 * when it sends the request.
 */
package app.elnelor;

import java.util.HashMap;
import java.util.Map;

/**
 * One class covers two form posts, and kind selects the field names that getParams() sends.
 */
public final class FormPostRequest extends com.android.volley.toolbox.StringRequest {
    public final int kind;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public FormPostRequest(
            WalletRequestCallback errorListener,
            WalletRequestCallback responseListener,
            String param1,
            String param2,
            String param3,
            String param4
    ) {
        // Method 1 is Volley's POST. The listeners arrive error first but go to the superclass
        // response first, and the survey constructor passes them the same way.
        super(1, "https://service.example/MY_shop/add_to_cart_single_file.php", responseListener, errorListener);
        kind = 1;
        firstValue = param1;
        secondValue = param2;
        thirdValue = param3;
        fourthValue = param4;
    }

    public FormPostRequest(
            SurveyResponseListener errorListener,
            SurveyResponseListener responseListener,
            String param1,
            String param2,
            String param3,
            String param4
    ) {
        super(1, "https://service.example/api_wb/save_survey.php", responseListener, errorListener);
        kind = 0;
        firstValue = param1;
        secondValue = param2;
        thirdValue = param3;
        fourthValue = param4;
    }

    @Override
    public final Map getParams() {
        // Values are placed in constructor order. Kind 1 uses the cart field names, and any other
        // kind, 0 included, falls to the survey names. A fresh map is built on each call.
        switch (kind) {
            case 1: {
                HashMap params = new HashMap();
                params.put("user_name", firstValue);
                params.put("product_name", secondValue);
                params.put("quantity", thirdValue);
                params.put("total_price", fourthValue);
                return params;
            }
            default:
                HashMap params = new HashMap();
                params.put("name_f",firstValue);
                params.put("radio_button",secondValue);
                params.put("txt_survey",thirdValue);
                params.put("random_id_person", fourthValue);
                return params;
        }
    }

}
