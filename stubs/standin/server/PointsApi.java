// Stand-in for the app's own backend (not available): points and vouchers (transfers between
// users by mobile, requests for points, extraction, ledgers).
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.J.o;
import static standin.server.J.ok;
import static standin.server.WalletApi.num;

public final class PointsApi {
    /** A request for points sent to another user (get_score_ta), answered with get_surescore. */
    public static class Deal {
        public int id;
        public int user_id;                // who asks
        public int other_id;               // who is asked
        public String mobile = "";         // the asker's mobile
        public String get_mobile = "";     // the asked user's mobile
        public String kind = "";
        public double money;
        public String add_time = "";
        public int status;                 // 0 pending, 1 agreed, 2 refused
    }

    /** Voucher record / transfer type -> User balance field: 1 抵扣券, 2 黄金抵扣券, 3 豆豆 (transfers) or 积分 (records). */
    static final String[] KINDS = {"", "pay_points", "gold_points", "dou_zhuan"};
    static final String[] NAMES = {"", "抵扣券", "黄金抵扣券", "豆豆"};

    private PointsApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // vouchers spent on an order count as consumption once it is paid; a voucher-area purchase activates
        // the voucher account and credits the vouchers bought
        st.onPaid.add(od -> {
            Store.User u = st.users.get(od.user_id);
            if ("dou_zhuan".equals(od.voucher_kind) && od.vouchers_used > 0) {
                st.change(u, "xiao_dou_total", od.vouchers_used, "抵扣券消费：" + od.order_sn, 1).order_id = od.order_sn;
            }
            for (Store.OrderLine l : od.lines) {
                if (l.cat_id == 673) {
                    u.is_dou = 1;
                    st.change(u, "dou_total", l.goods_price * l.goods_num, "购买抵扣券专区商品：" + l.goods_name, 1)
                            .order_id = od.order_sn;
                }
            }
        });
        // money_type "1"/"2" (give) and "0"/"1" (ask) name the two point kinds
        s.handle("give_score_other", r -> give(st, st.user(r), r.p("mobile"), r.p("money"), r.i("money_type", 0), 20));
        s.handle("GIVE_SCORE", r -> give(st, st.user(r), r.p("mobile"), r.p("money"), r.i("money_type", 0), 20));
        s.handle("get_score_ta", r -> ask(st, st.user(r), r.p("get_mobile"), r.p("money"), r.i("money_type", -1) + 1));
        s.handle("GET_SCORE_TOTA", r -> ask(st, st.user(r), r.p("get_mobile"), r.p("money"), r.i("money_type", -1) + 1));
        s.handle("get_otherscore", r -> {
            Store.User u = st.user(r);
            boolean toMe = !"1".equals(r.p("type"));
            List<Deal> mine = new ArrayList<>();
            for (Deal d : st.deals) {
                if ((toMe ? d.other_id : d.user_id) == u.user_id) {
                    mine.add(0, d);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Deal d : J.page(mine, r.i("page", 0) + 1, Math.max(1, r.i("listRows", 10)))) {
                list.add(o("id", d.id, "add_time", d.add_time, "get_mobile", d.get_mobile, "mobile", d.mobile,
                        "money", num(d.money), "status", d.status));
            }
            return o("code", "0", "msg", list);
        });
        s.handle("get_surescore", r -> {
            Deal d = null;
            for (Deal x : st.deals) {
                d = x.id == r.i("id", -1) ? x : d;
            }
            if (d == null) {
                throw new Fail("交易不存在");
            }
            if (d.status != 0) {
                throw new Fail("该交易已处理");
            }
            if ("2".equals(r.p("type"))) {
                d.status = 2;
                return ok("你已婉拒了这笔交易");
            }
            Store.User from = st.users.get(d.other_id), to = st.users.get(d.user_id);
            move(st, from, to, d.kind, d.money, 0);
            d.status = 1;
            return ok("交易成功");
        });
        s.handle("post_showgoldQuan", r -> {
            int type = Math.max(1, Math.min(3, r.i("type", 1)));
            // 积分 (type 3) are the same points the voucher tab shows (pay_points)
            Map<String, Object> m = records(st, r, type == 2 ? "gold_points" : "pay_points", type, false);
            m.put("count", J.pages(((Number) m.get("count")).intValue(), 10));
            return m;
        });
        s.handle("post_show_doudouSum_waterlist", r -> records(st, r, "dou_total", 3, false));
        s.handle("post_show_doudouSum_waterlist2", r -> records(st, r, "dou_zhuan", 3, false));
        s.handle("post_show_doudouSum_waterlist3", r -> records(st, r, "xiao_dou_total", 3, true));
        s.handle("post_tiqu_doudou", r -> {
            Store.User u = st.user(r);
            double n = amount(r.p("number"), 10, "提取数量必须为10的倍数");
            if (n > u.dou_total + 1e-9) {
                throw new Fail("可提取抵扣券不足");
            }
            st.change(u, "dou_total", -n, "提取抵扣券", 3);
            st.change(u, "dou_zhuan", n, "提取抵扣券转入", 3);
            return ok("提取成功");
        });
        s.handle("post_quanHuzhuan", r -> {
            int type = r.i("type", 0);
            if (type < 1 || type > 3) {
                throw new Fail("请选择互转类型");
            }
            Store.User u = st.user(r);
            double n = amount(r.p("number"), type == 3 ? 10 : 1, "转出数量必须为10的倍数");
            move(st, u, other(st, u, r.p("mobile")), KINDS[type], n, type);
            return ok(NAMES[type] + "互转成功");
        });
    }

    /** Staff credit a user vouchers (抵扣券). */
    public static void giveVouchers(StandInServer s, String mobile, double n) {
        synchronized (s.store) {
            s.store.change(s.store.userByMobile(mobile), "pay_points", n, "平台赠送抵扣券", 1);
        }
    }

    static Object give(Store st, Store.User u, String mobile, String money, int moneyType, int step) {
        if (moneyType < 1 || moneyType > 2) {
            throw new Fail("请选择积分类型");
        }
        double n = amount(money, step, "转出积分必须为" + step + "的倍数");
        move(st, u, other(st, u, mobile), KINDS[moneyType], n, moneyType);
        return ok("积分转出成功");
    }

    static Object ask(Store st, Store.User u, String mobile, String money, int kind) {
        if (kind < 1 || kind > 2) {
            throw new Fail("请选择积分类型");
        }
        Store.User o = other(st, u, mobile);
        Deal d = new Deal();
        d.id = st.nextId("deal");
        d.user_id = u.user_id;
        d.other_id = o.user_id;
        d.mobile = u.mobile;
        d.get_mobile = o.mobile;
        d.kind = KINDS[kind];
        d.money = amount(money, 10, "索取积分必须为10的倍数");
        d.add_time = st.nowText();
        st.deals.add(d);
        return ok("索取申请已发出，等待对方同意");
    }

    static Store.User other(Store st, Store.User u, String mobile) {
        Store.User o = st.userByMobile(mobile.trim());
        if (o == null) {
            throw new Fail("该用户不存在");
        }
        if (o == u) {
            throw new Fail("不能与自己交易");
        }
        return o;
    }

    /** A positive whole amount, a multiple of step. */
    static double amount(String text, int step, String rule) {
        int n;
        try {
            n = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的数量");
        }
        if (n <= 0 || n % step != 0) {
            throw new Fail(rule);
        }
        return n;
    }

    /** Moves n of a balance between two users, one ledger record each (type = record type of the kind). */
    static void move(Store st, Store.User from, Store.User to, String kind, double n, int type) {
        double have;
        try {
            have = Store.User.class.getField(kind).getDouble(from);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(kind);
        }
        if (n > have + 1e-9) {
            throw new Fail("余额不足");
        }
        st.change(from, kind, -n, "转给" + to.mobile, type).other_user = to.user_id;
        st.change(to, kind, n, "收到" + from.mobile + "转入", type).other_user = from.user_id;
    }

    /** A ledger page {count:records, data:[{id, content, add_time, number, type, get_type}]}. */
    static Map<String, Object> records(Store st, Req r, String kind, int type, boolean gained) {
        List<Store.Log> all = WalletApi.logs(st, st.user(r), kind);
        List<Object> data = new ArrayList<>();
        for (Store.Log l : J.page(all, r.i("page", 1), 10)) {
            data.add(o("id", l.id, "content", l.content, "add_time", l.add_time, "number", num(Math.abs(l.number)),
                    "type", type, "get_type", gained ? 1 : l.get_type));
        }
        Map<String, Object> m = ok("获取成功", data);
        m.put("count", all.size());
        return m;
    }
}
