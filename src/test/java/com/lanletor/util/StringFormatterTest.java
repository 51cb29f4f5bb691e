package com.lanletor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * StringFormatter's printf-like placeholders and fixed formats, with the default decimal separator (',').
 */
public class StringFormatterTest {

	@Test
	public void widthJustifiesRightUnlessLeftFlag() {
		assertEquals("      ab", StringFormatter.format("%8s", "ab"));
		assertEquals("ab      ", StringFormatter.format("%-8s", "ab"));
	}
}
