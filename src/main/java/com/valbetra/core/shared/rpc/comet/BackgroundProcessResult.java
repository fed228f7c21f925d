/*
 * Carries a background process's state and progress to the client; it has only setters, so a
 * server fills it and the values travel by serialization.
 */
package com.valbetra.core.shared.rpc.comet;

import com.valbetra.core.shared.model.BackgroundProcessState;
import com.valbetra.core.shared.model.ProgressType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The progress of a background process, as reported to the client.
 */
public class BackgroundProcessResult implements Serializable {

    private static final long serialVersionUID = 3213592007611434862L;

    private BackgroundProcessState state;

    private ProgressType progressType;

    /**
     * BigDecimal lets current and total progress hold fractional values, such as 2.5 out of 10.
     */
    private BigDecimal currentProgress;

    private BigDecimal totalProgress;

    public void setState(BackgroundProcessState state) {
        this.state = state;
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    public void setCurrentProgress(BigDecimal currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setTotalProgress(BigDecimal totalProgress) {
        this.totalProgress = totalProgress;
    }
}
