package com.pellarix.http.bean;

/**
 * Pay password check; msg is "0" when the password matches.
 */
public class CheckpaypwdBean extends BaseBean {
}
