/*
 * Settings activity for the app language. It reads the saved "language" preference, checks the
 * matching radio button and attaches LanguageSelectListener, with the preferences, to the radio
 * group. It then applies the saved language as this activity's locale. showToast shows messages in
 * a custom fading toast.
 */
package com.elberio.elnelor;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import insets.InsetsHandler;

import java.util.Locale;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.elnelor.LanguageSelectListener;
import androidx.appcompat.app.AppCompatActivity;
import app.elnelor.WalletDbHelper;

public class AC_Settings extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131558435);
        View viewFindViewById = findViewById(R.id.main);
        InsetsHandler insetsHandler = new InsetsHandler(24);
        ViewCompat.setOnApplyWindowInsetsListener(viewFindViewById, insetsHandler);
        new WalletDbHelper(this);
        RadioButton radioButton = (RadioButton) findViewById(R.id.radioFarsi);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.radioDari);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.radioEnglish);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroupLanguage);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to "fa" when nothing is saved, so the Farsi button is checked on first launch.
        String string = defaultSharedPreferences.getString("language", "fa");
        if ("fa".equals(string)) {
            radioButton.setChecked(true);
        } else if ("pa".equals(string)) {
            radioButton2.setChecked(true);
        } else if ("en".equals(string)) {
            radioButton3.setChecked(true);
        }
        // Attached after the initial setChecked, so that call does not trigger the listener.
        radioGroup.setOnCheckedChangeListener(new LanguageSelectListener(this, defaultSharedPreferences));
        setLocale(string);
    }

    /**
     * Sets the JVM default locale and updates this activity's resource configuration. Views
     * already inflated keep their current text until they are re-created.
     */
    public final void setLocale(String str) {
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Shows a long toast near the bottom, 200 px up, that fades in over 500 ms.
     */
    public final void showToast(String str) {
        View viewInflate = getLayoutInflater().inflate(2131558441, (ViewGroup) findViewById(R.id.deyzan));
        ((TextView) viewInflate.findViewById(R.id.toast_textView11)).setText(str);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(1);
        toast.setView(viewInflate);
        toast.setGravity(81, 0, 200);
        // Alpha starts at 0 so the animation fades the view in from invisible.
        viewInflate.setAlpha(0.0f);
        viewInflate.animate().alpha(1.0f).setDuration(500L).start();
        toast.show();
    }
}
