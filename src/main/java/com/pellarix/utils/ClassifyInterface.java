/*
 * Declares one no-argument callback that implementers use to reorder their own data.
 */
package com.pellarix.utils;

public interface ClassifyInterface {
	public void putInOrder();
}
