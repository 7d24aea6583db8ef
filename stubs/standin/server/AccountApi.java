// Stand-in for the app's own backend (not available): accounts.
package standin.server;

import java.security.SecureRandom;
import java.util.Map;

import static standin.server.J.money;
import static standin.server.J.o;
import static standin.server.J.ok;

public final class AccountApi {
    static final SecureRandom RANDOM = new SecureRandom();
    static final String[] IDENTITY = {"", "粉丝", "创客", "经理", "董事"};
    static final String[] NEW_LEVEL = {"粉丝", "创客创业", "经理创业", "总监创业", "县代理", "市代理", "省代理", "董事"};

    private AccountApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.handle("SEND_SMS", r -> sendSms(st, r.p("mobile").trim(), r.p("s_type")));
        s.handle("post_twoSendcode", r -> sendSms(st, r.p("mobile").trim(), "2"));
        s.handle("DO_REG", r -> {
            String mobile = r.p("mobile").trim();
            checkCode(st, "1", mobile, r.p("mobile_code"));
            checkPassword(r.p("password"), r.p("password2"));
            if (st.userByMobile(mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            Store.User leader = null;
            if (!r.p("re_code").trim().isEmpty()) {
                leader = st.userByReCode(r.p("re_code").trim());
                if (leader == null) {
                    throw new Fail("邀请码不存在");
                }
            }
            Store.User u = new Store.User();
            u.user_id = st.nextId("user");
            u.mobile = mobile;
            u.password = Store.hash(r.p("password"));
            u.re_code = String.valueOf(100000 + u.user_id);
            u.leader = leader == null ? 0 : leader.user_id;
            u.reg_time = st.nowText();
            st.users.put(u.user_id, u);
            st.sms.remove("1:" + mobile);
            return ok("注册成功");
        });
        s.handle("DO_LOGIN", r -> {
            Store.User u = st.userByMobile(r.p("mobile").trim());
            if (u == null || !u.password.equals(Store.hash(r.p("password").trim()))) {
                throw new Fail("账号或密码错误");
            }
            u.token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            return ok("登录成功", o("user_id", u.user_id, "mobile", u.mobile, "token", u.token));
        });
        s.handle("FORGET_PWD", r -> {
            String mobile = r.p("mobile").trim();
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkCode(st, "2", mobile, r.p("mobile_code"));
            checkPassword(r.p("password"), r.p("password2"));
            u.password = Store.hash(r.p("password"));
            u.token = "";
            st.sms.remove("2:" + mobile);
            return ok("修改密码成功");
        });
        s.handle("GET_USER_INFO", r -> ok("获取成功", userInfo(st, st.user(r))));
        s.handle("EDIT_USER_INFO", r -> {
            Store.User u = st.user(r);
            Req.Upload f = r.file("head_pic");
            if (f != null) {
                u.head_pic = st.saveUpload(f.bytes, f.filename);
                return ok("头像修改成功");
            }
            if (r.has("name")) u.name = r.p("name");
            if (r.has("province")) { u.province = r.p("province"); u.province_name = st.region("province", u.province); }
            if (r.has("city")) { u.city = r.p("city"); u.city_name = st.region("city", u.city); }
            if (r.has("district")) { u.district = r.p("district"); u.district_name = st.region("district", u.district); }
            if (r.has("address")) u.address = r.p("address");
            if (r.has("qq_number")) u.qq_number = r.p("qq_number");
            if (r.has("weixin")) u.weixin = r.p("weixin");
            if (r.has("zipcode")) u.zipcode = r.p("zipcode");
            if (r.has("sex")) u.sex = r.p("sex");
            return ok("修改成功");
        });
        s.handle("UPDATE_USERINFO_CARD", r -> {
            Store.User u = st.user(r);
            Req.Upload f = r.file("card_pic");
            if (f != null) {
                u.card_pic = st.saveUpload(f.bytes, f.filename);
                return ok("上传成功");
            }
            if (u.card_pic.isEmpty()) {
                throw new Fail("请先上传身份证照片");
            }
            if (r.p("card_no").trim().isEmpty() || r.p("name").trim().isEmpty()) {
                throw new Fail("请填写姓名和身份证号");
            }
            u.card_no = r.p("card_no").trim();
            u.real_name = r.p("name").trim();
            u.mobile_validated = 1;
            return ok("实名认证成功");
        });
        s.handle("post_showpersonInfo", r -> {
            Store.User u = st.userOrNull(r);
            if (u == null) {
                throw new Fail("参数错误！", personInfo(new Store.User()));
            }
            return ok("获取成功", personInfo(u));
        });
        s.handle("post_settwopwd", r -> {
            Store.User u = st.user(r);
            checkTwoPassword(r.p("password"), r.p("que_password"));
            u.two_password = Store.hash(r.p("password"));
            return ok("设置二级密码成功");
        });
        s.handle("post_forgettwopwd", r -> {
            Store.User u = st.user(r);
            String mobile = r.p("mobile").trim();
            if (!u.mobile.equals(mobile)) {
                throw new Fail("手机号与账号不符");
            }
            checkCode(st, "2", mobile, r.p("mobile_code"));
            checkTwoPassword(r.p("password"), r.p("que_password"));
            u.two_password = Store.hash(r.p("password"));
            st.sms.remove("2:" + mobile);
            return ok("修改二级密码成功");
        });
    }

    static Object sendSms(Store st, String mobile, String sType) {
        if (mobile.length() < 10) {
            throw new Fail("请输入正确的手机号");
        }
        boolean known = st.userByMobile(mobile) != null;
        if ("1".equals(sType) && known) {
            throw new Fail("该手机号已注册");
        }
        if (!"1".equals(sType) && !known) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.sms.put(("1".equals(sType) ? "1:" : "2:") + mobile, code);
        st.sms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("验证码发送成功");
    }

    static void checkCode(Store st, String sType, String mobile, String code) {
        String want = st.sms.get(sType + ":" + mobile);
        if (want == null || !want.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
    }

    static void checkPassword(String p, String p2) {
        if (p.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        if (!p.equals(p2)) {
            throw new Fail("两次输入的密码不一致");
        }
    }

    static void checkTwoPassword(String p, String p2) {
        if (!p.matches("\\d{6}")) {
            throw new Fail("二级密码为6位数字");
        }
        if (!p.equals(p2)) {
            throw new Fail("两次输入的密码不一致");
        }
    }

    /** GET_USER_INFO data. */
    public static Map<String, Object> userInfo(Store st, Store.User u) {
        return o("user_id", u.user_id, "head_pic", u.head_pic, "name", u.name, "sex", u.sex, "mobile", u.mobile,
                "re_code", u.re_code, "re_url", st.base + "user/reg/re_code/" + u.re_code,
                "province", u.province, "city", u.city, "district", u.district,
                "province_name", u.province_name, "city_name", u.city_name, "district_name", u.district_name,
                "address", u.address, "zipcode", u.zipcode, "qq_number", u.qq_number, "weixin", u.weixin,
                "total", money(u.user_money), "user_money", money(u.user_money),
                "distribution_money", money(u.distribution_money), "pay_points", money(u.pay_points),
                "gold_points", money(u.gold_points),
                "identity", u.identity, "level_name", IDENTITY[Math.max(0, Math.min(4, u.identity))],
                "new_level", u.new_level, "newlevel", NEW_LEVEL[Math.max(0, Math.min(7, u.new_level))],
                "is_dai", u.is_dai, "where_dai", u.where_dai, "dai_money", money(u.dai_money), "dai_total", money(u.dai_total),
                "dou_money", money(u.dou_money), "dou_total", money(u.dou_total), "dou_zhuan", money(u.dou_zhuan),
                "xiao_dou_total", money(u.xiao_dou_total), "is_dou", u.is_dou,
                "leader", u.leader, "new_leader", u.new_leader,
                "health_bag", money(u.health_bag), "bonus_sum", money(u.bonus_sum), "team_award", money(u.team_award),
                "bank_name", u.bank_name, "bank_account", u.bank_account, "bank_address", u.bank_address, "bname", u.bname,
                "weixin_account", u.weixin_account, "alipay_account", u.alipay_account, "alipay_name", u.alipay_name,
                "rebate_d_money", money(u.rebate_d_money), "distribut_money", money(u.distribut_money),
                "mobile_validated", u.mobile_validated, "reg_time", u.reg_time);
    }

    /** post_showpersonInfo data. */
    public static Map<String, Object> personInfo(Store.User u) {
        return o("user_id", u.user_id, "head_pic", u.head_pic, "name", u.name, "mobile", u.mobile,
                "new_leader", u.new_leader, "distribution_money", money(u.distribution_money),
                "performance_money", money(u.performance_money), "pay_points", money(u.pay_points),
                "gold_points", money(u.gold_points), "dou_zhuan", money(u.dou_zhuan), "dou_total", money(u.dou_total),
                "xiao_dou_total", money(u.xiao_dou_total), "is_dou", u.is_dou, "dai_money", money(u.dai_money),
                "dai_total", money(u.dai_total), "is_activity", u.is_activity,
                "identity", u.identity, "new_level", u.new_level);
    }
}
