package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Shared: Hold accrued interests summary by branch and product
 */
public class InterestAccruedAmountSummary {

    /**
     * Interest amount summary to GL interest accrued accounts
     */
    private BigDecimal interestAmount = new BigDecimal(0);

    /**
     * overdraft interest amount summary to GL overdraft interest accrued accounts
     */
    private BigDecimal overdraftInterestAmount = new BigDecimal(0);

    /**
     * Key of the branch
     */
    private String branchKey;

    /**
     * Key of the product
     */
    private String productKey;

    /**
     * Type of the product
     */
    private ProductType productType;

    /**
     * Default constructor
     */
    public InterestAccruedAmountSummary() {
    }

    /**
     * @return the interestAmount
     */
    public Money getInterestAmount() {
        // Stored as BigDecimal but wrapped in Money on each read, so the setter and getter use
        // different types.
        return Money.from(interestAmount);
    }

    /**
     * @param interestAmount the interestAmountSummary to set
     */
    public void setInterestAmount(final BigDecimal interestAmount) {
        // A null argument replaces the zero default, and getInterestAmount then hands null to
        // Money.from.
        this.interestAmount = interestAmount;
    }

    /**
     * @return the overdraftInterestAmount
     */
    public Money getOverdraftInterestAmount() {
        // Defaults to zero like interestAmount, so a summary holding only one kind of interest
        // still reads zero for the other.
        return Money.from(overdraftInterestAmount);
    }

    /**
     * @param overdraftInterestAmount the overdraftInterestAmount to set
     */
    public void setOverdraftInterestAmount(final BigDecimal overdraftInterestAmount) {
        this.overdraftInterestAmount = overdraftInterestAmount;
    }

    /**
     * @return the branchKey
     */
    public String getBranchKey() {
        // Branch key, product key and product type together identify the group this summary
        // totals.
        return branchKey;
    }

    /**
     * @param branchKey the branchKey to set
     */
    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    /**
     * @return the productKey
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * @param productKey the productKey to set
     */
    public void setProductKey(final String productKey) {
        this.productKey = productKey;
    }

    /**
     * @return the productType
     */
    public ProductType getProductType() {
        return productType;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(final ProductType productType) {
        this.productType = productType;
    }
}
