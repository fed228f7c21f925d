package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Possible days in year methods
 */
public enum DaysInYearMethod implements HasCountableDays
{
	/**
	 * ACTUAL_365_FIXED, ACTUAL_360 and E30_360 take the no-arg constructor and are ACTIVE.
	 * ACTUAL_364 is UNUSED, so getActiveValues leaves it out.
	 */
	ACTUAL_365_FIXED(),
	ACTUAL_364(FieldUsage.UNUSED),
	ACTUAL_360,
	E30_360;

	/** The field usage for this method */
	private FieldUsage methodUsage;

	private DaysInYearMethod(FieldUsage methodUsage)
	{
		this.methodUsage = methodUsage;
	}

	private DaysInYearMethod()
	{
		this.methodUsage = FieldUsage.ACTIVE;
	}

	/**
	 * Return the appropriate days count for the current methods
	 */
	public int getDays()
	{
		// ACTUAL_365_FIXED falls through to the default branch. A new constant also gets 365
		// unless it is added to a case here.
		switch (this) {
		case ACTUAL_360:
		case E30_360:
			return 360;
		case ACTUAL_364:
			return 364;
		default:
			return 365;
		}
	}

	/**
	 * Get only active values for days in year methods
	 *
	 * @return list of active methods
	 */
	public static List<DaysInYearMethod> getActiveValues()
	{
		// Values are returned in declaration order, giving ACTUAL_365_FIXED, ACTUAL_360, E30_360.
		final List<DaysInYearMethod> activeValues = new ArrayList<DaysInYearMethod>();

		for (final DaysInYearMethod method: values())
		{
			if (method.isActive())
			{
				activeValues.add(method);
			}
		}
		return activeValues;
	}

	/**
	 * @return true if the current method is active
	 */
	public boolean isActive()
	{
		return methodUsage == FieldUsage.ACTIVE;
	}

	/**
	 * @return true when the selected method count the actual days
	 */
	public boolean isActualMethod()
	{
		// E30_360 is the only constant that returns false.
		return this == DaysInYearMethod.ACTUAL_360
				|| this == DaysInYearMethod.ACTUAL_364
				|| this == DaysInYearMethod.ACTUAL_365_FIXED;
	}

	/**
	 * @return true when the selected method count the actual days
	 */
	@Override
	public boolean isActualDaysMethod() {
		return isActualMethod();
	}

}
