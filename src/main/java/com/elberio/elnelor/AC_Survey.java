/*
 * Survey screen: onCreate reads the EXTRA_USERNAME1 extra and, when it is present, queues one
 * ShopRequest on the shared GenericHolder queue with two SurveyResponseListener instances in modes
 * 0 and 1; otherwise it only shows an error toast. The submit button starts disabled, and its
 * clicks go to a ButtonClickListener in mode 4. submitSurvey reads the chosen option and the typed
 * answer, shows a LoadingDialog and posts them together with fullName and randomId.
 */
package com.elberio.elnelor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import app.elnelor.ButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.elnelor.FormPostRequest;
import app.elnelor.GenericHolder;
import app.elnelor.LoadingDialog;
import app.elnelor.ShopRequest;
import app.elnelor.SurveyResponseListener;

import insets.InsetsListener;

import java.util.WeakHashMap;

import com.android.volley.RequestQueue;

import androidx.core.view.ViewCompat;

public class AC_Survey extends AppCompatActivity {
    public RadioGroup optionsGroup;
    public TextInputEditText answerInput;
    public Button submitButton;
    /**
     * onCreate assigns only username; fullName and randomId are not set here, so submitSurvey
     * sends whatever values they hold when it runs.
     */
    public String username, fullName, randomId;
    public Dialog loadingDialog;
    public static void showMessage(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The toast sits at the bottom edge, raised by the 100 pixel y offset.
        toast.setGravity(Gravity.BOTTOM, 0, 100); // موقعیت از پایین
        toast.show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_survey);

        View mainLayout = findViewById(R.id.main);

        InsetsListener insetsListener = new InsetsListener(25);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        Intent intent = getIntent();
        username = intent.getStringExtra("EXTRA_USERNAME1");

        answerInput = findViewById(R.id.answerInput);
        optionsGroup = findViewById(R.id.optionsGroup);
        submitButton = findViewById(R.id.submitButton);
        // onCreate itself never enables the button again.
        submitButton.setEnabled(false); // غیرفعال در ابتدا

        // A null or empty extra skips the network request entirely, so neither listener is created
        // or called.
        if (username != null && !username.isEmpty()) {
            ((RequestQueue) GenericHolder.getInstance(this).target).add(new ShopRequest(
                    this,
                    new SurveyResponseListener(AC_Survey.this, 0),
                    new SurveyResponseListener(AC_Survey.this, 1)
            ));
        } else {
            showMessage(AC_Survey.this,"خطا: نام کاربری یافت نشد.");
        }

        submitButton.setOnClickListener(new ButtonClickListener(4, this));

    }

    /**
     * Sends the name, the checked option and the answer to save_survey.php behind the loading dialog.
     * One listener in survey-save mode takes both the reply and the error.
     */
    public final void submitSurvey() {
        // With no option checked the group returns -1, findViewById gives null for that id, and
        // the option is sent as an empty string.
        RadioButton checked = findViewById(optionsGroup.getCheckedRadioButtonId());
        String option = checked != null ? checked.getText().toString() : "";
        String answer = answerInput.getText().toString().trim();
        // Held in a field rather than a local, so code holding the activity can reach the dialog
        // after this method returns.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        SurveyResponseListener listener = new SurveyResponseListener(this, 2);
        ((RequestQueue) GenericHolder.getInstance(this).target).add(
                new FormPostRequest(listener, listener, fullName, option, answer, randomId));
    }

}
