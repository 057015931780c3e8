/*
 * Maps one page of the starry sky feed onto public fields, with the rows under data rather than
 * list. Each row can be serialized whole, and some of its fields have setters, so a caller can
 * change a row it already holds.
 */
package com.valrebex.tito.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the starry sky feed.
 */
public class DiarySkyResponse {

    public List<ListDTO> data;

    public List<ListDTO> getData() {
        return data;
    }

    /**
     * One diary page of the feed. isLike is 1 when the user liked it.
     */
    public static class ListDTO implements Serializable {
        public String id;
        public int userId;
        public String nickname;
        public String headimgurl;
        public String content;
        public String updateTime;
        /**
         * commentCount arrives as text while likeCount and seeCount are ints, so any arithmetic on
         * it needs a parse first.
         */
        public String commentCount;
        public int likeCount;
        public int seeCount;
        public int isLike;

        public String getId() {
            return id;
        }

        /**
         * Setters exist only for id, userId, headimgurl, content, likeCount and isLike; nickname,
         * updateTime, commentCount and seeCount change only through their public fields.
         */
        public void setId(String id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * setLikeCount and setIsLike together let a caller change both the like count and the like
         * state on a row it holds.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
