/*
 * Catalogues the placeholders a contract document can use, each tagged with the DataType of its
 * value, the product types it applies to and whether it is in use. getPlaceHolders scans every
 * constant in declaration order and keeps those that are active and list the requested product
 * type, while getPlaceholderDataType exposes the value type through IsPlaceholder.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ContractPlaceholder implements IsPlaceholder {

    /**
     * Constants given only a DataType go through the one-argument constructor, so they are offered
     * for both loan and savings products.
     */
    CURRENT_DATE(DataType.DATE),
    ACCOUNT_ID(DataType.STRING),
    ACCOUNT_NAME(DataType.STRING),
    CLIENT_NAME(DataType.STRING),
    CLIENT_ID(DataType.STRING),
    CLIENT_FIRST_NAMES(DataType.STRING),
    CLIENT_MIDDLE_NAMES(DataType.STRING),
    CLIENT_LAST_NAME(DataType.STRING),
    CLIENT_GENDER(DataType.ENUM),
    EMAIL(DataType.STRING),
    BIRTH_DATE(DataType.DATE),
    GROUP_NAME(DataType.STRING),
    GROUP_ID(DataType.STRING),
    ACCOUNT_NOTES(DataType.STRING),
    ADDRESS_LINE_1(DataType.STRING),
    ADDRESS_LINE_2(DataType.STRING),
    ADDRESS_CITY(DataType.STRING),
    ADDRESS_REGION(DataType.STRING),
    ADDRESS_POSTCODE(DataType.STRING),
    ID_DOCUMENT_TYPE(DataType.STRING),
    ID_DOCUMENT_NUMBER(DataType.STRING),
    ID_DOCUMENT_EXPIRY_DATE(DataType.DATE),
    MOBILE_NUMBER(DataType.STRING),
    HOME_NUMBER(DataType.STRING),
    INTEREST_RATE(DataType.NUMBER),
    APPLICATION_DATE(DataType.DATE),
    BRANCH_NAME(DataType.STRING),
    BRANCH_ADDRESS(DataType.STRING),
    CENTRE_NAME(DataType.STRING),
    CENTRE_ID(DataType.STRING),
    USER_NAME(DataType.STRING),
    ASSIGNED_CREDIT_OFFICER(DataType.STRING),

    // Savings 
    MATURITY_DATE(DataType.DATE, ProductType.SAVINGS),

    // Loans 
    EXPECTED_MATURITY_DATE(DataType.DATE, ProductType.LOAN),
    LOAN_AMOUNT(DataType.MONEY, ProductType.LOAN),
    TOTAL_PAID(DataType.MONEY, ProductType.LOAN),
    TOTAL_INTEREST_DUE(DataType.MONEY, ProductType.LOAN),
    SCHEDULE_TOTAL_EXPECTED(DataType.MONEY, ProductType.LOAN),
    REPAYMENT_SCHEDULE(DataType.STRING, ProductType.LOAN),
    APPROVAL_DATE(DataType.DATE, ProductType.LOAN),
    DISBURSAL_DATE(DataType.DATE, ProductType.LOAN),
    FIRST_REPAYMENT_DATE(DataType.DATE, ProductType.LOAN),
    ANTICIPATED_DISBURSAL_DATE(DataType.DATE, ProductType.LOAN),
    NUMBER_OF_INSTALLMENTS(DataType.NUMBER, ProductType.LOAN),
    PENALTY_RATE(DataType.NUMBER, ProductType.LOAN),
    PENALTY_TOLERANCE_PERIOD(DataType.NUMBER, ProductType.LOAN),
    GRACE_PERIOD(DataType.NUMBER, ProductType.LOAN),
    REPAYMENT_FREQUENCY(DataType.NUMBER, ProductType.LOAN),
    REPAYMENT_PERIOD(DataType.ENUM, ProductType.LOAN),
    PRINCIPAL_INTERVAL(DataType.NUMBER, ProductType.LOAN),

    DISBURSEMENT_FEES(DataType.MONEY, ProductType.LOAN),
    DISBURSEMENT_FEE_AMOUNT(DataType.MONEY, ProductType.LOAN),
    DISBURSEMENT_FEE_NAME(DataType.STRING, ProductType.LOAN),
    NET_LOAN_DISBURSED(DataType.MONEY, ProductType.LOAN),

    GUARANTOR_NAME(DataType.STRING, ProductType.LOAN),
    GUARANTOR_ACCOUNT(DataType.STRING, ProductType.LOAN),
    GUARANTEE_AMOUNT(DataType.MONEY, ProductType.LOAN),
    COLLATERAL_NAME(DataType.STRING, ProductType.LOAN),
    COLLATERAL_AMOUNT(DataType.MONEY, ProductType.LOAN),

    // Taxes 
    TAX_PERCENT(DataType.PERCENT),

    /**
     * Unlike TAX_PERCENT, which applies to both product types, these tax placeholders are each
     * limited to one type, so a loan lookup returns TAX_TOTAL_AMOUNT but not TAX_SOURCE_NAME.
     */
    TAX_SOURCE_NAME(DataType.STRING, ProductType.SAVINGS),
    TAX_TOTAL_AMOUNT(DataType.MONEY, ProductType.LOAN),

    // Currencies
    CURRENCY_SIGN(DataType.STRING, ProductType.LOAN),
    CURRENCY_CODE(DataType.STRING, ProductType.LOAN),

    // Interest
    INTEREST_ACCRUED(DataType.MONEY, ProductType.SAVINGS),

    // Tranche
    TRANCHE_NUMBER(DataType.NUMBER, ProductType.LOAN),
    TRANCHE_AMOUNT(DataType.MONEY, ProductType.LOAN),

    // Interest rate tiers:
    INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, ProductType.SAVINGS),
    INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, ProductType.SAVINGS),
    INTEREST_TIER_RATE(DataType.NUMBER, ProductType.SAVINGS),
    OVERDRAFT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, ProductType.SAVINGS),
    OVERDRAFT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, ProductType.SAVINGS),
    OVERDRAFT_INTEREST_TIER_RATE(DataType.NUMBER, ProductType.SAVINGS),

    // Inactive placeholders, never returned by getPlaceHolders
    SECURITY_NAME(FieldUsage.INACTIVE),
    SECURITY_AMOUNT(FieldUsage.INACTIVE),

    ;

    /**
     * Left null for constants built with only a FieldUsage, so getPlaceholderDataType returns null
     * for them.
     */
    private DataType dataType;
    private List<ProductType> validTypes;
    /**
     * The initializer runs before any constructor body, so every constant is ACTIVE unless the
     * FieldUsage constructor overwrites it.
     */
    private FieldUsage fieldUsage = FieldUsage.ACTIVE;

    /**
     * Sets neither dataType nor validTypes, leaving both null; getPlaceHolders depends on the
     * usage check rejecting these constants before validTypes is touched.
     */
    private ContractPlaceholder(FieldUsage fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    private ContractPlaceholder(DataType dataType) {
        this(dataType, ProductType.LOAN, ProductType.SAVINGS);
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, so validTypes cannot grow or
     * shrink and keeps the argument order.
     */
    private ContractPlaceholder(DataType dataType, ProductType... types) {
        this.dataType = dataType;
        this.validTypes = Arrays.asList(types);
    }

    /**
     * Builds a new list on each call, in declaration order; for example, LOAN yields CURRENT_DATE
     * and LOAN_AMOUNT but not MATURITY_DATE. A null type yields an empty list, since no active
     * constant's validTypes holds null.
     */
    public static ArrayList<ContractPlaceholder> getPlaceHolders(ProductType type) {
        ArrayList<ContractPlaceholder> placeHolders = new ArrayList<ContractPlaceholder>();
        for (ContractPlaceholder value : ContractPlaceholder.values()) {
            // Checking usage first lets && skip contains for inactive constants, whose validTypes
            // is null; reversing the two operands would throw a NullPointerException for them.
            if (value.fieldUsage.isActive() && value.validTypes.contains(type)) {
                placeHolders.add(value);
            }
        }
        return placeHolders;
    }

    @Override
    public DataType getPlaceholderDataType() {
        return this.dataType;
    }
}
