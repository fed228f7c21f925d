package com.valbetra.core.server.helper.comet;

import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * A generic event class to inform subscribers about the progress of a background process.
 */
public class BackgroundProcessProgressChangedEvent {

    /**
     * Hold the progress of the long running execution.
     */
    private BackgroundProcessResult executionProgress;

    /**
     * Creates a new instance.
     * 
     * @param result The object which holds the current progress of the event.
     */
    public BackgroundProcessProgressChangedEvent(BackgroundProcessResult result) {
        // The result is kept by reference and the setter can replace it, so subscribers see
        // whatever object is set when they read it.
        setExecutionProgress(result);
    }

    /**
     * Gets the current progress of the event.
     * 
     * @return The current progress of the event.
     */
    public BackgroundProcessResult getExecutionProgress() {
        return executionProgress;
    }

    /**
     * Sets the execution progress of this event.
     * 
     * @param executionProgress The current progress of the event.
     */
    public void setExecutionProgress(BackgroundProcessResult executionProgress) {
        this.executionProgress = executionProgress;
    }

}
