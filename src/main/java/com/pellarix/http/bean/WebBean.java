package com.pellarix.http.bean;

/**
 * Describe: 静态web API
 */
public class WebBean extends BaseBean {
}
