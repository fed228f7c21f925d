package com.valbetra.tasks.shared.rpc.validator;

/**
 * An interface to enforce definition of a task key on a class.
 */
public interface HasTaskKey {

    /**
     * Returns the concrete task key.
     * 
     * @return The task key.
     */
    public String getTaskKey();
}
