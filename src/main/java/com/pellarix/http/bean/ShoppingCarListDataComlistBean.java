/*
 * Declares an empty class here, with no fields, constructors or methods.
 */
package com.pellarix.http.bean;

public class ShoppingCarListDataComlistBean {
}
