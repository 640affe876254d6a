package com.pellarix.http.postbean;

/**
 * Has no fields; the request carries no values.
 */
public class VersionPostBean {
}
