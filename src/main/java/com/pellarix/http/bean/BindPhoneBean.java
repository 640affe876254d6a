package com.pellarix.http.bean;

/**
 * 绑定手机
 */

public class BindPhoneBean extends BaseBean{
}
