// Stand-in for the app's own backend (not available): cart and orders.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static standin.server.J.o;
import static standin.server.J.ok;

public final class OrderApi {
    /** Areas whose vouchers come from dou_zhuan instead of pay_points (ShopCarBuyActivity). */
    static final List<Integer> DOU_AREAS = Arrays.asList(617, 564, 673);
    static final int PREMIUM_AREA = 674;

    private OrderApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("ADD_CART", r -> {
            Store.User u = st.user(r);
            Store.Goods g = st.goods(r.i("goods_id", 0));
            if (g.is_vip_user == 1) {
                throw new Fail("会员商品暂不支持加入购物车");
            }
            int num = quantity(r);
            String key = specKey(st, g, r.p("goods_spec"));
            Store.CartLine line = null;
            for (Store.CartLine c : st.carts.values()) {
                if (c.user_id == u.user_id && c.goods_id == g.goods_id && c.spec_key.equals(key)) {
                    line = c;
                }
            }
            if (line == null) {
                line = new Store.CartLine();
                line.id = st.nextId("cart");
                line.user_id = u.user_id;
                line.goods_id = g.goods_id;
                line.spec_key = key;
                st.carts.put(line.id, line);
            }
            checkStock(st, g, key, line.goods_num + num);
            line.goods_num += num;
            line.selected = "1";
            return ok("加入购物车成功");
        });
        s.handle("GET_CART_NUM", r -> {
            Store.User u = st.user(r);
            int n = 0;
            for (Store.CartLine c : st.carts.values()) {
                if (c.user_id == u.user_id) {
                    n += c.goods_num;
                }
            }
            return ok("获取成功", o("cart_num", n));
        });
        s.handle("GET_CART_LIST", r -> {
            Store.User u = st.user(r);
            if (r.has("cart_id")) {
                Store.CartLine c = st.carts.get(r.i("cart_id", 0));
                if (c == null || c.user_id != u.user_id) {
                    throw new Fail("购物车中没有该商品");
                }
                if (r.has("goods_num")) {
                    int num = quantity(r);
                    checkStock(st, st.goods(c.goods_id), c.spec_key, num);
                    c.goods_num = num;
                }
                if (r.has("cart_select")) {
                    c.selected = "1".equals(r.p("cart_select")) ? "1" : "0";
                }
            }
            List<Object> l = new ArrayList<>();
            double fee = 0, cut = 0;
            for (Store.CartLine c : st.carts.values()) {
                if (c.user_id != u.user_id) {
                    continue;
                }
                Store.Goods g = st.goods.get(c.goods_id);
                double price = price(st, g, c.spec_key);
                Store.SpecPrice sp = st.spec(g, c.spec_key);
                l.add(o("id", c.id, "cart_id", c.id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                        "original_img", st.img(g.original_img), "goods_num", c.goods_num, "goods_price", price,
                        "spec_key", c.spec_key, "spec_key_name", sp == null ? "" : sp.key_name, "selected", c.selected,
                        "supplier_name", g.supplier_name, "max_exchange_integral", g.max_exchange_integral, "cat_id", g.cat_id));
                if ("1".equals(c.selected)) {
                    fee += price * c.goods_num;
                    cut += g.max_exchange_integral * c.goods_num;
                }
            }
            return ok("获取成功", o("cartList", l, "total_price", o("total_fee", fee, "cut_fee", cut)));
        });
        s.handle("DEL_CART", r -> {
            Store.User u = st.user(r);
            Store.CartLine c = st.carts.get(r.i("cart_id", 0));
            if (c == null || c.user_id != u.user_id) {
                throw new Fail("购物车中没有该商品");
            }
            st.carts.remove(c.id);
            return ok("删除成功");
        });
        s.handle("RIGHTBUY2", r -> {
            Store.User u = st.user(r);
            Store.Goods g = st.goods(r.i("goods_id", 0));
            int num = quantity(r);
            String key = specKey(st, g, r.p("goods_spec"));
            checkStock(st, g, key, num);
            if (g.is_vip_user == 1 && num > CatalogApi.vipLeft(st, u)) {
                throw new Fail("本月会员商品购买已达上限" + CatalogApi.VIP_MONTHLY + "件");
            }
            Store.BuyNow b = new Store.BuyNow();
            b.goods_id = g.goods_id;
            b.goods_num = num;
            b.spec_key = key;
            st.buyNow.put(u.user_id, b);
            return ok("成功");
        });
        s.handle("RIGHT_COMFIRM_CART", r -> preview(st, st.user(r), lines(st, st.user(r), true)));
        s.handle("COMFIRM_CART", r -> preview(st, st.user(r), lines(st, st.user(r), false)));
        s.handle("ADD_ORDER", r -> {
            Store.User u = st.user(r);
            Store.Address a = st.addresses.get(r.i("address_id", 0));
            if (a == null || a.user_id != u.user_id) {
                throw new Fail("请先填写收货人信息");
            }
            boolean buyNow = "1".equals(r.p("bay_now"));
            List<Store.OrderLine> lines = lines(st, u, buyNow);
            for (Store.OrderLine l : lines) {
                checkStock(st, st.goods(l.goods_id), l.spec_key, l.goods_num);
            }
            Store.Order od = new Store.Order();
            od.lines = lines;
            for (Store.OrderLine l : lines) {
                od.goods_amount += l.goods_price * l.goods_num;
                od.shipping_price += l.postage;
                od.vouchers_used += l.max_exchange_integral * l.goods_num;
                od.is_vip |= l.is_vip_user;
                od.is_new_area |= l.cat_id == PREMIUM_AREA ? 1 : 0;
            }
            boolean dou = lines.stream().anyMatch(l -> DOU_AREAS.contains(l.cat_id));
            od.voucher_kind = dou ? "dou_zhuan" : "pay_points";
            if (!"1".equals(r.p("is_pay_points")) || od.is_vip == 1) {
                od.vouchers_used = 0;
            }
            double have = dou ? u.dou_zhuan : u.pay_points;
            if (od.vouchers_used > have + 1e-9) {
                throw new Fail("抵扣券不足");
            }
            od.voucher_money = od.vouchers_used;
            od.order_amount = Math.max(0, od.goods_amount + od.shipping_price - od.voucher_money);
            od.order_id = st.nextId("order");
            od.add_time = st.now();
            od.order_sn = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(od.add_time))
                    + String.format("%04d", od.order_id);
            od.user_id = u.user_id;
            od.user_note = r.p("user_note");
            od.address_id = a.address_id;
            od.consignee = a.consignee;
            od.mobile = a.mobile;
            od.address = a.province_name + " " + a.city_name + " " + a.district_name + " " + a.address;
            st.orders.put(od.order_id, od);
            if (od.vouchers_used > 0) {
                st.change(u, od.voucher_kind, -od.vouchers_used, "下单使用抵扣券：" + od.order_sn, 1);
            }
            if (buyNow) {
                st.buyNow.remove(u.user_id);
            } else {
                st.carts.values().removeIf(c -> c.user_id == u.user_id && "1".equals(c.selected));
            }
            return ok("下单成功", o("order_id", od.order_id, "order_sn", od.order_sn, "order_amount", od.order_amount,
                    "goods_amount", od.goods_amount, "shipping_price", od.shipping_price, "voucher_money", od.voucher_money,
                    "goods_name", lines.get(0).goods_name, "add_time", Store.fmt(od.add_time)));
        });
        s.handle("USER_ORDER_LIST", r -> {
            Store.User u = st.user(r);
            List<Object> l = new ArrayList<>();
            for (Store.Order od : mine(st, u, r.p("type"), r)) {
                l.add(row(st, od));
            }
            return ok("获取成功", o("order_list", l));
        });
        s.handle("USER_VIP_ORDER_LIST", r -> {
            Store.User u = st.user(r);
            List<Object> l = new ArrayList<>();
            for (Store.Order od : mine(st, u, r.p("type"), r)) {
                if (od.is_vip == 1) {
                    l.add(row(st, od));
                }
            }
            return ok("获取成功", o("order_list", l));
        });
        s.handle("DEL_ORDER", r -> {
            Store.Order od = own(st, st.user(r), st.orderBySn(r.p("order_sn")));
            st.cancel(od, "取消订单返还抵扣券");
            return ok("订单已取消");
        });
        s.handle("SEND_REFUND_MONEY", r -> {
            refund(own(st, st.user(r), st.orderBySn(r.p("order_sn"))));
            return ok("退款申请已提交");
        });
        s.handle("post_tuihuo", r -> {
            refund(own(st, st.user(r), st.orderBySn(r.p("order_sn"))));
            return ok("申请退款成功");
        });
        s.handle("GET_KDXX", r -> {
            Store.Order od = own(st, st.user(r), st.orderBySn(r.p("order_sn")));
            List<Object> l = new ArrayList<>();
            for (int i = od.traces.size() - 1; i >= 0; i--) {
                l.add(o("time", od.traces.get(i)[0], "status", od.traces.get(i)[1]));
            }
            return o("code", "0", "msg", "获取成功", "invoice_no", od.invoice_no, "list", l);
        });
        s.handle("postshow_nomlorder", r -> {
            Store.User u = st.user(r);
            List<Store.Order> l = mine(st, u, r.p("type"), r);
            return ok("获取成功", o("count", J.pages(l.size(), CatalogApi.PAGE), "order_list", vipRows(st, J.page(l, r.i("p", 1), CatalogApi.PAGE))));
        });
        s.handle("postViporder", r -> {
            Store.User u = st.user(r);
            List<Store.Order> l = new ArrayList<>();
            for (Store.Order od : mine(st, u, "", r)) {
                if (od.is_vip == 1) {
                    l.add(od);
                }
            }
            return ok("获取成功", o("count", J.pages(l.size(), CatalogApi.PAGE), "order_list", vipRows(st, J.page(l, r.i("p", 1), CatalogApi.PAGE))));
        });
        s.handle("post_showorderNum", r -> {
            Store.User u = st.user(r);
            int[] n = new int[3];
            for (Store.Order od : st.orders.values()) {
                if (od.user_id == u.user_id) {
                    n[0] += Store.UNPAID.equals(od.state) ? 1 : 0;
                    n[1] += Store.PAID.equals(od.state) ? 1 : 0;
                    n[2] += Store.SHIPPED.equals(od.state) ? 1 : 0;
                }
            }
            return ok("获取成功", o("0", o("number", n[0]), "1", o("number", n[1]), "2", o("number", n[2])));
        });
        s.handle("post_deal_order", r -> {
            Store.Order od = own(st, st.user(r), st.order(r.i("order_id", 0)));
            if (!Store.CANCELLED.equals(od.state)) {     // the 120-minute expiry may have cancelled it already
                st.cancel(od, "取消订单返还抵扣券");
            }
            return ok("订单已取消");
        });
        s.handle("post_tuikuan", r -> {
            Store.Order od = st.order(r.i("order_id", 0));
            if (!Store.REFUND_OK.equals(od.state)) {
                throw new Fail("退款尚未审核通过");
            }
            od.state = Store.REFUND_DONE;
            if (od.vouchers_used > 0) {
                st.change(st.users.get(od.user_id), od.voucher_kind, od.vouchers_used, "退款返还抵扣券：" + od.order_sn, 1);
            }
            return ok("积分退还成功");
        });
        s.handle("post_querenShouhuo", r -> {
            Store.Order od = own(st, st.user(r), st.order(r.i("order_id", 0)));
            if (!Store.SHIPPED.equals(od.state)) {
                throw new Fail("订单不是待收货状态");
            }
            od.state = Store.RECEIVED;
            od.confirm_time = st.now();
            od.is_comment = 0;
            for (java.util.function.Consumer<Store.Order> c : st.onReceived) {
                c.accept(od);
            }
            return ok("确认收货成功");
        });
    }

    static int quantity(Req r) {
        int n = r.i("goods_num", 1);
        if (n < 1) {
            throw new Fail("购买数量至少为1");
        }
        return n;
    }

    /** The goods_spec key to use: must name a spec_goods_price row when the goods has specs. */
    static String specKey(Store st, Store.Goods g, String key) {
        if (g.spec_goods_price.isEmpty()) {
            return "";
        }
        if (st.spec(g, key) == null) {
            throw new Fail("请选择商品规格");
        }
        return key;
    }

    static double price(Store st, Store.Goods g, String key) {
        Store.SpecPrice sp = st.spec(g, key);
        return sp == null ? g.shop_price : sp.price;
    }

    static void checkStock(Store st, Store.Goods g, String key, int num) {
        Store.SpecPrice sp = st.spec(g, key);
        if (num > (sp == null ? g.store_count : sp.store_count)) {
            throw new Fail("库存不足");
        }
    }

    /** The buy-now item or the selected cart lines as order lines. */
    static List<Store.OrderLine> lines(Store st, Store.User u, boolean buyNow) {
        List<Store.OrderLine> out = new ArrayList<>();
        if (buyNow) {
            Store.BuyNow b = st.buyNow.get(u.user_id);
            if (b == null) {
                throw new Fail("没有要购买的商品");
            }
            out.add(line(st, st.goods(b.goods_id), b.spec_key, b.goods_num));
        } else {
            for (Store.CartLine c : st.carts.values()) {
                if (c.user_id == u.user_id && "1".equals(c.selected)) {
                    out.add(line(st, st.goods(c.goods_id), c.spec_key, c.goods_num));
                }
            }
            if (out.isEmpty()) {
                throw new Fail("请选择要结算的商品");
            }
        }
        return out;
    }

    static Store.OrderLine line(Store st, Store.Goods g, String key, int num) {
        Store.OrderLine l = new Store.OrderLine();
        l.goods_id = g.goods_id;
        l.goods_name = g.goods_name;
        l.original_img = g.original_img;
        l.spec_key = key;
        Store.SpecPrice sp = st.spec(g, key);
        l.spec_key_name = sp == null ? "" : sp.key_name;
        l.goods_price = price(st, g, key);
        l.goods_num = num;
        l.max_exchange_integral = g.max_exchange_integral;
        l.cat_id = g.cat_id;
        l.is_vip_user = g.is_vip_user;
        l.postage = g.postage;
        l.supplier_name = g.supplier_name;
        return l;
    }

    /** COMFIRM_CART / RIGHT_COMFIRM_CART: the lines with the default address. */
    static Object preview(Store st, Store.User u, List<Store.OrderLine> lines) {
        Store.Address a = AddressApi.defaultAddress(st, u);
        Map<String, Object> addr = a == null
                ? o("address_id", "", "consignee", "", "mobile", "", "address", "", "province_name", "", "city_name", "", "district_name", "")
                : AddressApi.row(a);
        double total = 0, points = 0;
        int vip = 0;
        List<Object> items = new ArrayList<>();
        for (Store.OrderLine l : lines) {
            double fee = l.goods_price * l.goods_num;
            total += fee + l.postage;
            points += l.max_exchange_integral * l.goods_num;
            vip |= l.is_vip_user;
            // postage as a whole number: the checkout row appends ".0元"
            items.add(o("goods_id", l.goods_id, "supplier_name", l.supplier_name, "original_img", st.img(l.original_img),
                    "goods_name", l.goods_name, "spec_key_name", l.spec_key_name, "goods_price", l.goods_price,
                    "goods_num", l.goods_num, "postage", Math.round(l.postage), "goods_fee", fee, "goods_total", fee + l.postage));
        }
        if (vip == 1) {
            points = 0;
        }
        return ok("获取成功", o("address", addr, "cartinfo", o("total_price", total,
                "exchange_points", o("is_vip", vip, "total_exchange_points", points, "taotal_exchage_price", points),
                "cartList", items)));
    }

    static Store.Order own(Store st, Store.User u, Store.Order od) {
        if (od.user_id != u.user_id) {
            throw new Fail("订单不存在");
        }
        return od;
    }

    static void refund(Store.Order od) {
        if (!Store.PAID.equals(od.state)) {
            throw new Fail("该订单不能申请退款");
        }
        od.state = Store.REFUND_WAIT;
    }

    /** Whether an order belongs in the order list of type; "" = every order not cancelled. */
    static boolean ofType(Store.Order od, String type) {
        switch (type) {
            case "1": return Store.UNPAID.equals(od.state);
            case "4": return Store.PAID.equals(od.state);
            case "2": return Store.SHIPPED.equals(od.state);
            case "6": return Store.RECEIVED.equals(od.state) || od.state.startsWith("refund");
            case "3": return od.state.startsWith("refund");
            default: return !Store.CANCELLED.equals(od.state);
        }
    }

    /** The user's orders of a type, newest first; is_vip / is_new_area filters when sent. */
    static List<Store.Order> mine(Store st, Store.User u, String type, Req r) {
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order od : st.orders.values()) {
            if (od.user_id == u.user_id && ofType(od, type)
                    && (!r.has("is_vip") || od.is_vip == r.i("is_vip", 0))
                    && (!"1".equals(r.p("is_new_area")) || od.is_new_area == 1)) {
                l.add(0, od);
            }
        }
        return l;
    }

    static String orderStatus(Store.Order od) {
        switch (od.state) {
            case Store.UNPAID: return "0";
            case Store.PAID: case Store.SHIPPED: return "1";
            case Store.RECEIVED: return "2";
            case Store.CANCELLED: return "3";
            case Store.REFUND_WAIT: return "7";
            default: return "6";            // refund approved / refunded
        }
    }

    static int pieces(Store.Order od) {
        int n = 0;
        for (Store.OrderLine l : od.lines) {
            n += l.goods_num;
        }
        return n;
    }

    /** One order as a list row: both OrderDataList (USER_ORDER_LIST) and OrderVipbeen (postshow_nomlorder) fields. */
    public static Map<String, Object> row(Store st, Store.Order od) {
        Store.OrderLine first = od.lines.get(0);
        return o("order_id", od.order_id, "order_sn", od.order_sn, "add_time", Store.fmt(od.add_time),
                "goods_id", first.goods_id, "goods_name", first.goods_name, "original_img", st.img(first.original_img),
                "goods_price", first.goods_price, "count_goods_num", pieces(od), "order_amount", od.order_amount,
                "goods_amount", od.goods_amount, "shipping_price", od.shipping_price, "voucher_money", od.voucher_money,
                "shop_name", first.supplier_name.isEmpty() ? "绿康商城" : first.supplier_name, "shop_type", first.cat_id,
                "payables", Store.UNPAID.equals(od.state) ? 1 : 0,
                "order_status", orderStatus(od), "is_hui", Store.REFUND_OK.equals(od.state) ? 1 : Store.REFUND_DONE.equals(od.state) ? 2 : 0,
                "is_comment", od.is_comment, "is_vip", od.is_vip, "invoice_no", od.invoice_no,
                "consignee", od.consignee, "mobile", od.mobile, "address", od.address, "user_note", od.user_note);
    }

    static List<Object> vipRows(Store st, List<Store.Order> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Order od : l) {
            out.add(row(st, od));
        }
        return out;
    }
}
