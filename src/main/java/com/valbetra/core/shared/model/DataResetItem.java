package com.valbetra.core.shared.model;

/**
 *
 * Tagging interface for the different data reset item enum types
 */
public interface DataResetItem { }
