/*
 * Declares nothing of its own, so everything it holds comes from BaseBean.
 */
package com.pellarix.http.bean;

public class GetOilBean extends BaseBean {

}
