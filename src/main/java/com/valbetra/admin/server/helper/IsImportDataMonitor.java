package com.valbetra.admin.server.helper;

/**
 * Follows the progress of a data import
 */
public interface IsImportDataMonitor {
}
