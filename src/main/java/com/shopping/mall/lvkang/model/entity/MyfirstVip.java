/*
 * Team member row built through one of four constructors. Each constructor takes the same seven
 * leading fields and adds, in order, the referrer and member ID, then the bean flag, then the
 * level. Fields that a shorter constructor skips keep Java defaults: null for the strings and 0
 * for the ints. Everything is read through getters, and nothing changes after construction.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 团员列表的一行：头像、姓名、激活状态、手机、身份、时间、下级人数、上级推荐人、会员ID、豆豆标记和等级。
 */
public class MyfirstVip {

    private String pImage;
    private String pname;
    /**
     * Activation state as text; the team adapter treats "1" and "1.0" as activated and every other
     * value as not activated.
     */
    private String staus;
    private String vphone;
    /**
     * Identity code as text; the team adapter strips ".0" before matching, so "2.0" reads as "2".
     */
    private String is_vip;
    private String vtime;
    private String vnum;
    private String topTuijian;
    private String vipid;
    /**
     * The team adapter shows its bean label only when this is 1; constructors that omit the flag
     * leave it 0.
     */
    private int is_dou;
    /**
     * Index into the team adapter's eight level names, 0 to 7; the seven- to ten-argument
     * constructors leave it 0, which the adapter shows as the first name.
     */
    private int new_level;

    public MyfirstVip(String pImage, String pname, String staus, String vphone, String is_vip, String vtime, String vnum) {
        this.pImage = pImage;
        this.pname = pname;
        this.staus = staus;
        this.vphone = vphone;
        this.is_vip = is_vip;
        this.vtime = vtime;
        this.vnum = vnum;
    }

    public MyfirstVip(String pImage, String pname, String staus, String vphone, String is_vip, String vtime, String vnum, String topTuijian, String vipid) {
        this.pImage = pImage;
        this.pname = pname;
        this.staus = staus;
        this.vphone = vphone;
        this.is_vip = is_vip;
        this.vtime = vtime;
        this.vnum = vnum;
        this.topTuijian = topTuijian;
        this.vipid = vipid;
    }

    public MyfirstVip(String pImage, String pname, String staus, String vphone, String is_vip, String vtime, String vnum, String topTuijian, String vipid, int is_dou) {
        this.pImage = pImage;
        this.pname = pname;
        this.staus = staus;
        this.vphone = vphone;
        this.is_vip = is_vip;
        this.vtime = vtime;
        this.vnum = vnum;
        this.topTuijian = topTuijian;
        this.vipid = vipid;
        this.is_dou = is_dou;
    }

    /**
     * The only constructor that sets new_level; the other three leave it 0.
     */
    public MyfirstVip(String pImage, String pname, String staus, String vphone, String is_vip, String vtime, String vnum, String topTuijian, String vipid, int is_dou, int new_level) {
        this.pImage = pImage;
        this.pname = pname;
        this.staus = staus;
        this.vphone = vphone;
        this.is_vip = is_vip;
        this.vtime = vtime;
        this.vnum = vnum;
        this.topTuijian = topTuijian;
        this.vipid = vipid;
        this.is_dou = is_dou;
        this.new_level = new_level;
    }

    public String getpImage() {
        return pImage;
    }

    public String getPname() {
        return pname;
    }

    public String getStaus() {
        return staus;
    }

    public String getVphone() {
        return vphone;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVtime() {
        return vtime;
    }

    public String getVnum() {
        return vnum;
    }

    public String getTopTuijian() {
        return topTuijian;
    }

    public String getVipid() {
        return vipid;
    }

    public int getIs_dou() {
        return is_dou;
    }

    public int getNew_level() {
        return new_level;
    }
}
