// Stand-in for the app's own backend (not available): endpoints.md sections 11 and 12 (videos, customer-service
// text, the lucky-draw page under BASE_URL) and reading part 2's seed data.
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
        // BASE_URL + "user/zhuanpan/user_id/<uid>/token/<token>", and ".../draw" for one spin
        s.route("user/zhuanpan/", r -> {
            String[] p = r.name.split("/");
            Req who = new Req(r.name, "", null, null);
            for (int i = 0; i + 1 < p.length; i += 2) {
                who.params.put(p[i], p[i + 1]);
            }
            Store.User u = st.userOrNull(who);
            if (u == null || u.token.isEmpty()) {
                return page("幸运大转盘", "<p>您的登录已失效，请重新登录后再来抽奖。</p>");
            }
            List<Map<String, Object>> prizes = seedList(st, "zhuanpan");
            StringBuilder b = new StringBuilder("<ul class=\"wheel\">");
            for (Map<String, Object> z : prizes) {
                b.append("<li>").append(z.get("name")).append("</li>");
            }
            b.append("</ul>");
            String today = st.nowText().substring(0, 10);
            if (r.name.endsWith("/draw")) {
                if (today.equals(st.draws.get(u.user_id))) {
                    b.append("<p class=\"result\">今天已经抽过奖了，明天再来吧！</p>");
                } else {
                    st.draws.put(u.user_id, today);
                    Map<String, Object> z = draw(prizes);
                    double n = Double.parseDouble(String.valueOf(z.get("number")));
                    if (n > 0) {
                        st.change(u, String.valueOf(z.get("kind")), n, "幸运大转盘：" + z.get("name"), 1);
                    }
                    b.append("<p class=\"result\">").append(n > 0 ? "恭喜您抽中：" + z.get("name") : "谢谢参与，再接再厉！")
                            .append("</p>");
                }
            } else if (today.equals(st.draws.get(u.user_id))) {
                b.append("<p class=\"result\">今天已经抽过奖了，明天再来吧！</p>");
            } else {
                b.append("<p><a class=\"go\" href=\"").append(st.base).append("user/zhuanpan/user_id/").append(u.user_id)
                        .append("/token/").append(u.token).append("/draw\">开始抽奖</a></p>");
            }
            return page("幸运大转盘", b + "<p>每人每天可抽奖一次，奖品直接发放到您的账户。</p>");
        });
    }

    /** One prize, chosen by the prizes' weights. */
    static Map<String, Object> draw(List<Map<String, Object>> prizes) {
        double total = 0;
        for (Map<String, Object> z : prizes) {
            total += Double.parseDouble(String.valueOf(z.get("weight")));
        }
        double x = AccountApi.RANDOM.nextDouble() * total;
        for (Map<String, Object> z : prizes) {
            x -= Double.parseDouble(String.valueOf(z.get("weight")));
            if (x < 0) {
                return z;
            }
        }
        return prizes.get(prizes.size() - 1);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;text-align:center;background:#fff5e6}"
                + ".wheel{list-style:none;padding:0;margin:16px auto;width:260px;height:260px;border-radius:50%;"
                + "background:#f5a623;display:flex;flex-wrap:wrap;align-content:center;justify-content:center}"
                + ".wheel li{width:40%;margin:4px;color:#fff}.go{display:inline-block;padding:10px 30px;background:#e4393c;"
                + "color:#fff;border-radius:20px;text-decoration:none}</style></head><body><h2>" + title + "</h2>" + body
                + "</body></html>";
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
