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

	@Test
	public void precisionZeroRoundsHalfAwayFromZeroWithoutClamping() {
		assertEquals("-3", StringFormatter.format("%.0f", -2.7));
		assertEquals("3000000000", StringFormatter.format("%.0f", 3.0e9));
	}

	@Test
	public void precisionAboveSixIsFormatted() {
		assertEquals("1,5000000", StringFormatter.format("%.7f", 1.5));
		assertEquals("0,250000000", StringFormatter.format("#f19", 0.25));
	}

	@Test
	public void padRightUsesTheGivenChar() {
		assertEquals("700", StringUtil.padRight("7", 3, '0'));
	}

	@Test
	public void smallNegativeValuesKeepTheirSignInFront() {
		assertEquals("-0,0005", StringFormatter.format("%.4f", -0.0005));
		assertEquals("-0,0001", StringFormatter.format("#f14", -0.0001));
	}

	@Test
	public void uppercaseConversionLeavesFollowingTextAlone() {
		assertEquals("AB and more", StringFormatter.format("%S and more", "ab"));
	}
}
