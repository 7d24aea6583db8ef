/*
 * Holds one search-history entry as a single text string.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class SearchHistoryBean {
    private String text;

    public String getText() {
        return text;
    }
}
