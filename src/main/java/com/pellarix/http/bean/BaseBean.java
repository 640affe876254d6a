package com.pellarix.http.bean;

/**
 * What every reply carries: success tells whether the request was done, msg is the server's
 * message (on some replies a value, such as "0" for a pay password that is set or matches, or the
 * id of a new recharge order). Each reply adds its own data.
 */
public class BaseBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
