/*
 * Exercises AC_Wallet against the stub. account registers a user, gives it a profile with a fresh
 * 16-digit account id and funds its wallet through direct form posts; the tests then open the
 * wallet, fill the transfer form, answer the password dialog, and follow the success dialog into
 * the transaction list and the tracking-code lookup. Balances are always read back from the stub,
 * so a rejected transfer is proved by unchanged credit, not just by the UI. Unlike
 * CartCheckoutTest's post, this post parses each reply as a JSON object.
 */
package com.elberio.elnelor;

import static com.elberio.elnelor.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, the transfer chain, the tracking code and the transaction list, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Unseeded and shared, so each run draws new names and account ids.
     */
    static final Random RANDOM = new Random();

    /** Registers a user, gives it a profile with a new account id and puts funds in its wallet; returns the id. */
    static String account(String user, String firstName, int funds) throws Exception {
        // The password stored here is the one confirm must type for the transfer to go through.
        post("https://service.example/USERS/insert.php", "users", user, "password", "secret123");
        // Clearing the sign bit gives 0 to 2^63-1; the remainder is 0 to 8999999999999999, and
        // adding 1000000000000000 yields 1000000000000000 to 9999999999999999, always 16 digits.
        String id = String.valueOf(1000_0000_0000_0000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 9000_0000_0000_0000L);
        // The gender value is shown in front of the name on the wallet and confirm screens.
        post("https://store-server.example/api_wb/update_users.php", "users", user, "random_id", id,
                "first_name", firstName, "last_name", "Karimi", "gender", "آقای");
        post("https://service.example/wallet/add_balance.php", "random_id", id, "amount_to_add", String.valueOf(funds));
        return id;
    }

    static String user(String name) {
        // Suffix below one million, keeping names distinct across tests.
        return name + RANDOM.nextInt(1_000_000);
    }

    static double credit(String user) throws Exception {
        // Reads the stub's current credit from the "bank" field of "data".
        return post("https://app-server.example/api_wb/get_wallet_info.php", "users", user).getJSONObject("data").getDouble("bank");
    }

    /**
     * Arguments alternate name, value, so their count must be even; values are URL-encoded as
     * UTF-8, names are sent as given.
     */
    static JSONObject post(String url, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // No separator before the first pair: ("users", "a b") becomes "users=a+b".
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Closing the stream completes the request body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on an error status here, so a failed stub call fails the test.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    static AC_Wallet openWallet(String user, String id) {
        // An explicit component intent carries the username the wallet loads its data for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AC_Wallet.class).putExtra("EXTRA_USERNAME1", user);
        AC_Wallet wallet = Robolectric.buildActivity(AC_Wallet.class, intent).setup().get();
        // The wallet is ready once the balance view shows the account id, which it does after its
        // fetch completes.
        awaitMain(() -> id.equals(text(wallet, R.id.balance)));
        return wallet;
    }

    static String text(Object root, int id) {
        // The root must be a Dialog or an Activity; anything else fails the cast.
        View view = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Fills and submits the transfer form (WalletClickListener 0). */
    static void submitTransfer(AC_Wallet wallet, String destination, String amount) {
        // Opens the transfer dialog, fills destination and amount and submits, without waiting;
        // callers wait for what follows.
        wallet.findViewById(R.id.btnTransfers).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_random_id)).setText(destination);
        ((EditText) form.findViewById(R.id.edit_amount)).setText(amount);
        form.findViewById(R.id.btn_submitamount).performClick();
    }

    /** Waits for the confirm dialog, types the password and presses its button. */
    static void confirm(String password) {
        // The confirm dialog is shown only after the recipient is looked up, so its password
        // field's presence is what is awaited.
        awaitMain(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password1) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password1)).setText(password);
        // Pressing close2 sends the transfer with the typed password.
        dialog.findViewById(R.id.close2).performClick();
    }

    static boolean toastContains(String part) {
        String toast = ShadowToast.getTextOfLatestToast();
        // Null-safe because no toast may have been shown yet.
        return toast != null && toast.contains(part);
    }

    @Test
    public void walletShowsTheStubAccountAndDate() throws Exception {
        String user = user("wallet");
        String id = account(user, "Ahmad", 150);
        AC_Wallet wallet = openWallet(user, id);
        // The account line joins the gender value, first name and last name with single spaces.
        assertEquals("آقای Ahmad Karimi", text(wallet, R.id.account));
        // Funds of 150 show as "150", without a decimal part.
        assertEquals("اعتبار: 150 افغانی", text(wallet, R.id.user));
        // The date and time are checked only for their shape, and awaited rather than read at
        // once.
        awaitMain(() -> text(wallet, R.id.titleText).matches("\\d{4}/\\d+/\\d+ _ \\d+:\\d+"));
    }

    @Test
    public void transferMovesAmountTakesCommissionAndIsRecordedWithItsCode() throws Exception {
        String sender = user("sender");
        String senderId = account(sender, "Ahmad", 1000);
        String recipient = user("recipient");
        String recipientId = account(recipient, "Mahmud", 300);
        AC_Wallet wallet = openWallet(sender, senderId);

        submitTransfer(wallet, recipientId, "500");
        awaitMain(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password1) != null);
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the amount, the recipient's name as stored on the stub, and
        // the destination id.
        assertEquals("500 افغانی", text(confirmDialog, R.id.amountText));
        assertEquals("برای آقای Mahmud Karimi", text(confirmDialog, R.id.userText).trim());
        assertEquals(recipientId, text(confirmDialog, R.id.idText));
        confirm("secret123");

        // Success is reached when all three hold: an AlertDialog, with a message view, and a toast
        // containing the tracking-code text.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && toastContains("کد رهگیری"));
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("مبلغ مورد نظر با موفقیت انتقال یافت.", text(success, android.R.id.message));
        // The sender loses 502, i.e. 500 plus a commission of 2, so 1000 becomes 498; the
        // recipient gets the full 500, so 300 becomes 800.
        assertEquals(498.0, credit(sender), 0.001);
        assertEquals(800.0, credit(recipient), 0.001);
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK the wallet reloads and shows the new credit.
        awaitMain(() -> text(wallet, R.id.user).equals("اعتبار: 498 افغانی"));

        // The transaction list (WalletClickListener 1) shows the transfer with its tracking code.
        wallet.findViewById(R.id.btnQR).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        // btnQR starts the transaction list with the sender's account id under EXTRA_TEXT.
        assertEquals(senderId, next.getStringExtra("EXTRA_TEXT"));
        AC_Tarakooneshs list = Robolectric.buildActivity(AC_Tarakooneshs.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the list is visible and has laid out exactly one row, the transfer just
        // made.
        awaitMain(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals(senderId, ((TextView) row.findViewById(R.id.txt_product_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txt_product_price)).getText().toString().contains(recipientId));
        String code = ((TextView) row.findViewById(R.id.txt_product_code)).getText().toString();
        // The recorded tracking code is nine digits.
        assertTrue(code.matches("\\d{9}"));

        // The tracking-code lookup (WalletClickListener 2) finds it and shows the details dialog.
        wallet.findViewById(R.id.btnTransactions).performClick();
        // The lookup dialog reuses the edit_amount field for the tracking code.
        Dialog lookup = ShadowDialog.getLatestDialog();
        ((EditText) lookup.findViewById(R.id.edit_amount)).setText(code);
        lookup.findViewById(R.id.btn_submitamount).performClick();
        awaitMain(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtRandomCode) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("کد رهگیری: " + code, text(details, R.id.txtRandomCode));
        assertEquals("شماره حساب: " + senderId, text(details, R.id.txtRandomId));
        // The details text includes the transferred amount.
        assertTrue(text(details, R.id.txtText).contains("500 افغانی"));
    }

    @Test
    public void wrongPasswordMovesNothing() throws Exception {
        String sender = user("sender");
        String senderId = account(sender, "Ahmad", 1000);
        String recipient = user("recipient");
        String recipientId = account(recipient, "Mahmud", 300);
        AC_Wallet wallet = openWallet(sender, senderId);

        submitTransfer(wallet, recipientId, "500");
        // Only the password is wrong; the destination and amount are the same as in the successful
        // transfer.
        confirm("wrong-password");
        awaitMain(() -> toastContains("رمز عبور اشتباه است"));
        // The confirm dialog is closed after the refusal, and both stored balances below are
        // unchanged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1000.0, credit(sender), 0.001);
        assertEquals(300.0, credit(recipient), 0.001);
    }

    @Test
    public void creditMustCoverAmountPlusCommission() throws Exception {
        String sender = user("sender");
        String senderId = account(sender, "Ahmad", 100);
        String recipient = user("recipient");
        String recipientId = account(recipient, "Mahmud", 300);
        AC_Wallet wallet = openWallet(sender, senderId);

        // 99 plus the commission exceeds the credit of 100, so the transfer is refused before any
        // password is asked.
        submitTransfer(wallet, recipientId, "99");
        awaitMain(() -> toastContains("موجودی اعتبار شما کافی نیست!"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is still the closed transfer form, showing that no confirm dialog
        // appeared.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.password1) == null);
        assertEquals(100.0, credit(sender), 0.001);
    }

    @Test
    public void tooShortDestinationAndAmountAreRejected() throws Exception {
        String sender = user("sender");
        String senderId = account(sender, "Ahmad", 1000);
        AC_Wallet wallet = openWallet(sender, senderId);

        // A three-digit destination is refused with the account message while the form stays open
        // for correction.
        submitTransfer(wallet, "123", "500");
        assertEquals(wallet.getString(R.string.transfer_invalid_account), ShadowToast.getTextOfLatestToast());
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.edit_random_id)).setText("1234");
        ((EditText) form.findViewById(R.id.edit_amount)).setText("5");
        // With four digits the account message no longer appears; the amount 5 is refused instead
        // and the form stays open.
        form.findViewById(R.id.btn_submitamount).performClick();
        assertEquals(wallet.getString(R.string.transfer_invalid_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        // Neither rejection touched the stored credit.
        assertEquals(1000.0, credit(sender), 0.001);
    }
}
