package com.valbetra.admin.shared.rpc;

/**
 * The status of a report generation process
 */
public enum ReportGenerationStatus {
    ERROR
}
