package com.pellarix.http.bean;

/**
 * 删除账号的返回
 */
public class DelBankCardBean extends BaseBean{

}
