package com.valrebex.tito.response;

import java.util.List;

/**
 * One page of follows, fans or visitors. count is the total the server holds.
 */
public class FollowFanResponse {

    public int count;
    public List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One row: friendId is the followed user, userId the fan or visitor.
     */
    public static class ListDTO {
        public String userId;
        public String friendId;
        public String nickName;
        public String headUrl;

        public String getUserId() {
            return userId;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
