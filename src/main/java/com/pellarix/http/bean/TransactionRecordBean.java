package com.pellarix.http.bean;

/**
 * Describe: 交易记录
 */
public class TransactionRecordBean extends BaseBean {
}
