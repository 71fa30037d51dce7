/*
 * Opens the tracking search, free-items, invoice and transfer screens under Robolectric against a
 * stub server. The stub is first seeded through a form post, and each screen is started with an
 * optional user name under "username_key_T". Results are polled with TestSupport.awaitMain until
 * the list or text fills. These screens show toasts through inflated layouts, so toastText reads
 * the text view inside the latest toast rather than its plain text.
 */
package com.elberio.elnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tracking search, free items, invoices and records against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    private static String unique(String prefix) {
        // The remainder keeps codes and ids to at most nine digits after the prefix, while staying
        // distinct between tests.
        return prefix + System.nanoTime() % 1000000000L;
    }

    /** Test data: a form post straight to the stub (the wallet and checkout flows write these rows). */
    private static void post(String url, String... kv) throws Exception {
        // Keys are sent as they are and values URL-encoded, the same way as form in
        // CartCheckoutTest.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Setup must succeed, so any status other than 200 fails the test here rather than later
        // at the screen.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * A null name adds no extra at all. An empty string still adds one.
     */
    private static <T extends Activity> T start(Class<T> type, String username) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (username != null) {
            intent.putExtra("username_key_T", username);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Text of the custom toast last shown (the screens inflate toast layouts). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it assumes the toast has a custom
        // view containing custom_toast_text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_text)).getText().toString();
    }

    private static String rowText(RecyclerView list, int id) {
        // Reads the holder at position 0. Callers first wait until that holder has been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsTheFoundCodeAndLongPressCopiesIt() throws Exception {
        String code = unique("TR");
        // Seeds a transfer whose code the search should find.
        post("https://wallet-server.example/wallet/add_Tarakonesh.php", "random_id", unique("acc"), "text", "انتقال آزمایشی", "random_code", code);
        AC_Search_rahgiri activity = start(AC_Search_rahgiri.class, null);
        activity.searchField.setText(code);
        activity.searchButton.performClick();
        TestSupport.awaitMain(() -> code.equals(activity.valueView.getText().toString()));
        assertEquals("انتقال آزمایشی", activity.titleView.getText().toString());
        // performLongClick returns true when the long press is handled. Here that press copies the
        // code.
        assertTrue(activity.copyLayout.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The "copied" message comes through the custom toast layout.
        assertEquals(activity.getString(R.string.copied), toastText());
    }

    @Test
    public void searchTellsAboutAnEmptyFieldAndAnUnknownCode() {
        AC_Search_rahgiri activity = start(AC_Search_rahgiri.class, null);
        activity.searchButton.performClick();
        // An empty field gives a plain toast at once, with no server call.
        assertEquals("لطفا کد رهگیری را وارد کنید.", ShadowToast.getTextOfLatestToast());
        activity.searchField.setText(unique("NONE"));
        activity.searchButton.performClick();
        TestSupport.awaitMain(() -> ShadowToast.showedToast("تراکنشی با این کد رهگیری یافت نشد."));
        // An unknown code leaves the value view empty.
        assertEquals("", activity.valueView.getText().toString());
    }

    @Test
    public void freeItemsFillTheListAndBackReturnsHome() {
        AC_Free_ForYou activity = start(AC_Free_ForYou.class, "someone1");
        // The free-items list fills with four entries.
        TestSupport.awaitMain(() -> activity.adapter.getCount() == 4);
        TextView title = activity.adapter.getView(0, null, activity.listView).findViewById(R.id.txt_free_title);
        assertEquals("ارسال رایگان", title.getText().toString());
        // Back returns to home, passing the name it was given under "EXTRA_USERNAME".
        activity.findViewById(R.id.backButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AC_Views_New_Users_PRO.class.getName(), next.getComponent().getClassName());
        assertEquals("someone1", next.getStringExtra("EXTRA_USERNAME"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invoicesOfTheBuyerAreListed() throws Exception {
        String buyer = unique("rid");
        // Saves an invoice for a new buyer id, so the list for that buyer holds only this row.
        post("https://store-api.example/MY_shop/save_faktoor.php", "faktoor_number", "004217", "random_id_person", buyer,
                "pool_buy", "1500.0", "kala_ha", "چای (تعداد: 1, قیمت: 1500.0); ", "payment_method", "کیف پول",
                "date_buy_shamsi", "1405/9/25");
        AC_View_Faktoor activity = start(AC_View_Faktoor.class, buyer);
        TestSupport.awaitMain(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, activity.adapter.getItemCount());
        // The row title includes the invoice number, and the date view shows the stored date as
        // given.
        assertTrue(rowText(activity.recyclerView, R.id.txt_record_title).contains("004217"));
        assertEquals("1405/9/25", rowText(activity.recyclerView, R.id.txt_record_date));
    }

    @Test
    public void transfersFromTheAccountAreListed() throws Exception {
        String account = unique("acc");
        String code = unique("TR");
        // Seeds one transfer for a new account, with its text and tracking code.
        post("https://wallet-server.example/wallet/add_Tarakonesh.php", "random_id", account, "text", "انتقال ۱۰۰ افغانی", "random_code", code);
        AC_Trakonesh_user activity = start(AC_Trakonesh_user.class, account);
        TestSupport.awaitMain(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("انتقال ۱۰۰ افغانی", rowText(activity.recyclerView, R.id.txt_record_details));
        // The row shows the transfer text as details and the tracking code in its title.
        assertTrue(rowText(activity.recyclerView, R.id.txt_record_title).contains(code));
    }

    @Test
    public void listsWithoutUsernameShowTheWarning() {
        AC_View_Faktoor invoices = start(AC_View_Faktoor.class, null);
        // With no extra at all, the warning is shown through the custom toast.
        assertEquals(invoices.getString(R.string.not_find_your_username), toastText());
        // Resetting the toasts lets the next check see only the second screen's warning.
        ShadowToast.reset();
        // An empty name gives the same warning and leaves the list empty.
        AC_Trakonesh_user records = start(AC_Trakonesh_user.class, "");
        assertEquals(records.getString(R.string.not_find_your_username), toastText());
        assertEquals(0, records.adapter.getItemCount());
    }
}
