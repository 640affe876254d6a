/*
 * Empty class with no fields, so its list entries hold no data.
 */
package com.pellarix.http.bean;

public class InsertShopListBean {

}
