/*
 * Turns each loan data field into an SQL fragment over the loan account table for the data item
 * queries. getSelectDataFieldStatement is the entry point: fields of the account's own columns
 * come back from getSelectItems as plain column expressions, while fields of related rows are
 * wrapped by createNestedQuery. For those fields getSelectItems gives the expression,
 * getNestedFromStatement the tables and getNestedWhereStatement the join condition, and all three
 * take the table alias from getAlias, so the fragments of one field must agree on that alias.
 * LOAN_PRODUCT_TYPE, a product field, is handled apart in each of them with the fixed alias
 * loanProduct.
 */
package com.valbetra.loans.server.helper;

import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accountsecurity.shared.model.BaseSecurity;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanGroup;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.LoanTranche;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.server.helper.SavingsAccountQueryGenerator;

/**
 * Query generator of the loan account data items (table LOANACCOUNT). The fields of the product, branch, centre,
 * credit officer, account holder, rescheduled, refinanced and original accounts, hybrid group loan, repayment schedule,
 * transactions, tranches, investor funds and settlement account link are read with nested queries.
 */
public class LoanAccountQueryGenerator extends QueryGenerator {

    public LoanAccountQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return LoanAccount.class;
    }

    /**
     * Looks the field up by its enum constant name; a name that is not a LoansDataField constant
     * makes valueOf throw IllegalArgumentException.
     */
    @Override
    public LoansDataField getDataField(String dataFieldValue) {
        return LoansDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        // Checked before the instanceof test below: as a product field it would otherwise fall to
        // the plain select items, and its expression names the loanProduct alias that the nested
        // FROM of this field brings in.
        if (dataField == LoanProductDataField.LOAN_PRODUCT_TYPE) {
            return createNestedQuery(dataField, getSelectItems(dataField));
        }
        // Other product fields, such as the product's ENCODED_KEY, need no join and go straight to
        // getSelectItems.
        if (!(dataField instanceof LoansDataField)) {
            return getSelectItems(dataField);
        }
        switch ((LoansDataField) dataField) {
        // Fields of the client or the group holding the account
        case ACCOUNT_HOLDER_ID:
            // Both holder fields are built by SavingsAccountQueryGenerator from this table's
            // accountHolderKey column, so the holder lookup is shared with that generator;
            // RECIPIENT passes null where ACCOUNT_HOLDER_ID passes .id.
            return SavingsAccountQueryGenerator.getAccountHolderStatement(getDefaultAlias() + ".accountHolderKey",
                    ".id", ".id");
        case RECIPIENT:
            return SavingsAccountQueryGenerator.getAccountHolderStatement(getDefaultAlias() + ".accountHolderKey",
                    null, ".groupName");
        // Recurses for HYBRID_GROUP_KEY, so the first IFNULL argument is itself a nested query;
        // when it yields NULL, the account's own holder key is used.
        case GROUP_FILTER_KEY:
            // the group of the hybrid group loan the account is part of, else the holder of the account
            return "IFNULL(" + getSelectDataFieldStatement(LoansDataField.HYBRID_GROUP_KEY) + ", " + getDefaultAlias()
                    + ".accountHolderKey)";

        // Each field listed here reads a related table, so its expression is wrapped in a nested
        // query; a field added here needs matching cases in getSelectItems,
        // getNestedFromStatement, getNestedWhereStatement and getAlias, as the listed ones have.
        case PRODUCT_NAME:
        case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case CREDIT_OFFICER_NAME:
        case RESCHEDULED_ACCOUNT_NAME:
        case RESCHEDULED_ACCOUNT_ID:
        case REFINANCED_ACCOUNT_NAME:
        case REFINANCED_ACCOUNT_ID:
        case ORIGINAL_ACCOUNT_KEY:
        case ORIGINAL_ACCOUNT_NAME:
        case ORIGINAL_ACCOUNT_ID:
        case HYBRID_GROUP_KEY:
        case HYBRID_LOAN_NAME:
        case FIRST_REPAYMENT_DATE:
        case LAST_REPAYMENT_DUE_DATE:
        case EXPECTED_MATURITY_DATE:
        case NEXT_PAYMENT_DATE:
        case DAYS_LATE:
        case NEXT_AMOUNT_TO_BE_PAID:
        case LAST_PAYMENT_DATE:
        case LAST_PAYMENT_AMOUNT:
        case DISBURSED_TRANCHES_AMOUNT:
        case FUNDS_AMOUNT:
        case NUMBER_OF_FUNDS:
        case FUNDING_PERCENTAGE:
        case FUNDS_ENABLED:
        case HAS_SETTLEMENT_ACCOUNT:
            return createNestedQuery(dataField, getSelectItems(dataField));
        // Fields of the account's own columns, and any field without a case in getSelectItems,
        // which then yields an empty string.
        default:
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        if (dataField instanceof LoanProductDataField) {
            // the product fields linked to the account fields (e.g. the type of the product of AVAILABLE_AMOUNT)
            return getProductSelectItems((LoanProductDataField) dataField);
        }
        // Any field that is neither a product field nor a LoansDataField fails this cast with a
        // ClassCastException.
        LoansDataField loansDataField = (LoansDataField) dataField;
        // For the account's own columns getAlias returns the default alias, so the same switch
        // serves related and own fields.
        String alias = getAlias(loansDataField);
        switch (loansDataField) {
        // Fields of related entities
        case PRODUCT_NAME:
            return alias + ".productName";
        case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
            return alias + ".repaymentScheduleMethod";
        case BRANCH_NAME:
        case CENTRE_NAME:
            return alias + ".name";
        case CREDIT_OFFICER_NAME:
            // In MySQL, CONCAT gives NULL when either name is NULL, so an officer missing a first
            // or last name shows no name at all.
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case RESCHEDULED_ACCOUNT_NAME:
        case REFINANCED_ACCOUNT_NAME:
        case ORIGINAL_ACCOUNT_NAME:
            return alias + ".loanName";
        case RESCHEDULED_ACCOUNT_ID:
        case REFINANCED_ACCOUNT_ID:
        case ORIGINAL_ACCOUNT_ID:
            return alias + ".id";
        case ORIGINAL_ACCOUNT_KEY:
            return alias + ".encodedKey";
        case HYBRID_GROUP_KEY:
            return alias + ".GROUP_ENCODEDKEY_OID";
        case HYBRID_LOAN_NAME:
            return alias + ".name";
        case FIRST_REPAYMENT_DATE:
            // The nested WHERE keeps every installment of the account here, so MIN picks the
            // earliest due date; NEXT_PAYMENT_DATE below uses the same MIN, but over the
            // installments its WHERE leaves, those not PAID or GRACE.
            return "MIN(" + alias + ".dueDate)";
        case LAST_REPAYMENT_DUE_DATE:
        case EXPECTED_MATURITY_DATE:
            return "MAX(" + alias + ".dueDate)";
        case NEXT_PAYMENT_DATE:
            return "MIN(" + alias + ".dueDate)";
        case DAYS_LATE:
            // Days from the earliest due date among LATE installments to today: an oldest late
            // installment due 10 days ago gives 10; with no late installment MIN is NULL, and so
            // is the result.
            return "DATEDIFF(CURDATE(), MIN(" + alias + ".dueDate))";
        case NEXT_AMOUNT_TO_BE_PAID:
            // Due columns minus paid columns over principal, interest, fees, penalty and the three
            // tax parts of the one installment the WHERE keeps; for example 100 principal and 20
            // interest due with 50 paid gives 70.
            return getColumnsSum(alias, "principalDue", "interestDue", "feesDue", "penaltyDue", "interestTaxDue",
                    "feesTaxDue", "penaltyTaxDue") + " - " + getColumnsSum(alias, "principalPaid", "interestPaid",
                            "feesPaid", "penaltyPaid", "interestTaxPaid", "feesTaxPaid", "penaltyTaxPaid");
        case LAST_PAYMENT_DATE:
            // Plain column values: the nested WHERE orders the account's repayments and keeps one,
            // so no aggregate is needed.
            return alias + ".entryDate";
        case LAST_PAYMENT_AMOUNT:
            return alias + ".amount";
        case DISBURSED_TRANCHES_AMOUNT:
            // Sums only the tranches the nested WHERE keeps, those with a disbursement transaction
            // key.
            return "SUM(" + alias + ".amount)";
        case FUNDS_AMOUNT:
            return "SUM(" + alias + ".amount)";
        case NUMBER_OF_FUNDS:
            return "COUNT(" + alias + ".encodedKey)";
        // Example: funds of 400 and 100 on a loan amount of 1000 give 500 * 100 / 1000 = 50; the
        // loan amount is read from the outer account row through the default alias.
        case FUNDING_PERCENTAGE:
            // the share of the loan amount that the investor funds cover
            return "SUM(" + alias + ".amount) * 100 / " + getDefaultAlias() + ".loanAmount";
        case FUNDS_ENABLED:
            return alias + ".investorFundsEnabled";
        case HAS_SETTLEMENT_ACCOUNT:
            // True when at least one account link row points at this account; COUNT over no rows
            // is 0, so the result is false rather than NULL.
            return "(COUNT(" + alias + ".encodedKey) > 0)";

        // Fields of the loan account
        case ENCODED_KEY:
            return alias + ".encodedKey";
        case ACCOUNT_HOLDER_TYPE:
            return alias + ".accountHolderType";
        case ACCOUNT_HOLDER_KEY:
            return alias + ".accountHolderKey";
        case PRODUCT_KEY:
            return alias + ".productTypeKey";
        case BRANCH_KEY:
            return alias + ".assignedBranchKey";
        case CENTRE_KEY:
            return alias + ".assignedCentreKey";
        case CREDIT_OFFICER_KEY:
            return alias + ".assignedUserKey";
        case RESCHEDULED_ACCOUNT_KEY:
            return alias + ".rescheduledAccountKey";
        // Only the REFINANCED sub-state exposes the key; any other sub-state, such as RESCHEDULED,
        // reads NULL here even when rescheduledAccountKey is set.
        case REFINANCED_ACCOUNT_KEY:
            // a refinanced account is closed with the key of the account it was refinanced into
            return String.format("IF(%1$s.accountSubState = '%2$s', %1$s.rescheduledAccountKey, NULL)", alias,
                    AccountState.REFINANCED);
        case HYBRID_LOAN_KEY:
            return alias + ".LOANGROUP_ENCODEDKEY_OID";
        case LINE_OF_CREDIT_KEY:
            return alias + ".lineOfCreditKey";
        case PRINCIPAL_PAYMENT_SETTINGS_KEY:
            return alias + ".principalPaymentSettingsKey";
        case DISBURSEMENT_DETAILS_KEY:
            return alias + ".disbursementDetailsKey";
        case LOAN_NAME:
            return alias + ".loanName";
        case ACCOUNT_ID:
            return alias + ".id";
        case CREATION_DATE:
            return alias + ".creationDate";
        case APPROVAL_DATE:
            return alias + ".approvedDate";
        case LAST_MODIFIED_DATE:
            return alias + ".lastModifiedDate";
        case LAST_SET_TO_ARREARS_DATE:
            return alias + ".lastSetToArrearsDate";
        case LAST_LOCKED_DATE:
            return alias + ".lastLockedDate";
        case CLOSED_DATE:
            return alias + ".closedDate";
        case ACCOUNT_STATE:
            return alias + ".accountState";
        case ACCOUNT_SUB_STATE:
            return alias + ".accountSubState";
        // CONCAT_WS skips NULL arguments, so an account with no sub-state gives just the state
        // with no trailing separator, and one with a sub-state gives the state, the separator and
        // the sub-state.
        case FULL_ACCOUNT_STATE:
            // as AccountState.FullAccountState writes it: the state, then the separator and the sub-state if any (the
            // separator is written by its code, as DataNucleus takes a colon in the SQL for a parameter)
            return String.format("CONCAT_WS(CHAR(%1$d USING utf8mb4), %2$s.accountState, %2$s.accountSubState)",
                    (int) AccountState.FullAccountState.SEPARATOR.charAt(0), alias);
        // These compare the sub-state to a literal, so the value is a boolean expression; a NULL
        // sub-state makes it NULL, not false.
        case WAS_RESCHEDULED:
            return "(" + alias + ".accountSubState = 'RESCHEDULED')";
        case WAS_REFINANCED:
            return "(" + alias + ".accountSubState = 'REFINANCED')";
        case LOAN_AMOUNT:
            return alias + ".loanAmount";
        // The product type comes from the nested LOAN_PRODUCT_TYPE query and NULL balances count
        // as 0. Example with loan amount 1000, principal balance 600 and principal paid 300: a
        // revolving credit product gives 1000 - 600 = 400, any other product 1000 - 600 - 300 =
        // 100.
        case AVAILABLE_AMOUNT:
            // the loan amount less the disbursed amount: the principal balance, and for other products than
            // revolving credit the principal paid as well
            return String.format("(%1$s.loanAmount - IFNULL(%1$s.principalBalance, 0) - IF(%2$s = '%3$s', 0, "
                    + "IFNULL(%1$s.principalPaid, 0)))", alias,
                    getSelectDataFieldStatement(LoanProductDataField.LOAN_PRODUCT_TYPE), LoanProductType.REVOLVING_CREDIT);
        case DAYS_IN_ARREARS:
            // Only accounts in ACTIVE_IN_ARREARS count days, from lastSetToArrearsDate to today,
            // so one set to arrears 15 days ago gives 15; every other state gives 0.
            return String.format("IF(%1$s.accountState = '%2$s', DATEDIFF(CURDATE(), %1$s.lastSetToArrearsDate), 0)",
                    alias, AccountState.ACTIVE_IN_ARREARS);
        case INTEREST_PREPAID:
            // Interest paid beyond interest due, floored at 0 and with NULL read as 0: 120 paid
            // against 100 due gives 20, 80 paid gives 0.
            return String.format("GREATEST(IFNULL(%1$s.interestPaid, 0) - IFNULL(%1$s.interestDue, 0), 0)", alias);
        case PERIODIC_PAYMENT:
            return alias + ".periodicPayment";
        case NUM_INSTALLMENTS:
            return alias + ".repaymentInstallments";
        case PRINCIPAL_DUE:
            return alias + ".principalDue";
        case PRINCIPAL_PAID:
            return alias + ".principalPaid";
        case PRINCIPAL_BALANCE:
            return alias + ".principalBalance";
        case INTEREST_DUE:
            return alias + ".interestDue";
        case INTEREST_PAID:
            return alias + ".interestPaid";
        case INTEREST_BALANCE:
            return alias + ".interestBalance";
        case INTEREST_ACCRUED:
            return alias + ".accruedInterest";
        case FEES_DUE:
            return alias + ".feesDue";
        case FEES_PAID:
            return alias + ".feesPaid";
        case FEES_BALANCE:
            return alias + ".feesBalance";
        case PENALTY_CALCULATION_METHOD:
            return alias + ".loanPenaltyCalculationMethod";
        case PENALTY_DUE:
            return alias + ".penaltyDue";
        case PENALTY_PAID:
            return alias + ".penaltyPaid";
        case PENALTY_BALANCE:
            return alias + ".penaltyBalance";
        case PENALTY_ACCRUED:
            return alias + ".accruedPenalty";
        case PENALTY_RATE:
            return alias + ".penaltyRate";
        case TOTAL_DUE:
            return getColumnsSum(alias, "principalDue", "interestDue", "feesDue", "penaltyDue");
        case TOTAL_PAID:
            return getColumnsSum(alias, "principalPaid", "interestPaid", "feesPaid", "penaltyPaid");
        case TOTAL_BALANCE:
            return getColumnsSum(alias, "principalBalance", "interestBalance", "feesBalance", "penaltyBalance");
        // Example: 250 paid against 1000 due gives 250 * 100 / 1000 = 25.
        case REPAYMENT_RATE:
            // the percentage of the due amounts that was paid
            return getColumnsSum(alias, "principalPaid", "interestPaid", "feesPaid", "penaltyPaid") + " * 100 / "
                    + getColumnsSum(alias, "principalDue", "interestDue", "feesDue", "penaltyDue");
        case ARREARS_TOLERANCE_PERIOD:
            return alias + ".arrearsTolerancePeriod";
        case INTEREST_RATE:
            return alias + ".interestRate";
        case INTEREST_SPREAD:
            return alias + ".interestSpread";
        case INTEREST_COMMISSION:
            return alias + ".interestCommission";
        case REPAYMENT_SCHEDULE_METHOD:
            return alias + ".repaymentScheduleMethod";
        case INTEREST_CHARGE_FREQUENCY:
            return alias + ".interestChargeFrequency";
        case INTEREST_CALCULATION_METHOD:
            return alias + ".interestCalculationMethod";
        case INTEREST_APPLICATION_METHOD:
            return alias + ".interestApplicationMethod";
        case PAYMENT_METHOD:
            return alias + ".paymentMethod";
        case REPAYMENT_PERIOD_UNIT:
            return alias + ".repaymentPeriodUnit";
        case REPAYMENT_PERIOD_COUNT:
            return alias + ".repaymentPeriodCount";
        case PRINCIPAL_REPAYMENT_INTERVAL:
            return alias + ".principalRepaymentInterval";
        case NOTES:
            return alias + ".notes";
        case TAX_RATE:
            return alias + ".taxRate";
        case GRACE_PERIOD_TYPE:
            return alias + ".gracePeriodType";
        case GRACE_PERIOD_COUNT:
            return alias + ".gracePeriod";
        case SCHEDULE_DUE_DATES_METHOD:
            return alias + ".scheduleDueDatesMethod";
        case SHORT_MONTH_HANDLING_METHOD:
            return alias + ".shortMonthHandlingMethod";
        case FIXED_DAYS_OF_MONTH:
            return alias + ".fixedDaysOfMonth";
        case LOAN_LOCKED_OPERATIONS:
            return alias + ".lockedOperations";
        case PREPAYMENTS_RECALCULATION:
            return alias + ".decliningBalancePrepaymentRecalculation";
        case APPLY_INTEREST_ON_PREPAYMENT_METHOD:
            return alias + ".applyInterestOnPrepaymentMethod";
        case LATE_PAYMENT_RECALCULATION_METHOD:
            return alias + ".latePaymentsRecalculationMethod";
        // Fields without a column here yield an empty string, not null.
        default:
            return "";
        }
    }

    /**
     * Only ENCODED_KEY and LOAN_PRODUCT_TYPE have expressions; the key comes from the account's
     * productTypeKey without a join, while the type needs the loanProduct alias of the nested
     * query.
     */
    private String getProductSelectItems(LoanProductDataField dataField) {
        switch (dataField) {
        case ENCODED_KEY:
            return getDefaultAlias() + ".productTypeKey";
        case LOAN_PRODUCT_TYPE:
            return "loanProduct.loanProductType";
        default:
            return "";
        }
    }

    @Override
    protected String getNestedFromStatement(DataField dataField) {
        // The product type joins the product table under the fixed alias loanProduct, as getAlias
        // only takes loan fields; the select items and the WHERE of this field use the same name.
        if (dataField == LoanProductDataField.LOAN_PRODUCT_TYPE) {
            return getTable(LoanProduct.class) + " loanProduct";
        }
        LoansDataField loansDataField = (LoansDataField) dataField;
        String alias = getAlias(loansDataField);
        switch (loansDataField) {
        case PRODUCT_NAME:
        case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
            return getTable(LoanProduct.class) + " " + alias;
        case BRANCH_NAME:
            return getTable(Branch.class) + " " + alias;
        case CENTRE_NAME:
            return getTable(Centre.class) + " " + alias;
        case CREDIT_OFFICER_NAME:
            return getTable(User.class) + " " + alias;
        case RESCHEDULED_ACCOUNT_NAME:
        case RESCHEDULED_ACCOUNT_ID:
        case REFINANCED_ACCOUNT_NAME:
        case REFINANCED_ACCOUNT_ID:
        case ORIGINAL_ACCOUNT_KEY:
        case ORIGINAL_ACCOUNT_NAME:
        case ORIGINAL_ACCOUNT_ID:
            return getTable(LoanAccount.class) + " " + alias;
        case HYBRID_GROUP_KEY:
        case HYBRID_LOAN_NAME:
            return getTable(LoanGroup.class) + " " + alias;
        case FIRST_REPAYMENT_DATE:
        case LAST_REPAYMENT_DUE_DATE:
        case EXPECTED_MATURITY_DATE:
        case NEXT_PAYMENT_DATE:
        case DAYS_LATE:
        case NEXT_AMOUNT_TO_BE_PAID:
            return getTable(Repayment.class) + " " + alias;
        case LAST_PAYMENT_DATE:
        case LAST_PAYMENT_AMOUNT:
            return getTable(LoanTransaction.class) + " " + alias;
        case DISBURSED_TRANCHES_AMOUNT:
            return getTable(LoanTranche.class) + " " + alias;
        case FUNDS_AMOUNT:
        case NUMBER_OF_FUNDS:
        case FUNDING_PERCENTAGE:
            return getTable(BaseSecurity.class) + " " + alias;
        // Two tables: the product is reached first, and its productSecuritySettingsKey leads to
        // the settings row under the securitySettings alias.
        case FUNDS_ENABLED:
            return getTable(LoanProduct.class) + " loanProduct, " + getTable(ProductSecuritySettings.class) + " "
                    + alias;
        case HAS_SETTLEMENT_ACCOUNT:
            return getTable(AccountLink.class) + " " + alias;
        default:
            // Fields with no nested query give null here, as they do in getNestedWhereStatement.
            return null;
        }
    }

    @Override
    protected String getNestedWhereStatement(DataField dataField) {
        if (dataField == LoanProductDataField.LOAN_PRODUCT_TYPE) {
            return getDefaultAlias() + ".productTypeKey = loanProduct.encodedKey";
        }
        LoansDataField loansDataField = (LoansDataField) dataField;
        String alias = getAlias(loansDataField);
        switch (loansDataField) {
        case PRODUCT_NAME:
        case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
            return getDefaultAlias() + ".productTypeKey = " + alias + ".encodedKey";
        case BRANCH_NAME:
            return getDefaultAlias() + ".assignedBranchKey = " + alias + ".encodedKey";
        case CENTRE_NAME:
            return getDefaultAlias() + ".assignedCentreKey = " + alias + ".encodedKey";
        case CREDIT_OFFICER_NAME:
            return getDefaultAlias() + ".assignedUserKey = " + alias + ".encodedKey";
        case RESCHEDULED_ACCOUNT_NAME:
        case RESCHEDULED_ACCOUNT_ID:
            return getDefaultAlias() + ".rescheduledAccountKey = " + alias + ".encodedKey";
        case REFINANCED_ACCOUNT_NAME:
        case REFINANCED_ACCOUNT_ID:
            // The sub-state test keeps a rescheduled account from showing its target as a
            // refinanced account.
            return getDefaultAlias() + ".rescheduledAccountKey = " + alias + ".encodedKey AND " + getDefaultAlias()
                    + ".accountSubState = '" + AccountState.REFINANCED + "'";
        // The join runs the other way from RESCHEDULED_ACCOUNT_NAME: the other account's
        // rescheduledAccountKey points at this account.
        case ORIGINAL_ACCOUNT_KEY:
        case ORIGINAL_ACCOUNT_NAME:
        case ORIGINAL_ACCOUNT_ID:
            // the account that was rescheduled or refinanced into this one
            return alias + ".rescheduledAccountKey = " + getDefaultAlias() + ".encodedKey";
        case HYBRID_GROUP_KEY:
        case HYBRID_LOAN_NAME:
            return getDefaultAlias() + ".LOANGROUP_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case FIRST_REPAYMENT_DATE:
        case LAST_REPAYMENT_DUE_DATE:
        case EXPECTED_MATURITY_DATE:
            // All installments of the account, so MIN and MAX in the select items span the whole
            // schedule.
            return alias + ".parentAccountKey = " + getDefaultAlias() + ".encodedKey";
        case NEXT_PAYMENT_DATE:
            // the first installment that still waits for payments
            return alias + ".parentAccountKey = " + getDefaultAlias() + ".encodedKey AND " + alias
                    + ".state NOT IN ('PAID', 'GRACE')";
        // Only LATE installments pass, so MIN of their due dates is the oldest one still late.
        case DAYS_LATE:
            // since the due date of the oldest late installment
            return alias + ".parentAccountKey = " + getDefaultAlias() + ".encodedKey AND " + alias + ".state = 'LATE'";
        // ORDER BY and LIMIT 1 follow the condition, so the nested query keeps only the earliest
        // open installment and the due minus paid expression reads a single row.
        case NEXT_AMOUNT_TO_BE_PAID:
            // what is left to pay on the first installment that still waits for payments
            return alias + ".parentAccountKey = " + getDefaultAlias() + ".encodedKey AND " + alias
                    + ".state NOT IN ('PAID', 'GRACE') ORDER BY " + alias + ".dueDate LIMIT 1";
        // Reversed repayments are left out by reversalTransactionKey IS NULL; repayments on the
        // same entry date are ordered with the higher transactionId first.
        case LAST_PAYMENT_DATE:
        case LAST_PAYMENT_AMOUNT:
            // the last repayment that was not reversed
            return alias + ".parentAccountKey = " + getDefaultAlias() + ".encodedKey AND " + alias + ".type = '"
                    + LoanTransactionType.REPAYMENT + "' AND " + alias + ".reversalTransactionKey IS NULL ORDER BY "
                    + alias + ".entryDate DESC, " + alias + ".transactionId DESC LIMIT 1";
        // Only tranches with a disbursement transaction key are summed, so tranches not yet
        // disbursed do not count.
        case DISBURSED_TRANCHES_AMOUNT:
            // the tranches are the elements of the tranches list of the account, owned through TRANCHES_ENCODEDKEY_OWN
            return alias + ".TRANCHES_ENCODEDKEY_OWN = " + getDefaultAlias() + ".encodedKey AND " + alias
                    + ".disbursementTransactionKey IS NOT NULL";
        // All three fund fields read the same rows, so the amount, the count and the percentage
        // agree.
        case FUNDS_AMOUNT:
        case NUMBER_OF_FUNDS:
        case FUNDING_PERCENTAGE:
            // the investor funds are the elements of the funds list of the account
            return alias + ".FUNDS_ENCODEDKEY_OWN = " + getDefaultAlias() + ".encodedKey";
        case FUNDS_ENABLED:
            return getDefaultAlias() + ".productTypeKey = loanProduct.encodedKey AND "
                    + "loanProduct.productSecuritySettingsKey = " + alias + ".encodedKey";
        // The link row holds this account in loanAccountKey; any number of such rows makes
        // HAS_SETTLEMENT_ACCOUNT true.
        case HAS_SETTLEMENT_ACCOUNT:
            return alias + ".loanAccountKey = " + getDefaultAlias() + ".encodedKey";
        default:
            return null;
        }
    }

    /**
     * Gives each related table its own alias, with fields that read the same table sharing one,
     * and returns the default alias for the account's own columns. getSelectItems,
     * getNestedFromStatement and getNestedWhereStatement all call it, so changing a name here
     * changes all three together.
     */
    private String getAlias(LoansDataField dataField) {
        switch (dataField) {
        case PRODUCT_NAME:
        case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
            return "loanProduct";
        case BRANCH_NAME:
            return "branch";
        case CENTRE_NAME:
            return "centre";
        case CREDIT_OFFICER_NAME:
            return "creditOfficer";
        case RESCHEDULED_ACCOUNT_NAME:
        case RESCHEDULED_ACCOUNT_ID:
            return "rescheduledAccount";
        case REFINANCED_ACCOUNT_NAME:
        case REFINANCED_ACCOUNT_ID:
            return "refinancedAccount";
        case ORIGINAL_ACCOUNT_KEY:
        case ORIGINAL_ACCOUNT_NAME:
        case ORIGINAL_ACCOUNT_ID:
            return "originalAccount";
        case HYBRID_GROUP_KEY:
        case HYBRID_LOAN_NAME:
            return "hybridLoan";
        case FIRST_REPAYMENT_DATE:
        case LAST_REPAYMENT_DUE_DATE:
        case EXPECTED_MATURITY_DATE:
        case NEXT_PAYMENT_DATE:
        case DAYS_LATE:
        case NEXT_AMOUNT_TO_BE_PAID:
            return "repayment";
        case LAST_PAYMENT_DATE:
        case LAST_PAYMENT_AMOUNT:
            return "lastPayment";
        case DISBURSED_TRANCHES_AMOUNT:
            return "tranche";
        case FUNDS_AMOUNT:
        case NUMBER_OF_FUNDS:
        case FUNDING_PERCENTAGE:
            return "fund";
        case FUNDS_ENABLED:
            return "securitySettings";
        case HAS_SETTLEMENT_ACCOUNT:
            return "settlementLink";
        default:
            return getDefaultAlias();
        }
    }
}
