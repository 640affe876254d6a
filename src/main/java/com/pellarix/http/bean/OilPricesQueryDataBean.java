/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.pellarix.http.bean;

public class OilPricesQueryDataBean {
}
