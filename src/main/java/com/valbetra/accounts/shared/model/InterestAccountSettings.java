package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Interest rate settings for an account.
 * 
 */

@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class InterestAccountSettings extends InterestBaseSettings {

    /**
     * For serialization
     */
    private static final long serialVersionUID = -1982620685087897355L;

    /**
     * Interest rate for the loan or savings
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    /**
     * Interest spread for the loan or savings
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    /**
     * Getter for the interest percentage
     * 
     * @return BigDecimal percentage of interest
     */
    public BigDecimal getInterestRate() {
        // Null until a rate has been set.
        return this.interestRate;
    }

    /**
     * Setter for the interest percentage
     * 
     * @param interest Percentage of interest
     */
    public void setInterestRate(BigDecimal interest) {
        // The column keeps 20 decimal places within 50 digits, so a rate with more fractional
        // digits may not be stored exactly.
        this.interestRate = interest;
    }

    /**
     * Return the interest spread value
     * 
     * @return Interest spread return
     */
    public BigDecimal getInterestSpread() {
        return interestSpread;
    }

    /**
     * Set the interest spread value
     * 
     * @param interestSpread the spread interest
     */
    public void setInterestSpread(BigDecimal interestSpread) {
        // Same column limits as the rate: 50 digits, 20 of them after the decimal point.
        this.interestSpread = interestSpread;
    }

    /**
     * Returns settings with both rate and spread null; callers set them afterwards.
     */
    public static InterestAccountSettings newInstance() {
        return new InterestAccountSettings();
    }

}
