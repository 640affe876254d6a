package com.pellarix.http.bean;

/**
 * 添加银行卡账号返回
 */
public class BankCardBean extends BaseBean{

}
