/*
 * Two constants choosing between a date-only and a date-with-time format.
 */
package com.valbetra.core.shared.model;

public enum DateFormatType {

    DATE_FORMAT,
    DATE_TIME_FORMAT;
}
