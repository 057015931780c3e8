package com.valrebex.tito.response;

import app.core.BaseResponse;

import java.util.List;

/**
 * A user's public or private diaries (diary/publicPrivateDiarys/).
 */
public class DiaryPublicPrivateResponse extends BaseResponse {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One diary; a custom userDiaryCover, when set, is shown instead of cover.
     */
    public static class DataDTO {
        public String id;
        public String name;
        public String cover;
        public String userDiaryCover;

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
    }
}
