/*
 * Builds the query fragments that read each loan transaction data field.
 * getSelectDataFieldStatement decides per field whether to return a column expression of the outer
 * row from getSelectItems or to wrap that expression with createNestedQuery. For each nested
 * field, getNestedFromStatement and getNestedWhereStatement supply the tables and the join back to
 * the outer row. All three switches take their alias from getAlias, so the alias in the select
 * item, the FROM list and the WHERE condition agree. A field added to one switch needs matching
 * cases in the others. Account holder fields are built through SavingsAccountQueryGenerator with a
 * subquery on the loan account.
 */
package com.valbetra.loans.server.helper;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionTerms;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.server.helper.SavingsAccountQueryGenerator;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.tellers.shared.model.Till;

import java.util.ArrayList;
import java.util.List;

/**
 * Query generator of the loan transaction data items (table LOANTRANSACTION). The fields of the account and its holder,
 * product, user, branch, centre, till, currency, channel, fee, rates, reversal, original and linked transactions and
 * transaction terms are read with nested queries. A loan transaction is in the base currency, and its linked savings
 * transaction is the one that keeps its key. The deposit-only amounts are left out.
 */
public class LoanTransactionQueryGenerator extends QueryGenerator {

    public LoanTransactionQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return LoanTransaction.class;
    }

    @Override
    public TransactionsDataField getDataField(String dataFieldValue) {
        // Enum.valueOf throws IllegalArgumentException for a name that is not a
        // TransactionsDataField constant and NullPointerException for null.
        return TransactionsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        // The cast assumes the field came from getDataField; any other DataField type throws
        // ClassCastException here.
        switch ((TransactionsDataField) dataField) {
        case PARENT_ACCOUNT_HOLDER:
            // Passing null as the client column makes the holder statement give the client's full
            // name, while groups give their groupName.
            return getAccountHolderStatement(null, ".groupName");
        case PARENT_ACCOUNT_HOLDER_ID:
            return getAccountHolderStatement(".id", ".id");
        // Calling back with LINKED_SAVINGS_TRANSACTION_KEY embeds that field's nested subquery.
        // The result is true when the row has a parent loan transaction key or when a savings
        // transaction's linkedLoanTransactionKey points at this row.
        case INTERNAL_TRANSFER:
            // linked to a loan transaction or to a savings transaction, as for the savings transactions
            return "(" + getDefaultAlias() + ".parentLoanTransactionKey IS NOT NULL OR "
                    + getSelectDataFieldStatement(TransactionsDataField.LINKED_SAVINGS_TRANSACTION_KEY)
                    + " IS NOT NULL)";

        // Each field listed here must also have cases in getNestedFromStatement and
        // getNestedWhereStatement, which return null for any field they do not list.
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
        case PRODUCT_ID:
        case USER:
        case BRANCH:
        case CENTRE:
        case TILL_ID:
        case CURRENCY_CODE:
        case CURRENCY:
        case TRANSACTION_CHANNEL_KEY:
        case TRANSACTION_DETAILS_TYPE:
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
        case TAX_RATE:
        case INDEX_INTEREST_RATE:
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
        case PARENT_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
        case LINKED_LOAN_ACCOUNT_ID:
        case LINKED_SAVINGS_TRANSACTION_KEY:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
        case LINKED_SAVINGS_ACCOUNT_ID:
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return createNestedQuery(dataField, getSelectItems(dataField));
        default:
            // Fields not listed above are plain columns or expressions on the outer row, so they
            // are returned without a subquery.
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
        // For fields of the transaction itself, getAlias falls through to the default alias, so
        // the same column names are read from the outer row.
        String alias = getAlias(transactionsDataField);
        switch (transactionsDataField) {
        // Fields of related entities
        case PARENT_ACCOUNT_HOLDER_KEY:
            return alias + ".accountHolderKey";
        case PARENT_ACCOUNT_HOLDER_TYPE:
            return alias + ".accountHolderType";
        case PARENT_ACCOUNT:
            return alias + ".loanName";
        case PARENT_ACCOUNT_ID:
        case PRODUCT_ID:
        case TILL_ID:
        case LINKED_LOAN_ACCOUNT_ID:
        case LINKED_SAVINGS_ACCOUNT_ID:
            // Each of these fields reads the id column of a different joined table, chosen by its
            // alias.
            return alias + ".id";
        case USER:
            // Joins the first name, a space and the last name into one string. Example: a first
            // name of "A" and a last name of "B" give "A B".
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case BRANCH:
        case CENTRE:
        case TRANSACTION_DETAILS_TYPE:
            return alias + ".name";
        case CURRENCY_CODE:
        case CURRENCY:
            return alias + ".code";
        case TRANSACTION_CHANNEL_KEY:
            return alias + ".transactionChannelKey";
        case FEE_KEY:
            // the fee of the transaction when it has a single one, as LoanTransaction.getPredefinedFee gives it
            return getSingleValue("feeAmount.encodedKey", alias + ".encodedKey");
        case FEE_TYPE:
            // Uses the same first argument as FEE_KEY, so the type is read from the same fee as
            // the key.
            return getSingleValue("feeAmount.encodedKey", alias + ".trigger");
        case FEE_NAME:
            return getSingleValue("feeAmount.encodedKey", alias + ".name");
        case TAX_RATE:
        case INDEX_INTEREST_RATE:
            // Both rates read the same rate column; they differ only in the foreign key used in
            // getNestedWhereStatement.
            return alias + ".rate";
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_ID:
        case PARENT_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_SAVINGS_TRANSACTION_ID:
            // Five fields share this column and differ only in which transaction the alias stands
            // for.
            return alias + ".transactionId";
        case ORIGINAL_TRANSACTION_KEY:
        case LINKED_SAVINGS_TRANSACTION_KEY:
            return alias + ".encodedKey";
        case LINKED_LOAN_ACCOUNT_KEY:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            // The linked account key is read from the linked transaction's own parentAccountKey,
            // so no account table is joined. The matching _ID fields need the account table for
            // its id.
            return alias + ".parentAccountKey";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
            // Read from the transaction terms row joined through loanTransactionTermsKey.
            return alias + ".principalPaymentAmount";
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return alias + ".principalPaymentPercentage";

        // Fields of the loan transaction
        case ENCODED_KEY:
            return alias + ".encodedKey";
        case PARENT_ACCOUNT_KEY:
            return alias + ".parentAccountKey";
        case PRODUCT_TYPE_KEY:
            return alias + ".productTypeKey";
        case PRODUCT_TYPE:
            // A quoted string literal instead of a column, so every row gets the same product type
            // value.
            return "'" + ProductType.LOAN + "'";
        case USER_KEY:
            return alias + ".userKey";
        case BRANCH_KEY:
            return alias + ".branchKey";
        case CENTRE_KEY:
            return alias + ".centreKey";
        case TILLL_KEY:
            return alias + ".tillKey";
        case REVERSAL_TRANSACTION_KEY:
            return alias + ".reversalTransactionKey";
        case PARENT_LOAN_TRANSACTION_KEY:
        case LINKED_LOAN_TRANSACTION_KEY:
            // the loan transaction linked to this one is its parent (LoanTransaction.getLinkedLoanTransactionKey)
            return alias + ".parentLoanTransactionKey";
        case WAS_REVERSED:
            // WAS_REVERSED and ONLY_UNREVERSED_TRANSACTIONS test the same column and are always
            // opposite truth values.
            return "(" + alias + ".reversalTransactionKey IS NOT NULL)";
        case ONLY_UNREVERSED_TRANSACTIONS:
            return "(" + alias + ".reversalTransactionKey IS NULL)";
        case TYPE_IS_REVERSAL:
            // The IN list holds every LoanTransactionType whose isReversal is true, quoted by
            // getReversalTypes.
            return "(" + alias + ".type IN (" + getReversalTypes() + "))";
        case TRANSACTION_ID:
            return alias + ".transactionId";
        case ENTRY_DATE:
            return alias + ".entryDate";
        case TRANSACTION_DATE:
            // The transaction date is taken from creationDate, while the entry date has its own
            // column.
            return alias + ".creationDate";
        case EVENT:
            return alias + ".type";
        case AMOUNT:
            return alias + ".amount";
        case ORIGINAL_AMOUNT:
            return alias + ".originalAmount";
        case ORIGINAL_AMOUNT_CURRENCY_CODE:
            return alias + ".originalCurrencyCode";
        case BALANCE:
            return alias + ".balance";
        case PRINCIPAL_PAID:
            return alias + ".principalAmount";
        case INTEREST_PAID:
            return alias + ".interestAmount";
        case DEFERRED_INTEREST:
            return alias + ".deferredInterestAmount";
        case FEES_PAID:
            return alias + ".feesAmount";
        case PENALTY_PAID:
            return alias + ".penaltyAmount";
        case NOTES:
            return alias + ".comment";
        case TAX_ON_INTEREST_PAID:
            return alias + ".taxOnInterestAmount";
        case TAX_ON_FEES_PAID:
            return alias + ".taxOnFeesAmount";
        case TAX_ON_PENALTY_PAID:
            return alias + ".taxOnPenaltyAmount";
        case TAX_DEFERRED_INTEREST:
            return alias + ".deferredTaxOnInterestAmount";
        case INTEREST_RATE:
            return alias + ".interestRate";
        default:
            // Any field not handled here yields an empty select item instead of throwing.
            return "";
        }
    }

    @Override
    protected String getNestedFromStatement(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
        String alias = getAlias(transactionsDataField);
        switch (transactionsDataField) {
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
            // All four account fields use the same loan account table and are joined on
            // parentAccountKey.
            return getTable(LoanAccount.class) + " " + alias;
        case PRODUCT_ID:
            return getTable(LoanProduct.class) + " " + alias;
        case USER:
            return getTable(User.class) + " " + alias;
        case BRANCH:
            return getTable(Branch.class) + " " + alias;
        case CENTRE:
            return getTable(Centre.class) + " " + alias;
        case TILL_ID:
            return getTable(Till.class) + " " + alias;
        case CURRENCY_CODE:
        case CURRENCY:
            return getTable(Currency.class) + " " + alias;
        case TRANSACTION_CHANNEL_KEY:
            // The channel key is a column of the transaction details row itself, so one table is
            // enough.
            return getTable(TransactionDetails.class) + " " + alias;
        case TRANSACTION_DETAILS_TYPE:
            // Two tables are needed: the details row is found from the transaction, then the
            // channel from the details. The alias names the channel, whose name is selected.
            return getTable(TransactionDetails.class) + " transactionDetails, " + getTable(TransactionChannel.class)
                    + " " + alias;
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            // feeAmount is a fixed intermediate alias; the fee table gets the alias used by the
            // select item.
            return getTable(PredefinedFeeAmount.class) + " feeAmount, " + getTable(PredefinedFee.class) + " " + alias;
        case TAX_RATE:
        case INDEX_INTEREST_RATE:
            return getTable(IndexRate.class) + " " + alias;
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
        case PARENT_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            return getTable(LoanTransaction.class) + " " + alias;
        case LINKED_LOAN_ACCOUNT_ID:
            // parentLoanTransaction is the intermediate here, so the account needs the different
            // alias linkedLoanAccount.
            return getTable(LoanTransaction.class) + " parentLoanTransaction, " + getTable(LoanAccount.class) + " "
                    + alias;
        case LINKED_SAVINGS_TRANSACTION_KEY:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            return getTable(SavingsTransaction.class) + " " + alias;
        case LINKED_SAVINGS_ACCOUNT_ID:
            // linkedSavingsTransaction is the intermediate here, and the savings account gets its
            // own alias.
            return getTable(SavingsTransaction.class) + " linkedSavingsTransaction, " + getTable(SavingsAccount.class)
                    + " " + alias;
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return getTable(LoanTransactionTerms.class) + " " + alias;
        default:
            // Null means the field has no nested table; only fields listed in
            // getSelectDataFieldStatement reach this method as nested queries.
            return null;
        }
    }

    @Override
    protected String getNestedWhereStatement(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
        String alias = getAlias(transactionsDataField);
        switch (transactionsDataField) {
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
            // Joins the outer row's foreign key to the related table's encodedKey; the following
            // key cases follow the same pattern.
            return getDefaultAlias() + ".parentAccountKey = " + alias + ".encodedKey";
        case PRODUCT_ID:
            return getDefaultAlias() + ".productTypeKey = " + alias + ".encodedKey";
        case USER:
            return getDefaultAlias() + ".userKey = " + alias + ".encodedKey";
        case BRANCH:
            return getDefaultAlias() + ".branchKey = " + alias + ".encodedKey";
        case CENTRE:
            return getDefaultAlias() + ".centreKey = " + alias + ".encodedKey";
        case TILL_ID:
            return getDefaultAlias() + ".tillKey = " + alias + ".encodedKey";
        case CURRENCY_CODE:
        case CURRENCY:
            // This condition does not refer to the outer row, so every transaction gets the same
            // currency row, the one flagged as base currency.
            return alias + ".isBaseCurrency = TRUE";
        case TRANSACTION_CHANNEL_KEY:
            // The details row is joined through the DETAILS_ENCODEDKEY_OID column of the
            // transaction.
            return getDefaultAlias() + ".DETAILS_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case TRANSACTION_DETAILS_TYPE:
            return getDefaultAlias() + ".DETAILS_ENCODEDKEY_OID = transactionDetails.encodedKey AND "
                    + "transactionDetails.transactionChannelKey = " + alias + ".encodedKey";
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            // the fee amounts are the elements of the predefined fee amounts list of the transaction
            return "feeAmount.LOANPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN = " + getDefaultAlias() + ".encodedKey AND "
                    + "feeAmount.predefinedFeeKey = " + alias + ".encodedKey";
        case TAX_RATE:
            // The tax rate and the index interest rate each use their own foreign key column to
            // the same rate table.
            return getDefaultAlias() + ".TAXRATE_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case INDEX_INTEREST_RATE:
            return getDefaultAlias() + ".INDEXINTERESTRATE_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case REVERSE_TRANSACTION_ID:
            // The reversal transaction is the one whose key this row stores.
            return getDefaultAlias() + ".reversalTransactionKey = " + alias + ".encodedKey";
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
            // The join runs the other way: the original transaction is the one whose
            // reversalTransactionKey holds this row's key.
            return alias + ".reversalTransactionKey = " + getDefaultAlias() + ".encodedKey";
        case PARENT_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            // Three fields read from the parent loan transaction: its id or its parentAccountKey.
            return getDefaultAlias() + ".parentLoanTransactionKey = " + alias + ".encodedKey";
        case LINKED_LOAN_ACCOUNT_ID:
            return getDefaultAlias() + ".parentLoanTransactionKey = parentLoanTransaction.encodedKey AND "
                    + "parentLoanTransaction.parentAccountKey = " + alias + ".encodedKey";
        case LINKED_SAVINGS_TRANSACTION_KEY:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            // The savings transaction holds the link, so the join matches its
            // linkedLoanTransactionKey to this row's key.
            return alias + ".linkedLoanTransactionKey = " + getDefaultAlias() + ".encodedKey";
        case LINKED_SAVINGS_ACCOUNT_ID:
            return "linkedSavingsTransaction.linkedLoanTransactionKey = " + getDefaultAlias() + ".encodedKey AND "
                    + "linkedSavingsTransaction.parentAccountKey = " + alias + ".encodedKey";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            // The transaction terms are joined through the key stored on the outer row.
            return getDefaultAlias() + ".loanTransactionTermsKey = " + alias + ".encodedKey";
        default:
            return null;
        }
    }

    /**
     * The holder of the parent account is a client or a group: the value is read from whichever of both has the key.
     * 
     * @param clientColumn the column of the client table, null for the full name of the client
     * @param groupColumn the column of the group table
     */
    private String getAccountHolderStatement(String clientColumn, String groupColumn) {
        // A correlated subquery that reads the holder key from the loan account of the outer row.
        // It is handed to SavingsAccountQueryGenerator to choose between the client and the group
        // table.
        String holderKey = String.format("(SELECT parentAccount.accountHolderKey FROM %s parentAccount WHERE "
                + "parentAccount.encodedKey = %s.parentAccountKey)", getTable(LoanAccount.class), getDefaultAlias());
        return SavingsAccountQueryGenerator.getAccountHolderStatement(holderKey, clientColumn, groupColumn);
    }

    /**
     * Scans every LoanTransactionType and keeps only those whose isReversal is true, in enum
     * order, for the TYPE_IS_REVERSAL IN list.
     */
    private static String getReversalTypes() {
        List<LoanTransactionType> types = new ArrayList<LoanTransactionType>();
        for (LoanTransactionType type : LoanTransactionType.values()) {
            if (type.isReversal()) {
                types.add(type);
            }
        }
        return getQuotedNames(types);
    }

    /**
     * Gives each nested field the alias of the table its value comes from. Fields that share a
     * table share an alias. Aliases must differ from the fixed intermediate aliases used in
     * getNestedFromStatement.
     */
    private String getAlias(TransactionsDataField dataField) {
        switch (dataField) {
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
            return "loanAccount";
        case PRODUCT_ID:
            return "loanProduct";
        case USER:
            return "userVar";
        case BRANCH:
            return "branch";
        case CENTRE:
            return "centre";
        case TILL_ID:
            return "till";
        case CURRENCY_CODE:
        case CURRENCY:
            return "currency";
        case TRANSACTION_CHANNEL_KEY:
            return "transactionDetails";
        case TRANSACTION_DETAILS_TYPE:
            return "transactionChannel";
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            return "fee";
        case TAX_RATE:
            return "taxRate";
        case INDEX_INTEREST_RATE:
            return "indexInterestRate";
        case REVERSE_TRANSACTION_ID:
            return "reversalTransaction";
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
            return "originalTransaction";
        case PARENT_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            return "parentLoanTransaction";
        case LINKED_LOAN_ACCOUNT_ID:
            return "linkedLoanAccount";
        case LINKED_SAVINGS_TRANSACTION_KEY:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            return "linkedSavingsTransaction";
        case LINKED_SAVINGS_ACCOUNT_ID:
            return "linkedSavingsAccount";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return "transactionTerms";
        default:
            // Fields of the loan transaction itself use the alias of the outer query.
            return getDefaultAlias();
        }
    }
}
