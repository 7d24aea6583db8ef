/*
 * Order response: a status code, a message and one DataBean with money, order_no and addtime, all
 * strings. Because money is text, it can go straight to ConsUtils.subMath, which parses BigDecimal
 * text.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class TuiguangOrderBeen {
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

    public static class DataBean {
        private String money;
        private String order_no;
        private String addtime;

        public String getMoney() {
            return money;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
