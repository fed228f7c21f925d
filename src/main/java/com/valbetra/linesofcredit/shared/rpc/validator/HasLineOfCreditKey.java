package com.valbetra.linesofcredit.shared.rpc.validator;

/**
 * Implemented by objects that can name the line of credit they belong to.
 */
public interface HasLineOfCreditKey {
    /**
     * 
     * The key of the line of credit with which the account is associated.
     * 
     * @return the encoded key of a LineOfCredit object
     */
    public String getLineOfCreditKey();
}
