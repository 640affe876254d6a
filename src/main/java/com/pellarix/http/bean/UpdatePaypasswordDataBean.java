/*
 * Declares an empty class with no members of its own at all.
 */
package com.pellarix.http.bean;

public class UpdatePaypasswordDataBean {
}
