/*
 * Two comparison kinds for SQL filters: strictly less, or less-or-equal.
 */
package com.valbetra.core.server.model;

public enum SQLFilterType {

    LESS_THAN, LESS_THAN_OR_EQUAL;
}
