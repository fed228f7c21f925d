package com.valbetra.accounting.shared.model.dataitem;

import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLAccountUsage;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Represents an item in a GL account as of a given date.
 * Helper class for displaying the Trial Balance GL Accounts data
 * <p>
 * Use {@link AccountingReportDataItem} and {@link AccountingReportDataField} for
 * the non-native dumpers
 * </p>
 * <p>
 * Note: this is a serializable Java Bean
 * </p> 
 *
 */
public class AccountingReportItem implements Serializable {

    /** the serial version for serialization compatibility */
    private static final long serialVersionUID = 1L;

    /**
     * Because the class is Serializable, every field type must serialize as well; changing the
     * field set also affects compatibility under the fixed serialVersionUID.
     */
    private String accountGlCode;
    private String accountName;
    private GLAccountType type;
    /**
     * Defaults to DETAIL, so an item whose usage is never set counts as a detail account rather
     * than staying null.
     */
    private GLAccountUsage accountUsage = GLAccountUsage.DETAIL;
    /**
     * Unlike accountUsage, this and the remaining fields start as null until their setters run.
     */
    private GLFinancialResource glFinancialResource;

    
    /**
     *  the balance value, debit or credit as needed
     */
    private Money value;
    
    /**
     * No-arg constructor is required.
     */
    public AccountingReportItem() {
        // nothing to do
    }

    /**
     * @return the accountGlCode
     */
    public String getAccountGlCode() {
        return accountGlCode;
    }

    /**
     * @param accountGlCode the accountGlCode to set
     */
    public void setAccountGlCode(String accountGlCode) {
        this.accountGlCode = accountGlCode;
    }

    /**
     * @return the accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @param accountName the accountName to set
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * @return the type
     */
    public GLAccountType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(GLAccountType type) {
        this.type = type;
    }

    /**
     * @return the accountUsage
     */
    public GLAccountUsage getAccountUsage() {
        return accountUsage;
    }

    /**
     * @param accountUsage the accountUsage to set
     */
    public void setAccountUsage(GLAccountUsage accountUsage) {
        // Passing null here replaces the DETAIL default with null.
        this.accountUsage = accountUsage;
    }

    /**
     * @return the glFinancialResource
     */
    public GLFinancialResource getGlFinancialResource() {
        return glFinancialResource;
    }

    /**
     * @param glFinancialResource the glFinancialResource to set
     */
    public void setGlFinancialResource(GLFinancialResource glFinancialResource) {
        this.glFinancialResource = glFinancialResource;
    }

    /**
     * @return the value
     */
    public Money getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(Money value) {
        this.value = value;
    }


}
