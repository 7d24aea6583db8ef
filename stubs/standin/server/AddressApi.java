// Stand-in for the app's own backend (not available): addresses.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.server.J.o;
import static standin.server.J.ok;

public final class AddressApi {
    private AddressApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("GET_ADDRESS", r -> ok("获取成功", list(st, st.user(r))));
        s.handle("post_showMyaddress", r -> {
            Store.User u = st.userOrNull(r);
            if (u == null) {
                throw new Fail("参数错误！", Collections.emptyList());
            }
            return ok("获取成功", list(st, u));
        });
        s.handle("ADD_ADDRESS", r -> {
            Store.User u = st.user(r);
            Store.Address a = new Store.Address();
            fill(st, a, r);
            a.address_id = st.nextId("address");
            a.user_id = u.user_id;
            a.is_default = defaultAddress(st, u) == null ? "1" : "0";
            st.addresses.put(a.address_id, a);
            return ok("添加地址成功");
        });
        s.handle("EDIT_ADDRESS", r -> {
            Store.Address a = own(st, st.user(r), r);
            fill(st, a, r);
            return ok("修改地址成功");
        });
        s.handle("SET_DEFAULT", r -> {
            Store.User u = st.user(r);
            Store.Address a = own(st, u, r);
            for (Store.Address x : st.addresses.values()) {
                if (x.user_id == u.user_id) {
                    x.is_default = "0";
                }
            }
            a.is_default = "1";
            return ok("设置默认地址成功");
        });
        s.handle("DEL_ADDRESS", r -> {
            Store.User u = st.user(r);
            Store.Address a = own(st, u, r);
            st.addresses.remove(a.address_id);
            if ("1".equals(a.is_default)) {
                for (Store.Address x : st.addresses.values()) {
                    if (x.user_id == u.user_id) {
                        x.is_default = "1";
                        break;
                    }
                }
            }
            return ok("删除地址成功");
        });
    }

    static void fill(Store st, Store.Address a, Req r) {
        if (r.p("consignee").trim().isEmpty() || r.p("mobile").trim().isEmpty() || r.p("address").trim().isEmpty()
                || r.p("province").isEmpty() || r.p("city").isEmpty()) {
            throw new Fail("请填写完整的收货信息");
        }
        a.consignee = r.p("consignee").trim();
        a.mobile = r.p("mobile").trim();
        a.address = r.p("address").trim();
        a.zipcode = r.p("zipcode");
        a.province = r.p("province");
        a.city = r.p("city");
        a.district = r.p("district");
        a.province_name = st.region("province", a.province);
        a.city_name = st.region("city", a.city);
        a.district_name = st.region("district", a.district);
    }

    static Store.Address own(Store st, Store.User u, Req r) {
        Store.Address a = st.addresses.get(r.i("address_id", 0));
        if (a == null || a.user_id != u.user_id) {
            throw new Fail("地址不存在");
        }
        return a;
    }

    /** The user's default address (or the first one), null when there is none. */
    public static Store.Address defaultAddress(Store st, Store.User u) {
        Store.Address first = null;
        for (Store.Address a : st.addresses.values()) {
            if (a.user_id == u.user_id) {
                if ("1".equals(a.is_default)) {
                    return a;
                }
                if (first == null) {
                    first = a;
                }
            }
        }
        return first;
    }

    static List<Object> list(Store st, Store.User u) {
        List<Object> l = new ArrayList<>();
        for (Store.Address a : st.addresses.values()) {
            if (a.user_id == u.user_id) {
                if ("1".equals(a.is_default)) {
                    l.add(0, row(a));
                } else {
                    l.add(row(a));
                }
            }
        }
        return l;
    }

    public static Map<String, Object> row(Store.Address a) {
        return o("address_id", a.address_id, "consignee", a.consignee, "mobile", a.mobile, "address", a.address,
                "province", a.province, "city", a.city, "district", a.district, "province_name", a.province_name,
                "city_name", a.city_name, "district_name", a.district_name, "zipcode", a.zipcode, "is_default", a.is_default);
    }
}
