package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The elements a repayment is allocated to.
 */
public enum RepaymentAllocationElement {
    PRINCIPAL,
    INTEREST,
    FEE,
    PENALTY;

    /**
     * @return a new list with the default allocation order: fees, penalties, interest, then principal
     */
    public static List<RepaymentAllocationElement> getDefaultList() {
        return new ArrayList<RepaymentAllocationElement>(Arrays.asList(FEE, PENALTY, INTEREST, PRINCIPAL));
    }
}
