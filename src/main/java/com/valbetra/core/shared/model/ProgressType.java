package com.valbetra.core.shared.model;

/**
 * How the progress of a background process is counted.
 */
public enum ProgressType {
}
