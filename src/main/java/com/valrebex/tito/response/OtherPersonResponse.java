/*
 * Maps a user's profile reply onto public fields. The user record sits one level down, so callers
 * read it through getData().getUser(). The record carries the profile text, three counters and the
 * follow state.
 */
package com.valrebex.tito.response;

/**
 * A user's profile (user/personalInformation/{id}).
 */
public class OtherPersonResponse {

    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Holds nothing but the user record, so reaching it always takes two getter calls.
     */
    public static class DataDTO {
        public UserDTO user;

        public UserDTO getUser() {
            return user;
        }
    }

    /**
     * The user and the counters shown on the profile. isNotAttention is "0" when the viewer does
     * not follow this user and "1" when they do; sex "1" is male.
     */
    public static class UserDTO {
        /**
         * The id is an int here, while LoginResponse carries the user id as text, so code
         * comparing the two has to convert one side.
         */
        public int id;
        public String username;
        public String nickname;
        public String headimgurl;
        public String homeBackground;
        public String signature;
        public String sex;
        public String age;
        public String address;
        /**
         * The three counters are ints, unlike most fields of this record, which are text.
         */
        public int countLook;
        public int countAttention;
        public int countFans;
        /**
         * The follow state is text, so checks compare it with "0" or "1" as strings, not as
         * numbers.
         */
        public String isNotAttention;

        public int getId() {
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

        public String getHomeBackground() {
            return homeBackground;
        }

        public String getSignature() {
            return signature;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public int getCountLook() {
            return countLook;
        }

        public int getCountAttention() {
            return countAttention;
        }

        public int getCountFans() {
            return countFans;
        }

        public String getIsNotAttention() {
            return isNotAttention;
        }
    }
}
