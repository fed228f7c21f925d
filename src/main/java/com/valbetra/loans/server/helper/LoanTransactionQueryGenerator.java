package com.valbetra.loans.server.helper;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionTerms;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

/**
 * Query generator of the loan transaction data items (table LOANTRANSACTION). The fields of the account, product,
 * user, branch, centre, reversal transaction and transaction terms are read with nested queries.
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
        return TransactionsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        switch ((TransactionsDataField) dataField) {
        case PARENT_ACCOUNT_HOLDER_KEY:
        case PARENT_ACCOUNT_HOLDER_TYPE:
        case PARENT_ACCOUNT:
        case PARENT_ACCOUNT_ID:
        case PRODUCT_ID:
        case USER:
        case BRANCH:
        case CENTRE:
        case REVERSE_TRANSACTION_ID:
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return createNestedQuery(dataField, getSelectItems(dataField));
        default:
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        TransactionsDataField transactionsDataField = (TransactionsDataField) dataField;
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
            return alias + ".id";
        case USER:
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case BRANCH:
        case CENTRE:
            return alias + ".name";
        case REVERSE_TRANSACTION_ID:
            return alias + ".transactionId";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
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
            return alias + ".parentLoanTransactionKey";
        case WAS_REVERSED:
            return "(" + alias + ".reversalTransactionKey IS NOT NULL)";
        case ONLY_UNREVERSED_TRANSACTIONS:
            return "(" + alias + ".reversalTransactionKey IS NULL)";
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

        // Amounts of deposit transactions only
        case OVERDRAFT_AMOUNT:
        case OVERDRAFT_FEE_AMOUNT:
        case OVERDRAFT_INTEREST_AMOUNT:
        case FUNDS_AMOUNT:
            return "NULL";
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
            return getTable(LoanAccount.class) + " " + alias;
        case PRODUCT_ID:
            return getTable(LoanProduct.class) + " " + alias;
        case USER:
            return getTable(User.class) + " " + alias;
        case BRANCH:
            return getTable(Branch.class) + " " + alias;
        case CENTRE:
            return getTable(Centre.class) + " " + alias;
        case REVERSE_TRANSACTION_ID:
            return getTable(LoanTransaction.class) + " " + alias;
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return getTable(LoanTransactionTerms.class) + " " + alias;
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
            return getDefaultAlias() + ".parentAccountKey = " + alias + ".encodedKey";
        case PRODUCT_ID:
            return getDefaultAlias() + ".productTypeKey = " + alias + ".encodedKey";
        case USER:
            return getDefaultAlias() + ".userKey = " + alias + ".encodedKey";
        case BRANCH:
            return getDefaultAlias() + ".branchKey = " + alias + ".encodedKey";
        case CENTRE:
            return getDefaultAlias() + ".centreKey = " + alias + ".encodedKey";
        case REVERSE_TRANSACTION_ID:
            return getDefaultAlias() + ".reversalTransactionKey = " + alias + ".encodedKey";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return getDefaultAlias() + ".loanTransactionTermsKey = " + alias + ".encodedKey";
        default:
            return null;
        }
    }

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
        case REVERSE_TRANSACTION_ID:
            return "reversalTransaction";
        case PRINCIPAL_PAYMENT_FLAT_AMOUNT:
        case PRINCIPAL_PAYMENT_PERCENTAGE:
            return "transactionTerms";
        default:
            return getDefaultAlias();
        }
    }
}
