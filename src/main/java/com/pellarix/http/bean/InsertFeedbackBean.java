/*
 * Adds nothing to BaseBean, so any content it carries is inherited.
 */
package com.pellarix.http.bean;

public class InsertFeedbackBean extends BaseBean {

}
