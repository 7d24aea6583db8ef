/*
 * Order-count response: an int code and a DataBean whose three fields map the JSON keys "0", "1"
 * and "2" to NumberBean counts.
 */
package com.shopping.mall.lvkang.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * post_showorderNum 的返回：各状态订单数，data 的键为 "0" 待付款、"1" 待发货、"2" 待收货。
 */
public class OrderNumBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("0")
        private NumberBean _$0;
        @SerializedName("1")
        private NumberBean _$1;
        @SerializedName("2")
        private NumberBean _$2;

        public NumberBean get_$0() {
            return _$0;
        }

        public NumberBean get_$1() {
            return _$1;
        }

        public NumberBean get_$2() {
            return _$2;
        }
    }

    public static class NumberBean {

        private int number;

        public int getNumber() {
            return number;
        }
    }
}
