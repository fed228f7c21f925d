/*
 * Turns savings transaction data fields into SQL fragments over the savings transaction table, in
 * the same way as the savings account generator. getSelectDataFieldStatement sends fields of
 * related rows through createNestedQuery and returns the rest from getSelectItems, while
 * getNestedFromStatement, getNestedWhereStatement and getAlias supply matching tables, joins and
 * aliases. Account holder fields reuse the account generator's static helper with the holder key
 * read from the parent account, and reversal checks use the set of transaction types whose
 * isReversal is true.
 */
package com.valbetra.savings.server.helper;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.tellers.shared.model.Till;

import java.util.ArrayList;
import java.util.List;

/**
 * Query generator of the savings transaction data items (table SAVINGSTRANSACTION). Fields of related entities (the
 * parent account and its holder, the user, branch, centre and till, the reversal and linked transactions, the channel,
 * the predefined fee and the index rates) are read through nested queries. Loan-only transaction fields (principal,
 * penalty, taxes ...) are left out of the query.
 */
public class SavingsTransactionQueryGenerator extends QueryGenerator {

    public SavingsTransactionQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return SavingsTransaction.class;
    }

    public String getQuotedTableAlias() {
        return getDefaultAlias();
    }

    @Override
    public TransactionsDataField getDataField(String dataFieldValue) {
        // An unknown name throws IllegalArgumentException, as Enum.valueOf does.
        return TransactionsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
        // Holder fields are built as two-level subqueries here, the listed related-row fields
        // become nested queries, and all others are columns or expressions of the outer
        // transaction row.
        switch (transactionsDataField) {
        case PARENT_ACCOUNT_HOLDER:
            // The client's full name, or the group's groupName when the holder is a group.
            return getAccountHolderStatement(null, ".groupName");
        case PARENT_ACCOUNT_HOLDER_ID:
            // The id of the holding client, or of the holding group when no client has the key.
            return getAccountHolderStatement(".id", ".id");

        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
        case PRODUCT_ID:
        case USER:
        case BRANCH:
        case CENTRE:
        case TILL_ID:
        case TRANSACTION_CHANNEL_KEY:
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
        case LINKED_LOAN_ACCOUNT_ID:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
        case LINKED_SAVINGS_ACCOUNT_ID:
        case TRANSACTION_DETAILS_TYPE:
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
        case TAX_RATE:
        case OVERDRAFT_INDEX_RATE:
            // Each listed field needs matching cases in getNestedFromStatement,
            // getNestedWhereStatement and getAlias, or those methods fall back to null and the
            // outer alias.
            return createNestedQuery(dataField, getSelectItems(dataField));
        default:
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
        // Nested fields resolve against their related alias and the others against the outer
        // transaction alias, so ENCODED_KEY below reads this transaction's own key.
        String alias = getAlias(transactionsDataField);
        switch (transactionsDataField) {
        // Fields of related entities
        case PARENT_ACCOUNT_HOLDER_KEY:
            return alias + ".accountHolderKey";
        case PARENT_ACCOUNT_HOLDER_TYPE:
            return alias + ".accountHolderType";
        case PARENT_ACCOUNT:
            return alias + ".name";
        case PARENT_ACCOUNT_ID:
        case PRODUCT_ID:
        case TILL_ID:
        case LINKED_LOAN_ACCOUNT_ID:
        case LINKED_SAVINGS_ACCOUNT_ID:
            return alias + ".id";
        case USER:
            // First name, a space and last name of the user, e.g. first name A and last name B
            // give "A B".
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case BRANCH:
        case CENTRE:
        case TRANSACTION_DETAILS_TYPE:
            return alias + ".name";
        case FEE_KEY:
            // the fee of the transaction when it has a single one, as SavingsTransaction.getPredefinedFee gives it
            return getSingleValue("feeAmount.encodedKey", alias + ".encodedKey");
        // Type and name come from the same single-fee lookup as FEE_KEY, reading the fee's trigger
        // and name instead of its key.
        case FEE_TYPE:
            return getSingleValue("feeAmount.encodedKey", alias + ".trigger");
        case FEE_NAME:
            return getSingleValue("feeAmount.encodedKey", alias + ".name");
        case TAX_RATE:
        case OVERDRAFT_INDEX_RATE:
            // Both read rate, each from its own IndexRate row, joined through a different column
            // in getNestedWhereStatement.
            return alias + ".rate";
        case TRANSACTION_CHANNEL_KEY:
            // Read from the transaction details row without going on to the channel table, unlike
            // TRANSACTION_DETAILS_TYPE.
            return alias + ".transactionChannelKey";
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_ID:
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_SAVINGS_TRANSACTION_ID:
            // Each of these reads transactionId from a different joined transaction: the reversal,
            // the transaction that names this one as its reversal, or the linked loan or savings
            // transaction.
            return alias + ".transactionId";
        case ORIGINAL_TRANSACTION_KEY:
            return alias + ".encodedKey";
        case LINKED_LOAN_ACCOUNT_KEY:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            // The linked account's key is the parentAccountKey of the linked transaction, so no
            // account table is joined.
            return alias + ".parentAccountKey";

        // Fields of the savings transaction
        case ENCODED_KEY:
            return alias + ".encodedKey";
        case PARENT_ACCOUNT_KEY:
            return alias + ".parentAccountKey";
        case PRODUCT_TYPE_KEY:
            return alias + ".productTypeKey";
        case PRODUCT_TYPE:
            // A literal, since every row of this table is a savings transaction.
            return "'SAVINGS'";
        case USER_KEY:
            return alias + ".userKey";
        case BRANCH_KEY:
            return alias + ".branchKey";
        case CENTRE_KEY:
            return alias + ".centreKey";
        case TILLL_KEY:
            return alias + ".tillKey";
        case CURRENCY_CODE:
        case CURRENCY:
            return alias + ".currencyCode";
        // These two yield boolean expressions, true when reversalTransactionKey is null or set
        // respectively.
        case ONLY_UNREVERSED_TRANSACTIONS:
            return "(" + alias + ".reversalTransactionKey IS NULL)";
        case WAS_REVERSED:
            return "(" + alias + ".reversalTransactionKey IS NOT NULL)";
        case TYPE_IS_REVERSAL:
            // The IN list holds the quoted names of every SavingsTransactionType whose isReversal
            // is true, rebuilt on each call.
            return "(" + alias + ".type IN (" + getReversalTypes() + "))";
        case INTERNAL_TRANSFER:
            // A transaction counts as an internal transfer when it links to either a loan or a
            // savings transaction.
            return String.format("(%1$s.linkedLoanTransactionKey IS NOT NULL OR %1$s.linkedSavingsTransactionKey IS NOT NULL)",
                    alias);
        case REVERSAL_TRANSACTION_KEY:
            return alias + ".reversalTransactionKey";
        case LINKED_LOAN_TRANSACTION_KEY:
            return alias + ".linkedLoanTransactionKey";
        case LINKED_SAVINGS_TRANSACTION_KEY:
            return alias + ".linkedSavingsTransactionKey";
        case TRANSACTION_ID:
            return alias + ".transactionId";
        case ENTRY_DATE:
            return alias + ".entryDate";
        case TRANSACTION_DATE:
            return alias + ".creationDate";
        case EVENT:
            return alias + ".type";
        case AMOUNT:
            return alias + ".amount";
        case BALANCE:
            return alias + ".balance";
        case INTEREST_PAID:
            return alias + ".interestAmount";
        case FEES_PAID:
            return alias + ".feesAmount";
        case NOTES:
            return alias + ".comment";
        case INTEREST_RATE:
            return alias + ".interestRate";
        case OVERDRAFT_AMOUNT:
            return alias + ".overdraftAmount";
        case OVERDRAFT_FEE_AMOUNT:
            return alias + ".overdraftFeesAmount";
        case OVERDRAFT_INTEREST_AMOUNT:
            return alias + ".overdraftInterestAmount";
        case OVERDRAFT_INTEREST_RATE:
            return alias + ".overdraftInterestRate";
        case FUNDS_AMOUNT:
            return alias + ".fundsAmount";
        // Fields with no savings column, such as loan-only amounts, and the holder fields built in
        // getSelectDataFieldStatement give an empty select item.
        default:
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
            return getTable(SavingsAccount.class) + " " + alias;
        case PRODUCT_ID:
            return getTable(SavingsProduct.class) + " " + alias;
        case USER:
            return getTable(User.class) + " " + alias;
        case BRANCH:
            return getTable(Branch.class) + " " + alias;
        case CENTRE:
            return getTable(Centre.class) + " " + alias;
        case TILL_ID:
            return getTable(Till.class) + " " + alias;
        case TRANSACTION_CHANNEL_KEY:
            return getTable(TransactionDetails.class) + " " + alias;
        case REVERSE_TRANSACTION_ID:
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            return getTable(SavingsTransaction.class) + " " + alias;
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            return getTable(LoanTransaction.class) + " " + alias;
        case LINKED_LOAN_ACCOUNT_ID:
            // The linked loan transaction, named linkedLoanTransaction, leads to its loan account;
            // the savings case below does the same through linkedSavingsTransaction.
            return getTable(LoanTransaction.class) + " linkedLoanTransaction, " + getTable(LoanAccount.class) + " " + alias;
        case LINKED_SAVINGS_ACCOUNT_ID:
            return getTable(SavingsTransaction.class) + " linkedSavingsTransaction, " + getTable(SavingsAccount.class) + " "
                    + alias;
        case TRANSACTION_DETAILS_TYPE:
            // The transaction details row, named transactionDetails, leads to the channel whose
            // name is selected.
            return getTable(TransactionDetails.class) + " transactionDetails, " + getTable(TransactionChannel.class)
                    + " " + alias;
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            // Fee amount rows under the name feeAmount are paired with the predefined fee they
            // refer to.
            return getTable(PredefinedFeeAmount.class) + " feeAmount, " + getTable(PredefinedFee.class) + " " + alias;
        case TAX_RATE:
        case OVERDRAFT_INDEX_RATE:
            return getTable(IndexRate.class) + " " + alias;
        default:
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
            return getQuotedTableAlias() + ".parentAccountKey = " + alias + ".encodedKey";
        case PRODUCT_ID:
            return getQuotedTableAlias() + ".productTypeKey = " + alias + ".encodedKey";
        case USER:
            return getQuotedTableAlias() + ".userKey = " + alias + ".encodedKey";
        case BRANCH:
            return getQuotedTableAlias() + ".branchKey = " + alias + ".encodedKey";
        case CENTRE:
            return getQuotedTableAlias() + ".centreKey = " + alias + ".encodedKey";
        case TILL_ID:
            return getQuotedTableAlias() + ".tillKey = " + alias + ".encodedKey";
        case TRANSACTION_CHANNEL_KEY:
            // DETAILS_ENCODEDKEY_OID is the column holding this transaction's details key.
            return getQuotedTableAlias() + ".DETAILS_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case REVERSE_TRANSACTION_ID:
            return getQuotedTableAlias() + ".reversalTransactionKey = " + alias + ".encodedKey";
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
            // Reversed direction: this finds the transaction whose reversalTransactionKey holds
            // this transaction's key.
            return alias + ".reversalTransactionKey = " + getQuotedTableAlias() + ".encodedKey";
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            return getQuotedTableAlias() + ".linkedLoanTransactionKey = " + alias + ".encodedKey";
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            return getQuotedTableAlias() + ".linkedSavingsTransactionKey = " + alias + ".encodedKey";
        case LINKED_LOAN_ACCOUNT_ID:
            // Two-step join through the linked loan transaction to the account it belongs to.
            return getQuotedTableAlias() + ".linkedLoanTransactionKey = linkedLoanTransaction.encodedKey AND "
                    + "linkedLoanTransaction.parentAccountKey = " + alias + ".encodedKey";
        case LINKED_SAVINGS_ACCOUNT_ID:
            return getQuotedTableAlias() + ".linkedSavingsTransactionKey = linkedSavingsTransaction.encodedKey AND "
                    + "linkedSavingsTransaction.parentAccountKey = " + alias + ".encodedKey";
        case TRANSACTION_DETAILS_TYPE:
            // Same two-step shape: this transaction's details row, then its transactionChannelKey
            // to the channel.
            return getQuotedTableAlias() + ".DETAILS_ENCODEDKEY_OID = transactionDetails.encodedKey AND "
                    + "transactionDetails.transactionChannelKey = " + alias + ".encodedKey";
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            // the fee amounts are the elements of the predefined fee amounts list of the transaction
            return "feeAmount.SAVINGSPREDEFINEDFEEAMOUNTS_ENCODEDKEY_OWN = " + getQuotedTableAlias() + ".encodedKey AND "
                    + "feeAmount.predefinedFeeKey = " + alias + ".encodedKey";
        case TAX_RATE:
            // The tax rate and the overdraft index rate are separate IndexRate rows, one per key
            // column.
            return getQuotedTableAlias() + ".TAXRATE_ENCODEDKEY_OID = " + alias + ".encodedKey";
        case OVERDRAFT_INDEX_RATE:
            return getQuotedTableAlias() + ".OVERDRAFT_INDEXRATE_KEY = " + alias + ".encodedKey";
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
        // The holder key is itself a subquery reading accountHolderKey from the parent savings
        // account of the outer transaction, so the static helper embeds it in both its client and
        // group subqueries.
        String holderKey = String.format("(SELECT parentAccount.accountHolderKey FROM %s parentAccount WHERE "
                + "parentAccount.encodedKey = %s.parentAccountKey)", getTable(SavingsAccount.class), getQuotedTableAlias());
        return SavingsAccountQueryGenerator.getAccountHolderStatement(holderKey, clientColumn, groupColumn);
    }

    private static String getReversalTypes() {
        // Collects every SavingsTransactionType whose isReversal is true, in enum order, and
        // renders them through getQuotedNames for the IN list of TYPE_IS_REVERSAL.
        List<SavingsTransactionType> types = new ArrayList<SavingsTransactionType>();
        for (SavingsTransactionType type : SavingsTransactionType.values()) {
            if (type.isReversal()) {
                types.add(type);
            }
        }
        return getQuotedNames(types);
    }

    private String getAlias(TransactionsDataField dataField) {
        // Aliases shared by the select, FROM and WHERE builders; fields read from the same related
        // row share an alias, and all others fall back to the outer alias.
        switch (dataField) {
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
            return "parentAccount";
        case PRODUCT_ID:
            return "savingsProduct";
        case USER:
            return "userVar";
        case BRANCH:
            return "branch";
        case CENTRE:
            return "centre";
        case TILL_ID:
            return "till";
        case TRANSACTION_CHANNEL_KEY:
            return "transactionDetails";
        case REVERSE_TRANSACTION_ID:
            return "reversalTransaction";
        case ORIGINAL_TRANSACTION_KEY:
        case ORIGINAL_TRANSACTION_ID:
            return "originalTransaction";
        case LINKED_LOAN_TRANSACTION_ID:
        case LINKED_LOAN_ACCOUNT_KEY:
            return "linkedLoanTransaction";
        case LINKED_SAVINGS_TRANSACTION_ID:
        case LINKED_SAVINGS_ACCOUNT_KEY:
            return "linkedSavingsTransaction";
        case LINKED_LOAN_ACCOUNT_ID:
            return "linkedLoanAccount";
        case LINKED_SAVINGS_ACCOUNT_ID:
            return "linkedSavingsAccount";
        case TRANSACTION_DETAILS_TYPE:
            return "transactionChannel";
        case FEE_KEY:
        case FEE_TYPE:
        case FEE_NAME:
            return "fee";
        case TAX_RATE:
            return "taxRate";
        case OVERDRAFT_INDEX_RATE:
            return "overdraftIndexRate";
        default:
            return getQuotedTableAlias();
        }
    }
}
