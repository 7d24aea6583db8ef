/*
 * Comment-list response: a status code, a total count and DataBean rows, each with head_pic,
 * mobile, add_time and content. No setters exist, so values only arrive by reflection such as a
 * JSON mapper; until then numbers read 0 and the rest null.
 */
package com.shopping.mall.lvkang.model.newbeen;

import java.util.List;

public class CommentListBeen {
    private int code;
    private int total;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String head_pic;
        private String mobile;
        private String add_time;
        private String content;

        public String getHead_pic() {
            return head_pic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }
    }
}
