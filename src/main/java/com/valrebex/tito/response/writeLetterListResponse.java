/*
 * Holds a list result: an int count plus a list of entries. Each entry carries only string fields
 * about a writer user, a receiving user, a title, two content parts, a read flag and a creation
 * time. Nothing here computes or checks values. Both levels expose public fields as well as
 * getters and setters, so a value can be set either way.
 */
package com.valrebex.tito.response;

import java.io.Serializable;
import java.util.List;

public class writeLetterListResponse {

    /**
     * Stored apart from the list, and nothing here keeps it equal to list.size(), so the two can
     * differ.
     */
    public int count;
    /**
     * Stays null until set, so a reader should not assume an empty list.
     */
    public List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Only the entry type implements Serializable; the wrapper holding count and list does not.
     */
    public static class ListDTO implements Serializable {

        /**
         * Kept as raw text, with no parsing or format check in this class.
         */
        public String createTime;
        public String downContent;
        public String id;
        /**
         * A string rather than a boolean, so the sender's text is kept unchanged and has to be
         * compared as text.
         */
        public String isRead;
        /**
         * Holds text only; loading the image it names is left to callers.
         */
        public String receivingUserHeadImg;
        public String receivingUserId;
        public String receivingUserName;
        public String title;
        public String upContent;
        public String writerUserHeadImg;
        public String writerUserId;
        public String writerUserName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDownContent() {
            return downContent;
        }

        public void setDownContent(String downContent) {
            this.downContent = downContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getReceivingUserHeadImg() {
            return receivingUserHeadImg;
        }

        public void setReceivingUserHeadImg(String receivingUserHeadImg) {
            this.receivingUserHeadImg = receivingUserHeadImg;
        }

        public String getReceivingUserId() {
            return receivingUserId;
        }

        public void setReceivingUserId(String receivingUserId) {
            this.receivingUserId = receivingUserId;
        }

        public String getReceivingUserName() {
            return receivingUserName;
        }

        public void setReceivingUserName(String receivingUserName) {
            this.receivingUserName = receivingUserName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpContent() {
            return upContent;
        }

        public void setUpContent(String upContent) {
            this.upContent = upContent;
        }

        public String getWriterUserHeadImg() {
            return writerUserHeadImg;
        }

        public void setWriterUserHeadImg(String writerUserHeadImg) {
            this.writerUserHeadImg = writerUserHeadImg;
        }

        public String getWriterUserId() {
            return writerUserId;
        }

        public void setWriterUserId(String writerUserId) {
            this.writerUserId = writerUserId;
        }

        public String getWriterUserName() {
            return writerUserName;
        }

        public void setWriterUserName(String writerUserName) {
            this.writerUserName = writerUserName;
        }
    }
}
