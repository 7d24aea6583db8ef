/*
 * Response with a status code, a message and a list of DataBean entries, each holding one money
 * amount.
 */
package com.shopping.mall.lvkang.model.newbeen;

import java.util.List;

public class FanganBeen {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a double here, while TuiguangOrderBeen keeps money as text.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
