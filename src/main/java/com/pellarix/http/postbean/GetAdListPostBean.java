/*
 * Declares no members, so every instance carries no values; Java supplies an implicit public
 * no-argument constructor.
 */
package com.pellarix.http.postbean;

public class GetAdListPostBean {
}
