package com.valrebex.tito.response;

import app.core.BaseResponse;

/**
 * The quota reply (order/SelectBuySkinConsume), also read only for its code by other replies.
 * A positive count means the free uses are spent: the user watches an ad or buys first, and
 * the matching text says so.
 */
public class BuySkinResponse extends BaseResponse {
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Letters to others and diary cover changes that now need an ad or a purchase.
     */
    public static class DataDTO {
        public int writeLetterNum;
        public String writeLetterMsg;
        public int updateDiarySkinNum;
        public String updateDiarySkinContent;

        public int getWriteLetterNum() {
            return writeLetterNum;
        }

        public String getWriteLetterMsg() {
            return writeLetterMsg;
        }

        public int getUpdateDiarySkinNum() {
            return updateDiarySkinNum;
        }

        public String getUpdateDiarySkinContent() {
            return updateDiarySkinContent;
        }
    }
}
