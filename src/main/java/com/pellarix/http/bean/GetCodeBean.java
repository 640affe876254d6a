package com.pellarix.http.bean;

/**
 * Registration code sent by SMS.
 */
public class GetCodeBean extends BaseBean {
}
