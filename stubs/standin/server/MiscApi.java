// Stand-in for the app's own backend (not available): videos, customer-service text, the plain
// pages under BASE_URL (lucky draw, referral, videos), and reading the seed's lists.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.J.ok;

public final class MiscApi {
    private MiscApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("show_index_video", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> v : seedList(st, "videos")) {
                if (r.p("type").isEmpty() || r.p("type").equals(v.get("type"))) {
                    data.add(v);
                }
            }
            return ok("获取成功", data);
        });
        s.handle("post_show_kefuneirong", r -> ok(st.seed.has("kefu") ? st.seed.get("kefu").getAsString() : ""));
        // BASE_URL + "user/zhuanpan/user_id/<uid>/token/<token>": who is signed in, or that the login has lapsed
        s.route("user/zhuanpan/", r -> {
            String[] p = r.name.split("/");
            Req who = new Req(r.name, "", null, null);
            for (int i = 0; i + 1 < p.length; i += 2) {
                who.params.put(p[i], p[i + 1]);
            }
            Store.User u = st.userOrNull(who);
            return page("幸运大转盘", u == null || u.token.isEmpty() ? "您的登录已失效，请重新登录后再来抽奖。" : "当前用户：" + u.mobile);
        });
        // the referral address of userInfo (re_url) and the videos' links
        s.route("user/reg/re_code/", r -> page("邀请注册", "邀请码：" + r.name + "，在绿康App注册时填写此邀请码"));
        s.route("video/", r -> {
            for (Map<String, Object> v : seedList(st, "videos")) {
                if (v.get("link").equals(st.base + "video/" + r.name)) {
                    return page(String.valueOf(v.get("title")), String.valueOf(v.get("content")));
                }
            }
            return page("视频", "该视频不存在");
        });
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }

    /** A top-level array of the seed file (empty when absent). */
    static JsonArray seedArray(Store st, String key) {
        JsonElement e = st.seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A seed array of objects with string values; "{base}" in them becomes the server's address. */
    static List<Map<String, Object>> seedList(Store st, String key) {
        List<Map<String, Object>> list = J.GSON.fromJson(seedArray(st, key).toString().replace("{base}", st.base),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        return list;
    }
}
