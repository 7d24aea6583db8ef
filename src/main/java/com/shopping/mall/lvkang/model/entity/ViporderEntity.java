/*
 * Order list row built through one of two constructors and read only through getters. The
 * eleven-argument form covers the display fields, the order number and the tab value. The
 * fifteen-argument form adds is_hui, order_status, is_comment and goods_id. With the short form,
 * those three strings stay null and is_comment stays 0, so callers reading them must allow for
 * that. Prices, counts and amounts are all kept as text.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 订单列表的一行：goodsSc 为订单号，orderStaus 为页签（"1" 待付款 … "4" 售后），iv_isVIP 为 "vip" 或 "vipss"。
 */
public class ViporderEntity {

    private String orderId;
    private String orderTime;
    private String orderImage;
    private String productName;
    private String productPrice;
    private String productNum;
    private String orderNum;
    private String orderMoney;
    private String goodsSc;
    private String orderStaus;
    private String iv_isVIP;
    /**
     * Set only by the fifteen-argument constructor; null otherwise.
     */
    private String is_hui;
    /**
     * Kept separately from orderStaus, which holds the tab value; both are stored exactly as
     * passed in.
     */
    private String order_status;
    /**
     * An int, so an order built with the short constructor reads 0 here, the same as an explicit
     * 0.
     */
    private int is_comment;
    private String goods_id;

    public ViporderEntity(String orderId, String orderTime, String orderImage, String productName, String productPrice, String productNum, String orderNum, String orderMoney, String goodsSc, String orderStaus, String iv_isVIP) {
        this.orderId = orderId;
        this.orderTime = orderTime;
        this.orderImage = orderImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productNum = productNum;
        this.orderNum = orderNum;
        this.orderMoney = orderMoney;
        this.goodsSc = goodsSc;
        this.orderStaus = orderStaus;
        this.iv_isVIP = iv_isVIP;
    }

    /**
     * Takes the same eleven leading arguments in the same order, followed by the four extras.
     */
    public ViporderEntity(String orderId, String orderTime, String orderImage, String productName, String productPrice, String productNum, String orderNum, String orderMoney, String goodsSc, String orderStaus, String iv_isVIP, String is_hui, String order_status, int is_comment, String goods_id) {
        this.orderId = orderId;
        this.orderTime = orderTime;
        this.orderImage = orderImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productNum = productNum;
        this.orderNum = orderNum;
        this.orderMoney = orderMoney;
        this.goodsSc = goodsSc;
        this.orderStaus = orderStaus;
        this.iv_isVIP = iv_isVIP;
        this.is_hui = is_hui;
        this.order_status = order_status;
        this.is_comment = is_comment;
        this.goods_id = goods_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderImage() {
        return orderImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getGoodsSc() {
        return goodsSc;
    }

    public String getOrderStaus() {
        return orderStaus;
    }

    public String getIv_isVIP() {
        return iv_isVIP;
    }

    public String getIs_hui() {
        return is_hui;
    }

    public String getOrder_status() {
        return order_status;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
