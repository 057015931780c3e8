package com.valrebex.tito.response;

import app.core.BaseResponse;

import java.util.List;

/**
 * The user's diaries (diary/myDiarys).
 */
public class DiaryListResponse extends BaseResponse {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One diary. buy true means it is still locked and has to be bought first; a custom
     * userDiaryCover, when set, is shown instead of cover.
     */
    public static class DataDTO {
        public String id;
        public String name;
        public String cover;
        public String userDiaryCover;
        public int dividerType;
        public boolean buy;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getUserDiaryCover() {
            return userDiaryCover;
        }

        public int getDividerType() {
            return dividerType;
        }

        public boolean isBuy() {
            return buy;
        }
    }
}
