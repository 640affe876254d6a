package com.bm.base.interfaces;

/**
 * Receives the parsed reply of a request.
 */
public interface ShowData<T> {

    void showData(T t);
}
