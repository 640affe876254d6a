package com.pellarix.http.bean;

/**
 * Describe: 尾单查询
 */
public class TailOrderBean extends BaseBean {
}
