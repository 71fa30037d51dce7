/*
 * Handles the Volley callbacks of the survey screen. A mode 0 response parses user info into the
 * activity's randomId and fullName and enables the submit button. A response in any other mode is
 * the result of saving a survey, which closes the loading dialog and clears the answer field on
 * success. Failures and error responses show a message on the activity.
 */
package app.elnelor;

import android.app.Dialog;
import android.util.Log;

import com.elberio.elnelor.AC_Survey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same instance is passed as both the response and the error listener. onResponse branches on
 * mode 0 and onErrorResponse on mode 1, so any other mode takes the survey-save path in both.
 */
public final class SurveyResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final int mode; // 0 = user info response, 1 = user info error, otherwise survey save
    public final AC_Survey survey;

    public SurveyResponseListener(AC_Survey survey, int mode) {
        this.mode = mode;
        this.survey = survey;
    }

    // Response of the user info or survey save request
    @Override
    public final void onResponse(Object object) {
        if (this.mode == 0) {
            try {
                String response = (String) object;
                JSONObject jsonResponse = new JSONObject(response);
                // A missing status, data or name field throws JSONException, caught below.
                if (jsonResponse.getString("status").equals("success")) {
                    JSONObject data = jsonResponse.getJSONObject("data");
                    // randomId is written before the names are read, so a response lacking
                    // first_name or last_name still replaces randomId while fullName keeps its
                    // earlier value.
                    this.survey.randomId = data.getString("random_id");
                    AC_Survey activity = this.survey;
                    activity.fullName = data.getString("first_name") + " " + data.getString("last_name");
                    if (this.survey.randomId != null && this.survey.fullName != null) {
                        // The submit button is enabled only here, after a successful user-info
                        // parse.
                        this.survey.submitButton.setEnabled(true);
                        AC_Survey.showMessage(this.survey,
                                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a. \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f.");
                    }
                } else {
                    AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631: " + jsonResponse.getString("message"));
                }
            } catch (JSONException e) {
                // The raw response is logged with the parse error so a malformed reply can be
                // inspected.
                Log.e("Survey", "JSON parsing error on user info: " + e.getMessage() + " Response: " + ((String) object));
                AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631.");
            }
        } else {
            // Save survey response
            AC_Survey activity = this.survey;
            // The dialog is closed before parsing so it disappears even when the body cannot be
            // parsed. It is checked for null because it may never have been created.
            Dialog dialog = activity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.survey.loadingDialog.dismiss();
            }
            try {
                String response = (String) object;
                JSONObject jsonResponse = new JSONObject(response);
                String status = jsonResponse.getString("status");
                // message is read before status is tested, so a success reply without a message
                // field ends in the catch branch and the answer is not cleared.
                String message = jsonResponse.getString("message");
                if (status.equals("success")) {
                    AC_Survey.showMessage(this.survey, this.survey.getString(2131886585));
                    this.survey.answerInput.setText("");
                } else {
                    AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627: " + message);
                }
            } catch (JSONException e) {
                AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631");
            }
        }
    }

    // Error response from user info or survey
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.mode == 1) {
            Log.e("Survey", "Volley error on user info: " + error.toString());
            AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631.");
        } else {
            AC_Survey activity = this.survey;
            // Every mode other than 1 lands here, so a failed user-info request in mode 0 also
            // runs the save-path dismiss and message.
            Dialog dialog = activity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.survey.loadingDialog.dismiss();
            }
            AC_Survey.showMessage(this.survey, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0647 \u0633\u0631\u0648\u0631");
        }
    }
}
