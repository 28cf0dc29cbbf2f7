/*
 * Rounding and averaging helpers for graph values.
 */
package com.fenvidor.focus.server.utils;

public class DigitUtils {

	public static double formatDoubleInTwoDigit(double value) {
		return Math.round(value * 100) / 100.0;
	}

	/**
	 * A zero count gives NaN or infinity rather than an exception.
	 */
	public static double getAverage(double total, double count) {
		return total / count;
	}
}
