/*
 * Checks that an amount string has no more fractional digits than allowed, treating '.' as the
 * only decimal separator; trailing zeros and a dangling point are ignored, so "12.500" counts as
 * "12.5".
 */
package com.valbetra.api.server.helper;

/**
 * Class to validate that a given amount match decimal requirements
 */
public final class AmountDecimalPositionValidator
{
    private static final String END_POINT_WITH_NO_DECIMAL_REGEX = "\\.$";
    private static final String TRAILING_ZERO_REGEX = "0*$";
    private static final char POINT_DECIMAL_SEPARATOR = '.';

    private AmountDecimalPositionValidator()
    {
        // static class
    }

    public static boolean validate(String amount, final int maxDecimals)
    {
        // Zeros are stripped only when a point is present; otherwise "100" would become "1".
        amount = amount.indexOf(POINT_DECIMAL_SEPARATOR) < 0 ? amount
                : amount.replaceAll(TRAILING_ZERO_REGEX, "")
                        .replaceAll(END_POINT_WITH_NO_DECIMAL_REGEX, "");

        final int separatorPosition = amount.indexOf(POINT_DECIMAL_SEPARATOR);

        if (separatorPosition == -1)
        {
            return true;
        }

        // For example, "3.14" has its separator at 1 and length 4, which gives 2 places.
        final int decimalPlaces = amount.length() - separatorPosition - 1;

        // A negative limit acts like its magnitude, so -2 allows two places.
        if (Math.abs(maxDecimals) < decimalPlaces)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
}
