package com.valbetra.intelligence.shared.model;

/**
 * Supported output formats types for the report engine 
 */
public enum ReportOutputFormat {
	/**
	 * Report output file type: PDF
	 */
	PDF,
	/**
	 * Report output file type: DOCX
	 */
	DOCX,
	/**
	 * Report output file type: HTML
	 */
	HTML,
	/**
	 * Report output file type: XLS
	 */
	XLS,
	/**
	 * Report output file type: XLSX
	 */
	XLSX,
	/**
	 * Report output file type: XML
	 */
	XML,
	/**
	 * Report output file type: CSV
	 */
	CSV
}
