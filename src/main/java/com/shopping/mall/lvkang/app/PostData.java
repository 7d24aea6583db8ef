/*
 * String constants, almost all of them holding their own field name as their value, so callers can
 * use an identifier instead of a repeated literal for keys such as mobile, goods_id, token or
 * sign. The fields are static and share no state beyond their values.
 */
package com.shopping.mall.lvkang.app;

public class PostData {
    public static String mobile = "mobile";
    public static String password = "password";
    public static String s_type = "s_type";
    public static String password2 = "password2";
    public static String mobile_code = "mobile_code";
    public static String re_code = "re_code";
    public static String user_id = "user_id";
    public static String consignee = "consignee";
    public static String user_name = "user_name";
    public static String name = "name";
    public static String p_description = "p_description";
    public static String to_user = "to_user";
    public static String points = "points";
    public static String type = "type";
    public static String sex = "sex";
    public static String province = "province";
    public static String city = "city";
    public static String district = "district";
    public static String address = "address";
    public static String head_pic = "head_pic";
    public static String pic = "pic";
    public static String goods_id = "goods_id";
    public static String cate_id = "cate_id";
    public static String sort = "sort";
    public static String sort_asc = "sort_asc";
    public static String sales = "sales";
    public static String asc = "asc";
    public static String desc = "desc";
    public static String price = "price";
    public static String bank_account = "bank_account";
    public static String bank_name = "bank_name";
    public static String bank_address = "bank_address";
    public static String alipay_account = "alipay_account";
    public static String alipay_name = "alipay_name";
    public static String weixin_account = "weixin_account";
    public static String goods_num = "goods_num";
    public static String goods_spec = "goods_spec";
    public static String cart_select = "cart_select";
    public static String cart_id = "cart_id";
    public static String address_id = "address_id";
    public static String user_note = "user_note";
    public static String is_pay_points = "is_pay_points";
    public static String w_type = "w_type";
    public static String order_id = "order_id";
    /**
     * p holds the one-letter key "p". It is kept apart from page and listRows, which are separate
     * keys with their own values.
     */
    public static String p = "p";
    public static String supplier_id = "supplier_id";
    public static String keyword = "keyword";
    public static String zipcode = "zipcode";
    public static String cdate = "cdate";
    public static String device_type = "device_type";
    /**
     * key is the only field whose value is neither its own name nor a case variant of it. Code
     * that treats every constant here as a field name would handle this one wrongly.
     */
    public static String key = "YOUR_SIGN_KEY";
    public static String sign = "sign";
    public static String token = "token";
    public static String order_sn = "order_sn";
    /**
     * lat/lng and latitude/longitude are four distinct strings. Swapping one spelling for the
     * other changes the key that is produced.
     */
    public static String lat = "lat";
    public static String longitude = "longitude";
    public static String lng = "lng";
    public static String latitude = "latitude";
    public static String status = "status";
    public static String money = "money";
    /**
     * The field is upper-case ID, but its value is lower-case "id". Keep this in mind when
     * matching keys by case.
     */
    public static String ID = "id";
    public static String card_no = "card_no";
    public static String card_pic = "card_pic";
    public static String listRows = "listRows";
    public static String page = "page";
    public static String money_type = "money_type";
    public static String get_mobile = "get_mobile";
}
