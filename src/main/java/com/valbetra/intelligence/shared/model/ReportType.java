package com.valbetra.intelligence.shared.model;

/**
 * Supported Report engines and their respective types
 */
public enum ReportType {
	/**
	 * Jasper ireports.
	 */
	JASPER
}
