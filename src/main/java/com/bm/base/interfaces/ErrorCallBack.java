package com.bm.base.interfaces;

/**
 * Told when a request gets no reply it can parse.
 */
public interface ErrorCallBack {

    /**
     * @param code the HTTP status code of the reply, or -1 when no reply came
     */
    void onError(int code);
}
