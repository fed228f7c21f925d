package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An installment of the repayment schedule of a loan account: when it is due, and the amounts due and paid for each
 * element (principal, interest, fees, penalty) and for the taxes on them.
 * <p>
 * The amounts are kept as {@link BigDecimal} and handed out as {@link Money}. The "actual" interest and fees are the
 * amounts together with their taxes.
 */
@PersistenceCapable(detachable = "true")
public class Repayment implements HasEncodedKey, Serializable {

    private static final long serialVersionUID = -6233941236489356813L;

    /**
     * The state of an installment
     */
    public enum State {
        /** not yet due and not paid */
        PENDING,
        /** due and not fully paid */
        LATE,
        /** paid */
        PAID,
        /** part of the due amounts is paid */
        PARTIALLY_PAID,
        /** grace installment, nothing to pay */
        GRACE;

        /**
         * @return the states an installment can have
         */
        public static List<State> getActiveStates() {
            return new ArrayList<>(Arrays.asList(values()));
        }
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @ForeignKey(name = "REPAYMENT_FK1", deleteAction = ForeignKeyAction.CASCADE, table = "LOANACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentAccountKey;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date dueDate;

    @Persistent
    private State state = State.PENDING;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastPaidDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date repaidDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastPenaltyAppliedDate;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestTaxDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestTaxPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesTaxDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesTaxPaid = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyTaxDue = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyTaxPaid = BigDecimal.ZERO;

    /**
     * The parts of this installment that were set by hand
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<CustomRepaymentSettings> customSettings = new ArrayList<>();

    public Repayment() {
    }

    /**
     * Creates an installment with the given key, e.g. one coming back from an edited schedule
     */
    public Repayment(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Creates a copy of the given installment, keys, state, amounts and custom settings included
     */
    public Repayment(Repayment other) {
        this.encodedKey = other.encodedKey;
        this.parentAccountKey = other.parentAccountKey;
        this.state = other.state;
        this.lastPaidDate = other.lastPaidDate;
        this.repaidDate = other.repaidDate;
        this.lastPenaltyAppliedDate = other.lastPenaltyAppliedDate;
        this.principalPaid = other.principalPaid;
        this.interestPaid = other.interestPaid;
        this.feesPaid = other.feesPaid;
        this.penaltyPaid = other.penaltyPaid;
        this.interestTaxPaid = other.interestTaxPaid;
        this.feesTaxPaid = other.feesTaxPaid;
        this.penaltyTaxPaid = other.penaltyTaxPaid;
        copyInstallmentInformationFrom(other);
    }

    /**
     * Takes over the installment information of another installment: its due date, due amounts and custom settings.
     * The keys, the state and the paid amounts of this installment stay.
     *
     * @param other the installment to copy from, usually a freshly computed one
     */
    public void copyInstallmentInformationFrom(Repayment other) {
        this.dueDate = other.dueDate;
        this.principalDue = other.principalDue;
        this.interestDue = other.interestDue;
        this.feesDue = other.feesDue;
        this.penaltyDue = other.penaltyDue;
        this.interestTaxDue = other.interestTaxDue;
        this.feesTaxDue = other.feesTaxDue;
        this.penaltyTaxDue = other.penaltyTaxDue;
        this.customSettings = new ArrayList<>();
        addAllCustomSettings(other.getCustomSettings());
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public String getParentAccountKey() {
        return parentAccountKey;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Money getPrincipalDue() {
        return Money.from(principalDue);
    }

    public void setPrincipalDue(Money principalDue) {
        this.principalDue = amountOf(principalDue);
    }

    public void setPrincipalDue(BigDecimal principalDue) {
        this.principalDue = principalDue;
    }

    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }

    public void setPrincipalPaid(Money principalPaid) {
        this.principalPaid = amountOf(principalPaid);
    }

    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    public void setInterestDue(Money interestDue) {
        this.interestDue = amountOf(interestDue);
    }

    public void setInterestDue(BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    public void setInterestPaid(Money interestPaid) {
        this.interestPaid = amountOf(interestPaid);
    }

    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    public void setFeesDue(Money feesDue) {
        this.feesDue = amountOf(feesDue);
    }

    public void setFeesDue(BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    public void setPenaltyDue(Money penaltyDue) {
        this.penaltyDue = amountOf(penaltyDue);
    }

    public void setPenaltyDue(BigDecimal penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    public Money getInterestTaxDue() {
        return Money.from(interestTaxDue);
    }

    public void setInterestTaxDue(Money interestTaxDue) {
        this.interestTaxDue = amountOf(interestTaxDue);
    }

    public Money getInterestTaxPaid() {
        return Money.from(interestTaxPaid);
    }

    public void setInterestTaxPaid(Money interestTaxPaid) {
        this.interestTaxPaid = amountOf(interestTaxPaid);
    }

    public Money getFeesTaxDue() {
        return Money.from(feesTaxDue);
    }

    public Money getFeesTaxPaid() {
        return Money.from(feesTaxPaid);
    }

    /**
     * @return the interest due together with its tax
     */
    public Money getActualInterestDue() {
        return moneyOf(interestDue).add(moneyOf(interestTaxDue));
    }

    /**
     * @return the interest paid together with its tax
     */
    public Money getActualInterestPaid() {
        return moneyOf(interestPaid).add(moneyOf(interestTaxPaid));
    }

    /**
     * @return the fees due together with their tax
     */
    public Money getActualFeesDue() {
        return moneyOf(feesDue).add(moneyOf(feesTaxDue));
    }

    /**
     * @return the fees paid together with their tax
     */
    public Money getActualFeesPaid() {
        return moneyOf(feesPaid).add(moneyOf(feesTaxPaid));
    }

    /**
     * @return the due amount of the element, without taxes (zero when not set)
     */
    public Money getDueAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return moneyOf(principalDue);
            case INTEREST:
                return moneyOf(interestDue);
            case FEE:
                return moneyOf(feesDue);
            case PENALTY:
                return moneyOf(penaltyDue);
            default:
                throw new IllegalArgumentException("Unknown repayment element " + element);
        }
    }

    /**
     * Sets the due amount of the element
     */
    public void setDueAmount(RepaymentAllocationElement element, Money amount) {
        switch (element) {
            case PRINCIPAL:
                setPrincipalDue(amount);
                break;
            case INTEREST:
                setInterestDue(amount);
                break;
            case FEE:
                setFeesDue(amount);
                break;
            case PENALTY:
                setPenaltyDue(amount);
                break;
            default:
                throw new IllegalArgumentException("Unknown repayment element " + element);
        }
    }

    /**
     * @return the paid amount of the element, without taxes (zero when not set)
     */
    public Money getPaidAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return moneyOf(principalPaid);
            case INTEREST:
                return moneyOf(interestPaid);
            case FEE:
                return moneyOf(feesPaid);
            case PENALTY:
                return moneyOf(penaltyPaid);
            default:
                throw new IllegalArgumentException("Unknown repayment element " + element);
        }
    }

    /**
     * @return everything due on this installment, taxes included
     */
    public Money getTotalDue() {
        return moneyOf(principalDue).add(getActualInterestDue()).add(getActualFeesDue()).add(moneyOf(penaltyDue))
                .add(moneyOf(penaltyTaxDue));
    }

    /**
     * @return everything paid on this installment, taxes included
     */
    public Money getTotalPaid() {
        return moneyOf(principalPaid).add(getActualInterestPaid()).add(getActualFeesPaid()).add(moneyOf(penaltyPaid))
                .add(moneyOf(penaltyTaxPaid));
    }

    /**
     * @return what is left to pay on this installment, taxes included
     */
    public Money getTotalBalance() {
        return getTotalDue().subtract(getTotalPaid());
    }

    /**
     * @return the principal left to pay on this installment
     */
    public Money getPrincipalBalance() {
        return moneyOf(principalDue).subtract(moneyOf(principalPaid));
    }

    public boolean isLate() {
        return state == State.LATE;
    }

    public boolean isGrace() {
        return state == State.GRACE;
    }

    public boolean isPaid() {
        return state == State.PAID;
    }

    /**
     * @return true if the installment still waits for payments: it is neither paid nor a grace installment
     */
    public boolean isPendingPayment() {
        return state != State.PAID && state != State.GRACE;
    }

    /**
     * @return true if nothing is left to pay on this installment, whatever its state
     */
    public boolean wasFullyPaid() {
        return !getTotalBalance().isPositive();
    }

    /**
     * @return true if no principal is left to pay on this installment, whatever its state
     */
    public boolean wasPrincipalFullyPaid() {
        return !getPrincipalBalance().isPositive();
    }

    public List<CustomRepaymentSettings> getCustomSettings() {
        return customSettings;
    }

    /**
     * @return true if a part of this installment of the given type was set by hand
     */
    public boolean hasCustomSettings(CustomRepaymentSettingsType type) {
        if (customSettings == null) {
            return false;
        }
        for (CustomRepaymentSettings settings : customSettings) {
            if (settings.hasType(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the principal of this installment was set by hand from the given source
     */
    public boolean hasCustomPrincipal(CustomRepaymentSettings.Source source) {
        if (customSettings == null) {
            return false;
        }
        for (CustomRepaymentSettings settings : customSettings) {
            if (settings.hasType(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL) && settings.getSource() == source) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds custom settings, unless settings of the same type and source are already there
     */
    public void addCustomSettings(CustomRepaymentSettings settings) {
        if (customSettings == null) {
            customSettings = new ArrayList<>();
        }
        for (CustomRepaymentSettings existing : customSettings) {
            if (existing.getType() == settings.getType() && existing.getSource() == settings.getSource()) {
                return;
            }
        }
        customSettings.add(new CustomRepaymentSettings(settings.getType(), settings.getSource()));
    }

    /**
     * Adds each of the given custom settings
     *
     * @see #addCustomSettings(CustomRepaymentSettings)
     */
    public void addAllCustomSettings(Collection<CustomRepaymentSettings> settingsToAdd) {
        if (settingsToAdd == null) {
            return;
        }
        for (CustomRepaymentSettings settings : settingsToAdd) {
            addCustomSettings(settings);
        }
    }

    @Override
    public String toString() {
        return dueDate + " " + state + " due " + getTotalDue() + " paid " + getTotalPaid();
    }

    private static BigDecimal amountOf(Money money) {
        return money == null ? null : money.getAmount();
    }

    private static Money moneyOf(BigDecimal amount) {
        return amount == null ? Money.zero() : Money.from(amount);
    }
}
