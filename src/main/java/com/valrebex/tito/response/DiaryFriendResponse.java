package com.valrebex.tito.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the friends circle. count is the total number of pages the server holds, as text.
 */
public class DiaryFriendResponse {

    public String count;
    public List<ListDTO> list;

    public String getCount() {
        return count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One friend's diary page. isLike is 1 when the user liked it.
     */
    public static class ListDTO implements Serializable {
        public String id;
        public int userId;
        public String friendId;
        public String headimgurl;
        public String content;
        public int likeCount;
        public int seeCount;
        public int isLike;

        public String getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public int getIsLike() {
            return isLike;
        }
    }
}
