package com.pellarix.http.bean;

/**
 * 订单评论回复
 */
public class EvaluateOrderBean extends BaseBean {

}
