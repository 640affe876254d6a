package com.pellarix.http.bean;

/**
 * Recharge order; on success msg holds the new order id.
 */
public class GetmoneyorderidBean extends BaseBean {
}
