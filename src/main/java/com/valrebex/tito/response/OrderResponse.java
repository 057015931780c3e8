package com.valrebex.tito.response;

import java.util.List;

/**
 * One page of the user's orders. count is the total the server holds.
 */
public class OrderResponse {

    public int count;
    public List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One order. status: 0 unpaid, 1 paid, 2 failed, 3 cancelled; type: 0 top-up, 1 diary,
     * 2 cover, 3 visitors, 4 letter paper, 5 letter.
     */
    public static class ListDTO {
        public String transactionNo;
        public int ti;
        public int status;
        public int type;
        public String createTime;

        public String getTransactionNo() {
            return transactionNo;
        }

        public int getTi() {
            return ti;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
