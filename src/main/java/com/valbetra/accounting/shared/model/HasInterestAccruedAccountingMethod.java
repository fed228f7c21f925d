package com.valbetra.accounting.shared.model;

/**
 * Interface for interest accrued accounting method
 *
 */
public interface HasInterestAccruedAccountingMethod {

    /**
     * @return the InterestAccruedAccountingMetthod
     */
    InterestAccruedAccountingMethod getInterestAccruedAccountingMethod();

    /**
     * @param interestAccruedAccountingMethod the InterestAccruedAccountingMetthod to set
     */
    void setInterestAccruedAccountingMethod(InterestAccruedAccountingMethod interestAccruedAccountingMethod);

}
