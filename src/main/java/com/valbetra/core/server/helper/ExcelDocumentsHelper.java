package com.valbetra.core.server.helper;

import com.google.inject.Singleton;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * Working set of methods/utils to create Excel documents<br>
 * Supports styling properties (using threadlocals)
 * 
 * 
 */
@Singleton
public class ExcelDocumentsHelper {

	// default font
	private final String FONT_CALIBRI = "Calibri";
	/**
	 * The helper is a singleton, so styles are kept per thread. A thread must call
	 * createExcelDocument before the other methods, and cleanThreadLocals when done. Otherwise
	 * get() returns null, or styles from an earlier workbook that belong to that workbook only.
	 */
	private ThreadLocal<CellStyle> decimalFormatThreadLocal = new ThreadLocal<CellStyle>();
	private ThreadLocal<CellStyle> dateFormatThreadLocal = new ThreadLocal<CellStyle>();
	private ThreadLocal<HSSFCellStyle> headerStyleThreadLocal = new ThreadLocal<HSSFCellStyle>();
	private ThreadLocal<HSSFCellStyle> normalStyleThreadLocal = new ThreadLocal<HSSFCellStyle>();
	private final String EXCEL_DATE_FORMAT = "MMM dd, yyyy";

	/**
	 * Default column sizes, 1 / 256 of a character.
	 */
	public final static int COLUMN_SMALL = 4000;
	public final static int COLUMN_MEDIUM = 6000;
	public final static int COLUMN_LARGE = 8000;
	public final static int COLUMN_VERY_LARGE = 16000;

	/**
	 * creates defaults styles
	 * 
	 * @param digitsAfterDecimal
	 * @return
	 */
	public HSSFWorkbook createExcelDocument(int digitsAfterDecimal) {
		HSSFWorkbook workbook = new HSSFWorkbook();
		createStyles(workbook, digitsAfterDecimal);
		return workbook;
	}

	/**
	 * internal method creating styles
	 * 
	 * @param workbook
	 * @param digitsAfterDecimal
	 */
	private void createStyles(HSSFWorkbook workbook, int digitsAfterDecimal) {

		// create the fonts
		HSSFFont headerFont = workbook.createFont();
		headerFont.setFontName(FONT_CALIBRI);
		headerFont.setFontHeightInPoints((short) 11);
		headerFont.setBold(true);

		HSSFFont normalFont = workbook.createFont();
		normalFont.setFontName(FONT_CALIBRI);
		normalFont.setFontHeightInPoints((short) 11);

		// -------- normal text styles
		HSSFCellStyle headerStyle = createHeaderStyle(workbook, headerFont, new HSSFColor.LIGHT_GREEN());
		// Each set replaces the styles of any workbook created earlier on this thread.
		headerStyleThreadLocal.set(headerStyle);

		HSSFCellStyle normalStyle = workbook.createCellStyle();
		normalStyle.setFont(normalFont);
		normalStyleThreadLocal.set(normalStyle);

		CreationHelper createHelper = workbook.getCreationHelper();

		// -------- date format cell styles
		CellStyle dateFormatCellStyle = workbook.createCellStyle();
		dateFormatCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(
		    EXCEL_DATE_FORMAT));
		dateFormatThreadLocal.set(dateFormatCellStyle);
		// -------- decimal format cell styles
		StringBuffer decimalFormat = new StringBuffer("0.");
		// Two digits builds "0.00". Zero digits leaves "0.", but applyNumericFormatToCell never
		// applies the style in that case.
		for (int i = 0; i < digitsAfterDecimal; i++) {
			decimalFormat.append("0");
		}

		DataFormat format = workbook.createDataFormat();
		CellStyle decimalFormatCellStyle = workbook.createCellStyle();
		decimalFormatCellStyle.setDataFormat(format.getFormat(decimalFormat.toString()));
		decimalFormatThreadLocal.set(decimalFormatCellStyle);
	}

	/**
	 * Creates a cell with default style and column header (internally uses ThreadLocals)
	 * 
	 * @param sheet
	 * @param row
	 * @param columnHeader
	 * @param columnIndex
	 */
	public void createDefaultHeaderCell(HSSFSheet sheet, HSSFRow row, String columnHeader, int columnIndex) {
		HSSFCell headerCell = row.createCell(columnIndex);
		formatHeaderCell(headerCell, headerStyleThreadLocal.get());
		headerCell.setCellValue(columnHeader);
	}

	/**
	 * Applies numeric format styling to the given cell (internally uses ThreadLocals)
	 * 
	 * @param cell
	 * @param digitsAfterDecimal
	 */
	public void applyNumericFormatToCell(HSSFCell cell, int digitsAfterDecimal) {
		// The argument only decides whether the style is applied. The number of decimals comes
		// from the value passed to createExcelDocument on this thread.
		if (digitsAfterDecimal > 0) {
			cell.setCellStyle(decimalFormatThreadLocal.get());
		}
	}

	/**
	 * Applies date format styling to the given cell (internally uses ThreadLocals)
	 * 
	 * @param cell
	 */
	public void applyDateFormatToCell(HSSFCell cell) {
		cell.setCellStyle(dateFormatThreadLocal.get());
	}

	/**
	 * Convenience method for column sizing
	 * 
	 * @param sheet
	 * @param columnsNumber
	 */
	public void autosizeColumns(HSSFSheet sheet, int columnsNumber) {
		// The auto-sized width is clamped to the range COLUMN_SMALL to COLUMN_VERY_LARGE. For
		// example, 2000 becomes 4000 and 20000 becomes 16000.
		for (int i = 0; i < columnsNumber; i++) {
			sheet.autoSizeColumn(i);
			if (sheet.getColumnWidth(i) < COLUMN_SMALL) {
				sheet.setColumnWidth(i, COLUMN_SMALL);
			}
			if (sheet.getColumnWidth(i) > COLUMN_VERY_LARGE) {
				sheet.setColumnWidth(i, COLUMN_VERY_LARGE);
			}
		}
	}

	/**
	 * Applies the normal style as default style for all cells on the given column.
	 * 
	 * @param sheet
	 * @param column
	 * @param digitsAfterDecimal
	 */
	public void formatDefaultColumn(HSSFSheet sheet, int column, int digitsAfterDecimal) {
		sheet.setDefaultColumnStyle(column, normalStyleThreadLocal.get());
	}

	/**
	 * Applies default header style to the given cell
	 * 
	 * @param cell
	 * @param style
	 */
	private void formatHeaderCell(HSSFCell cell, HSSFCellStyle style) {
		cell.setCellStyle(style);
	}

	/**
	 * creates the header cell style
	 * 
	 * @param workbook
	 * @param font
	 * @param color
	 * @return
	 */
	public HSSFCellStyle createHeaderStyle(HSSFWorkbook workbook, HSSFFont font, HSSFColor color) {
		HSSFCellStyle style = workbook.createCellStyle();
		style.setFillForegroundColor(color.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setFont(font);
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setBorderBottom(BorderStyle.THIN);
		style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		return style;
	}

	/**
	 * Removes all thread-local variables
	 */
	public void cleanThreadLocals() {
		// Call this after each document, for example in a finally block. Pooled threads otherwise
		// keep the last workbook's styles alive.
		decimalFormatThreadLocal.remove();
		dateFormatThreadLocal.remove();
		headerStyleThreadLocal.remove();
		normalStyleThreadLocal.remove();
	}
}
