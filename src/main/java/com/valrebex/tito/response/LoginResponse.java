/*
 * Maps the signed-in user returned by the server onto public fields under data, each read back
 * through a plain getter.
 */
package com.valrebex.tito.response;

import app.core.BaseResponse;

/**
 * The user returned by login, by the profile edit and by set password.
 */
public class LoginResponse extends BaseResponse {
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The user record. Every field is text except havePwd, age and birthday included, so callers
     * parse them if they need numbers or dates.
     */
    public static class DataDTO {
        public String token;
        /**
         * The id is text here, while OtherPersonResponse gives a user id as an int.
         */
        public String id;
        public String username;
        public String nickname;
        public String headimgurl;
        public String sex;
        public String age;
        public String birthday;
        public String signature;
        public String homeBackground;
        public boolean havePwd;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSignature() {
            return signature;
        }

        public String getHomeBackground() {
            return homeBackground;
        }

        public boolean isHavePwd() {
            return havePwd;
        }
    }
}
