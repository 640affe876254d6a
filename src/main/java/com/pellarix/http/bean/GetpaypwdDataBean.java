/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.pellarix.http.bean;

public class GetpaypwdDataBean {

}
