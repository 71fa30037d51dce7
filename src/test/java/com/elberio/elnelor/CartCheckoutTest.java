/*
 * Drives the cart screen and its payment dialogs under Robolectric against a stub server. Setup
 * and checks go through the server's own endpoints over HttpURLConnection: accounts, profiles,
 * cart rows and wallet credit are written first, and invoices, cart rows and balances are read
 * back afterwards. Each test makes a fresh user name from System.nanoTime, so rows left by one
 * test do not show up in another. Screen state is polled with awaitMain, because loading, the
 * buyer lookup and saving all finish asynchronously.
 */
package com.elberio.elnelor;

import static com.elberio.elnelor.TestSupport.awaitMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.elnelor.FaktoorResponseListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart and checkout against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    // ---- stub access (setup and checks through the server's own endpoints) ----

    static String post(String url, String body, boolean json) throws Exception {
        // The request is sent when getResponseCode is first called, after the body is written.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", json ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(UTF_8));
        // A status of 400 or more makes getInputStream throw, so the error stream is read instead
        // and a refused call still returns its body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /**
     * Takes alternating keys and values. Only the values are URL-encoded, so form("a", "b c", "d",
     * "e") gives "a=b+c&d=e". An odd count throws ArrayIndexOutOfBoundsException.
     */
    static String form(String... kv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            s.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], UTF_8));
        }
        return s.toString();
    }

    /** A new account; with a profile, returns its random_id (wallet at 0), else null. */
    static String newUser(String user, boolean profile) throws Exception {
        // Every account gets the same password. The reply is not checked.
        post("https://service.example/USERS/insert.php", form("users", user, "password", "secret123"), false);
        if (!profile) {
            return null;
        }
        // A nanoTime value gives each profile its own random_id, so the invoices and wallet of one
        // test are not shared with another.
        String id = String.valueOf(System.nanoTime());
        // These profile fields are the ones the invoice test later expects as buyer name, address
        // and phone.
        post("https://store-server.example/api_wb/update_users.php", form("users", user, "random_id", id,
                "first_name", "Ali", "last_name", "Karimi", "phone", "0700123456", "address", "Kabul"), false);
        return id;
    }

    static void addToCart(String user, String product, int qty, double total) throws Exception {
        post("https://service.example/MY_shop/add_to_cart_single_file.php", form("user_name", user,
                "product_name", product, "quantity", String.valueOf(qty), "total_price", String.valueOf(total)), false);
    }

    static JSONArray invoicesOf(String randomId) throws Exception {
        return new JSONObject(post("https://service.example/api_wb/getAll_faktoor_person.php",
                new JSONObject().put("random_id_person", randomId).toString(), true)).getJSONArray("data");
    }

    static JSONArray cartOf(String user) throws Exception {
        return new JSONObject(post("https://store-server.example/MY_shop/get_cart_items.php",
                form("user_name", user), false)).getJSONArray("data");
    }

    // ---- helpers over the screen ----

    static AC_sabad_shoping openCart(String user) {
        Intent intent = new Intent().putExtra("EXTRA_USERNAME1", user);
        // setup() runs create, start and resume, so the screen's loading has already begun when it
        // returns.
        return Robolectric.buildActivity(AC_sabad_shoping.class, intent).setup().get();
    }

    static String user() {
        // The name is new for each call, so the stub holds no cart rows for it until a test adds
        // them.
        return "cart" + System.nanoTime();
    }

    /** A cart with two rows: 2 x rice for 2300 and 1 x oil for 700. */
    static AC_sabad_shoping loadedCart(String user) throws Exception {
        // The two rows sum to 2300 + 700 = 3000, the total the tests expect.
        addToCart(user, "برنج", 2, 2300);
        addToCart(user, "روغن", 1, 700);
        AC_sabad_shoping cart = openCart(user);
        // Rows arrive asynchronously, so returning before both are in would let later asserts read
        // a partly loaded cart.
        awaitMain(() -> cart.cartItems.size() == 2);
        return cart;
    }

    /** Presses pay, waits for the payment dialog (after the buyer lookup) and presses one of its buttons. */
    static void pay(AC_sabad_shoping cart, int button) {
        cart.payButton.performClick();
        awaitMain(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The button constant picks the payment path. The tests use positive for paying at the
        // door and negative for paying from the wallet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    static void awaitConfirmDialog() {
        awaitMain(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The payment dialog is also an AlertDialog, so the confirmation is told apart by
            // having a btnOk view.
            return d != null && d.isShowing() && d.findViewById(R.id.btnOk) != null;
        });
    }

    // ---- one test per path ----

    @Test
    public void cartListsTheStubRowsAndTotal() throws Exception {
        AC_sabad_shoping cart = loadedCart(user());
        // The total is shown with two decimals: 3000 becomes "3000.00".
        assertEquals("مجموع کل: 3000.00 افغانی", cart.totalText.getText().toString());
        // Passing null as the convert view makes the adapter inflate a fresh row for position 0.
        View row = cart.cartAdapter.getView(0, null, cart.cartList);
        assertEquals("برنج", ((TextView) row.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("تعداد: 2 | قیمت: 2300.00 افغانی",
                ((TextView) row.findViewById(R.id.tvProductDetails)).getText().toString());
    }

    @Test
    public void removeTakesTheRowOutOfCartAndTotal() throws Exception {
        String user = user();
        AC_sabad_shoping cart = loadedCart(user);
        // The second row's object is kept so that, after the first row is removed, the test can
        // check it is the same instance and not a reloaded copy.
        Object oil = cart.cartItems.get(1);
        cart.cartAdapter.getView(0, null, cart.cartList).findViewById(R.id.btnRemoveItem).performClick();
        awaitMain(() -> cart.cartItems.size() == 1);
        // The removed row is taken out of the list as it stands; the cart is not loaded again.
        assertSame(oil, cart.cartItems.get(0));
        assertEquals("مجموع کل: 700.00 افغانی", cart.totalText.getText().toString());
        // The stub also holds one row afterwards, so the removal reached the server as well as the
        // list.
        assertEquals(1, cartOf(user).length());
    }

    @Test
    public void payAtTheDoorSavesTheInvoice() throws Exception {
        String user = user();
        String id = newUser(user, true);
        AC_sabad_shoping cart = loadedCart(user);
        pay(cart, DialogInterface.BUTTON_POSITIVE);
        awaitConfirmDialog();
        JSONArray invoices = invoicesOf(id);
        assertEquals(1, invoices.length());
        JSONObject invoice = invoices.getJSONObject(0);
        // The invoice number is exactly six digits.
        assertTrue(invoice.getString("faktoor_number").matches("\\d{6}"));
        assertEquals("Ali Karimi", invoice.getString("name_buy"));
        assertEquals("Kabul", invoice.getString("address"));
        assertEquals("0700123456", invoice.getString("phone"));
        // The stored amount is the double 3000 written with Double's toString, "3000.0".
        assertEquals("3000.0", invoice.getString("pool_buy"));
        assertEquals("پرداخت درب منزل", invoice.getString("payment_method"));
        // Items are joined as "name (تعداد: n, قیمت: price); ", in cart order and with a trailing
        // separator after the last one.
        assertEquals("برنج (تعداد: 2, قیمت: 2300.0); روغن (تعداد: 1, قیمت: 700.0); ", invoice.getString("kala_ha"));
        // A saved invoice leaves the user's cart on the stub empty.
        assertEquals(0, cartOf(user).length());
    }

    @Test
    public void payFromTheWalletLowersTheCredit() throws Exception {
        String user = user();
        String id = newUser(user, true);
        // The wallet is topped up to 10000, so paying 3000 should leave 10000 − 3000 = 7000.
        post("https://service.example/wallet/add_balance.php", form("random_id", id, "amount_to_add", "10000"), false);
        AC_sabad_shoping cart = loadedCart(user);
        pay(cart, DialogInterface.BUTTON_NEGATIVE);
        awaitConfirmDialog();
        JSONObject balance = new JSONObject(post("https://app-server.example/wallet/check_balance.php",
                form("users", user), false));
        assertEquals(7000.0, balance.getDouble("balance"), 0.001);
        assertEquals("پرداخت شده با کیف پول", invoicesOf(id).getJSONObject(0).getString("payment_method"));
    }

    // ---- rules ----

    @Test
    public void tooLittleCreditToastsAndSavesNoInvoice() throws Exception {
        String user = user();
        String id = newUser(user, true);
        AC_sabad_shoping cart = loadedCart(user);
        pay(cart, DialogInterface.BUTTON_NEGATIVE);
        // Waits on the prefix, then checks the whole message, so a different error text fails the
        // assert rather than timing out.
        awaitMain(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("خطا در پرداخت"));
        assertEquals("خطا در پرداخت: موجودی کیف پول کافی نیست.", ShadowToast.getTextOfLatestToast());
        // A refused wallet payment saves no invoice and leaves both cart rows in place.
        assertEquals(0, invoicesOf(id).length());
        assertEquals(2, cartOf(user).length());
    }

    @Test
    public void refusedInvoiceToastsItsMessageAndShowsNoConfirmation() {
        // With no intent extras the screen has no user name, so only the listener is exercised.
        AC_sabad_shoping cart = Robolectric.buildActivity(AC_sabad_shoping.class).setup().get();
        // The error reply is fed straight to the listener, with no network call; its message is
        // appended to the toast prefix.
        new FaktoorResponseListener(cart).onResponse("{\"status\":\"error\",\"message\":\"اطلاعات فاکتور ناقص است.\"}");
        assertEquals("خطا در ثبت فاکتور: اطلاعات فاکتور ناقص است.", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog appears after a refusal.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyCartToasts() {
        // A new user has no cart rows, so loading ends in the empty-cart toast.
        AC_sabad_shoping cart = openCart(user());
        awaitMain(() -> "سبد خرید شما خالی است.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("مجموع کل: 0.00 افغانی", cart.totalText.getText().toString());
    }

    @Test
    public void noUsernameToastsAndSendsNothing() {
        AC_sabad_shoping cart = Robolectric.buildActivity(AC_sabad_shoping.class).setup().get();
        assertEquals("نام کاربری یافت نشد.", ShadowToast.getTextOfLatestToast());
        // Without a user name nothing is loaded and no payment dialog is shown.
        assertEquals(0, cart.cartItems.size());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
