package com.pellarix.http.bean;

/**
 * Code sent by SMS to reset a password.
 */
public class GetForgetPwdCodeBean extends BaseBean {
}
