package com.valbetra.admin.server.helper;

/**
 * A sheet of an imported workbook
 */
public class Spreadsheet {
}
