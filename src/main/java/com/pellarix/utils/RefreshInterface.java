/*
 * Four no-argument callbacks an implementer supplies to refresh its views.
 */
package com.pellarix.utils;

/**
 * 刷新界面
 */
public interface RefreshInterface {
    void allRefresh();

    void notPayRefresh();

    void notCommentRefresh();

    void notReceivedRefresh();
}
