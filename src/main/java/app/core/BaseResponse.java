package app.core;

/**
 * The plain reply: code 200 means the request went through, success tells whether the action
 * itself was done (false with the reason in msg).
 */
public class BaseResponse {

    public int code;
    public String msg;
    public boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
