/*
 * Immutable row built in one constructor call and read back through getters; the image, title,
 * class, time and number stay strings, while the review state is an int.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 我发布的同城信息的一行（shenhe：0 审核中，1 通过，2 未通过）。
 */
public class MyfabumsgEntity {

    private String mid;
    private String mimg;
    private String mtitle;
    private String mclass;
    private String mtime;
    private String mnumber;
    private String mhot;
    /**
     * The constructor does not check this value, so anything other than 0, 1 or 2 is stored
     * unchanged.
     */
    private int shenhe;

    public MyfabumsgEntity(String mid, String mimg, String mtitle, String mclass, String mtime, String mnumber, String mhot, int shenhe) {
        this.mid = mid;
        this.mimg = mimg;
        this.mtitle = mtitle;
        this.mclass = mclass;
        this.mtime = mtime;
        this.mnumber = mnumber;
        this.mhot = mhot;
        this.shenhe = shenhe;
    }

    public String getMid() {
        return mid;
    }

    public String getMimg() {
        return mimg;
    }

    public String getMtitle() {
        return mtitle;
    }

    public String getMclass() {
        return mclass;
    }

    public String getMtime() {
        return mtime;
    }

    public String getMnumber() {
        return mnumber;
    }

    public int getShenhe() {
        return shenhe;
    }
}
