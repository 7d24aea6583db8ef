// Stand-in for the app's own backend (not available): VIP and team (the referral tree set
// at registration through re_code, the "new superior" tree, team lists and counts, area agents).
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.J.o;
import static standin.server.J.ok;

/**
 * Registers handlers on the server that read and change the shared Store: SET_SPOkESMAN spends 100
 * pay_points to raise the caller, or a member found by re_code or mobile, to identity 2, and
 * post_new_top binds new_leader after walking up the new_leader chain so that neither the caller
 * nor anyone below them can become their superior. level() walks the leader tree, or the
 * new_leader tree, one level per pass, and the list, count and piece endpoints all build on it.
 * teamBoxes sums pieces from paid orders over every downline level and stops at the first empty
 * level or after level 50. post_become_daili queues an area-agent application whose cap comes from
 * AGENT_MAX, and it refuses a second pending application from the same user or an area already
 * held at that level. approveAgent and payAgentCommission run outside the handlers, so they lock
 * the store themselves; the commission is credited to dai_money and cut off at the position's cap.
 */
public final class TeamApi {
    /** An area-agent application; staff approve it (approveAgent). */
    public static class Agent {
        public int id;
        public int user_id;
        public int level;                  // 1 区/县级, 2 市级
        public String province_name = "", city_name = "", district_name = "";
        public double max;                 // earnings cap
        public double current;             // earned so far
        public int review;                 // 0 under review, 1 approved, 2 rejected
        public String add_time = "";
    }

    static final double SPOKESMAN_POINTS = 100;
    static final double[] AGENT_MAX = {0, 50000, 100000};

    private TeamApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("GET_CHILD_LIST", r -> childList(st, r));
        s.handle("GET_CHILD_LIST2", r -> childList(st, r));
        s.handle("SET_SPOkESMAN", r -> {
            Store.User u = st.user(r);
            Store.User to = u;
            if (r.has("to_user")) {
                String t = r.p("to_user").trim();
                to = st.userByReCode(t) != null ? st.userByReCode(t) : st.userByMobile(t);
                if (to == null) {
                    throw new Fail("该会员不存在");
                }
            }
            if (to.identity >= 2) {
                throw new Fail("该会员已经是代言人");
            }
            if (u.pay_points < SPOKESMAN_POINTS) {
                throw new Fail("你的积分不足额！");
            }
            st.change(u, "pay_points", -SPOKESMAN_POINTS, to == u ? "成为代言人消耗积分" : "为" + to.mobile + "开通代言人消耗积分", 1);
            to.identity = 2;
            return ok("代言人开通成功");
        });
        s.handle("post_showfirstVip", r -> members(st, r, level(st, id(r), r.i("type", 1), false), true));
        s.handle("post_showNewTeam", r -> members(st, r, level(st, id(r), r.i("type", 1), true), true));
        s.handle("post_show_lvdouteam", r -> {
            st.user(r);
            List<Store.User> all = new ArrayList<>();
            for (Store.User m : level(st, id(r), r.i("type", 1), false)) {
                if (m.is_dou == 1) {
                    all.add(m);
                }
            }
            return members(st, r, all, false);
        });
        s.handle("post_showVipnumber", r -> {
            Store.User u = st.user(r);
            List<Store.User> one = level(st, u.user_id, 1, false), two = level(st, u.user_id, 2, false);
            int managers = 0;
            for (Store.User m : one) {
                managers += m.identity == 3 ? 1 : 0;
            }
            return ok("获取成功", o("coun1", one.size(), "coun2", two.size(), "coun3", count(one, false),
                    "coun4", count(two, false), "coun5", managers, "one_all", boxes(st, u),
                    "team_all", teamBoxes(st, u, false), "new_level", u.new_level));
        });
        s.handle("post_showVipnumberNew", r -> {
            Store.User u = st.user(r);
            return ok("获取成功", o("coun4", boxes(st, u), "team_all", teamBoxes(st, u, true), "new_level", u.new_level));
        });
        s.handle("post_show_lvdounumber", r -> {
            Store.User u = st.user(r);
            List<Store.User> one = level(st, u.user_id, 1, false), two = level(st, u.user_id, 2, false);
            return ok("获取成功", o("coun1", count(one, true), "coun2", count(two, true), "coun3", count(one, false),
                    "coun4", count(two, false), "coun5", count(one, true) + count(two, true)));
        });
        s.handle("post_show_mytop", r -> top(st.users.get(st.user(r).leader), "你暂时没有上级"));
        s.handle("post_show_mynewtop", r -> top(st.users.get(st.user(r).new_leader), "你暂未绑定新上级"));
        s.handle("post_new_top", r -> {
            Store.User u = st.user(r);
            if (u.new_leader != 0) {
                throw new Fail("你已经绑定过新上级了");
            }
            Store.User t = st.userByMobile(r.p("mobile").trim());
            if (t == null) {
                throw new Fail("该手机号尚未注册");
            }
            for (Store.User x = t; x != null; x = st.users.get(x.new_leader)) {
                if (x == u) {
                    throw new Fail(t == u ? "不能绑定自己为上级" : "不能绑定自己的下级为上级");
                }
            }
            u.new_leader = t.user_id;
            return ok("绑定新上级成功");
        });
        s.handle("show_Serviceperson", r -> {
            Store.User l = st.users.get(st.user(r).leader);
            return ok("获取成功", l == null ? null : o("head_pic", l.head_pic, "name", l.name, "mobile", l.mobile,
                    "level", AccountApi.IDENTITY[l.identity], "first_count", level(st, l.user_id, 1, false).size(),
                    "first_vip", l.is_dou, "reg_time", l.reg_time));
        });
        s.handle("show_area_daili_list", r -> {
            Store.User u = st.user(r);
            List<Object> data = new ArrayList<>();
            for (Agent a : st.agents) {
                if (a.user_id == u.user_id && a.review == 1) {
                    data.add(o("id", a.id, "user_id", a.user_id, "level", a.level, "province_name", a.province_name,
                            "city_name", a.city_name, "district_name", a.district_name, "max", WalletApi.num(a.max),
                            "current", J.money(a.current), "status", a.current < a.max ? 1 : 2));
                }
            }
            return ok("获取成功", data);
        });
        s.handle("post_become_daili", r -> {
            Store.User u = st.user(r);
            int lv = r.i("level", 0);
            Agent a = new Agent();
            a.province_name = st.region("province", r.p("province_name").trim());
            a.city_name = st.region("city", r.p("city_name").trim());
            a.district_name = lv == 1 ? st.region("district", r.p("district_name").trim()) : "";
            if (lv != 1 && lv != 2) {
                throw new Fail("请选择代理级别");
            }
            if (a.city_name.isEmpty() || lv == 1 && a.district_name.isEmpty()) {
                throw new Fail("请选择代理区域");
            }
            for (Agent x : st.agents) {
                if (x.review == 0 && x.user_id == u.user_id) {
                    throw new Fail("你的代理申请正在审核中，请耐心等待");
                }
                if (x.review != 2 && x.level == lv && x.city_name.equals(a.city_name) && x.district_name.equals(a.district_name)) {
                    throw new Fail("该区域已有代理");
                }
            }
            a.id = st.nextId("agent");
            a.user_id = u.user_id;
            a.level = lv;
            a.max = AGENT_MAX[lv];
            a.add_time = st.nowText();
            st.agents.add(a);
            return ok("申请成功，请耐心等待后台审核！");
        });
    }

    // ---------------------------------------------------------------- test hooks (staff)

    /** Staff approve an agent application: the user becomes county (new_level 4) or city (5) agent of the area. */
    public static void approveAgent(StandInServer s, int id) {
        synchronized (s.store) {
            Agent a = agent(s.store, id);
            a.review = 1;
            Store.User u = s.store.users.get(a.user_id);
            u.is_dai = 1;
            u.where_dai = a.province_name + a.city_name + a.district_name;
            u.new_level = Math.max(u.new_level, a.level == 1 ? 4 : 5);
        }
    }

    /** The platform credits an approved agent's area commission (dai_money), up to the position's cap. */
    public static void payAgentCommission(StandInServer s, int id, double money) {
        synchronized (s.store) {
            Agent a = null;
            for (Agent x : s.store.agents) {
                a = x.id == id && x.review == 1 ? x : a;
            }
            if (a == null) {
                throw new Fail("代理不存在");
            }
            double m = Math.min(money, a.max - a.current);
            if (m <= 0) {
                throw new Fail("该代理已出局");
            }
            a.current += m;
            Store.User u = s.store.users.get(a.user_id);
            s.store.change(u, "dai_money", m, "区域代理佣金：" + a.city_name + a.district_name, 1);
            u.dai_total = Math.round((u.dai_total + m) * 100) / 100.0;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Agent agent(Store st, int id) {
        for (Agent a : st.agents) {
            if (a.id == id && a.review == 0) {
                return a;
            }
        }
        throw new Fail("没有待审核的代理申请");
    }

    static int id(Req r) {
        return r.i("user_id", 0);
    }

    /** Members n levels below uid by the registration leader link (or by new_leader), in registration order. */
    static List<Store.User> level(Store st, int uid, int n, boolean newTree) {
        List<Store.User> cur = new ArrayList<>();
        if (st.users.containsKey(uid)) {
            cur.add(st.users.get(uid));
        }
        for (int i = 0; i < n; i++) {
            List<Store.User> next = new ArrayList<>();
            for (Store.User m : st.users.values()) {
                for (Store.User c : cur) {
                    if ((newTree ? m.new_leader : m.leader) == c.user_id && m.user_id != c.user_id) {
                        next.add(m);
                    }
                }
            }
            cur = next;
        }
        return cur;
    }

    static int count(List<Store.User> us, boolean activated) {
        int n = 0;
        for (Store.User m : us) {
            n += (m.is_dou == 1) == activated ? 1 : 0;
        }
        return n;
    }

    static Map<String, Object> row(Store st, Store.User m) {
        Store.User l = st.users.get(m.leader);
        return o("user_id", m.user_id, "head_pic", m.head_pic, "name", m.name, "mobile", m.mobile,
                "first_vip", m.is_dou, "identity", m.identity, "reg_time", m.reg_time,
                "first_count", level(st, m.user_id, 1, false).size(), "leader_mobile", l == null ? "" : l.mobile,
                "re_code", m.re_code, "new_level", m.new_level, "limit_status", m.is_dou == 1 ? 1 : -1,
                "level", AccountApi.IDENTITY[m.identity], "is_dou", m.is_dou);
    }

    /** FirstVip shape: data.child_list (a page of 10) and top-level count = pages, or records when pages is false. */
    static Object members(Store st, Req r, List<Store.User> all, boolean pages) {
        List<Object> list = new ArrayList<>();
        for (Store.User m : J.page(all, r.i("page", 1), 10)) {
            list.add(row(st, m));
        }
        Map<String, Object> res = ok("获取成功", o("child_list", list));
        res.put("count", pages ? J.pages(all.size(), 10) : all.size());
        return res;
    }

    /** GET_CHILD_LIST(2): members type levels below user_id, a page of 10 when page is sent. */
    static Object childList(Store st, Req r) {
        List<Store.User> all = level(st, id(r), Math.max(1, r.i("type", 1)), false);
        List<Object> list = new ArrayList<>();
        for (Store.User m : r.has("page") ? J.page(all, r.i("page", 1), 10) : all) {
            Map<String, Object> row = row(st, m);
            list.add(o("user_id", m.user_id, "name", m.name, "head_pic", m.head_pic, "mobile", m.mobile,
                    "re_code", m.re_code, "reg_time", m.reg_time, "first_count", row.get("first_count"),
                    "limit_status", row.get("limit_status")));
        }
        return ok("获取成功", o("child_list", list));
    }

    static Object top(Store.User t, String none) {
        if (t == null) {
            throw new Fail(none);
        }
        return ok("获取成功", o("head_pic", t.head_pic, "name", t.name, "mobile", t.mobile, "identity", t.identity));
    }

    /** Pieces the user bought in paid, not cancelled or refunded orders. */
    static int boxes(Store st, Store.User u) {
        int n = 0;
        for (Store.Order od : st.orders.values()) {
            if (od.user_id == u.user_id && !Store.UNPAID.equals(od.state) && !Store.CANCELLED.equals(od.state)
                    && !od.state.startsWith("refund")) {
                for (Store.OrderLine l : od.lines) {
                    n += l.goods_num;
                }
            }
        }
        return n;
    }

    /** Pieces bought by the whole downline (every level). */
    static int teamBoxes(Store st, Store.User u, boolean newTree) {
        int n = 0;
        for (int lv = 1; ; lv++) {
            List<Store.User> ms = level(st, u.user_id, lv, newTree);
            if (ms.isEmpty() || lv > 50) {
                return n;
            }
            for (Store.User m : ms) {
                n += boxes(st, m);
            }
        }
    }
}
