/*
 * Has no fields or methods; instances hold nothing and are built with the implicit no-argument
 * constructor.
 */
package com.pellarix.http.postbean;

public class GetIntegralRulePostBean {
}
