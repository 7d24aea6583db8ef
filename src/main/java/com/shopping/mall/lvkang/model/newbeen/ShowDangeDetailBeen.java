/*
 * Response for a single post's detail: a status code, a message and one DataBean with title, type,
 * fivepic_id, city, area, address, content, name, mobile, addtime and picurl1. Unlike the list
 * beans it has no count, and data is one object rather than a list.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class ShowDangeDetailBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All eleven fields are strings, so addtime can be passed as it stands to
     * DateUtils.StringToString for reformatting; joining city, area and address is left to the
     * caller.
     */
    public static class DataBean {
        private String title;
        private String type;
        private String fivepic_id;
        private String city;
        private String area;
        private String address;
        private String content;
        private String name;
        private String mobile;
        private String addtime;
        private String picurl1;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getFivepic_id() {
            return fivepic_id;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPicurl1() {
            return picurl1;
        }
    }
}
