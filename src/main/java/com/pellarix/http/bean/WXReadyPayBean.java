package com.pellarix.http.bean;

/**
 * Describe: 微信预付单-签名
 */
public class WXReadyPayBean {
}
