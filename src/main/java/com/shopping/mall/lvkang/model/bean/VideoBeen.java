/*
 * Holds a public list of video entries, each with image, title, content, add time and link as
 * read-only text. add_time stays a string, so any date handling is left to the caller.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * show_index_video 的返回：视频列表。
 */
public class VideoBeen {

    public List<DataBean> data;

    public static class DataBean {

        private String img;
        private String title;
        private String content;
        private String add_time;
        private String link;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getLink() {
            return link;
        }
    }
}
