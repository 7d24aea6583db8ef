/*
 * Payload whose counts and amounts are all carried as Strings, plus a list of EarrinShouyiDataList
 * entries. Callers must parse the values themselves before any arithmetic.
 */
package com.shopping.mall.lvkang.model;

import java.util.List;

public class EarrinShouyiData {
    /**
     * Amounts are text, so "12.50" needs Double.parseDouble before use, and an empty string throws
     * NumberFormatException.
     */
    private String total_award;
    public String first_num;
    private String second_num;
    private String third_num;
    private String yet_money;
    private String wait_money;
    private String have_money;
    private List<EarrinShouyiDataList> list;

    public String getTotal_award() {
        return total_award;
    }

    public String getFirst_num() {
        return first_num;
    }

    public String getSecond_num() {
        return second_num;
    }

    public String getThird_num() {
        return third_num;
    }

    public String getYet_money() {
        return yet_money;
    }

    public String getWait_money() {
        return wait_money;
    }

    public String getHave_money() {
        return have_money;
    }

    public List<EarrinShouyiDataList> getList() {
        return list;
    }
}
