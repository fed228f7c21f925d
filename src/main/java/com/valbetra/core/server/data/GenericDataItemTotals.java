package com.valbetra.core.server.data;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Returns a decimal scaled number in the case that overridden value is a number.
 */
public class GenericDataItemTotals extends GenericDataItem {

	@Override
	protected Money getMoneyValue(DataField dataField, Object value) {
		Money totalMoney = super.getMoneyValue(dataField, value);
		// A missing value stays null rather than becoming a zero total.
		if (totalMoney == null) {
			return null;
		}

		// The math context precision is used as the number of decimal places.
		return totalMoney.setScale(
			CalculatorParameters.MATH_CONTEXT.getPrecision(),
			CalculatorParameters.MATH_CONTEXT.getRoundingMode());
	}

	@Override
	protected Number getNumberValue(DataField dataField, Object value) {
		Number number = super.getNumberValue(dataField, value);

		if (number == null) {
			return null;
		}

		// Custom field values must be BigDecimal here. Other totals are truncated by intValue, for
		// example 12.9 becomes 12.
		if (dataField.getDataFieldType().isCustom()) {
			// Custom field are saved in decimal format
			return ((BigDecimal) number).setScale(
				CalculatorParameters.MATH_CONTEXT.getPrecision(),
				CalculatorParameters.MATH_CONTEXT.getRoundingMode());
		} else {
			// Totals data fields are saved in integers
			return number.intValue();
		}
	}

}
