/*
 * Exposes an implementing object's task through one getter that callers can rely on.
 */
package com.valbetra.tasks.shared.rpc.validator;

import com.valbetra.tasks.shared.model.Task;

public interface HasTask {

	public Task getTask();
}
