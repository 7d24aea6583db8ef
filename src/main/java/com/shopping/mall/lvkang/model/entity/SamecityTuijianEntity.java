/*
 * Immutable list row set once by its constructor: id, image, title, type, time and count as
 * strings, plus an int flag read back through getStaus.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 同城信息列表的一行（staus 为 is_hot）。
 */
public class SamecityTuijianEntity {

    private String sid;
    private String sImg;
    private String title;
    private String stype;
    private String stime;
    private String snum;
    private int staus;

    /**
     * Seven positional arguments, six of them strings; they must match the field order, or values
     * end up behind the wrong getters.
     */
    public SamecityTuijianEntity(String sid, String sImg, String title, String stype, String stime, String snum, int staus) {
        this.sid = sid;
        this.sImg = sImg;
        this.title = title;
        this.stype = stype;
        this.stime = stime;
        this.snum = snum;
        this.staus = staus;
    }

    public String getSid() {
        return sid;
    }

    public String getsImg() {
        return sImg;
    }

    public String getTitle() {
        return title;
    }

    public String getStype() {
        return stype;
    }

    public String getStime() {
        return stime;
    }

    public String getSnum() {
        return snum;
    }

    public int getStaus() {
        return staus;
    }
}
