/*
 * Stores an account's principal payment settings as a JDO entity in its own table. It adds a
 * percentage and a flat amount to the method, ceiling, floor and interest-in-floor flag held by
 * PrincipalPaymentBaseSettings. Both new fields are marked with CaptureChanges under their own
 * FieldChangeName. The flat amount is kept as a BigDecimal and exposed as Money.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class PrincipalPaymentAccountSettings extends PrincipalPaymentBaseSettings {

    private static final long serialVersionUID = 7467354807787477856L;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_PERCENTAGE)
    private BigDecimal percentage;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_FLAT_AMOUNT)
    private BigDecimal amount;

    public PrincipalPaymentAccountSettings() {

    }

    /**
     * Copies all six values through setters. The amount goes out as Money and comes back through
     * setAmount(Money), which turns it into a BigDecimal again.
     */
    public PrincipalPaymentAccountSettings(PrincipalPaymentAccountSettings accountSettings) {
        setPrincipalPaymentMethod(accountSettings.getPrincipalPaymentMethod());
        setAmount(accountSettings.getAmount());
        setPercentage(accountSettings.getPercentage());
        setPrincipalCeilingValue(accountSettings.getPrincipalCeilingValue());
        setPrincipalFloorValue(accountSettings.getPrincipalFloorValue());
        setIncludeInterestInFloorAmount(accountSettings.isIncludeInterestInFloorAmount());
    }

    /**
     * @return the principalPaymentAmount
     */
    public Money getAmount() {
        return Money.from(amount);
    }

    /**
     * Converts with BigDecimalUtils.getAmount and delegates to the BigDecimal overload, so both
     * setters write the same field.
     */
    public void setAmount(Money flatAmount) {
        setAmount(BigDecimalUtils.getAmount(flatAmount));
    }

    public void setAmount(BigDecimal flatAmount) {
        this.amount = flatAmount;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    /**
     * @return true if the account is configured to have a 0 principal payment amount.
     */
    public boolean isFlatWithZeroPrincipal() {
        // The && stops before reading the amount unless the method is FLAT. For example, FLAT with
        // amount 0 gives true, while any other method with amount 0 gives false.
        return getPrincipalPaymentMethod() == PrincipalPaymentMethod.FLAT && getAmount().isZero();
    }
}
