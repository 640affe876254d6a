package com.pellarix.http.bean;

/**
 * Describe: 订单详情
 */
public class OrderDetailBean extends BaseBean {
}
