/*
 * Builds every server endpoint as a string once, when the class loads: a base read from a system
 * property, then the api/ segment, then the constant's own name.
 */
package com.shopping.mall.lvkang.app;

/**
 * 服务器地址。BASE_URL 取系统属性 lvkang.base_url（以 "/" 结尾），默认是本机；
 * 每个接口地址都是 BASE_URL + "api/" + 常量名。
 */
public class NetWorkAddress {
    /**
     * The property is read a single time at class initialization, so setting lvkang.base_url after
     * this class loads has no effect. The value must end in a slash because API appends api/
     * directly, and Retrofit also requires a base whose path ends in a slash.
     */
    public static final String BASE_URL = System.getProperty("lvkang.base_url", "http://127.0.0.1:18080/");
    /**
     * This must stay declared above the endpoint constants, because Java rejects a forward
     * reference to it in their initializers.
     */
    private static final String API = BASE_URL + "api/";

    /**
     * BASE_URL comes from a method call, so none of these fields is a compile-time constant, and
     * other classes read them at run time instead of inlining them. For example, with base B,
     * DO_LOGIN is B followed by api/DO_LOGIN; the path keeps the exact case of the constant's
     * name, and these names differ from the paths used in APIUtils.
     */
    public static final String ADD_ACCOUNT = API + "ADD_ACCOUNT";
    public static final String ADD_ADDRESS = API + "ADD_ADDRESS";
    public static final String ADD_CART = API + "ADD_CART";
    public static final String ADD_ORDER = API + "ADD_ORDER";
    public static final String COLLECT_GOODS = API + "COLLECT_GOODS";
    public static final String COMFIRM_CART = API + "COMFIRM_CART";
    public static final String DAILI_WITH_DRAW = API + "DAILI_WITH_DRAW";
    public static final String DEL_ADDRESS = API + "DEL_ADDRESS";
    public static final String DEL_CART = API + "DEL_CART";
    public static final String DEL_ORDER = API + "DEL_ORDER";
    public static final String DO_LOGIN = API + "DO_LOGIN";
    public static final String DO_REG = API + "DO_REG";
    public static final String EDIT_ADDRESS = API + "EDIT_ADDRESS";
    public static final String EDIT_USER_INFO = API + "EDIT_USER_INFO";
    public static final String FORGET_PWD = API + "FORGET_PWD";
    public static final String GET_ADDRESS = API + "GET_ADDRESS";
    public static final String GET_CART_LIST = API + "GET_CART_LIST";
    public static final String GET_CART_NUM = API + "GET_CART_NUM";
    public static final String GET_CHILD_LIST = API + "GET_CHILD_LIST";
    public static final String GET_CHILD_LIST2 = API + "GET_CHILD_LIST2";
    public static final String GET_FENXIAO = API + "GET_FENXIAO";
    public static final String GET_GOODS_INFO_ANDROID = API + "GET_GOODS_INFO_ANDROID";
    public static final String GET_GOODS_LIST = API + "GET_GOODS_LIST";
    public static final String GET_INCOME_LOG = API + "GET_INCOME_LOG";
    public static final String GET_INDEX_AD = API + "GET_INDEX_AD";
    public static final String GET_INDEX_AD2 = API + "GET_INDEX_AD2";
    public static final String GET_INDEX_CATE = API + "GET_INDEX_CATE";
    public static final String GET_KDXX = API + "GET_KDXX";
    public static final String GET_NEAR_SUPPLIERS = API + "GET_NEAR_SUPPLIERS";
    public static final String GET_REBATE_LOG = API + "GET_REBATE_LOG";
    public static final String GET_SCORE_TOTA = API + "GET_SCORE_TOTA";
    public static final String GET_SUNMONEY = API + "GET_SUNMONEY";
    public static final String GET_USER_INFO = API + "GET_USER_INFO";
    public static final String GET_WITHDRAW_MONEY_INFO = API + "GET_WITHDRAW_MONEY_INFO";
    public static final String GIVE_SCORE = API + "GIVE_SCORE";
    public static final String RIGHTBUY2 = API + "RIGHTBUY2";
    public static final String RIGHT_COMFIRM_CART = API + "RIGHT_COMFIRM_CART";
    public static final String SEND_REFUND_MONEY = API + "SEND_REFUND_MONEY";
    public static final String SEND_SMS = API + "SEND_SMS";
    public static final String SET_DEFAULT = API + "SET_DEFAULT";
    public static final String SET_SPOkESMAN = API + "SET_SPOkESMAN";
    public static final String UPDATE_USERINFO_CARD = API + "UPDATE_USERINFO_CARD";
    public static final String USER_COLLECT_LIST = API + "USER_COLLECT_LIST";
    public static final String USER_GET_ACCOUNT_LOG = API + "USER_GET_ACCOUNT_LOG";
    public static final String USER_GET_ACCOUNT_LOG_XX = API + "USER_GET_ACCOUNT_LOG_XX";
    public static final String USER_ORDER_LIST = API + "USER_ORDER_LIST";
    public static final String USER_VIP_ORDER_LIST = API + "USER_VIP_ORDER_LIST";
    public static final String WITHDRAW_MONEY = API + "WITHDRAW_MONEY";
    /**
     * A new endpoint follows the same pattern, and its name becomes the final path segment exactly
     * as written.
     */
    public static final String WITH_DRAW = API + "WITH_DRAW";
}
