/*
 * Drives the profile screens under Robolectric against the stub server: the registration form, the
 * home screen's profile dialog and the editor it starts, purchase history, survey and language
 * settings. Small helpers open an activity with one optional string extra, move the main looper's
 * clock, read views and the screens' custom toast, and read back the stored profile through the
 * HTTP helpers shared with CartCheckoutTest. Replies from the network reach the main looper at
 * unknown times, so assertions on them go through awaitMain, while timed UI steps use idle. The
 * settings tests change the JVM default locale, which restoreLocale puts back after every test.
 */
package com.elberio.elnelor;

import static com.elberio.elnelor.CartCheckoutTest.form;
import static com.elberio.elnelor.CartCheckoutTest.newUser;
import static com.elberio.elnelor.CartCheckoutTest.post;
import static com.elberio.elnelor.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile registration, show and edit profile, history, survey and settings against the stub. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Captured when JUnit creates the instance for a test, before its body runs, so the settings
     * tests' Locale.setDefault can be undone.
     */
    final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Without this, a language applied by one test ("en" or "pa") would stay the default for
        // every later test in the same JVM.
        Locale.setDefault(locale);
    }

    static String user() {
        // The nanoTime suffix gives each call a fresh name, so a profile left on the stub by an
        // earlier test or run is not reused.
        return "prof" + System.nanoTime();
    }

    /**
     * When value is null the intent gets no extra at all, which is how the tests reach the
     * screens' missing-username paths; setup() takes the activity through create, start and
     * resume.
     */
    static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent();
        if (value != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs whatever falls due, so
        // delayed steps such as dismissing the progress dialog or clearing the form happen on
        // demand; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static TextView field(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Text of the screens' own fade-in toast (layouts 0x7f0d0097 / 0x7f0d0029). */
    static String customToast() {
        // Returns null when no toast has been shown yet; otherwise it expects the toast to carry a
        // custom view containing toast_textView11, so plain text toasts are read with
        // getTextOfLatestToast instead.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textView11)).getText().toString();
    }

    static JSONObject profileOf(String user) throws Exception {
        // Returns only the "data" object of the stub's reply, i.e. the fields the screens actually
        // stored for this user.
        return new JSONObject(post("https://app-server.example/api_wb/fetch_profile.php", form("users", user), false))
                .getJSONObject("data");
    }

    /** The registration form filled so that every check passes, except for the given mobile and address. */
    static AC_New_Users filledForm(String user, String mobile, String address) {
        // The username extra tells the form whose profile it posts; every other field below is set
        // to a value the validation accepts.
        AC_New_Users a = open(AC_New_Users.class, "EXTRA_USERNAME1", user);
        field(a, R.id.nam).setText("Ali");
        field(a, R.id.nam1).setText("Karimi");
        field(a, R.id.textInputEditText1).setText("Ahmad");
        field(a, R.id.textInputEditTextb).setText("1234567");
        // The date field is preset in the same "year / month / day" form the picker writes.
        field(a, R.id.autoClearTextView).setText("1400 / 3 / 5");
        field(a, R.id.textInputEditTextc).setText(mobile);
        field(a, R.id.textInputEditTextd).setText("12");
        field(a, R.id.textInputEditTexte).setText(address);
        return a;
    }

    // ---- one test per screen ----

    @Test
    public void registrationFormPostsTheProfileAndClears() throws Exception {
        String user = user();
        AC_New_Users a = filledForm(user, "0700111222", "Kabul, Karte 4, street 2");
        // The province spinner is expected to hold 22 entries.
        assertEquals(22, a.provinceSpinner.getAdapter().getCount());
        a.provinceSpinner.setSelection(5);
        // Idling after the selection lets the spinner's listener run, so the district list and
        // location label are read after they have been updated.
        idle(100);
        String province = a.provinceSpinner.getSelectedItem().toString();
        // Taking the last district keeps the test independent of how many districts the chosen
        // province has.
        int last = a.districtSpinner.getAdapter().getCount() - 1;
        a.districtSpinner.setSelection(last);
        idle(100);
        // The expected label joins a fixed prefix, the province, a separator and the district; the
        // same string must later come back from the stub as city_and_valesvaly.
        String location = "ولایت " + province + " - ولسوالی " + a.districtSpinner.getAdapter().getItem(last);
        assertEquals(location, a.locationView.getText().toString());

        // Clicking the date field opens the screen's own date dialog with three number pickers.
        a.findViewById(R.id.autoClearTextView).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.year_picker);
        NumberPicker month = picker.findViewById(R.id.month_picker);
        NumberPicker day = picker.findViewById(R.id.day_picker);
        // All three ranges are checked as one string: years 1300 to 1450, months 1 to 12, days 1
        // to 31.
        assertEquals("1300-1450 1-12 1-31", year.getMinValue() + "-" + year.getMaxValue() + " " + month.getMinValue()
                + "-" + month.getMaxValue() + " " + day.getMinValue() + "-" + day.getMaxValue());
        year.setValue(1402);
        month.setValue(7);
        day.setValue(15);
        // Confirm writes the values unpadded as year / month / day, so 1402, 7, 15 become "1402 /
        // 7 / 15", and closes the dialog.
        picker.findViewById(R.id.confirm_button).performClick();
        assertEquals("1402 / 7 / 15", text(a, R.id.autoClearTextView));
        assertFalse(picker.isShowing());

        String digits = text(a, R.id.pismile);
        String card = text(a, R.id.nummer);
        // Both numbers are generated by the screen: ten digits, and sixteen digits in four
        // space-separated groups; they are kept to check what is sent and that they change
        // afterwards.
        assertTrue(digits.matches("\\d{10}") && card.matches("\\d{4} \\d{4} \\d{4} \\d{4}"));
        a.findViewById(R.id.btnRegister).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shows as soon as register is pressed and is still up until the 6000
        // ms idle has run.
        assertTrue(progress.isShowing());
        idle(6000);
        assertFalse(progress.isShowing());
        awaitMain(() -> "اطلاعات با موفقیت ارسال شد.".equals(customToast()));
        JSONObject saved = profileOf(user);
        // The card-style number, spaces included, is stored as random_id.
        assertEquals(card, saved.getString("random_id"));
        assertEquals(location, saved.getString("city_and_valesvaly"));
        assertEquals("1402 / 7 / 15", saved.getString("birth_date"));

        // Two more seconds let the form reset itself: fields emptied, both generated numbers
        // replaced and the date field set to the success string resource.
        idle(2000);
        assertEquals("", text(a, R.id.nam));
        assertEquals("", text(a, R.id.textInputEditTexte));
        assertNotEquals(digits, text(a, R.id.pismile));
        assertNotEquals(card, text(a, R.id.nummer));
        assertEquals(a.getString(R.string.registration_success_message), text(a, R.id.autoClearTextView));
    }

    @Test
    public void profileDialogOpensTheEditorWhichSaves() throws Exception {
        String user = user();
        // Creates the user with a profile through the cart test's helper; the dialog below must
        // show that profile's first name.
        newUser(user, true);
        AC_Views_New_Users_PRO home = HomeScreenTest.openHome(user);
        home.findViewById(R.id.menuItem1).performClick();
        // The details dialog appears only after the profile is fetched, hence the wait for an
        // AlertDialog.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(details.findViewById(android.R.id.message)).contains("نام: Ali"));
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the click's posted work without moving the clock, so the started intent is
        // recorded.
        idle(0);
        Intent edit = shadowOf(home).getNextStartedActivity();
        // The positive button starts the editor and passes the username under USER_ID_TO_EDIT.
        assertEquals(user, edit.getStringExtra("USER_ID_TO_EDIT"));

        home.findViewById(R.id.menuItem1).performClick();
        // The second wait also requires a new dialog instance, otherwise the first, still recorded
        // dialog would satisfy it at once.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != details);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(again.isShowing());
        // The negative button only dismisses: no further activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The editor is built from the intent the home screen produced, so it gets exactly that
        // extra.
        AC_Update_user editor = Robolectric.buildActivity(AC_Update_user.class, edit).setup().get();
        // Waiting for the stored last name shows the editor's fetch has filled its fields before
        // one is changed.
        awaitMain(() -> "Karimi".equals(editor.lastNameInput.getText().toString()));
        assertEquals("Ali", editor.firstNameInput.getText().toString());
        editor.lastNameInput.setText("Rahimi");
        editor.saveButton.performClick();
        // On a successful save the editor finishes itself; the plain toast and the stub's stored
        // last name then confirm the edit.
        awaitMain(editor::isFinishing);
        assertEquals("اطلاعات با موفقیت ویرایش شد.", ShadowToast.getTextOfLatestToast());
        assertEquals("Rahimi", profileOf(user).getString("last_name"));

        // Without the extra the editor finishes during setup and shows its error toast.
        AC_Update_user none = open(AC_Update_user.class, "USER_ID_TO_EDIT", null);
        assertTrue(none.isFinishing());
        assertEquals("شناسه کاربر برای ویرایش یافت نشد!", ShadowToast.getTextOfLatestToast());
    }

    static String text(View v) {
        // Overload for views taken from dialogs and list rows rather than from an activity.
        return ((TextView) v).getText().toString();
    }

    @Test
    public void historyListsTheUsersInvoices() throws Exception {
        String user = user();
        String id = newUser(user, true);
        // Stores one invoice for the user's account id directly on the stub, with its number,
        // price, goods and date.
        post("https://store-api.example/MY_shop/save_faktoor.php", form("faktoor_number", "F-1", "random_id_person", id,
                "pool_buy", "3000", "kala_ha", "برنج x2", "date_buy_shamsi", "1403/01/05"), false);
        AC_History_shop h = open(AC_History_shop.class, "EXTRA_USERNAME1", user);
        awaitMain(() -> h.items.size() == 1);
        // The row is built straight from the adapter, so its texts can be read without relying on
        // the ListView's layout pass.
        View row = h.adapter.getView(0, null, h.listView);
        // The price string "3000" is shown with two decimals and a currency suffix, as "3000.00"
        // followed by the word.
        assertEquals("1403/01/05|برنج x2|3000.00 افغانی", text(row.findViewById(R.id.txt_history_date)) + "|"
                + text(row.findViewById(R.id.txt_history_goods)) + "|" + text(row.findViewById(R.id.txt_history_price)));
        assertEquals(View.VISIBLE, h.listView.getVisibility());
        assertEquals(View.GONE, h.progressBar.getVisibility());
        assertEquals("تاریخچه خرید با موفقیت دریافت شد.", ShadowToast.getTextOfLatestToast());

        // Without a username the screen shows an error toast and hides its progress bar.
        AC_History_shop none = open(AC_History_shop.class, "EXTRA_USERNAME1", null);
        assertEquals("خطا: نام کاربری یافت نشد.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, none.progressBar.getVisibility());
    }

    @Test
    public void surveyLoadsTheUserAndSavesTheAnswer() throws Exception {
        String user = user();
        String id = newUser(user, true);
        AC_Survey s = open(AC_Survey.class, "EXTRA_USERNAME1", user);
        // The submit button is enabled only after the user's data has loaded; the test without a
        // username shows it stays disabled otherwise.
        awaitMain(() -> s.submitButton.isEnabled());
        assertEquals("اطلاعات آماده است. می\u200cتوانید نظر خود را ارسال کنید.", ShadowToast.getTextOfLatestToast());
        // The screen keeps the profile's account id and the first and last name joined by one
        // space.
        assertEquals(id + "|Ali Karimi", s.randomId + "|" + s.fullName);
        ((RadioButton) s.optionsGroup.getChildAt(0)).setChecked(true);
        s.answerInput.setText("خوب بود");
        s.submitButton.performClick();
        // The loading dialog is up immediately after the click, before the stub replies.
        assertTrue(s.loadingDialog.isShowing());
        awaitMain(() -> !s.loadingDialog.isShowing());
        assertEquals(s.getString(R.string.survey_thanks), ShadowToast.getTextOfLatestToast());
        // A successful send clears the answer field.
        assertEquals("", s.answerInput.getText().toString());
    }

    @Test
    public void settingsStoresAndAppliesTheChosenLanguage() {
        AC_Settings st = open(AC_Settings.class, "EXTRA_USERNAME1", "someone");
        // With no stored language, Farsi is the checked option.
        assertTrue(((RadioButton) st.findViewById(R.id.radioFarsi)).isChecked());
        st.findViewById(R.id.radioEnglish).performClick();
        // Choosing English stores "en" under "language" in the default shared preferences, shows
        // the restart hint and applies the locale both to the resources' configuration and to
        // Locale.getDefault.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(st).getString("language", null));
        assertEquals("After selecting the language, close the program and re-enter the program.", customToast());
        assertEquals("en", st.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    // ---- rules ----

    @Test
    public void mobileNotStartingWith07IsRejected() {
        AC_New_Users a = filledForm(user(), "0612345678", "Kabul, Karte 4, street 2");
        // A mobile number starting 06 fails the check, so the error sits on the mobile field.
        a.findViewById(R.id.btnRegister).performClick();
        assertEquals("شماره موبایل را درست وارد کنید.", String.valueOf(field(a, R.id.textInputEditTextc).getError()));
        // No progress dialog means the request was never started; Robolectric clears recorded
        // dialogs between tests, so null is expected.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shortAddressIsRejected() {
        // A one-word address is rejected, while the longer address used in the other tests passes.
        AC_New_Users a = filledForm(user(), "0700111222", "Kabul");
        a.findViewById(R.id.btnRegister).performClick();
        assertEquals("لطفا آدرس را کامل بنویسید.", String.valueOf(field(a, R.id.textInputEditTexte).getError()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registrationWithoutNetworkOnlyTellsSo() {
        AC_New_Users a = filledForm(user(), "0700111222", "Kabul, Karte 4, street 2");
        // Clearing the active network makes the connectivity check fail before any dialog is
        // shown.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.findViewById(R.id.btnRegister).performClick();
        assertEquals("اتصال به اینترنت برقرار نیست", customToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyHistoryIsToldSo() {
        // A fresh user has no invoices, so the screen reports an empty history and hides the
        // progress bar.
        AC_History_shop h = open(AC_History_shop.class, "EXTRA_USERNAME1", user());
        awaitMain(() -> "تاریخچه خریدی برای شما وجود ندارد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, h.items.size());
        assertEquals(View.GONE, h.progressBar.getVisibility());
    }

    @Test
    public void surveyWithoutUsernameSendsNothing() {
        AC_Survey s = open(AC_Survey.class, "EXTRA_USERNAME1", null);
        assertEquals("خطا: نام کاربری یافت نشد.", ShadowToast.getTextOfLatestToast());
        idle(1000);
        // Even after a second of idling, submit stays disabled because no user data was ever
        // loaded.
        assertFalse(s.submitButton.isEnabled());
    }

    @Test
    public void savedLanguageIsRestored() {
        // Written before the activity is built so that onCreate reads it; commit() stores it
        // synchronously.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language", "pa").commit();
        AC_Settings st = open(AC_Settings.class, "EXTRA_USERNAME1", "someone");
        // The stored "pa" checks the Dari option and becomes the default locale, without the hint
        // toast that a click would show.
        assertTrue(((RadioButton) st.findViewById(R.id.radioDari)).isChecked());
        assertEquals("pa", Locale.getDefault().getLanguage());
        assertNull(customToast());
    }
}
