package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;

/**
 * This entity represents an entity sent by the client when calling the reschedule API method
 */
public class JSONRestructureEntity extends JSONLoanAccount implements IsJSONObject {
    /*
     * Action to perform
     */
    private String action;

    /*
     * Contains all the details needed to restructure the loan
     */
    private RestructureDetails restructureDetails;


    /**
     * Inherits loanAccount and customInformation, so the reschedule payload carries the account
     * alongside these fields. The action string is not checked here.
     */
    public String getAction() {
        return action;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    /**
     * This is null when the request omits "restructureDetails".
     */
    public RestructureDetails getRestructureDetails() {
        return restructureDetails;
    }

    public void setRestructureDetails(final RestructureDetails restructureDetails) {
        this.restructureDetails = restructureDetails;
    }

}
