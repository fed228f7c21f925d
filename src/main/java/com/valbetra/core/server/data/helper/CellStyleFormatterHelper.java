/*
 * Applies styles from a shared FormatterCellStyles object to Apache POI cells and columns. The
 * header method creates the cell in the row, styles it and only then writes the caption; the other
 * methods change styles only.
 */
package com.valbetra.core.server.data.helper;

import com.valbetra.core.server.data.FormatterCellStyles;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class CellStyleFormatterHelper {

    private FormatterCellStyles cellStyles;

    public CellStyleFormatterHelper(FormatterCellStyles cellStyles) {
        this.cellStyles = cellStyles;
    }

    public void createDefaultHeaderCell(final Sheet sheet, final Row row, final String columnHeader, final int columnIndex) {
        final Cell headerCell = row.createCell(columnIndex);
        formatHeaderCell(headerCell, cellStyles.getHeader());
        headerCell.setCellValue(columnHeader);
    }

    private void formatHeaderCell(final Cell cell, final CellStyle style) {
        cell.setCellStyle(style);
    }

    /**
     * Only a positive digit count switches the cell to the decimal style; zero or a negative count
     * leaves its current style untouched.
     */
    public void applyNumericFormatToCell(final Cell cell, final int digitsAfterDecimal) {
        if (digitsAfterDecimal > 0) {
            cell.setCellStyle(cellStyles.getDecimal());
        }
    }

    public void applyDateFormatToCell(final Cell cell) {
        cell.setCellStyle(cellStyles.getDateFormat());
    }

    /**
     * Sets the normal style as the column default, which applies to cells in that column that have
     * no style of their own.
     */
    public void formatDefaultColumn(final Sheet sheet, final int column, final int digitsAfterDecimal) {
        sheet.setDefaultColumnStyle(column, cellStyles.getNormal());
    }

}
