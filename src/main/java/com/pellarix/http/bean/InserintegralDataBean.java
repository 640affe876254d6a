/*
 * Declares no fields or methods, so each instance is empty.
 */
package com.pellarix.http.bean;

public class InserintegralDataBean {

}
