package com.valrebex.tito.response;

import java.util.List;

/**
 * One page of my messages: comments and likes on my diary pages.
 */
public class FollowFan1Response {

    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One message. type "1" is an image, "2" a text comment, "3" a reply to arguedUserNickName;
     * the diaryPageUer* fields are the page's author, reviewer* the one who commented.
     */
    public static class ListDTO {
        public String type;
        public String content;
        public String contentImg;
        public String createTime;
        public int diaryPageId;
        public int diaryPageUerId;
        public String diaryPageUerHeadUrl;
        public int reviewerUserId;
        public String reviewerUserNickName;
        public String reviewerUserHeadImg;
        public String arguedUserNickName;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getContentImg() {
            return contentImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDiaryPageId() {
            return diaryPageId;
        }

        public int getDiaryPageUerId() {
            return diaryPageUerId;
        }

        public String getDiaryPageUerHeadUrl() {
            return diaryPageUerHeadUrl;
        }

        public int getReviewerUserId() {
            return reviewerUserId;
        }

        public String getReviewerUserNickName() {
            return reviewerUserNickName;
        }

        public String getReviewerUserHeadImg() {
            return reviewerUserHeadImg;
        }

        public String getArguedUserNickName() {
            return arguedUserNickName;
        }
    }
}
