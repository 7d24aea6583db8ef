// Stand-in for the app's own backend (not available): home and catalogue.
package standin.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.J.o;
import static standin.server.J.ok;

public final class CatalogApi {
    static final int PAGE = 10;
    /** Member goods each user may buy per calendar month. */
    static final int VIP_MONTHLY = 30;

    private CatalogApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("GET_INDEX_AD", r -> ok("获取成功", banners(st, st.banners)));
        s.handle("GET_INDEX_AD2", r -> ok("获取成功", banners(st, st.banners2)));
        s.handle("GET_INDEX_CATE", r -> {
            // the mall's category menu: each zone under 610, opened (type "supplier") at the category parent_id names
            List<Object> l = new ArrayList<>();
            for (Store.Category c : st.categories) {
                if (c.parent_id == 610) {
                    l.add(o("id", c.id, "parent_id", c.id, "cate_name", c.name, "image", st.img(c.image), "type", "supplier",
                            "sub_menu", new ArrayList<>()));
                }
            }
            return ok("获取成功", l);
        });
        s.handle("GET_GOODS_LIST", r -> {
            List<Store.Goods> l;
            int page;
            if (r.has("supplier_id")) {        // one shop's goods, p counts from 0
                int sup = r.i("supplier_id", -1);
                l = select(st, g -> g.supplier_id == sup);
                page = r.i("p", 0) + 1;
            } else {                           // search: by category (610 is all) and a word in the name
                int cat = r.i("cate_id", 610);
                String word = r.p("keyword").trim();
                l = select(st, g -> inCategory(st, g, cat) && g.goods_name.contains(word));
                page = r.i("p", 1);
            }
            sort(l, r.p("sort"), r.p("sort_asc"));
            return ok("获取成功", o("goods_list", items(st, J.page(l, page, PAGE))));
        });
        s.handle("GET_GOODS_INFO_ANDROID", r -> {
            Store.Goods g = st.goods.get(r.i("goods_id", 0));
            if (g == null) {
                throw new Fail("商品不存在", o("goods", goodsInfo(st, new Store.Goods(), false),
                        "filter_spec", new ArrayList<>(), "spec_goods_price", new ArrayList<>()));
            }
            Store.User u = st.userOrNull(r);
            boolean fav = u != null && st.favs(u.user_id).contains(g.goods_id);
            List<Object> prices = new ArrayList<>();
            for (Store.SpecPrice sp : g.spec_goods_price) {
                prices.add(o("key", sp.key, "key_name", sp.key_name, "price", sp.price, "store_count", sp.store_count));
            }
            return ok("获取成功", o("goods", goodsInfo(st, g, fav), "filter_spec", g.filter_spec, "spec_goods_price", prices));
        });
        s.handle("COLLECT_GOODS", r -> {
            Store.User u = st.user(r);
            Store.Goods g = st.goods(r.i("goods_id", 0));
            if (st.favs(u.user_id).remove(g.goods_id)) {
                return ok("已取消收藏");
            }
            st.favs(u.user_id).add(g.goods_id);
            return ok("收藏成功");
        });
        s.handle("USER_COLLECT_LIST", r -> {
            Store.User u = st.user(r);
            List<Object> l = new ArrayList<>();
            for (int id : st.favs(u.user_id)) {
                Store.Goods g = st.goods.get(id);
                if (g != null) {
                    l.add(o("goods_id", g.goods_id, "goods_name", g.goods_name, "original_img", st.img(g.original_img),
                            "shop_price", g.shop_price, "sales_sum", g.sales_sum, "max_exchange_integral", g.max_exchange_integral));
                }
            }
            return ok("获取成功", o("goods", l));
        });
        s.handle("post_showNotice", r -> o("code", "0", "msg", o("broadcast", st.notice)));
        s.handle("post_show_productlist", r -> {
            List<Store.Goods> l = select(st, g -> ("1".equals(r.p("is_recommend")) ? g.is_recommend == 1 : true)
                    && ("1".equals(r.p("is_hot")) ? g.is_hot == 1 : true)
                    && ("1".equals(r.p("is_new")) ? g.is_new == 1 : true));
            sort(l, "sort", "asc");
            return ok("获取成功", o("goods_list", items(st, J.page(l, r.i("p", 1), PAGE))));
        });
        s.handle("post_showproductall", r -> {
            List<Store.Goods> l = select(st, g -> true);
            sort(l, "sort", "asc");
            return ok("获取成功", o("goods_list", items(st, J.page(l, r.i("p", 1), PAGE))));
        });
        s.handle("post_get_goods_list", r -> {
            int cat = r.i("cate_id", -1);
            List<Store.Goods> l = select(st, g -> inCategory(st, g, cat));
            sort(l, r.p("sort"), r.p("sort_asc"));
            Map<String, Object> res = ok("获取成功", o("goods_list", items(st, J.page(l, r.i("p", 1), PAGE))));
            res.put("total", l.size());
            return res;
        });
        s.handle("post_showproduct", r -> {
            List<Store.Goods> l = select(st, g -> g.is_vip_user == 1 || g.is_upgrade == 1);
            sort(l, "sort", "asc");
            return o("code", "0", "msg", items(st, l));
        });
        s.handle("post_query_oneclass", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Category c : st.specialClasses) {
                l.add(o("id", c.id, "name", c.name));
            }
            return ok("获取成功", l);
        });
        s.handle("post_query_classproduct", r -> {
            int cls = r.i("cate_id", -1);
            List<Store.Goods> l = select(st, g -> g.class_id == cls);
            sort(l, "sort", "asc");
            return ok("获取成功", o("goods_list", items(st, J.page(l, r.i("p", 1), PAGE))));
        });
        s.handle("post_comment_list", r -> {
            int gid = r.i("goods_id", 0);
            List<Store.Comment> l = st.comments.stream().filter(c -> c.goods_id == gid).collect(Collectors.toList());
            java.util.Collections.reverse(l);
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : J.page(l, r.i("page", r.i("p", 1)), PAGE)) {
                Store.User u = st.users.get(c.user_id);
                out.add(o("id", c.id, "head_pic", u.head_pic, "mobile", mask(u.mobile), "name", u.name,
                        "add_time", c.add_time, "content", c.content));
            }
            Map<String, Object> res = ok("获取成功", out);
            res.put("total", l.size());
            return res;
        });
        s.handle("post_right_comment", r -> {
            Store.User u = st.user(r);
            Store.Goods g = st.goods(r.i("goods_id", 0));
            if (r.p("content").trim().isEmpty()) {
                throw new Fail("请输入评价内容");
            }
            Store.Comment c = new Store.Comment();
            c.id = st.nextId("comment");
            c.goods_id = g.goods_id;
            c.user_id = u.user_id;
            c.content = r.p("content").trim();
            c.add_time = st.nowText();
            st.comments.add(c);
            Store.Order last = null;
            for (Store.Order od : st.orders.values()) {
                if (od.user_id == u.user_id && od.is_comment == 0
                        && (Store.RECEIVED.equals(od.state) || Store.REFUND_DONE.equals(od.state))
                        && od.lines.stream().anyMatch(l -> l.goods_id == g.goods_id)) {
                    last = od;
                }
            }
            if (last != null) {
                last.is_comment = 1;
            }
            return ok("评价成功");
        });
        s.handle("post_query_buyvipNum", r -> {
            Store.User u = st.user(r);
            int left = vipLeft(st, u);
            if (r.i("goods_num", 1) > left) {
                throw new Fail("本月会员商品已购买" + VIP_MONTHLY + "件，已达上限", String.valueOf(left));
            }
            return ok("获取成功", String.valueOf(left));
        });
    }

    static List<Object> banners(Store st, List<Store.Banner> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Banner b : l) {
            out.add(o("image", st.img(b.image), "ad_link", b.ad_link.replace("{base}", st.base)));
        }
        return out;
    }

    static List<Store.Goods> select(Store st, Predicate<Store.Goods> p) {
        return st.goods.values().stream().filter(p).collect(Collectors.toList());
    }

    static boolean inCategory(Store st, Store.Goods g, int cat) {
        if (g.cat_id == cat) {
            return true;
        }
        for (Store.Category c : st.categories) {
            if (c.id == g.cat_id && c.parent_id == cat && cat != 0) {
                return true;
            }
        }
        return false;
    }

    /** sort: sales | price | cdate (date added) | anything else = the shop's own order; sort_asc: asc | desc. */
    static void sort(List<Store.Goods> l, String sort, String dir) {
        Comparator<Store.Goods> c;
        switch (sort) {
            case "sales": c = Comparator.comparingInt(g -> g.sales_sum); break;
            case "price": c = Comparator.comparingDouble(g -> g.shop_price); break;
            case "cdate": c = Comparator.comparing(g -> g.add_time); break;
            default: c = Comparator.comparingInt(g -> g.sort); dir = "asc"; break;
        }
        c = c.thenComparingInt(g -> g.goods_id);
        l.sort("desc".equals(dir) ? c.reversed() : c);
    }

    /** A goods list item (every list endpoint uses the same shape). */
    public static Map<String, Object> item(Store st, Store.Goods g) {
        return o("goods_id", g.goods_id, "goods_name", g.goods_name, "cat_id", g.cat_id,
                "original_img", st.img(g.original_img), "shop_price", g.shop_price, "market_price", g.market_price,
                "sales_sum", g.sales_sum, "store_count", g.store_count, "max_exchange_integral", g.max_exchange_integral,
                "exchange_integral", g.exchange_integral, "exchange_price", g.exchange_price, "discount", g.discount,
                "is_vip_user", g.is_vip_user, "supplier_id", g.supplier_id, "supplier_name", g.supplier_name);
    }

    public static List<Object> items(Store st, List<Store.Goods> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : l) {
            out.add(item(st, g));
        }
        return out;
    }

    static Map<String, Object> goodsInfo(Store st, Store.Goods g, boolean fav) {
        Map<String, Object> m = item(st, g);
        List<Object> imgs = new ArrayList<>();
        for (String i : g.images.isEmpty() && !g.original_img.isEmpty() ? java.util.Collections.singletonList(g.original_img) : g.images) {
            imgs.add(o("image_url", st.img(i)));
        }
        m.put("postage", g.postage);
        m.put("is_collect", fav ? 1 : 0);
        m.put("goods_content", g.goods_content.replace("{base}", st.base));
        m.put("goods_images_list", imgs);
        return m;
    }

    /** Member goods the user may still buy this month. */
    static int vipLeft(Store st, Store.User u) {
        String month = LocalDateTime.now().plusNanos(st.timeShift * 1_000_000).format(DateTimeFormatter.ofPattern("yyyy-MM"));
        int n = 0;
        for (Store.Order od : st.orders.values()) {
            if (od.user_id == u.user_id && !Store.CANCELLED.equals(od.state) && Store.fmt(od.add_time).startsWith(month)) {
                for (Store.OrderLine l : od.lines) {
                    if (l.is_vip_user == 1) {
                        n += l.goods_num;
                    }
                }
            }
        }
        return Math.max(0, VIP_MONTHLY - n);
    }

    static String mask(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
    }
}
