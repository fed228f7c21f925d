package com.valbetra.core.shared.helper;

/**
 * Scale utils holds the constants for decimal scale of amounts and percentages
 *
 */
public class ScaleUtils {

    /**
     * PERCENTAGE_MAX_NUMBER_DECIMALS The max number of decimal places for percentages
     */
    public static final int PERCENTAGE_MAX_NUMBER_DECIMALS = 20;

    /**
     * AMOUNT_MAX_NUMBER_DECIMALS The max number of decimal places for amounts
     */
    public static final int AMOUNT_MAX_NUMBER_DECIMALS = 10;
}
