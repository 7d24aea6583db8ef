/*
 * Row for an evaluation list holding id, mobile, head_pic, content and add_time, all set once by
 * the constructor. It has the same fields as CommentListBeen.DataBean plus an id, so a response
 * row can be copied over field by field.
 */
package com.shopping.mall.lvkang.model.newentitys;

public class EvaluationlistEntity {
    private String id;
    private String mobile;
    private String head_pic;
    private String content;
    private String add_time;

    public EvaluationlistEntity(String id, String mobile, String head_pic, String content, String add_time) {
        this.id = id;
        this.mobile = mobile;
        this.head_pic = head_pic;
        this.content = content;
        this.add_time = add_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
