package com.valrebex.tito.response;

/**
 * The reply to a purchase or other action whose msg is shown to the user.
 */
public class DiaryShopBuyResponse {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
