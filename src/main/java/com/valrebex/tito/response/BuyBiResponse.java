package com.valrebex.tito.response;

import app.core.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a T coin order: the WeChat pay request to send. The server calls the package
 * field "package", which Java can't name a field, so it is read into packageX.
 */
public class BuyBiResponse extends BaseResponse {
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The fields of a WeChat PayReq, as the server signed them.
     */
    public static class DataDTO {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
