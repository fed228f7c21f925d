package com.valbetra.core.shared.data;

/**
 * The type of the values held by a {@link DataField}.
 */
public enum DataType {
    BIG_DECIMAL,
    BOOLEAN,
    DATE,
    DATE_UTC,
    ENUM,
    JAVA_BLOB,
    KEY,
    LONG,
    MONEY,
    NUMBER,
    OBJECT,
    PERCENT,
    STRING;

    /**
     * @return true if the values of this type are amounts or counts, which are summed in the totals of a list
     *         (rates, decimals and long keys are not)
     */
    public boolean isNumber() {
        return this == MONEY || this == NUMBER;
    }

    /**
     * @return true if the values of this type are dates
     */
    public boolean isDate() {
        return this == DATE || this == DATE_UTC;
    }
}
