/*
 * Response holding a String code, a top-level invoice_no and a list of ListBean entries, each a
 * time string and a status text.
 */
package com.shopping.mall.lvkang.model;

import java.util.List;

public class Wuli {
    private String code;
    private String invoice_no;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Status is a String here, unlike the int status fields of other beans, so compare it with
     * equals().
     */
    public static class ListBean {
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
