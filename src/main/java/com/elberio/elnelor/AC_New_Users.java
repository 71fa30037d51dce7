/*
 * Registration activity. It builds a map from 22 resource strings to option arrays split from 22
 * other resources, fills the first spinner with the map's keys, and attaches selection listeners
 * to both spinners. Two text views get random digit strings from SecureRandom. A task is posted to
 * the activity's handler and removed again in onDestroy. A text view opens a date picker, and the
 * register button hands all form views to RegisterClickListener2. showToast shows messages in a
 * custom toast that fades in.
 */
package com.elberio.elnelor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsHandler;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.WeakHashMap;

import tasks.ActivityTask;

import androidx.core.view.ViewCompat;

import app.elnelor.DatePickerOpenListener;
import app.elnelor.RegisterClickListener2;
import app.elnelor.SpinnerSelectionListener;

public class AC_New_Users extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Keys are the first spinner's entries; each value is a String array of options for that key.
     */
    public HashMap optionsMap;
    public Spinner provinceSpinner;
    public Spinner districtSpinner;
    public TextView locationView;
    public final Handler handler = new Handler();
    public ActivityTask refreshTask;
    public TextView headerView;

    /**
     * Ten characters, each a uniform random digit; leading zeros are kept because the result is a
     * String, e.g. "0483917265".
     */
    public static String generateDigits() {
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 10; i++) {
            sb.append("0123456789".charAt(random.nextInt(10)));
        }
        return sb.toString();
    }

    // 16 random digits in groups of four separated by spaces
    public static String generateCardNumber() {
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            sb.append("0123456789".charAt(random.nextInt(10)));
            // A space is added after the digits at i = 3, 7 and 11. i = 15 is excluded so there is
            // no trailing space, giving 19 characters, e.g. "1234 5678 9012 3456".
            if ((i + 1) % 4 == 0 && i != 15) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131558429);
        View viewFindViewById = findViewById(R.id.main);
        InsetsHandler insetsHandler = new InsetsHandler(23);
        ViewCompat.setOnApplyWindowInsetsListener(viewFindViewById, insetsHandler);
        this.provinceSpinner = (Spinner) findViewById(R.id.editTextAutoDate);
        this.districtSpinner = (Spinner) findViewById(R.id.editTextAutoDate1);
        this.locationView = (TextView) findViewById(R.id.textView16);
        this.optionsMap = new HashMap();
        // Each of these 22 strings holds options separated by '|', split below.
        String string = getString(2131886289);
        String string2 = getString(2131886312);
        String string3 = getString(2131886136);
        String string4 = getString(2131886315);
        String string5 = getString(2131886450);
        String string6 = getString(2131886326);
        String string7 = getString(2131886502);
        String string8 = getString(2131886503);
        String string9 = getString(2131886580);
        String string10 = getString(2131886134);
        String string11 = getString(2131886283);
        String string12 = getString(2131886648);
        String string13 = getString(2131886279);
        String string14 = getString(2131886311);
        String string15 = getString(2131886319);
        String string16 = getString(2131886261);
        String string17 = getString(2131886135);
        String string18 = getString(2131886504);
        String string19 = getString(2131886614);
        String string20 = getString(2131886461);
        String string21 = getString(2131886262);
        String string22 = getString(2131886316);
        // split takes a regex, so the pipe is escaped; an unescaped "|" would split between every
        // character. Trailing empty entries are dropped. If two key resources have the same text,
        // the later put replaces the earlier one.
        this.optionsMap.put(getString(2131886546), string.split("\\|"));
        this.optionsMap.put(getString(2131886548), string2.split("\\|"));
        this.optionsMap.put(getString(2131886541), string3.split("\\|"));
        this.optionsMap.put(getString(2131886549), string4.split("\\|"));
        this.optionsMap.put(getString(2131886553), string5.split("\\|"));
        this.optionsMap.put(getString(2131886552), string6.split("\\|"));
        this.optionsMap.put(getString(2131886555), string7.split("\\|"));
        this.optionsMap.put(getString(2131886556), string8.split("\\|"));
        this.optionsMap.put(getString(2131886558), string9.split("\\|"));
        this.optionsMap.put(getString(2131886539), string10.split("\\|"));
        this.optionsMap.put(getString(2131886545), string11.split("\\|"));
        this.optionsMap.put(getString(2131886560), string12.split("\\|"));
        this.optionsMap.put(getString(2131886544), string13.split("\\|"));
        this.optionsMap.put(getString(2131886547), string14.split("\\|"));
        this.optionsMap.put(getString(2131886551), string15.split("\\|"));
        this.optionsMap.put(getString(2131886542), string16.split("\\|"));
        this.optionsMap.put(getString(2131886540), string17.split("\\|"));
        this.optionsMap.put(getString(2131886557), string18.split("\\|"));
        this.optionsMap.put(getString(2131886559), string19.split("\\|"));
        this.optionsMap.put(getString(2131886554), string20.split("\\|"));
        this.optionsMap.put(getString(2131886543), string21.split("\\|"));
        this.optionsMap.put(getString(2131886550), string22.split("\\|"));
        // HashMap keys come back in hash order, not in the order of the put calls, so that is the
        // order the spinner shows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, (String[]) this.optionsMap.keySet().toArray(new String[0]));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.provinceSpinner.setAdapter(arrayAdapter);
        // Argument 0 marks the first spinner's listener and 1 marks the second's.
        this.provinceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        this.districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        TextView textView = (TextView) findViewById(R.id.nummer);
        TextInputEditText textInputEditText = (TextInputEditText) findViewById(R.id.nam);
        TextInputEditText textInputEditText2 = (TextInputEditText) findViewById(R.id.nam1);
        TextInputEditText textInputEditText3 = (TextInputEditText) findViewById(R.id.textInputEditText1);
        TextInputEditText textInputEditText4 = (TextInputEditText) findViewById(R.id.textInputEditTextb);
        TextInputEditText textInputEditText5 = (TextInputEditText) findViewById(R.id.textInputEditTextc);
        TextInputEditText textInputEditText6 = (TextInputEditText) findViewById(R.id.textInputEditTextd);
        TextInputEditText textInputEditText7 = (TextInputEditText) findViewById(R.id.textInputEditTexte);
        TextView textView2 = (TextView) findViewById(R.id.pismile);
        TextView textView3 = (TextView) findViewById(R.id.autoClearTextView);
        this.headerView = (TextView) findViewById(R.id.new_show);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.dashila1);
        Button button = (Button) findViewById(R.id.btnRegister);
        // Generated on each onCreate, so re-creating the activity, e.g. on rotation, shows new
        // values.
        textView2.setText(generateDigits());
        ActivityTask activityTask = new ActivityTask(28, this);
        // Kept in a field so onDestroy can remove the same Runnable from the handler.
        this.refreshTask = activityTask;
        this.handler.post(activityTask);
        textView3.setOnClickListener(new DatePickerOpenListener(this, textView3));
        textView.setText(generateCardNumber());
        // The listener receives the views themselves rather than their current text, so it can
        // read them at click time.
        button.setOnClickListener(new RegisterClickListener2(this, radioGroup, textView, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textView3, textInputEditText5, textView2, textInputEditText6, textInputEditText7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any pending post of refreshTask so it does not run after the activity is
        // destroyed.
        this.handler.removeCallbacks(this.refreshTask);
    }

    /**
     * Shows the message with a custom layout as a long toast near the bottom, fading in over 500
     * ms.
     */
    public final void showToast(String str) {
        View viewInflate = getLayoutInflater().inflate(2131558551, (ViewGroup) findViewById(R.id.deyzan));
        ((TextView) viewInflate.findViewById(R.id.toast_textView11)).setText(str);
        Toast toast = new Toast(getApplicationContext());
        // 1 is Toast.LENGTH_LONG.
        toast.setDuration(1);
        toast.setView(viewInflate);
        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1); the y offset of 200 px lifts
        // the toast above the bottom edge.
        toast.setGravity(81, 0, 200);
        // Alpha starts at 0 so the animation fades the view in from invisible.
        viewInflate.setAlpha(0.0f);
        viewInflate.animate().alpha(1.0f).setDuration(500L).start();
        toast.show();
    }
}
