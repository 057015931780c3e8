/*
 * Maps one page of comment rows from the server onto public fields. Each getter returns its field
 * unchanged, and nothing here checks or converts values.
 */
package com.valrebex.tito.response;

import java.util.List;

/**
 * One page of comments on a diary page.
 */
public class CommentListResponse {

    /**
     * Holds only the rows. No count or page number comes with this reply, unlike
     * DiaryFriendResponse.
     */
    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One comment. type 3 is a reply to arguedNickName; userId is its author.
     */
    public static class ListDTO {
        public int userId;
        public String nickname;
        public String headimgurl;
        public String content;
        /**
         * The time stays as the server's text; nothing here parses it.
         */
        public String createTime;
        public int type;
        public String arguedNickName;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getArguedNickName() {
            return arguedNickName;
        }
    }
}
