package com.pellarix;

/**
 * A plain callback with no arguments.
 */
public interface CallBack {

    void CallBack();
}
