// Stand-in for the app's own backend (not available): shops / suppliers
// (categories, banner, application and update, lists by category and by distance, search, detail, products,
// new-order check, review status).
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.J.o;
import static standin.server.J.ok;

public final class ShopApi {
    /** A shop (supplier); an application is reviewed by staff (approveShop). */
    public static class Shop {
        public int supplier_id;
        public int user_id;                // owner, 0 = the platform's own suppliers from the seed
        public String name = "";
        public int cat_id;
        public String user_name = "";      // contact phone
        public String address = "", p_description = "";
        public String pic_ham = "";        // six ad-picture slots, each "url," or "0.png" (the edit screen's shape)
        public String pic_ying = "0.png", card_no = "0.png", pic_wei = "0.png";
        public double longitude, latitude;
        public int status;                 // 0 审核中, 1 开店中, 2 审核不通过
        public boolean updated;            // changed after an earlier review (post_shenhe -1)
        public String add_time = "";
    }

    private ShopApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        for (Shop sh : J.GSON.<List<Shop>>fromJson(MiscApi.seedArray(st, "shops"),
                new com.google.gson.reflect.TypeToken<List<Shop>>() {
                }.getType())) {
            st.shops.put(sh.supplier_id, sh);
        }
        s.handle("show_kaishop_banner", r -> ok("获取成功", MiscApi.seedList(st, "shop_banner")));
        s.handle("shop_leibie", r -> ok("获取成功", MiscApi.seedList(st, "shop_categories")));
        s.handle("show_shoptype_tuijian", r -> list(st, r, sh -> true));
        s.handle("show_shoptype_list", r -> list(st, r, sh -> sh.cat_id == r.i("cat_id", 0)));
        s.handle("show_search_shops", r -> list(st, r, sh -> sh.name.contains(r.p("keyword").trim())));
        s.handle("show_dange_shopdetail", r -> {
            Shop sh = r.p("supplier_id").isEmpty() ? mine(st, r) : st.shops.get(r.i("supplier_id", 0));
            if (sh == null) {
                throw new Fail("暂无店铺信息", o("status", 0, "p_description", "", "pic_ham", ""));
            }
            return ok("获取成功", o("supplier_id", sh.supplier_id, "name", sh.name, "cat_id", sh.cat_id,
                    "icon_name", catName(st, sh.cat_id), "address", sh.address, "user_name", sh.user_name,
                    "p_description", sh.p_description, "longitude", sh.longitude, "latitude", sh.latitude,
                    "pic_ham", url(st, sh.pic_ham), "pic_ying", url(st, sh.pic_ying), "card_no", url(st, sh.card_no),
                    "pic_wei", url(st, sh.pic_wei), "jv", jv(st.lat, st.lng, sh),
                    "status", sh.status));
        });
        s.handle("post_shopproduct", r -> {
            List<Object> list = new ArrayList<>();
            List<Store.Goods> all = new ArrayList<>();
            for (Store.Goods g : st.goods.values()) {
                if (g.supplier_id == r.i("supplier_id", -1)) {
                    all.add(g);
                }
            }
            for (Store.Goods g : J.page(all, r.i("p", 1), 10)) {
                list.add(o("goods_id", g.goods_id, "original_img", st.img(g.original_img), "sales_sum", g.sales_sum,
                        "goods_name", g.goods_name, "shop_price", g.shop_price, "is_vip_user", g.is_vip_user,
                        "max_exchange_integral", g.max_exchange_integral));
            }
            return ok("获取成功", o("goods_list", list));
        });
        s.handle("show_is_order", r -> {
            Shop sh = mine(st, r);
            if (sh != null) {
                for (Store.Order od : st.orders.values()) {
                    for (Store.OrderLine l : od.lines) {
                        Store.Goods g = st.goods.get(l.goods_id);
                        if (Store.PAID.equals(od.state) && g != null && g.supplier_id == sh.supplier_id) {
                            return ok("您有新的订单");
                        }
                    }
                }
            }
            return J.fail("暂无新订单", null);
        });
        s.handle("post_right_kaidian", r -> {
            Store.User u = st.user(r);
            if (mine(st, r) != null) {
                throw new Fail("你已经申请过店铺了");
            }
            Shop sh = new Shop();
            fill(st, sh, r);
            int max = 0;
            for (Store.Goods g : st.goods.values()) {
                max = Math.max(max, g.supplier_id);
            }
            for (Shop x : st.shops.values()) {
                max = Math.max(max, x.supplier_id);
            }
            sh.supplier_id = max + 1;
            sh.user_id = u.user_id;
            sh.add_time = st.nowText();
            st.shops.put(sh.supplier_id, sh);
            return ok("申请成功，请耐心等待后台审核！");
        });
        s.handle("post_update_kaidian", r -> {
            Store.User u = st.user(r);
            Shop sh = st.shops.get(r.i("supplier_id", 0));
            if (sh == null || sh.user_id != u.user_id) {
                throw new Fail("店铺不存在");
            }
            fill(st, sh, r);
            sh.updated = true;
            return ok("修改店铺信息成功，请耐心等待后台审核！");
        });
        s.handle("GET_NEAR_SUPPLIERS", r -> {
            st.user(r);
            List<Object> list = new ArrayList<>();
            for (Shop sh : J.page(open(st, r, sh -> true), r.i("p", 1), 10)) {
                Store.User owner = st.users.get(sh.user_id);
                list.add(o("supplier_id", sh.supplier_id, "name", sh.name,
                        "head_pic", owner != null && !owner.head_pic.isEmpty() ? owner.head_pic : first(url(st, sh.pic_ham)),
                        "user_name", sh.user_name, "p_description", sh.p_description, "address", sh.address));
            }
            // "list":"null" (read with JSONObject.getString) tells the app it reached the end
            return ok("获取成功", o("list", list.isEmpty() ? "null" : list));
        });
        s.handle("post_shenhe", r -> {
            Shop sh = mine(st, r);
            if (sh == null) {
                throw new Fail("你还没有申请店铺", new ArrayList<>());
            }
            return ok("获取成功", java.util.Collections.singletonList(o("status", sh.status == 0 && sh.updated ? -1 : sh.status)));
        });
    }

    // ---------------------------------------------------------------- test hooks (staff)

    public static void approveShop(StandInServer s, int supplierId) {
        synchronized (s.store) {
            review(s.store, supplierId).status = 1;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Shop review(Store st, int id) {
        Shop sh = st.shops.get(id);
        if (sh == null || sh.status != 0) {
            throw new Fail("没有待审核的店铺");
        }
        sh.updated = false;
        return sh;
    }

    /** The shop the user_id owns, or null. */
    static Shop mine(Store st, Req r) {
        int uid = r.i("user_id", 0);
        for (Shop sh : st.shops.values()) {
            if (uid != 0 && sh.user_id == uid) {
                return sh;
            }
        }
        return null;
    }

    /** Application / update form; the shop goes (back) to review. */
    static void fill(Store st, Shop sh, Req r) {
        int pics = 0;
        String slots = "";
        for (String p : r.p("pic_ham").split(",")) {
            pics += p.contains("://") ? 1 : 0;
            slots += p.contains("://") ? p + "," : "";
        }
        if (r.p("name").trim().isEmpty()) {
            throw new Fail("请填写店铺名称");
        }
        if (catName(st, r.i("cat_id", 0)).isEmpty()) {
            throw new Fail("请选择店铺类别");
        }
        if (r.p("address").trim().length() < 4) {
            throw new Fail("请填写详细的店铺地址");
        }
        if (pics < 2) {
            throw new Fail("请至少上传两张店铺图片");
        }
        if (r.p("pic_ying").trim().isEmpty() || "0.png".equals(r.p("pic_ying").trim())) {
            throw new Fail("请上传营业执照");
        }
        sh.name = r.p("name").trim();
        sh.cat_id = r.i("cat_id", 0);
        sh.user_name = r.p("user_name").trim();
        sh.address = r.p("address").trim();
        sh.p_description = r.p("p_description");
        sh.pic_ham = slots + "0.png".repeat(Math.max(0, 6 - pics));
        sh.pic_ying = r.p("pic_ying");
        sh.card_no = r.p("card_no").isEmpty() ? "0.png" : r.p("card_no");
        sh.pic_wei = r.p("pic_wei").isEmpty() ? "0.png" : r.p("pic_wei");
        sh.longitude = r.d("longitude", 0);
        sh.latitude = r.d("latitude", 0);
        sh.status = 0;
    }

    static String catName(Store st, int catId) {
        for (Map<String, Object> c : MiscApi.seedList(st, "shop_categories")) {
            if (String.valueOf(catId).equals(String.valueOf(c.get("cat_id")))) {
                return String.valueOf(c.get("name"));
            }
        }
        return "";
    }

    static String first(String pics) {
        for (String p : pics.split(",")) {
            if (!p.trim().isEmpty()) {
                return p.trim();
            }
        }
        return "";
    }

    /** Seed pictures name the server as "{base}". */
    static String url(Store st, String s) {
        return s.replace("{base}", st.base);
    }

    static double km(Req r, Shop sh) {
        return SameTownApi.km(r.d("lat", 0), r.d("lng", 0), sh.latitude, sh.longitude);
    }

    /** Distance in km ("1.5") from (lat,lng); the shop page's is from the last position an app sent (here). */
    static String jv(double lat, double lng, Shop sh) {
        return String.format(java.util.Locale.US, "%.1f", SameTownApi.km(lat, lng, sh.latitude, sh.longitude));
    }

    /** Remembers a position the app sent (0, 0 is none, as the app reads it). */
    static void here(Store st, Req r) {
        if (r.d("lat", 0) != 0 || r.d("lng", 0) != 0) {
            st.lat = r.d("lat", 0);
            st.lng = r.d("lng", 0);
        }
    }

    /** The open shops that match, nearest to (lat,lng) first. */
    static List<Shop> open(Store st, Req r, Predicate<Shop> which) {
        here(st, r);
        List<Shop> all = new ArrayList<>();
        for (Shop sh : st.shops.values()) {
            if (sh.status == 1 && which.test(sh)) {
                all.add(sh);
            }
        }
        all.sort((a, b) -> Double.compare(km(r, a), km(r, b)));
        return all;
    }

    /** ShoptypeListBeen: count = records, data = one page with the distance jv in km. */
    static Object list(Store st, Req r, Predicate<Shop> which) {
        List<Shop> all = open(st, r, which);
        List<Object> data = new ArrayList<>();
        for (Shop sh : J.page(all, r.i("page", 1), 10)) {
            data.add(o("supplier_id", sh.supplier_id, "name", sh.name, "pic_ham", url(st, sh.pic_ham),
                    "icon_name", catName(st, sh.cat_id), "user_name", sh.user_name, "address", sh.address,
                    "jv", jv(r.d("lat", 0), r.d("lng", 0), sh)));
        }
        Map<String, Object> m = ok("获取成功", data);
        m.put("count", all.size());
        return m;
    }
}
