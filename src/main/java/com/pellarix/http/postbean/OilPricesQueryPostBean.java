/*
 * Defines an empty class; an instance holds no fields and has no behaviour.
 */
package com.pellarix.http.postbean;

public class OilPricesQueryPostBean {
}
