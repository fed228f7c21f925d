package com.valbetra.tasks.shared.model;

/**
 * The states of a task
 */
public enum TaskStatus {
    OPEN, COMPLETED
}
