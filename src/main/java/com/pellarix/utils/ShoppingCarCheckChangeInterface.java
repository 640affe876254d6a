package com.pellarix.utils;

/**
 * 用来操作购物车状态的变化
 */

public interface ShoppingCarCheckChangeInterface {
    /**
     * 选择状态改变
     */
    void onCheckChange();

    /**
     * 全选
     */
    void selectAll();
}
