/*
 * Receives each chunk of items that a ChunkedBuffer flushes.
 */
package com.lanletor.util;

import java.util.List;

/**
 * Listener for ChunkedBuffer
 * 
 */
public interface ChunkedBufferListener<T> {
	/**
	 * The list is cleared once this returns, so copy any items you keep.
	 */
	void storeItems(List<T> items);
}
