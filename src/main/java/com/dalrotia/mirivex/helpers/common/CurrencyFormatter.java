package com.dalrotia.mirivex.helpers.common;

import payment.model.CurrencyDictionaryItem;

public class CurrencyFormatter {

	/**
	 * The instance is created on the first getInstance call, and class initialization makes that
	 * happen only once across threads.
	 */
	private static class InstanceHolder {
		private static CurrencyFormatter INSTANCE = new CurrencyFormatter();
	}

	public static CurrencyFormatter getInstance(){
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Returns formatted currency value based on currency dictionary item.
	 *
	 * @param value        currency value
	 * @param dictionaryItem  currency dictionary item
	 * @return formatted currency value
	 */
	public double formatCurrencyValue(final long value, final CurrencyDictionaryItem dictionaryItem) {
		// Example: 12345 with 2 decimal places gives 12345 / 100 = 123.45, held as a double that
		// may not be exact.
		double toDivide = Math.pow(10, dictionaryItem.getDecimalPlaces());
		return value / toDivide;
	}
}
