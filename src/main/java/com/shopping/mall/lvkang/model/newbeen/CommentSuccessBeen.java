/*
 * Carries only a status code and a message text from a response.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class CommentSuccessBeen {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
