/*
 * Runs the login screen under Robolectric: the checks made on start, registration through a
 * dialog, and log-in that opens home. Registration fills the dialog's fields and presses its
 * button, and the tests then wait for the server's toast through TestSupport.awaitMain. A
 * successful registration is checked against the local database through WalletDbHelper, and a
 * successful log-in by the intent that starts home. The offline test clears the active network
 * before the screen starts, so the no-connection alert is shown first.
 */
package com.elberio.elnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.elnelor.WalletDbHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login screen, account registration and log-in (the splash is SplashTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * The server's message when a name is already taken. It is compared whole.
     */
    private static final String TAKEN = "این نام کاربری قبلاً ثبت شده است.";

    private static String newName() {
        // The remainder keeps the generated part to at most eight digits after the "user" prefix.
        return "user" + System.nanoTime() % 100000000L;
    }

    private static AC_MainActivity login() {
        return Robolectric.buildActivity(AC_MainActivity.class).setup().get();
    }

    /** Opens the register dialog with the register text, fills it in and presses its button. */
    private static Dialog register(AC_MainActivity activity, String user, String password, String confirm) {
        activity.registerView.performClick();
        // The register dialog is taken as the latest dialog, right after the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editTextRegUsername)).setText(user);
        ((TextView) dialog.findViewById(R.id.editTextRegPassword)).setText(password);
        ((TextView) dialog.findViewById(R.id.editTextRegConfirmPassword)).setText(confirm);
        dialog.findViewById(R.id.btnRegister).performClick();
        return dialog;
    }

    @Test
    public void loginScreenShowsNewsDateAndServerCheck() {
        AC_MainActivity activity = login();
        String success = activity.getString(R.string.public_network_success);
        // Waits until three things are true: the server-check success toast, a date like
        // "1405/9/25 _ 14:07" in dateTimeText, and news text that has replaced the loading
        // placeholder.
        TestSupport.awaitMain(() -> ShadowToast.showedToast(success)
                && activity.dateTimeText.getText().toString().matches("\\d{4}/\\d+/\\d+ _ \\d+:\\d+")
                && !activity.newsView.getText().toString().equals(activity.getString(R.string.news_loading)));
        assertFalse(activity.newsView.getText().toString().isEmpty());
    }

    @Test
    public void registerStoresTheReturnedName() {
        AC_MainActivity activity = login();
        String user = newName();
        Dialog dialog = register(activity, user, "secret123", "secret123");
        // Valid input closes the dialog before the server answers.
        assertFalse(dialog.isShowing());
        TestSupport.awaitMain(() -> ShadowToast.showedToast("ثبت نام با موفقیت انجام شد."));
        // Registration also writes the name to the local table tb_elneLor. A count of exactly 1
        // means it was stored once.
        try (Cursor c = new WalletDbHelper(activity).getReadableDatabase()
                .rawQuery("SELECT userName FROM tb_elneLor WHERE userName = ?", new String[] {user})) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void loginOpensHomeWithTheName() {
        AC_MainActivity activity = login();
        String user = newName();
        // Log-in needs an account, so one is registered and its success toast awaited first.
        register(activity, user, "secret123", "secret123");
        TestSupport.awaitMain(() -> ShadowToast.showedToast("ثبت نام با موفقیت انجام شد."));
        activity.usernameInput.setText(user);
        activity.passwordInput.setText("secret123");
        activity.loginView.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A loading dialog is shown as soon as log-in is pressed.
        assertTrue(loading.isShowing());
        Intent[] next = new Intent[1];
        TestSupport.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AC_Views_New_Users_PRO.class.getName(), next[0].getComponent().getClassName());
        assertEquals(user, next[0].getStringExtra("EXTRA_USERNAME"));
        // The loading dialog is dismissed by the time home is started.
        assertFalse(loading.isShowing());
    }

    @Test
    public void registerRejectsShortNameAndMismatchedPasswords() {
        AC_MainActivity activity = login();
        // A three-character name is refused in the dialog itself. The dialog stays open with an
        // error on the name field.
        Dialog dialog = register(activity, "abc", "secret123", "secret123");
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.editTextRegUsername)).getError() != null);
        // The dialog is dismissed so the next register call opens and reads a new one.
        dialog.dismiss();
        dialog = register(activity, newName(), "secret123", "secret124");
        assertTrue(dialog.isShowing());
        // Passwords that differ put the error on the confirm field instead.
        assertTrue(((TextView) dialog.findViewById(R.id.editTextRegConfirmPassword)).getError() != null);
    }

    @Test
    public void takenNameToastsTheServerMessage() {
        AC_MainActivity activity = login();
        String user = newName();
        register(activity, user, "secret123", "secret123");
        TestSupport.awaitMain(() -> ShadowToast.showedToast("ثبت نام با موفقیت انجام شد."));
        // The same name again, with a different password, should bring back the server's
        // taken-name message.
        register(activity, user, "other1234", "other1234");
        TestSupport.awaitMain(() -> ShadowToast.showedToast(TAKEN));
    }

    @Test
    public void wrongPasswordDismissesAndTells() {
        AC_MainActivity activity = login();
        // The name was never registered, so the log-in is refused.
        activity.usernameInput.setText(newName());
        activity.passwordInput.setText("wrong-pass");
        activity.loginView.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.awaitMain(() -> ShadowToast.showedToast("نام کاربری یا رمز عبور اشتباه است."));
        assertFalse(loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyLoginFieldShowsItsError() {
        AC_MainActivity activity = login();
        activity.loginView.performClick();
        // With both fields empty, the user-name error is set and nothing is started.
        assertEquals(activity.getString(R.string.enter_your_user_name), activity.usernameInput.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineShowsAlertAndSkipsServerCheck() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network before the screen starts makes it show the no-connection
        // alert.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AC_MainActivity activity = login();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.no_internet_connection),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // News still replaces its loading placeholder while offline.
        TestSupport.awaitMain(() -> !activity.newsView.getText().toString().equals(activity.getString(R.string.news_loading)));
        // Half a second of idling leaves time for a server-check toast to appear if the check had
        // been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.public_network_success)));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.public_network_error)));
    }
}
