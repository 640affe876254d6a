/*
 * Extends BaseBean and declares no fields or methods of its own.
 */
package com.pellarix.http.bean;

public class ValidateBindPhoneCodeBean extends BaseBean {
}
