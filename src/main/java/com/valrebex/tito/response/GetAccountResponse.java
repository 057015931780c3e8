package com.valrebex.tito.response;

/**
 * The sign-in status (project/tito-signin/selectCount).
 */
public class GetAccountResponse {

    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * countTi is the T coin balance; isNotSignin is 0 when today is not signed yet.
     */
    public static class DataDTO {
        public int countTi;
        public int isNotSignin;

        public int getCountTi() {
            return countTi;
        }

        public int getIsNotSignin() {
            return isNotSignin;
        }
    }
}
