/*
 * Declares no members of its own, so it carries only what BaseBean provides.
 */
package com.pellarix.http.bean;

public class ResetPrimitivePayPswDataBean extends BaseBean {
}
