// Stand-in for the app's own backend (not available): wallet (payout accounts,
// withdrawals, commissions, ledgers).
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.server.J.money;
import static standin.server.J.o;
import static standin.server.J.ok;

public final class WalletApi {
    /** A withdrawal request; staff may reject it (rejectWithdrawal). */
    public static class Withdrawal {
        public int id;
        public int user_id;
        public String kind = "";           // the balance it came from: distribution_money, dai_money or user_money
        public int w_type;                 // 1 bank card, 2 Alipay, 3 WeChat
        public String account_name = "";
        public double money;
        public String add_time = "";
        public int status;                 // 0 reviewing, 1 paid out, 2 rejected
        public String remark = "";
        public boolean told = true;        // show_is_tixian already told the user about the last change
    }

    /** A commission earned from a downline member's order: pending until the order is received. */
    public static class Rebate {
        public int id;
        public int user_id;                // who earns it
        public int from_user;              // the buyer
        public int order_id;
        public String order_sn = "";
        public int type;                   // 1 商城佣金 (mall commission, second level), 2 分销奖金 (bonus, first level)
        public double money;
        public String change_time = "";
        public String desc = "";
        public int status;                 // 0 待领取, 1 已领取, 2 已取消
    }

    static final double BONUS_RATE = 0.10, MALL_RATE = 0.05, FEE = 0.10;

    private WalletApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        st.onPaid.add(od -> orderPaid(st, od));
        st.onReceived.add(od -> orderReceived(st, od));
        s.handle("ADD_ACCOUNT", r -> {
            Store.User u = st.user(r);
            u.bank_account = r.p("bank_account").trim();
            u.bank_name = r.p("bank_name");
            u.bank_address = r.p("bank_address");
            u.bname = r.p("name");
            u.alipay_account = r.p("alipay_account").trim();
            u.alipay_name = r.p("alipay_name");
            u.weixin_account = r.p("weixin_account").trim();
            return ok("收款信息保存成功");
        });
        s.handle("WITH_DRAW", r -> withdraw(st, r, "distribution_money", "奖金提现"));
        s.handle("DAILI_WITH_DRAW", r -> withdraw(st, r, "dai_money", "代理佣金提现"));
        s.handle("WITHDRAW_MONEY", r -> withdraw(st, r, "user_money", "佣金提现"));
        s.handle("GET_WITHDRAW_MONEY_INFO", r -> ok("获取成功", moneyInfo(st, st.user(r))));
        s.handle("GET_INCOME_LOG", r -> {
            Store.User u = st.user(r);
            List<Store.Log> income = earned(st, u);
            double total = 0;
            for (Store.Log l : income) {
                total += l.number;
            }
            Map<String, Object> d = moneyInfo(st, u);
            d.put("total_award", money(total));
            d.put("first_num", TeamApi.level(st, u.user_id, 1, false).size());
            d.put("second_num", TeamApi.level(st, u.user_id, 2, false).size());
            d.put("third_num", TeamApi.level(st, u.user_id, 3, false).size());
            d.put("list", rows(J.page(income, r.i("p", 1), 10)));
            return ok("获取成功", d);
        });
        s.handle("GET_REBATE_LOG", r -> {
            Store.User u = st.user(r);
            List<Object> list = new ArrayList<>();
            for (Rebate b : J.page(rebates(st, u, r.i("type", 0), r.has("status") ? r.i("status", -1) : -1), r.i("p", 1), 10)) {
                list.add(o("order_sn", b.order_sn, "money", money(b.money), "change_time", b.change_time,
                        "desc", b.desc, "status", b.status));
            }
            return ok("获取成功", o("list", list));
        });
        s.handle("GET_SUNMONEY", r -> {
            Store.User u = st.user(r);
            return ok("获取成功", o("user_money", money(u.user_money), "distribution_money", money(u.distribution_money),
                    "dai_money", money(u.dai_money), "pay_points", money(u.pay_points), "gold_points", money(u.gold_points),
                    "total", money(u.user_money + u.distribution_money + u.dai_money)));
        });
        s.handle("GET_FENXIAO", r -> {
            Store.User u = st.user(r);
            int size = Math.max(1, r.i("listRows", 10));
            List<Object> list = new ArrayList<>();
            for (Rebate b : J.page(rebates(st, u, 2, -1), r.i("page", 0) + 1, size)) {
                list.add(o("comment", b.desc, "add_time", b.change_time, "money", money(b.money), "type", b.status));
            }
            return ok("获取成功", list);
        });
        // p starts at 0 here; type 2 = vouchers (抵扣券)
        s.handle("USER_GET_ACCOUNT_LOG", r -> accountLog(st, r, "pay_points"));
        // type 1 = balance details, type 2 = accumulated team earnings
        s.handle("USER_GET_ACCOUNT_LOG_XX", r -> {
            if (!"2".equals(r.p("type"))) {
                return accountLog(st, r, "user_money");
            }
            return ok("获取成功", o("list", rows(J.page(earned(st, st.user(r)), r.i("p", 0) + 1, 10))));
        });
        s.handle("show_tixian", r -> {
            Store.User u = st.user(r);
            double asked = 0, paid = 0;
            String kind = r.p("type").equals("1") ? "distribution_money" : r.p("type").equals("2") ? "dai_money" : "";
            List<Withdrawal> mine = new ArrayList<>();
            for (Withdrawal w : st.withdrawals) {
                if (w.user_id == u.user_id && (kind.isEmpty() || kind.equals(w.kind))) {
                    mine.add(0, w);
                    asked += w.status != 2 ? w.money : 0;
                    paid += w.status == 1 ? w.money * (1 - FEE) : 0;
                }
            }
            List<Object> list = new ArrayList<>();
            for (Withdrawal w : J.page(mine, r.i("page", 0) + 1, Math.max(1, r.i("listRows", 10)))) {
                list.add(o("id", w.id, "account_name", w.account_name, "add_time", w.add_time, "money", num(w.money),
                        "status", w.status, "remark", w.remark));
            }
            return o("code", "0", "data", o("num", num(asked), "num2", Math.round(paid)), "msg", list);
        });
        s.handle("show_is_tixian", r -> {
            Store.User u = st.userOrNull(r);
            for (Withdrawal w : st.withdrawals) {
                if (u != null && w.user_id == u.user_id && !w.told) {
                    w.told = true;
                    return J.fail(w.status == 1 ? "您" + w.add_time + "申请的" + num(w.money) + "元提现已审核通过，请注意查收！"
                            : "您" + w.add_time + "申请的" + num(w.money) + "元提现未通过审核：" + w.remark, null);
                }
            }
            return ok("暂无提现消息");
        });
        s.handle("post_showYongjinwaters", r -> {
            Store.User u = st.user(r);
            List<Store.Log> all = logs(st, u, "9".equals(r.p("type")) ? "dai_money" : "distribution_money");
            List<Object> data = new ArrayList<>();
            for (Store.Log l : J.page(all, r.i("page", 1), 10)) {
                data.add(o("id", l.id, "content", l.content, "add_time", l.add_time, "commission", money(Math.abs(l.number)),
                        "type", l.type, "t_uid", l.other_user, "order_id", l.order_id));
            }
            Map<String, Object> m = ok("获取成功", data);
            m.put("count", J.pages(all.size(), 10));
            return m;
        });
    }

    // ---------------------------------------------------------------- test hooks (staff)

    /** Staff reject a withdrawal (status 2, remark = reason): the money goes back to the balance it came from. */
    public static void rejectWithdrawal(StandInServer s, int id, String remark) {
        synchronized (s.store) {
            Store st = s.store;
            Withdrawal w = withdrawal(st, id);
            w.status = 2;
            w.remark = remark == null ? "" : remark;
            w.told = false;
            st.change(st.users.get(w.user_id), w.kind, w.money, "提现驳回，金额返还：" + w.remark, 8);
        }
    }

    // ---------------------------------------------------------------- helpers

    static Withdrawal withdrawal(Store st, int id) {
        for (Withdrawal w : st.withdrawals) {
            if (w.id == id) {
                if (w.status != 0) {
                    throw new Fail("该提现申请已处理");
                }
                return w;
            }
        }
        throw new Fail("提现申请不存在");
    }

    /** WITH_DRAW, DAILI_WITH_DRAW (secondary password, multiple of 20) and WITHDRAW_MONEY (at least 50). */
    static Object withdraw(Store st, Req r, String kind, String what) {
        Store.User u = st.user(r);
        boolean wallet = "user_money".equals(kind);
        int money;
        try {
            money = Integer.parseInt(r.p("money").trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入提现金额");
        }
        String wType = r.p("w_type");
        if (!wType.matches("[123]")) {
            throw new Fail("请选择提现方式");
        }
        String account = "1".equals(wType) ? u.bank_account : "2".equals(wType) ? u.alipay_account : u.weixin_account;
        if (account.isEmpty()) {
            throw new Fail("请先设置提现账户信息");
        }
        if (!wallet) {
            if (u.two_password.isEmpty()) {
                throw new Fail("请先设置二级密码");
            }
            if (!u.two_password.equals(Store.hash(r.p("er_password").trim()))) {
                throw new Fail("二级密码错误");
            }
        }
        if (wallet ? money < 50 : money <= 0 || money % 20 != 0) {
            throw new Fail(wallet ? "提款金额必须超过50元" : "提现金额必须为20的倍数额");
        }
        double have = "dai_money".equals(kind) ? u.dai_money : wallet ? u.user_money : u.distribution_money;
        if (money > have + 1e-9) {
            throw new Fail("可提现金额不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = st.nextId("withdrawal");
        w.user_id = u.user_id;
        w.kind = kind;
        w.w_type = Integer.parseInt(wType);
        w.account_name = ("1".equals(wType) ? u.bank_name + " " : "2".equals(wType) ? "支付宝 " : "微信 ") + account;
        w.money = money;
        w.add_time = st.nowText();
        st.withdrawals.add(w);
        st.change(u, kind, -money, what + "申请：" + w.account_name, 7);
        return ok(wallet ? "提现成功,系统处理中!" : "代理佣金提现".equals(what) ? "代理佣金提现申请成功！" : "提现申请成功，等待审核");
    }

    static Map<String, Object> moneyInfo(Store st, Store.User u) {
        double wait = 0, yet = 0;
        for (Rebate b : rebates(st, u, 0, 0)) {
            wait += b.money;
        }
        for (Withdrawal w : st.withdrawals) {
            yet += w.user_id == u.user_id && w.status == 1 && "user_money".equals(w.kind) ? w.money : 0;
        }
        return o("wait_money", money(wait), "yet_money", money(yet), "have_money", money(u.user_money));
    }

    /** The user's ledger records of the given balance kinds, newest first. */
    static List<Store.Log> logs(Store st, Store.User u, String... kinds) {
        List<Store.Log> out = new ArrayList<>();
        for (Store.Log l : st.logs) {
            for (String k : kinds) {
                if (l.user_id == u.user_id && l.kind.equals(k)) {
                    out.add(l);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** Money the user earned (commissions, bonuses), newest first; type 8 = a rejected withdrawal coming back. */
    static List<Store.Log> earned(Store st, Store.User u) {
        List<Store.Log> out = new ArrayList<>();
        for (Store.Log l : logs(st, u, "distribution_money", "user_money", "dai_money")) {
            if (l.number > 0 && l.type != 8) {
                out.add(l);
            }
        }
        return out;
    }

    static List<Object> rows(List<Store.Log> logs) {
        List<Object> list = new ArrayList<>();
        for (Store.Log l : logs) {
            list.add(o("desc", l.content, "change_time", l.add_time, "points", num(l.number)));
        }
        return list;
    }

    static Object accountLog(Store st, Req r, String... kinds) {
        Store.User u = st.user(r);
        return ok("获取成功", o("list", rows(J.page(logs(st, u, kinds), r.i("p", 0) + 1, 10))));
    }

    /** type 0 = both kinds, status -1 = any; newest first. Cancels the pending ones whose order was cancelled or refunded. */
    static List<Rebate> rebates(Store st, Store.User u, int type, int status) {
        List<Rebate> out = new ArrayList<>();
        for (Rebate b : st.rebates) {
            Store.Order od = st.orders.get(b.order_id);
            if (b.status == 0 && od != null && (Store.CANCELLED.equals(od.state) || od.state.startsWith("refund"))) {
                b.status = 2;
            }
            if (b.user_id == u.user_id && (type == 0 || b.type == type) && (status < 0 || b.status == status)) {
                out.add(0, b);
            }
        }
        return out;
    }

    /** A paid order earns the buyer's leader a bonus and the leader's leader a mall commission (pending). */
    static void orderPaid(Store st, Store.Order od) {
        Store.User buyer = st.users.get(od.user_id);
        if (buyer == null) {
            return;
        }
        double base = od.goods_amount;
        Store.User l1 = st.users.get(buyer.leader);
        if (l1 != null && base > 0) {
            rebate(st, l1, buyer, od, 2, base * BONUS_RATE, "一级会员" + buyer.mobile + "购物分销奖金");
            Store.User l2 = st.users.get(l1.leader);
            if (l2 != null) {
                rebate(st, l2, buyer, od, 1, base * MALL_RATE, "二级会员" + buyer.mobile + "购物商城佣金");
            }
        }
    }

    static void rebate(Store st, Store.User to, Store.User buyer, Store.Order od, int type, double m, String desc) {
        Rebate b = new Rebate();
        b.id = st.nextId("rebate");
        b.user_id = to.user_id;
        b.from_user = buyer.user_id;
        b.order_id = od.order_id;
        b.order_sn = od.order_sn;
        b.type = type;
        b.money = Math.round(m * 100) / 100.0;
        b.change_time = st.nowText();
        b.desc = desc;
        st.rebates.add(b);
    }

    /** Receipt confirmed: the order's pending commissions are paid into the earners' balances. */
    static void orderReceived(Store st, Store.Order od) {
        for (Rebate b : st.rebates) {
            if (b.order_id == od.order_id && b.status == 0) {
                b.status = 1;
                Store.User u = st.users.get(b.user_id);
                Store.Log l;
                if (b.type == 2) {
                    l = st.change(u, "distribution_money", b.money, b.desc, 2);
                } else {
                    l = st.change(u, "user_money", b.money, b.desc, 1);
                    u.distribut_money = Math.round((u.distribut_money + b.money) * 100) / 100.0;
                }
                l.other_user = b.from_user;
                l.order_id = String.valueOf(od.order_id);
                b.change_time = st.nowText();
            }
        }
    }

    /** Whole numbers without decimals ("20"), others with two ("1.50"). */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : money(d);
    }
}
