/*
 * Writes a small HSSF workbook whose cells are styled by ExcelDocumentsHelper and round-trips it
 * through an in-memory byte stream. It checks the values, header font, fill, alignment, border and
 * data formats read back. The read-back styles are then handed to a CellStyleFormatterHelper. Its
 * header and two-decimal cells must reuse those same style objects, while its zero-decimal cell
 * gets the General format.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.server.data.FormatterCellStyles;
import com.valbetra.core.server.data.helper.CellStyleFormatterHelper;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * V7: a workbook written with the helpers' styles reads back with its values and styles.
 */
public class ExcelDocumentsHelperTest {

    @Test
    public void writesHeaderNumericAndDateCellsWithTheirStyles() throws Exception {
        ExcelDocumentsHelper helper = new ExcelDocumentsHelper();
        HSSFWorkbook workbook = helper.createExcelDocument(2);
        HSSFSheet sheet = workbook.createSheet("Loans");
        HSSFRow header = sheet.createRow(0);
        helper.createDefaultHeaderCell(sheet, header, "Amount", 0);
        HSSFRow row = sheet.createRow(1);
        HSSFCell amount = row.createCell(0);
        amount.setCellValue(1250.5);
        // Two decimals give the 0.00 format that is checked after reading back.
        helper.applyNumericFormatToCell(amount, 2);
        HSSFCell date = row.createCell(1);
        Date disbursed = new Date(1780000000000L);
        date.setCellValue(disbursed);
        helper.applyDateFormatToCell(date);
        HSSFCell count = row.createCell(2);
        count.setCellValue(3);
        // Zero decimals give the General format rather than a 0 pattern.
        helper.applyNumericFormatToCell(count, 0);
        // Called after the last styling call and before the workbook is written.
        helper.cleanThreadLocals();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        // Reading from the written bytes shows the styles survive the file format, not only the
        // in-memory objects.
        Sheet read = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet("Loans");
        Cell headerCell = read.getRow(0).getCell(0);
        CellStyle headerStyle = headerCell.getCellStyle();
        assertEquals("Amount", headerCell.getStringCellValue());
        // The header font is found through the style's font index in the read workbook.
        assertTrue(read.getWorkbook().getFontAt(headerStyle.getFontIndex()).getBold());
        assertEquals(FillPatternType.SOLID_FOREGROUND, headerStyle.getFillPatternEnum());
        assertEquals(HorizontalAlignment.CENTER, headerStyle.getAlignmentEnum());
        assertEquals(BorderStyle.THIN, headerStyle.getBorderBottomEnum());
        Row values = read.getRow(1);
        assertEquals(1250.5, values.getCell(0).getNumericCellValue(), 0);
        assertEquals("0.00", values.getCell(0).getCellStyle().getDataFormatString());
        // The stored date is read back as an equal Date.
        assertEquals(disbursed, values.getCell(1).getDateCellValue());
        assertEquals("MMM dd, yyyy", values.getCell(1).getCellStyle().getDataFormatString());
        assertEquals("General", values.getCell(2).getCellStyle().getDataFormatString());

        // the report formatter picks the same kinds of style from its set
        CellStyle decimal = values.getCell(0).getCellStyle();
        // The formatter gets the read-back decimal, date and header styles, with null for the last
        // argument.
        CellStyleFormatterHelper formatter = new CellStyleFormatterHelper(
                new FormatterCellStyles(decimal, values.getCell(1).getCellStyle(), headerStyle, null));
        Row next = read.createRow(2);
        formatter.createDefaultHeaderCell(read, next, "Balance", 0);
        formatter.applyNumericFormatToCell(next.createCell(1), 2);
        formatter.applyNumericFormatToCell(next.createCell(2), 0);
        // Equal indexes show the formatter assigns the given style objects instead of creating new
        // ones in the workbook.
        assertEquals(headerStyle.getIndex(), next.getCell(0).getCellStyle().getIndex());
        assertEquals(decimal.getIndex(), next.getCell(1).getCellStyle().getIndex());
        // With zero decimals the formatter also yields General, as the helper did.
        assertEquals("General", next.getCell(2).getCellStyle().getDataFormatString());
    }
}
