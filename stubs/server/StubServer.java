/*
 * StubServer: a stand-in for the shop's PHP backend, for tests and local runs. It is not part of the app.
 *
 * One plain-Java program (JDK only) that serves every https://<host>.example/... URL the app calls, on
 * 127.0.0.1:443 with TLS, from one in-memory store: accounts and passwords, profiles with their random_id,
 * wallets and balances (commission 2), cart rows per user, invoices (faktoor) and reports, the transaction
 * log (tarakonesh) per random_id, survey answers, FCM tokens and store earnings. Every reply is computed
 * from the request, so what one request writes the next one reads. The product catalogue, the free list,
 * the news text and the product images are input data read from <dataDir>. The date endpoints give
 * today's Solar Hijri (Jalali) date and time from the clock (zone Asia/Kabul, or -Dstub.tz=...).
 *
 * Run: java stubs/server/StubServer.java <keystore> <password> <dataDir>   (stubs/server.sh start does it)
 * A failure is a reply whose "status" is not "success" and that carries "message"; where the app's handler
 * reads the error body (insert.php, get_cart_items.php) it is an HTTP error with such a JSON body.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    static final double COMMISSION = 2;
    static final ZoneId ZONE = ZoneId.of(System.getProperty("stub.tz", "Asia/Kabul"));
    static final String[] PROFILE_KEYS = {"random_id", "first_name", "last_name", "father_name", "national_id",
            "birth_date", "phone", "user_code", "gender", "date_and_time", "city_and_valesvaly", "address", "plite_home"};
    static final String[] EDIT_KEYS = {"first_name", "last_name", "father_name", "national_id", "birth_date",
            "gender", "phone", "city_and_valesvaly", "address"};
    static final String[] FAKTOOR_KEYS = {"faktoor_number", "name_buy", "random_id_person", "pool_buy", "kala_ha",
            "sood_person", "address", "phone", "payment_method", "date_buy_shamsi"};

    // ---- the store ----
    static final Map<String, String> accounts = new LinkedHashMap<>();                 // username -> password
    static final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();    // username -> profile
    static final Map<String, Double> wallets = new LinkedHashMap<>();                  // random_id (no spaces) -> balance
    static final List<Map<String, Object>> cart = new ArrayList<>();
    static final List<Map<String, Object>> invoices = new ArrayList<>();
    static final List<Map<String, Object>> reports = new ArrayList<>();
    static final List<Map<String, Object>> tarakonesh = new ArrayList<>();
    static final List<Map<String, Object>> surveys = new ArrayList<>();
    static final List<String> fcmTokens = new ArrayList<>();
    static double storeEarnings;
    // ---- input data ----
    static List<Map<String, Object>> products, freeList;
    static String news;
    static Path images;

    /** A reply: HTTP code, content type, body. */
    record Out(int code, String type, byte[] body) {}

    /** A request: method, host and path, with query, form and JSON-body fields in one map. */
    record Req(String method, String route, Map<String, String> p) {
        String get(String k) { String v = p.get(k); return v == null ? "" : v; }
    }

    interface Handler { Out handle(Req r); }

    static final Map<String, Handler> routes = new HashMap<>();
    static final Map<String, String> methods = new HashMap<>();

    static void on(String method, String route, Handler h) { routes.put(route, h); methods.put(route, method); }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java StubServer.java <keystore> <password> <dataDir>");
            System.exit(2);
        }
        Path data = Path.of(args[2]);
        products = readTsv(data.resolve("products.tsv"));
        freeList = readTsv(data.resolve("free_list.tsv"));
        news = Files.readString(data.resolve("news.txt")).trim();
        images = data.resolve("images");
        defineRoutes();

        char[] pw = args[1].toCharArray();
        KeyStore ks = KeyStore.getInstance(Path.of(args[0]).toFile(), pw);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::exchange);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stub server listening on https://127.0.0.1:443 (" + routes.size() + " endpoints)");
    }

    // ==== endpoints ====

    static void defineRoutes() {
        // --- service.example ---
        on("GET", "service.example/api/get_news_advertising.php", r -> new Out(200, "text/plain; charset=utf-8", utf8(news)));
        on("*", "service.example/api/android_jalali.php", r -> json(200, jalaliNow()));
        on("POST", "service.example/USERS/insert.php", r -> {
            String user = r.get("users").trim(), pass = r.get("password");
            if (user.isEmpty() || pass.isEmpty()) return fail(400, "نام کاربری و رمز عبور لازم است.");
            if (accounts.containsKey(user)) return fail(409, "این نام کاربری قبلاً ثبت شده است.");
            accounts.put(user, pass);
            return ok("message", "ثبت نام با موفقیت انجام شد.", "userName", user);
        });
        on("POST", "service.example/USERS/login.php", r -> {
            String user = r.get("users").trim();
            if (!accounts.containsKey(user) || !accounts.get(user).equals(r.get("password")))
                return err("نام کاربری یا رمز عبور اشتباه است.");
            return ok("message", "ورود موفقیت آمیز بود.", "userName", user);
        });
        on("POST", "service.example/wallet/deduct_balance.php", r -> deduct(r.get("random_id"), r.get("amount_to_deduct")));
        on("POST", "service.example/wallet/add_balance.php", r -> {
            String id = key(r.get("random_id"));
            Double amount = amount(r.get("amount_to_add"));
            if (!wallets.containsKey(id)) return err("حساب مقصد یافت نشد.");
            if (amount == null) return err("مبلغ نامعتبر است.");
            wallets.put(id, wallets.get(id) + amount);
            return ok("message", "مبلغ به حساب واریز شد.", "balance", wallets.get(id));
        });
        on("POST", "service.example/wallet/verify_password.php", r -> {
            String owner = ownerOf(r.get("random_id"));
            if (owner == null) return err("حساب یافت نشد.");
            if (!r.get("password").equals(accounts.get(owner))) return err("رمز عبور اشتباه است.");
            return ok("message", "رمز عبور تایید شد.");
        });
        on("POST", "service.example/MY_shop/add_to_cart_single_file.php", r -> {
            String user = r.get("user_name"), product = r.get("product_name");
            Double total = number(r.get("total_price"));
            int qty;
            try { qty = Integer.parseInt(r.get("quantity").trim()); } catch (NumberFormatException e) { qty = 0; }
            if (user.isEmpty() || product.isEmpty()) return err("اطلاعات محصول ناقص است.");
            if (qty <= 0 || total == null || total < 0) return err("تعداد یا قیمت نامعتبر است.");
            for (Map<String, Object> row : cart) {
                if (row.get("user_name").equals(user) && row.get("product_name").equals(product)) {
                    row.put("quantity", (Integer) row.get("quantity") + qty);
                    row.put("total_price", (Double) row.get("total_price") + total);
                    return ok("message", "تعداد محصول در سبد خرید به\u200cروز شد.");
                }
            }
            cart.add(map("product_name", product, "quantity", qty, "total_price", total, "user_name", user));
            return ok("message", "محصول به سبد خرید اضافه شد.");
        });
        on("POST", "service.example/api_wb/save_survey.php", r -> {
            if (r.get("random_id_person").isEmpty() || r.get("txt_survey").trim().isEmpty())
                return err("اطلاعات نظرسنجی ناقص است.");
            surveys.add(pick(r, "name_f", "radio_button", "txt_survey", "random_id_person"));
            return ok("message", "نظر شما ثبت شد.");
        });
        on("GET", "service.example/shop/get_free_list.php", r -> json(200, freeList));
        on("POST", "service.example/api_wb/getAll_tarakoonesh.php", r -> ok("data", logOf(r.get("txt_mabda_acco"))));
        on("POST", "service.example/api_wb/getAll_faktoor_person.php", r -> ok("data", invoicesOf(r.get("random_id_person"))));

        // --- app-server.example ---
        on("POST", "app-server.example/wallet/check_balance.php", r -> {
            Map<String, Object> prof = profiles.get(userParam(r));
            if (prof == null) return err("کیف پولی برای این کاربر ثبت نشده است.");
            return ok("balance", balanceOf(prof), "random_id", prof.get("random_id"));
        });
        on("POST", "app-server.example/MY_shop/get_customer_details.php", r -> {
            Map<String, Object> prof = profiles.get(r.get("username"));
            if (prof == null) return err("مشخصات مشتری یافت نشد.");
            Map<String, Object> out = success();
            for (String k : new String[] {"random_id", "first_name", "last_name", "phone", "address"}) out.put(k, prof.get(k));
            return json(200, out);
        });
        on("POST", "app-server.example/wallet/get_recipient_info.php", r -> {
            String owner = ownerOf(r.get("random_id"));
            if (owner == null) return err("حساب مقصد یافت نشد.");
            Map<String, Object> prof = profiles.get(owner);
            return ok("data", map("random_id", prof.get("random_id"), "gender", prof.get("gender"),
                    "first_name", prof.get("first_name"), "last_name", prof.get("last_name")));
        });
        on("POST", "app-server.example/save_fcm_token.php", r -> {
            String token = r.get("token").trim();
            if (token.isEmpty()) return err("توکن خالی است.");
            if (!fcmTokens.contains(token)) fcmTokens.add(token);
            return ok("message", "توکن ذخیره شد.");
        });
        on("POST", "app-server.example/wallet/get_transaction_by_code.php", r -> {
            String code = r.get("random_code").trim();
            for (Map<String, Object> t : tarakonesh) if (t.get("random_code").equals(code)) return ok("data", t);
            return err("تراکنشی با این کد رهگیری یافت نشد.");
        });
        on("POST", "app-server.example/wallet/get_tarakonesh.php", r -> ok("data", logOf(r.get("random_id"))));
        on("POST", "app-server.example/api_wb/get_wallet_info.php", r -> {
            Map<String, Object> prof = profiles.get(userParam(r));
            if (prof == null) return err("کیف پولی برای این کاربر ثبت نشده است.");
            return ok("data", map("random_id", prof.get("random_id"), "gender", prof.get("gender"),
                    "first_name", prof.get("first_name"), "last_name", prof.get("last_name"), "bank", balanceOf(prof)));
        });
        on("POST", "app-server.example/api_wb/fetch_random_id.php", r -> {
            String user = userParam(r);
            if (!accounts.containsKey(user) && !profiles.containsKey(user)) return err("کاربر یافت نشد.");
            Map<String, Object> prof = profiles.get(user);
            return ok("random_id", prof == null ? null : prof.get("random_id"));
        });
        on("POST", "app-server.example/api_wb/fetch_profile.php", r -> {
            Map<String, Object> prof = profiles.get(userParam(r));
            if (prof == null) return err("پروفایلی برای این کاربر ثبت نشده است.");
            return ok("data", prof);
        });
        on("POST", "app-server.example/wallet/deduct_commission.php", r -> deduct(r.get("random_id"), fmt(COMMISSION)));
        on("POST", "app-server.example/api_wb/update_profile.php", r -> {
            Map<String, Object> prof = profiles.get(r.get("users"));
            if (prof == null) return err("پروفایلی برای این کاربر ثبت نشده است.");
            for (String k : EDIT_KEYS) if (r.p().containsKey(k)) prof.put(k, r.get(k));
            return ok("message", "اطلاعات با موفقیت ویرایش شد.");
        });

        // --- store-server.example ---
        on("POST", "store-server.example/MY_shop/get_cart_items.php", r -> {
            String user = r.get("user_name");
            if (user.isEmpty()) return fail(400, "نام کاربری ارسال نشده است.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : cart) if (row.get("user_name").equals(user)) rows.add(row);
            return ok("data", rows);
        });
        on("POST", "store-server.example/MY_shop/get_history.php", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : invoicesOf(r.get("user_name")))
                rows.add(map("faktoor_number", f.get("faktoor_number"), "date_buy_shamsi", f.get("date_buy_shamsi"),
                        "kala_ha", f.get("kala_ha"), "pool_buy", f.get("pool_buy")));
            return ok("data", rows);
        });
        on("POST", "store-server.example/MY_shop/delete_cart_item.php", r -> {
            String user = r.get("user_name"), product = r.get("product_name");
            if (!cart.removeIf(row -> row.get("user_name").equals(user) && row.get("product_name").equals(product)))
                return err("این محصول در سبد خرید یافت نشد.");
            return ok("message", "محصول از سبد خرید حذف شد.");
        });
        on("POST", "store-server.example/api_wb/get_user_info_shop.php", r -> {
            Map<String, Object> prof = profiles.get(r.get("username"));
            if (prof == null) return err("اطلاعات کاربر یافت نشد. لطفا اول پروفایل خود را تکمیل کنید.");
            return ok("data", map("random_id", prof.get("random_id"), "first_name", prof.get("first_name"),
                    "last_name", prof.get("last_name")));
        });
        on("POST", "store-server.example/api_wb/update_users.php", r -> {
            String user = r.get("users").trim(), id = r.get("random_id").trim();
            if (user.isEmpty() || id.isEmpty()) return err("نام کاربری یا شماره حساب ارسال نشده است.");
            String owner = ownerOf(id);
            if (owner != null && !owner.equals(user)) return err("این شماره حساب قبلاً ثبت شده است.");
            Map<String, Object> prof = profiles.get(user);
            boolean created = prof == null;
            if (created) profiles.put(user, prof = new LinkedHashMap<>());
            prof.put("users", user);
            for (String k : PROFILE_KEYS) if (!(k.equals("random_id") && !created)) prof.put(k, r.get(k));
            wallets.putIfAbsent(key((String) prof.get("random_id")), 0.0);
            return ok("message", created ? "اطلاعات شما با موفقیت ثبت شد." : "اطلاعات شما به\u200cروز شد.",
                    "random_id", prof.get("random_id"));
        });

        // --- store-api.example ---
        on("POST", "store-api.example/api_wb/add_to_store_earnings.php", r -> {
            Double amount = amount(r.get("amount"));
            if (amount == null) return err("مبلغ نامعتبر است.");
            storeEarnings += amount;
            return ok("message", "درآمد فروشگاه ثبت شد.", "total", storeEarnings);
        });
        on("POST", "store-api.example/wallet/deduct_from_wallet.php", r -> deduct(r.get("random_id"), r.get("amount")));
        on("POST", "store-api.example/MY_shop/save_faktoor.php", r -> saveFaktoor(r, invoices));
        on("POST", "store-api.example/MY_shop/save_report.php", r -> saveFaktoor(r, reports));

        // --- store.example, wallet.example, wallet-server.example ---
        on("GET", "store.example/MY_shop/get_products_by_category.php", r -> {
            if (!r.p().containsKey("category")) return fail(400, "دسته\u200cبندی ارسال نشده است.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : products) if (p.get("category").equals(r.get("category"))) rows.add(p);
            return json(200, rows);
        });
        on("*", "store.example/api_wb/android_jalali.php", r -> json(200, jalaliNow()));
        on("*", "wallet.example/api_wb/android_jalali.php", r -> json(200, jalaliNow()));
        on("POST", "wallet-server.example/wallet/add_Tarakonesh.php", r -> {
            String id = r.get("random_id").trim(), code = r.get("random_code").trim();
            if (id.isEmpty() || code.isEmpty()) return err("اطلاعات تراکنش ناقص است.");
            for (Map<String, Object> t : tarakonesh) if (t.get("random_code").equals(code)) return err("این کد رهگیری تکراری است.");
            tarakonesh.add(map("random_id", id, "text", r.get("text"), "random_code", code));
            return ok("message", "تراکنش با کد رهگیری " + code + " ثبت شد.");
        });
    }

    /** Takes amount from the wallet random_id; refuses what the balance does not cover, so it never goes negative. */
    static Out deduct(String randomId, String amountText) {
        String id = key(randomId);
        Double amount = amount(amountText);
        if (!wallets.containsKey(id)) return err("کیف پول یافت نشد.");
        if (amount == null) return err("مبلغ نامعتبر است.");
        if (wallets.get(id) < amount) return err("موجودی کیف پول کافی نیست.");
        wallets.put(id, wallets.get(id) - amount);
        return ok("message", "مبلغ " + fmt(amount) + " از کیف پول کسر شد.", "balance", wallets.get(id));
    }

    /** Saves an invoice or a report; an invoice also empties its buyer's cart, whose items it now holds. */
    static Out saveFaktoor(Req r, List<Map<String, Object>> into) {
        if (r.get("faktoor_number").isEmpty() || r.get("random_id_person").isEmpty()) return err("اطلاعات فاکتور ناقص است.");
        into.add(pick(r, FAKTOOR_KEYS));
        if (into == invoices) {
            String owner = ownerOf(r.get("random_id_person"));
            if (owner != null) cart.removeIf(row -> row.get("user_name").equals(owner));
            return ok("message", "فاکتور شماره " + r.get("faktoor_number") + " ثبت شد.");
        }
        return ok("message", "گزارش فروش ثبت شد.");
    }

    static List<Map<String, Object>> logOf(String who) {
        String id = key(randomIdOf(who));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : tarakonesh) if (key((String) t.get("random_id")).equals(id)) rows.add(t);
        return rows;
    }

    static List<Map<String, Object>> invoicesOf(String who) {
        String id = key(randomIdOf(who));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : invoices) if (key((String) f.get("random_id_person")).equals(id)) rows.add(f);
        return rows;
    }

    /** Profile user keys differ by request type ("users" or "username"); either names the user. */
    static String userParam(Req r) { return r.p().containsKey("users") ? r.get("users") : r.get("username"); }

    /** A username with a profile stands for its random_id; anything else is taken as a random_id. */
    static String randomIdOf(String who) {
        Map<String, Object> prof = profiles.get(who);
        return prof != null ? (String) prof.get("random_id") : who;
    }

    /** The username whose profile holds this random_id (spaces ignored), or null. */
    static String ownerOf(String randomId) {
        String id = key(randomId);
        if (id.isEmpty()) return null;
        for (Map.Entry<String, Map<String, Object>> e : profiles.entrySet())
            if (key((String) e.getValue().get("random_id")).equals(id)) return e.getKey();
        return null;
    }

    static Object balanceOf(Map<String, Object> prof) {
        Double b = wallets.get(key((String) prof.get("random_id")));
        return b == null ? 0.0 : b;
    }

    static String key(String randomId) { return randomId == null ? "" : randomId.replaceAll("\\s", ""); }

    static Double number(String s) {
        try { double d = Double.parseDouble(s.trim()); return Double.isFinite(d) ? d : null; } catch (RuntimeException e) { return null; }
    }

    /** A positive amount, or null. */
    static Double amount(String s) { Double d = number(s); return d != null && d > 0 ? d : null; }

    static Map<String, Object> pick(Req r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }

    // ==== Solar Hijri date ====

    static Map<String, Object> jalaliNow() {
        ZonedDateTime t = ZonedDateTime.now(ZONE);
        int[] j = toJalali(t.getYear(), t.getMonthValue(), t.getDayOfMonth());
        return map("year", j[0], "month", j[1], "day", j[2], "hour", t.getHour(), "minute", t.getMinute(), "second", t.getSecond());
    }

    /** Gregorian to Solar Hijri (33-year cycle arithmetic, exact for 1178-1633 SH). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[] {(int) jy, jm, jd};
    }

    // ==== HTTP plumbing ====

    static void exchange(HttpExchange ex) {
        Out out;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            Map<String, String> params = new LinkedHashMap<>();
            decodeForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank()) {
                Object parsed = new Json(body).value();
                if (parsed instanceof Map<?, ?> m) m.forEach((k, v) -> params.put((String) k, v == null ? null : String.valueOf(v)));
            } else {
                decodeForm(body, params);
            }
            String route = host + path;
            synchronized (StubServer.class) {
                if (path.startsWith("/MY_shop/") && !path.endsWith(".php")
                        && (host.equals("store-server.example") || host.equals("store-api.example"))) {
                    out = image(path.substring("/MY_shop/".length()));
                } else if (!routes.containsKey(route)) {
                    out = fail(404, "مسیر یافت نشد: " + route);
                } else if (!methods.get(route).equals("*") && !methods.get(route).equals(method)) {
                    out = fail(405, "روش " + method + " برای این مسیر پذیرفته نیست.");
                } else {
                    out = routes.get(route).handle(new Req(method, route, params));
                }
            }
            System.out.println(method + " " + route + " " + params.keySet() + " -> " + out.code());
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, "خطای داخلی سرور: " + e);
        }
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", out.type());
            ex.sendResponseHeaders(out.code(), out.body().length == 0 ? -1 : out.body().length);
            os.write(out.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Out image(String name) throws Exception {
        if (!name.matches("[A-Za-z0-9_-][A-Za-z0-9_.-]*") || !Files.isRegularFile(images.resolve(name)))
            return fail(404, "تصویر یافت نشد: " + name);
        Path file = images.resolve(name);
        return new Out(200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
    }

    static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> success(Object... kv) {
        Map<String, Object> m = map("status", "success");
        m.putAll(map(kv));
        return m;
    }

    static Out ok(Object... kv) { return json(200, success(kv)); }

    static Out err(String message) { return json(200, map("status", "error", "message", message)); }

    static Out fail(int code, String message) { return json(code, map("status", "error", "message", message)); }

    static Out json(int code, Object o) { return new Out(code, "application/json; charset=utf-8", utf8(toJson(o))); }

    static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static String fmt(double d) { return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d); }

    static String toJson(Object o) {
        if (o == null) return "null";
        if (o instanceof Double d) return fmt(d);
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) {
            StringBuilder sb = new StringBuilder("{");
            m.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(toJson(String.valueOf(k))).append(':').append(toJson(v)));
            return sb.append('}').toString();
        }
        if (o instanceof List<?> l) {
            StringBuilder sb = new StringBuilder("[");
            for (Object v : l) sb.append(sb.length() > 1 ? "," : "").append(toJson(v));
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return sb.append('"').toString();
    }

    /** Minimal JSON reader for request bodies: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = string();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("bad JSON object at " + i);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); skip(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("bad JSON array at " + i);
                return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return switch (word) {
                case "true" -> true;
                case "false" -> false;
                case "null" -> null;
                default -> word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            };
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(e);
                }
            }
            return sb.toString();
        }

        void expect(char c) { if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1)); }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    }

    /** Reads a tab-separated file whose first line names the keys; every value is kept as text, as PHP gives it. */
    static List<Map<String, Object>> readTsv(Path file) throws Exception {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, Object> row = new LinkedHashMap<>();
            for (int k = 0; k < keys.length; k++) row.put(keys[k], k < cells.length ? cells[k] : "");
            rows.add(row);
        }
        return rows;
    }
}
