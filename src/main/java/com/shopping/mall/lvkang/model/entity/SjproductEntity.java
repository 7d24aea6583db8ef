/*
 * Immutable product card filled once by the constructor and read through getters; every value,
 * including price, sales count and coupon cap, is kept as display text.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 商品卡片：编号、图片、销量文字、名称、价格文字、是否会员产品、最多可用抵扣券。
 */
public class SjproductEntity {

    private String pid;
    private String purlImage;
    private String pnum;
    private String pname;
    /**
     * Price text is passed through unchanged, so it must be parsed before any sum or comparison.
     */
    private String pprice;
    /**
     * A string flag, not a boolean, so callers compare text values.
     */
    private String is_vip;
    private String pscore;

    public SjproductEntity(String pid, String purlImage, String pnum, String pname, String pprice, String is_vip, String pscore) {
        this.pid = pid;
        this.purlImage = purlImage;
        this.pnum = pnum;
        this.pname = pname;
        this.pprice = pprice;
        this.is_vip = is_vip;
        this.pscore = pscore;
    }

    public String getPid() {
        return pid;
    }

    public String getPurlImage() {
        return purlImage;
    }

    public String getPnum() {
        return pnum;
    }

    public String getPname() {
        return pname;
    }

    public String getPprice() {
        return pprice;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getPscore() {
        return pscore;
    }
}
