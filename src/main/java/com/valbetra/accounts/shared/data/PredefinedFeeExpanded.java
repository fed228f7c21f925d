package com.valbetra.accounts.shared.data;

import com.valbetra.accounts.shared.model.PredefinedFee;

import java.io.Serializable;

/**
 * This class represents a predefined fee with some extra info fields
 */
public class PredefinedFeeExpanded implements Serializable {

    private static final long serialVersionUID = 9112382459995084095L;

    /**
     * Information from the server entity {@link PredefinedFee}
     */
    private PredefinedFee fee;

    /**
     * Indicates if there exists any use of this fee.
     */
    private boolean inUse;

    /**
     * Leaves fee null and inUse false until the setters are called.
     */
    public PredefinedFeeExpanded() {

    }

    /**
     * inUse is stored as given; this class does not check the fee's usage itself.
     */
    public PredefinedFeeExpanded(PredefinedFee fee, boolean inUse) {
        this.fee = fee;
        this.inUse = inUse;
    }

    /**
     * @return the fee
     */
    public PredefinedFee getFee() {
        return fee;
    }

    /**
     * @param fee the fee to set
     */
    public void setFee(PredefinedFee fee) {
        this.fee = fee;
    }

    /**
     * @return the inUse
     */
    public boolean isInUse() {
        return inUse;
    }

    /**
     * @param inUse the inUse to set
     */
    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

}
