/*
 * Has no members, so an instance carries nothing beyond what Object provides.
 */
package com.pellarix.http.bean;

public class CancelOrderDataBean {
}
