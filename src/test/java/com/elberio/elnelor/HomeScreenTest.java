/*
 * Opens the home screen under Robolectric with a user name and checks its tabs, notification
 * channel, drawer and first product page against the stub server. firstPage polls the fragment
 * manager until the page for the first category has its products, and rows are drawn straight from
 * that page's adapter so the tests can press their buttons. The drawer test steps the main looper
 * frame by frame until the drawer is open, then presses each item and reads the intent it starts.
 * Cart and profile setup reuse the stub helpers from CartCheckoutTest.
 */
package com.elberio.elnelor;

import static com.elberio.elnelor.CartCheckoutTest.cartOf;
import static com.elberio.elnelor.CartCheckoutTest.newUser;
import static com.elberio.elnelor.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.elnelor.ProductListFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Home screen, drawer and product lists against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The tab titles in the order the screen must show them. Index 0 also names the page firstPage
     * looks for.
     */
    static final List<String> CATEGORIES = Arrays.asList("مواد خوراکی", "مواد شوینده", "نوشیدنی\u200cها",
            "لوازم بهداشتی", "لوازم جانبی", "کفش مردانه", "کفش زنانه", "کفش کودکانه", "لباس مردانه",
            "لباس زنانه", "لباس کودکانه", "سایر موارد");

    /**
     * The home screen reads "EXTRA_USERNAME", while the cart and most drawer targets use
     * "EXTRA_USERNAME1".
     */
    static AC_Views_New_Users_PRO openHome(String user) {
        Intent intent = new Intent().putExtra("EXTRA_USERNAME", user);
        return Robolectric.buildActivity(AC_Views_New_Users_PRO.class, intent).setup().get();
    }

    /** The first page's fragment, once its products have arrived from the stub. */
    static ProductListFragment firstPage(AC_Views_New_Users_PRO home) {
        // A one-element array lets the polling lambda store what it finds.
        ProductListFragment[] page = new ProductListFragment[1];
        awaitMain(() -> {
            // Fragments attach asynchronously, so the list is scanned again on every poll. If more
            // than one page matches, the last one wins.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProductListFragment && CATEGORIES.get(0).equals(((ProductListFragment) f).categoryName)) {
                    page[0] = (ProductListFragment) f;
                }
            }
            // Waits for both the page and its products, since the page exists before its list is
            // filled.
            return page[0] != null && !page[0].productList.isEmpty();
        });
        return page[0];
    }

    static View firstRow(ProductListFragment page) {
        return page.adapter.getView(0, null, page.listView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ---- one test per screen ----

    @Test
    public void homeShowsTheCategoryTabsAndTheFirstCategoryProducts() {
        AC_Views_New_Users_PRO home = openHome("homeuser");
        // There is one tab per entry of CATEGORIES, twelve in all.
        assertEquals(12, home.tabLayout.getTabCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(CATEGORIES.get(i), home.tabLayout.getTabAt(i).getText().toString());
        }
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("pamir_shop_channel"));
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("homeuser", home.usernameText.getText().toString());

        ProductListFragment page = firstPage(home);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        View row = firstRow(page);
        // These asserts pin which view shows which value of the first product: the code "K-0101",
        // the name, a starting quantity of 1 and the price.
        assertEquals("K-0101", text(row, R.id.tvtitle_reyler));
        assertEquals("برنج سیلا ۵ کیلو", text(row, R.id.tvpriceUnit_reyler));
        assertEquals("1", text(row, R.id.tvquantity_r));
        // The price is grouped with a comma: 1150 is shown as "1,150".
        assertEquals("1,150", text(row, R.id.tvpriceReal_reyler));
        // The messaging token was sent to save_fcm_token.php, whose reply FcmTokenCallback logs.
        awaitMain(() -> ShadowLog.getLogsForTag("FCM").stream().anyMatch(l -> l.msg.contains("توکن ذخیره شد.")));
    }

    @Test
    public void productAddedFromARowIsInTheStubCart() throws Exception {
        String user = "row" + System.nanoTime();
        View row = firstRow(firstPage(openHome(user)));
        // Two presses take the quantity from 1 to 3, and the price to 3 × 1150 = 3450, shown as
        // "3,450".
        row.findViewById(R.id.btplus_prd_shop).performClick();
        row.findViewById(R.id.btplus_prd_shop).performClick();
        assertEquals("3", text(row, R.id.tvquantity_r));
        assertEquals("3,450", text(row, R.id.tvpriceReal_reyler));
        // lipen_expand opens the add dialog. Its positive button sends the row's current quantity
        // and total to the cart.
        row.findViewById(R.id.lipen_expand).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitMain(() -> "با موفقیت به سبد خرید اضافه شد.".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject item = cartOf(user).getJSONObject(0);
        assertEquals("برنج سیلا ۵ کیلو", item.getString("product_name"));
        // The stub holds the quantity and total shown on the row, not the unit price.
        assertEquals(3, item.getInt("quantity"));
        assertEquals(3450.0, item.getDouble("total_price"), 0.001);
    }

    @Test
    public void recycledRowShowsAndSendsItsOwnProductsTotal() throws Exception {
        String user = "recycle" + System.nanoTime();
        ProductListFragment page = firstPage(openHome(user));
        View row = firstRow(page);
        // The rice row is raised to 2 before its view is reused, so any count carried over would
        // show up on the tea.
        row.findViewById(R.id.btplus_prd_shop).performClick();
        // The list hands the rice's row view back to draw the tea (price 300).
        View tea = page.adapter.getView(2, row, page.listView);
        // The adapter reuses the view passed in rather than inflating a new one.
        assertSame(row, tea);
        // The reused view shows the tea's own quantity of 1 and price of 300, not the rice's
        // count.
        assertEquals("1", text(tea, R.id.tvquantity_r));
        assertEquals("300", text(tea, R.id.tvpriceReal_reyler));
        tea.findViewById(R.id.btplus_prd_shop).performClick();
        // One press takes the tea to 2 × 300 = 600.
        assertEquals("600", text(tea, R.id.tvpriceReal_reyler));
        tea.findViewById(R.id.lipen_expand).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitMain(() -> "با موفقیت به سبد خرید اضافه شد.".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject item = cartOf(user).getJSONObject(0);
        assertEquals("چای سبز ۵۰۰ گرم", item.getString("product_name"));
        assertEquals(2, item.getInt("quantity"));
        assertEquals(600.0, item.getDouble("total_price"), 0.001);
    }

    // ---- rules ----

    @Test
    public void minusStopsAtOne() {
        View row = firstRow(firstPage(openHome("minususer")));
        // Minus at 1 leaves both the quantity and the price unchanged.
        row.findViewById(R.id.btmines_prd_shop).performClick();
        assertEquals("1", text(row, R.id.tvquantity_r));
        assertEquals("1,150", text(row, R.id.tvpriceReal_reyler));
        row.findViewById(R.id.btplus_prd_shop).performClick();
        // Plus then minus goes 1 → 2 → 1, so minus still works above the floor.
        row.findViewById(R.id.btmines_prd_shop).performClick();
        assertEquals("1", text(row, R.id.tvquantity_r));
    }

    @Test
    public void listWithoutArgumentsAsksForNoCategoryAndStaysEmpty() {
        AC_Views_New_Users_PRO home = openHome("noargs");
        // The fragment is made without an arguments bundle, so it has no category name to ask for.
        ProductListFragment page = new ProductListFragment();
        // commitNow attaches the fragment at once, so its progress bar exists before the poll
        // reads it.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        awaitMain(() -> page.progressBar.getVisibility() == View.GONE);
        // The load ends with the progress bar hidden and no products.
        assertTrue(page.productList.isEmpty());
    }

    @Test
    public void drawerItemsReachTheirScreens() throws Exception {
        String user = "nav" + System.nanoTime();
        // A full profile lets the first drawer item show "نام: Ali" and lets the wallet item open
        // its screen.
        newUser(user, true);
        AC_Views_New_Users_PRO home = openHome(user);
        home.findViewById(R.id.menuIcon).performClick();
        // The drawer slides in frame by frame, as drawing would drive it.
        awaitMain(() -> {
            // Each poll advances the main looper by one 16 ms frame before computeScroll runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.drawerLayout.computeScroll();
            return home.drawerLayout.isDrawerOpen(GravityCompat.START);
        });

        home.menuItem1.performClick();
        // The profile dialog is an androidx AlertDialog. Waiting on that type skips any earlier
        // dialog of another kind.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog profile = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) profile.findViewById(android.R.id.message)).getText().toString().contains("نام: Ali"));

        // screens[i] is the activity that items[i] must start. The two arrays are parallel.
        Class<?>[] screens = {AC_Update_user.class, AC_Wallet.class, AC_sabad_shoping.class,
                AC_History_shop.class, AC_Survey.class, AC_Settings.class, AC_MainActivity.class};
        View[] items = {home.menuItem2, home.menuItem3, home.menuItem4, home.menuItem5, home.menuItem6,
                home.menuItem7, home.menuItem8};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            awaitMain(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
            assertEquals(screens[i].getName(), next[0].getComponent().getClassName());
            // Only the first six targets are checked for the user name. The profile editor reads
            // it under "USER_ID_TO_EDIT" and the rest under "EXTRA_USERNAME1".
            if (i < 6) {
                String key = i == 0 ? "USER_ID_TO_EDIT" : "EXTRA_USERNAME1";
                assertEquals(user, next[0].getStringExtra(key));
            }
        }
        // After the last item starts the login screen, home is finishing.
        assertTrue(home.isFinishing());
    }

    @Test
    public void userWithoutRandomIdIsSentToCompleteTheProfile() throws Exception {
        String user = "noprof" + System.nanoTime();
        newUser(user, false);
        AC_Views_New_Users_PRO home = openHome(user);
        // Without a random_id the wallet item only toasts and starts nothing.
        home.menuItem3.performClick();
        awaitMain(() -> "لطفا اول پروفایل خود را تکمیل کنید.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The profile item then leads to the screen for new users rather than AC_Update_user,
        // still passing the name under "EXTRA_USERNAME1".
        home.menuItem2.performClick();
        Intent[] next = new Intent[1];
        awaitMain(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(AC_New_Users.class.getName(), next[0].getComponent().getClassName());
        assertEquals(user, next[0].getStringExtra("EXTRA_USERNAME1"));
    }
}
