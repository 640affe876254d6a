/*
 * Empty class with no fields or methods, so it carries no data itself.
 */
package com.pellarix.http.bean;

public class GetCodeDataBean {
}
