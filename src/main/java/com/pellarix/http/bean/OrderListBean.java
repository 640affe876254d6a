package com.pellarix.http.bean;

/**
 * Describe: 当前订单
 */
public class OrderListBean extends BaseBean {
}
