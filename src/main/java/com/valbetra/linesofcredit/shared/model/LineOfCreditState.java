package com.valbetra.linesofcredit.shared.model;

import com.valbetra.core.shared.model.HasCloseable;

/**
 * 
 * State for a LineOfCredit.
 * 
 */
public enum LineOfCreditState implements HasCloseable {

    /**
     * Line of credit that is active.
     */
    ACTIVE,

    /**
     * Line of Credit that is closed.
     */
    CLOSED;

    /**
     * @return <code>true</code> when line of credit is active, false in other case.
     */
    public boolean isActive() {
        return this == ACTIVE;
    }

    /**
     * With only two states, isClosed is always the opposite of isActive.
     */
    @Override
    public boolean isClosed() {
        return this == CLOSED;
    }

}
