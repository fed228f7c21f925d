/*
 * Groups four Apache POI CellStyle objects for formatting report cells (decimal, date, header and
 * normal), fixed at construction and exposed through getters only.
 */
package com.valbetra.core.server.data;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Abstracts all the different styles which can be applied to a cell in a report
 */
public class FormatterCellStyles {
    private CellStyle decimal;
    private CellStyle dateFormat;
    private CellStyle header;
    private CellStyle normal;

    /**
     * Arguments are stored as given, without null checks, so a null style comes back as null from
     * its getter.
     */
    public FormatterCellStyles(CellStyle decimal, CellStyle dateFormat, CellStyle header, CellStyle normal) {
        super();
        this.decimal = decimal;
        this.dateFormat = dateFormat;
        this.header = header;
        this.normal = normal;
    }

    public CellStyle getDecimal() {
        return decimal;
    }

    public CellStyle getDateFormat() {
        return dateFormat;
    }

    public CellStyle getHeader() {
        return header;
    }

    public CellStyle getNormal() {
        return normal;
    }
}
