// Stand-in for the app's own backend (not available): same-town (同城) classified posts,
// photo upload, reverse geocoding from the seed's cities, promotion plans and promotion orders.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.J.o;
import static standin.server.J.ok;

public final class SameTownApi {
    /** A same-town post; staff approve or reject it (approvePost / rejectPost). */
    public static class Post {
        public int id;
        public int user_id;
        public int fivepic_id = 1;
        public String title = "", city = "", area = "", address = "", content = "", name = "", mobile = "", picurl1 = "";
        public String addtime = "";
        public int see;
        public int status;                 // 0 审核中, 1 approved, 2 审核失败
    }

    private SameTownApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("dingwei_location", r -> {
            double lat = r.d("lat", 0), lng = r.d("lng", 0);
            ShopApi.here(st, r);
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            if (lat != 0 || lng != 0) {
                for (JsonElement e : MiscApi.seedArray(st, "cities")) {
                    JsonObject c = e.getAsJsonObject();
                    double km = km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
                    if (km < bestKm) {
                        best = c;
                        bestKm = km;
                    }
                }
            }
            return ok("定位成功", best == null ? o("city", "", "area", "")
                    : o("city", best.get("city").getAsString(), "area", best.get("area").getAsString()));
        });
        s.handle("post_samecity_banner", r -> ok("获取成功", MiscApi.seedList(st, "samecity_banner")));
        s.handle("show_sameclass", r -> ok("获取成功", MiscApi.seedList(st, "samecity_classes")));
        s.handle("show_samecity_tuijianlist", r -> list(st, r, p -> p.status == 1 && place(p, r)));
        s.handle("show_samecity_list", r -> list(st, r, p -> p.status == 1 && place(p, r)
                && p.fivepic_id == r.i("fivepic_id", 0)));
        s.handle("show_samecity_searchlist", r -> {
            String key = r.p("key").trim();
            return list(st, r, p -> p.status == 1 && (p.title.contains(key) || p.content.contains(key)));
        });
        s.handle("show_myfabulist", r -> {
            Store.User u = st.user(r);
            return list(st, r, p -> p.user_id == u.user_id);
        });
        s.handle("upload_img", r -> {
            String url = null;
            for (Req.Upload f : r.files) {
                url = st.saveUpload(f.bytes, f.filename);
            }
            if (url == null) {
                throw new Fail("请选择要上传的图片");
            }
            return ok("上传成功", url);
        });
        s.handle("post_fabu", r -> {
            Store.User u = st.user(r);
            Post p = new Post();
            p.id = st.nextId("post");
            p.user_id = u.user_id;
            fill(st, p, r);
            st.posts.put(p.id, p);
            return ok("发布成功，请耐心等待审核！");
        });
        s.handle("post_updatefabu", r -> {
            Post p = post(st, r);
            fill(st, p, r);
            return ok("修改信息成功，请耐心等待审核！");
        });
        s.handle("show_dange_detail", r -> {
            Post p = post(st, r);
            p.see++;
            return ok("获取成功", o("id", p.id, "title", p.title, "type", className(st, p.fivepic_id), "fivepic_id", p.fivepic_id,
                    "city", p.city, "area", p.area, "address", p.address, "content", p.content, "name", p.name,
                    "mobile", p.mobile, "addtime", p.addtime, "picurl1", p.picurl1, "see", p.see, "status", p.status));
        });
        s.handle("del_myfabu", r -> {
            Post p = post(st, r);
            Store.User u = st.userOrNull(r);
            if (u != null && u.user_id != p.user_id) {
                throw new Fail("只能删除自己的发布");
            }
            st.posts.remove(p.id);
            return ok("删除成功");
        });
        s.handle("tuiguang_fangan", r -> ok("获取成功", MiscApi.seedList(st, "tuiguang_fangan")));
        s.handle("xia_order", r -> {
            Store.User u = st.user(r);
            Post p = post(st, r);
            if (p.user_id != u.user_id) {
                throw new Fail("只能推广自己的发布");
            }
            if (p.status != 1) {
                throw new Fail("该信息尚未通过审核，不能推广");
            }
            int day = r.i("day", 0), type = r.i("type", 0);
            List<Map<String, Object>> plans = MiscApi.seedList(st, "tuiguang_fangan");
            if (type < 1 || type > plans.size()) {
                throw new Fail("请选择推广方案");
            }
            if (day < 10 || day % 10 != 0) {
                throw new Fail("推广天数必须为10的倍数");
            }
            int id = st.nextId("promotion");
            double money = Math.round(day * Double.parseDouble(String.valueOf(plans.get(type - 1).get("money"))) * 100) / 100.0;
            String addtime = st.nowText();
            String orderNo = "TG" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(st.now()))
                    + String.format("%04d", id);
            return ok("下单成功", o("money", J.money(money), "order_no", orderNo, "addtime", addtime));
        });
    }

    // ---------------------------------------------------------------- test hooks (staff)

    public static void approvePost(StandInServer s, int id) {
        synchronized (s.store) {
            review(s.store, id).status = 1;
        }
    }

    public static void rejectPost(StandInServer s, int id) {
        synchronized (s.store) {
            review(s.store, id).status = 2;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Post review(Store st, int id) {
        Post p = st.posts.get(id);
        if (p == null || p.status != 0) {
            throw new Fail("没有待审核的发布");
        }
        return p;
    }

    static Post post(Store st, Req r) {
        Post p = st.posts.get(r.i("release_id", 0));
        if (p == null) {
            throw new Fail("该信息不存在或已删除");
        }
        return p;
    }

    /** post_fabu / post_updatefabu fields; the post goes (back) to review. */
    static void fill(Store st, Post p, Req r) {
        if (r.p("title").trim().isEmpty()) {
            throw new Fail("请填写标题");
        }
        p.title = r.p("title").trim();
        p.fivepic_id = r.p("fivepic_id").isEmpty() ? 1 : r.i("fivepic_id", 1);
        p.city = r.p("city");
        p.area = r.p("area");
        p.address = r.p("address");
        p.content = r.p("content");
        p.name = r.p("name");
        p.mobile = r.p("mobile").trim();
        p.picurl1 = r.p("picurl1");
        p.addtime = st.nowText();
        p.status = 0;
    }

    /** City and area filters; empty, "null" or "选择城市" means any. */
    static boolean place(Post p, Req r) {
        return any(r.p("city")) || p.city.equals(r.p("city")) && (any(r.p("area")) || p.area.equals(r.p("area")));
    }

    static boolean any(String v) {
        return v.trim().isEmpty() || "null".equals(v) || "选择城市".equals(v);
    }

    static String className(Store st, int id) {
        for (Map<String, Object> c : MiscApi.seedList(st, "samecity_classes")) {
            if (String.valueOf(id).equals(String.valueOf(c.get("id")))) {
                return String.valueOf(c.get("name"));
            }
        }
        return "";
    }

    /** A page of posts, newest first; count = records. */
    static Object list(Store st, Req r, Predicate<Post> which) {
        List<Post> all = new ArrayList<>();
        for (Post p : st.posts.values()) {
            if (which.test(p)) {
                all.add(0, p);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Post p : J.page(all, r.i("page", 1), 10)) {
            data.add(o("id", p.id, "picurl1", p.picurl1, "title", p.title, "type", className(st, p.fivepic_id),
                    "addtime", p.addtime, "see", p.see, "is_hot", 0, "status", p.status,
                    "city", p.city, "area", p.area));
        }
        Map<String, Object> m = ok("获取成功", data);
        m.put("count", all.size());
        return m;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
