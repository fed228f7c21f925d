package com.valbetra.background.shared.task.result;

/**
 * Marks the content of the result of a background task (e.g. an accounting report)
 */
public interface IsBackgroundTaskResultContent {
}
