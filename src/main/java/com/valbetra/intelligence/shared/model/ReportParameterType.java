package com.valbetra.intelligence.shared.model;

public enum ReportParameterType {
    /**
     * The parameter of the report is of an logical data type
     */
    BOOLEAN("java.lang.Boolean"),

    /**
     * The parameter of the report is of a date time data type
     */
    DATE("java.util.Date"),

    /**
     * The parameter of the report is of a int data type
     */
    INTEGER("java.lang.Integer"),

    /**
     * The parameter of the report is of a BigDecimal data type
     */
    DECIMAL("java.math.BigDecimal"),

    /**
     * The parameter of the report is of a double data type
     */
    DOUBLE("java.lang.Double"),

    /**
     * The parameter of the report is of a string data type
     */
    STRING("java.lang.String"),

    /**
     * Shares the same class name as STRING, so getClassName cannot tell the two apart; compare the
     * constant itself to detect read-only parameters.
     */
    READ_ONLY("java.lang.String");

    /** The java class name of the parameter data type */
    private String className;

    /** The constructor accepts the java class name */
    private ReportParameterType(String className) {
        this.className = className;
    }

    /**
     * Returns a fully qualified class name in the form Class.forName accepts.
     */
    public String getClassName() {
        return className;
    }

}
