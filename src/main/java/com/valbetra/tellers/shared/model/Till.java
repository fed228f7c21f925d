package com.valbetra.tellers.shared.model;

import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * The till of a teller: the cash a user handles in a branch, opened and closed each day, with optional balance
 * constraints.
 */
@PersistenceCapable(detachable = "true")
public class Till implements Serializable, CanBeTouched {

    private static final long serialVersionUID = -3389616440497227046L;

    /**
     * The states of a till.
     */
    public enum TillState {
        OPENED,
        CLOSED,
        OVER,
        SHORT,
        BALANCED
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String tellerKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    @Persistent
    private String currencyCode;

    @Persistent
    private TillState state = TillState.OPENED;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal minimumBalance;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal maximumBalance;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate;

    public Till() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTellerKey() {
        return tellerKey;
    }

    public void setTellerKey(String tellerKey) {
        this.tellerKey = tellerKey;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public TillState getState() {
        return state;
    }

    public void setState(TillState state) {
        this.state = state;
    }

    public boolean isOpened() {
        return state == TillState.OPENED;
    }

    public Money getBalance() {
        return Money.from(balance);
    }

    public void setBalance(Money balance) {
        this.balance = balance != null ? balance.getAmount() : null;
    }

    public Money getMinimumBalance() {
        return Money.from(minimumBalance);
    }

    public void setMinimumBalance(Money minimumBalance) {
        this.minimumBalance = minimumBalance != null ? minimumBalance.getAmount() : null;
    }

    public Money getMaximumBalance() {
        return Money.from(maximumBalance);
    }

    public void setMaximumBalance(Money maximumBalance) {
        this.maximumBalance = maximumBalance != null ? maximumBalance.getAmount() : null;
    }

    /**
     * Checks the balance the till would have against its minimum and maximum balance.
     *
     * @param newBalance the balance to check
     * @return the status of the validation, with the violated limit when it fails
     */
    public BalanceConstraintsValidationStatus validateBalanceConstraints(Money newBalance) {
        if (maximumBalance != null && newBalance.getAmount().compareTo(maximumBalance) > 0) {
            return new BalanceConstraintsValidationStatus(BalanceConstraintsValidationStatus.ValidationFailReason.ABOVE_MAX,
                    maximumBalance);
        }
        if (minimumBalance != null && newBalance.getAmount().compareTo(minimumBalance) < 0) {
            return new BalanceConstraintsValidationStatus(BalanceConstraintsValidationStatus.ValidationFailReason.UNDER_MIN,
                    minimumBalance);
        }
        return new BalanceConstraintsValidationStatus(true);
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    @Override
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }
}
