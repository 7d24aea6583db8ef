/*
 * Response for a list of posts with a status code, a message, a count and DataBean rows. Each row
 * has the same fields as SametownClassListBeen.DataBean plus an integer status; addtime and see
 * stay strings, so any date or number handling is left to the reader.
 */
package com.shopping.mall.lvkang.model.newbeen;

import java.util.List;

public class MyfabumessageBeen {
    private int code;
    private String msg;
    /**
     * A separate field from data, so its value is not tied to data.size().
     */
    private int count;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String picurl1;
        private String title;
        private String type;
        private String addtime;
        private String see;
        /**
         * is_hot and status are the only ints in a row; every other field is a String.
         */
        private int is_hot;
        private int status;

        public String getId() {
            return id;
        }

        public String getPicurl1() {
            return picurl1;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getSee() {
            return see;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getStatus() {
            return status;
        }
    }
}
