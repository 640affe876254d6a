/*
 * Extends BaseBean and adds no fields or methods of its own.
 */
package com.pellarix.http.bean;

public class FeedbackBean extends BaseBean {
}
