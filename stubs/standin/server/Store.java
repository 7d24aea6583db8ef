// Stand-in for the app's own backend (not available): the one in-memory store every endpoint shares.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * All state of the stand-in. Handlers run one at a time (the server synchronizes on the store), so plain
 * collections are enough; code outside a handler that touches the store synchronizes on it too.
 * Field names follow the names the app sends and reads.
 */
public class Store {
    // ---------------------------------------------------------------- records

    public static class User {
        public int user_id;
        public String mobile = "";
        public String password = "";      // sha-256 hex, see hash()
        public String token = "";          // the one active token ("" = logged out)
        public String re_code = "";        // this user's member id / invitation code
        public int leader;                 // user_id of the inviter (0 = none)
        public int new_leader;             // second ("new") superior bound by post_new_top (0 = none)
        public String reg_time = "";
        public String name = "";
        public String head_pic = "";
        public String sex = "0";
        public String province = "", city = "", district = "";
        public String province_name = "", city_name = "", district_name = "";
        public String address = "", zipcode = "", qq_number = "", weixin = "";
        public int identity = 1;           // 1 粉丝 2 创客 3 经理 4 董事
        public int new_level = 0;          // 0..7, named by AccountApi.NEW_LEVEL
        public int is_dai = 0;             // agent flag
        public String where_dai = "";
        public int is_dou = 0;
        public int is_activity = 0;
        public int mobile_validated = 0;
        // balances
        public double user_money, distribution_money, pay_points, gold_points, performance_money;
        public double dai_money, dai_total, dou_money, dou_total, dou_zhuan, xiao_dou_total;
        public double health_bag, bonus_sum, team_award, rebate_d_money, distribut_money;
        public String two_password = "";   // sha-256 hex of the 6-digit secondary password ("" = not set)
        // payout accounts
        public String bank_name = "", bank_account = "", bank_address = "", bname = "";
        public String weixin_account = "", alipay_account = "", alipay_name = "";
        // real-name verification
        public String card_pic = "", card_no = "", real_name = "";
    }

    public static class Category {
        public int id;
        public String name = "";
        public String image = "";
        public int parent_id;
    }

    public static class SpecItem {
        public String item = "";
        public String spec_id = "";
        public String item_id = "";
    }

    public static class Spec {
        public String spec = "";
        public List<SpecItem> list = new ArrayList<>();
    }

    public static class SpecPrice {
        public String key = "";
        public String key_name = "";
        public double price;
        public int store_count;
    }

    public static class Goods {
        public int goods_id;
        public String goods_name = "";
        public int cat_id;
        public int class_id;               // specialty (农特产品) class, post_query_oneclass
        public double shop_price, market_price;
        public double max_exchange_integral, exchange_integral, exchange_price, discount;
        public int store_count, sales_sum;
        public double postage;
        public int is_vip_user, is_recommend, is_hot, is_new, is_upgrade;
        public int sort;
        public String add_time = "";
        public int supplier_id;
        public String supplier_name = "";
        public String original_img = "";
        public String goods_content = "";
        public List<String> images = new ArrayList<>();
        public List<Spec> filter_spec = new ArrayList<>();
        public List<SpecPrice> spec_goods_price = new ArrayList<>();
    }

    public static class Banner {
        public String image = "";
        public String ad_link = "";
    }

    public static class CartLine {
        public int id;
        public int user_id;
        public int goods_id;
        public int goods_num;
        public String spec_key = "";
        public String selected = "1";
    }

    public static class BuyNow {
        public int goods_id;
        public int goods_num;
        public String spec_key = "";
    }

    public static class OrderLine {
        public int goods_id;
        public String goods_name = "";
        public String original_img = "";
        public String spec_key = "", spec_key_name = "";
        public double goods_price;
        public int goods_num;
        public double max_exchange_integral;
        public int cat_id;
        public int is_vip_user;
        public double postage;
        public String supplier_name = "";
    }

    /** Order states. */
    public static final String UNPAID = "unpaid", PAID = "paid", SHIPPED = "shipped", RECEIVED = "received",
            REFUND_WAIT = "refund_wait", REFUND_OK = "refund_ok", REFUND_DONE = "refund_done", CANCELLED = "cancelled";

    public static class Order {
        public int order_id;
        public String order_sn = "";
        public int user_id;
        public long add_time;              // ms
        public long pay_time, shipping_time, confirm_time;
        public String state = UNPAID;
        public List<OrderLine> lines = new ArrayList<>();
        public double goods_amount, shipping_price, voucher_money, order_amount;
        public double vouchers_used;       // number of vouchers deducted
        public String voucher_kind = "";   // "pay_points" or "dou_zhuan" (voucher areas 617/564/673)
        public String user_note = "";
        public int address_id;
        public String consignee = "", mobile = "", address = "";
        public int is_vip;                 // member goods order
        public int is_new_area;            // premium area (674) order
        public int is_comment;
        public String invoice_no = "";
        public List<String[]> traces = new ArrayList<>();   // {time, status}, oldest first
    }

    public static class Address {
        public int address_id;
        public int user_id;
        public String consignee = "", mobile = "", address = "", zipcode = "";
        public String province = "", city = "", district = "";
        public String province_name = "", city_name = "", district_name = "";
        public String is_default = "0";
    }

    public static class Comment {
        public int id;
        public int goods_id;
        public int user_id;
        public String content = "";
        public String add_time = "";
    }

    /** One balance change (vouchers, beans, money...): read by the ledger endpoints. */
    public static class Log {
        public int id;
        public int user_id;
        public String kind = "";           // the User balance field changed, e.g. "pay_points"
        public double number;              // signed change
        public String content = "";
        public String add_time = "";
        public int type;                   // free use by the writer (e.g. voucher record type)
        public int get_type;               // 1 = gained, 2 = spent
        public String order_id = "";
        public int other_user;
    }

    // ---------------------------------------------------------------- tables

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Banner> banners2 = new ArrayList<>();
    public String notice = "";
    /** Specialty-product (农特产品) classes for post_query_oneclass: id, name. */
    public final List<Category> specialClasses = new ArrayList<>();
    public final Map<Integer, CartLine> carts = new LinkedHashMap<>();
    public final Map<Integer, BuyNow> buyNow = new HashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Log> logs = new ArrayList<>();
    /** Last SMS code per "s_type:mobile". */
    public final Map<String, String> sms = new HashMap<>();
    /** Uploaded files by name, served at /img/<name>. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** "province:<id>" / "city:<id>" / "district:<id>" -> name, from the app's asset province.json when found. */
    public final Map<String, String> regions = new HashMap<>();
    /** The whole seed file, for the lists the *Api files read themselves. */
    public JsonObject seed = new JsonObject();

    /** Called after an order became paid / received (the *Api files hang commissions etc. here). */
    public final List<Consumer<Order>> onPaid = new ArrayList<>();
    public final List<Consumer<Order>> onReceived = new ArrayList<>();

    // records of the *Api files
    public final List<WalletApi.Withdrawal> withdrawals = new ArrayList<>();
    public final List<WalletApi.Rebate> rebates = new ArrayList<>();
    public final List<PointsApi.Deal> deals = new ArrayList<>();
    public final List<TeamApi.Agent> agents = new ArrayList<>();
    public final Map<Integer, SameTownApi.Post> posts = new LinkedHashMap<>();
    public final Map<Integer, ShopApi.Shop> shops = new LinkedHashMap<>();

    /** The last position an app sent (ShopApi.here). */
    public double lat, lng;
    /** "http://127.0.0.1:<port>/" */
    public String base = "http://127.0.0.1:18080/";
    /** Added to the wall clock (tests move time forward with advanceMinutes). */
    public long timeShift;
    private final Map<String, Integer> seqs = new HashMap<>();

    public static final long UNPAID_LIFETIME = 120L * 60 * 1000;

    // ---------------------------------------------------------------- helpers

    public synchronized int nextId(String table) {
        int n = seqs.getOrDefault(table, 0) + 1;
        seqs.put(table, n);
        return n;
    }

    public long now() {
        return System.currentTimeMillis() + timeShift;
    }

    public static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public String nowText() {
        return fmt(now());
    }

    /** Absolute URL of an image name from the seed ("x.png" -> base + "img/x.png"); URLs stay as they are. */
    public String img(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) {
            return name == null ? "" : name;
        }
        return base + "img/" + name;
    }

    /** Keeps an uploaded file and returns its URL. */
    public String saveUpload(byte[] bytes, String filename) {
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : ".jpg";
        String name = "up" + nextId("upload") + ext;
        uploads.put(name, bytes);
        return base + "img/" + name;
    }

    public static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByReCode(String code) {
        for (User u : users.values()) {
            if (u.re_code.equals(code)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The user a request names by user_id; when it sends a token, that must be the user's current one.
     * Otherwise Fail("参数错误！") (the app reads this text as "not logged in / logged in elsewhere").
     */
    public User user(Req r) {
        User u = userOrNull(r);
        if (u == null) {
            throw new Fail("参数错误！");
        }
        return u;
    }

    public User userOrNull(Req r) {
        User u;
        try {
            u = users.get((int) Double.parseDouble(r.p("user_id").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (u == null || (r.has("token") && !r.p("token").equals(u.token)) || u.token.isEmpty() && r.has("token")) {
            return null;
        }
        return u;
    }

    /** Name of a region id of a level ("province", "city" or "district"); the id itself when unknown. */
    public String region(String level, String id) {
        String n = regions.get(level + ":" + id);
        return n == null ? id : n;
    }

    /** Name of a region id of any level (province first); the id itself when unknown. */
    public String region(String id) {
        for (String level : new String[]{"province", "city", "district"}) {
            String n = regions.get(level + ":" + id);
            if (n != null) {
                return n;
            }
        }
        return id;
    }

    /** Changes a User balance field by delta and writes a ledger record. */
    public Log change(User u, String kind, double delta, String content, int type) {
        try {
            java.lang.reflect.Field f = User.class.getField(kind);
            f.setDouble(u, Math.round((f.getDouble(u) + delta) * 100) / 100.0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(kind);
        }
        Log l = new Log();
        l.id = nextId("log");
        l.user_id = u.user_id;
        l.kind = kind;
        l.number = delta;
        l.content = content;
        l.add_time = nowText();
        l.type = type;
        l.get_type = delta >= 0 ? 1 : 2;
        logs.add(l);
        return l;
    }

    public Goods goods(int id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    public SpecPrice spec(Goods g, String key) {
        for (SpecPrice s : g.spec_goods_price) {
            if (s.key.equals(key)) {
                return s;
            }
        }
        return null;
    }

    public Order orderBySn(String sn) {
        for (Order o : orders.values()) {
            if (o.order_sn.equals(sn)) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    public Order order(int id) {
        Order o = orders.get(id);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** Cancels unpaid orders older than 120 minutes (run before every request). */
    public void expire() {
        for (Order o : orders.values()) {
            if (UNPAID.equals(o.state) && now() - o.add_time >= UNPAID_LIFETIME) {
                cancel(o, "订单超时取消，返还抵扣券");
            }
        }
    }

    /** Unpaid -> cancelled, returning the vouchers it used. */
    public void cancel(Order o, String why) {
        if (!UNPAID.equals(o.state)) {
            throw new Fail("该订单不能取消");
        }
        o.state = CANCELLED;
        if (o.vouchers_used > 0) {
            change(users.get(o.user_id), o.voucher_kind, o.vouchers_used, why + "：" + o.order_sn, 1);
        }
    }

    // ---------------------------------------------------------------- seed

    /**
     * Loads the catalogue from seed.json: the file named by system property standin.seed, else
     * stubs/standin/server/seed.json under the working directory, else the classpath resource
     * standin/server/seed.json. The whole file is kept in {@link #seed}.
     */
    public void loadSeed() {
        String text = read(System.getProperty("standin.seed", "stubs/standin/server/seed.json"), "standin/server/seed.json");
        if (text == null) {
            throw new IllegalStateException("seed.json not found");
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        categories.addAll(list(seed.get("categories"), new TypeToken<List<Category>>() {
        }));
        for (Goods g : list(seed.get("goods"), new TypeToken<List<Goods>>() {
        })) {
            goods.put(g.goods_id, g);
        }
        banners.addAll(list(seed.get("banners"), new TypeToken<List<Banner>>() {
        }));
        banners2.addAll(list(seed.get("banners2"), new TypeToken<List<Banner>>() {
        }));
        if (seed.has("notice")) {
            notice = seed.get("notice").getAsString();
        }
        specialClasses.addAll(list(seed.get("special_classes"), new TypeToken<List<Category>>() {
        }));
        String prov = read(System.getProperty("standin.province_json", "src/main/assets/province.json"), "province.json");
        if (prov != null) {
            for (JsonElement p : JsonParser.parseString(prov).getAsJsonArray()) {
                regionsOf(p.getAsJsonObject(), "province");
            }
        }
    }

    private void regionsOf(JsonObject o, String level) {
        if (o.has("id") && o.has("name")) {
            regions.put(level + ":" + o.get("id").getAsString(), o.get("name").getAsString());
        }
        String childKey = "province".equals(level) ? "city" : "city".equals(level) ? "area" : null;
        if (childKey != null && o.has(childKey) && o.get(childKey).isJsonArray()) {
            for (JsonElement c : (JsonArray) o.get(childKey)) {
                regionsOf(c.getAsJsonObject(), "province".equals(level) ? "city" : "district");
            }
        }
    }

    private static <T> List<T> list(JsonElement e, TypeToken<List<T>> t) {
        if (e == null || !e.isJsonArray()) {
            return new ArrayList<>();
        }
        return J.GSON.fromJson(e, t.getType());
    }

    private static String read(String file, String resource) {
        try {
            Path p = Paths.get(file);
            if (Files.isRegularFile(p)) {
                return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
            if (in != null) {
                try (InputStream i = in) {
                    return new String(Req.readAll(i), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return null;
    }

    /** Favourite goods ids of a user (created on demand). */
    public Set<Integer> favs(int userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
