/*
 * Declares a request body type that carries no fields at all.
 */
package com.pellarix.http.postbean;

public class FindAllAreaPostBean {
}
