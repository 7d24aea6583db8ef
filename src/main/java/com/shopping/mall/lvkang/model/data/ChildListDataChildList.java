/*
 * One member row with text identity and count fields read through getters, plus a public int
 * limit_status.
 */
package com.shopping.mall.lvkang.model.data;

public class ChildListDataChildList {
    private String user_id;
    private String name;
    private String head_pic;
    private String mobile;
    private String re_code;
    private String reg_time;
    private String first_count;
    /**
     * limit_status is public and has no getter, so code reads or changes it directly; as an int it
     * is 0 until set.
     */
    public int limit_status;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRe_code() {
        return re_code;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getFirst_count() {
        return first_count;
    }
}
