package com.valrebex.tito.response;

import app.core.BaseResponse;

import java.util.List;

/**
 * The pages of one diary, in reading order.
 */
public class DiaryDetailResponse extends BaseResponse {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One page: its picture is content, or diaryPageUrl when content is empty. isDelete 1
     * marks a deleted page.
     */
    public static class DataDTO {
        public String userDiaryAutoId;
        public String userDiaryId;
        public String content;
        public String diaryPageUrl;
        public int isDelete;

        public String getUserDiaryAutoId() {
            return userDiaryAutoId;
        }

        public String getUserDiaryId() {
            return userDiaryId;
        }

        public String getContent() {
            return content;
        }

        public String getDiaryPageUrl() {
            return diaryPageUrl;
        }

        public int getIsDelete() {
            return isDelete;
        }
    }
}
