/*
 * Saves a language code to the "language" preference whenever the radio selection changes, shows a
 * toast for the known options, and applies the code at once through setLocale.
 */
package app.elnelor;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.elberio.elnelor.AC_Settings;

public final class LanguageSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final AC_Settings settings;
    public final SharedPreferences prefs;

    public LanguageSelectListener(AC_Settings settings, SharedPreferences prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AC_Settings activity = this.settings;
        SharedPreferences sharedPrefs = this.prefs;
        // Pashto option
        int selectionResult = 2131362266;
        // "fa" is the default, so the 2131362258 option and any id not listed save "fa". An
        // unlisted id also shows no toast.
        String languageCode = "fa";
        if (checkedId == selectionResult) {
            activity.showToast("\u062f \u0698\u0628\u06d0 \u063a\u0648\u0631\u0647 \u06a9\u0648\u0644\u0648 \u0648\u0631\u0648\u0633\u062a\u0647\u060c \u067e\u0631\u0648\u06ab\u0631\u0627\u0645 \u0648\u062a\u0693\u0626 \u0627\u0648 \u067e\u0631\u0648\u06ab\u0631\u0627\u0645 \u062a\u0647 \u0628\u06cc\u0627 \u0646\u0646\u0648\u0681\u0626.");
            languageCode = "pa";
        } else if (checkedId == 2131362258) {
            activity.showToast("\u0628\u0639\u062f \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628 \u0632\u0628\u0627\u0646, \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0633\u062a\u0647 \u0648 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0634\u0648\u06cc\u062f.");
        } else if (checkedId == 2131362259) {
            activity.showToast("After selecting the language, close the program and re-enter the program.");
            languageCode = "en";
        }
        // apply writes to disk in the background, but the new value is visible to readers of these
        // preferences right away, before setLocale runs.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("language", languageCode);
        editor.apply();
        activity.setLocale(languageCode);
    }

}
