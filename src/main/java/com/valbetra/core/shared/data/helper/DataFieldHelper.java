/*
 * Maps each listed DataItemType to the ENCODED_KEY constant of the data field type for that item,
 * reaching into the loans, savings, clients, accounting, organization and other modules. The
 * single static method is a lookup with no state. Any item type not named in the switch falls
 * through to a null result, which callers must check.
 */
package com.valbetra.core.shared.data.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.IndexRateDataField;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupRoleDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationTemplateDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.data.SavingsProductDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

/**
 * Helps getting data fields.
 */
public class DataFieldHelper {

    /**
     * Returns the ENCODED_KEY data field for the given item type. For example, CLIENT gives
     * ClientsDataField.ENCODED_KEY, while a type with no case gives null rather than an exception.
     */
    public static DataField getEncodedKeyDataFieldForDataItemType(DataItemType dataItemType) {
        // Switching on a null dataItemType throws NullPointerException before any case is tried,
        // so null input is not mapped to the null result below.
        switch (dataItemType) {
            case LOANS:
                return LoansDataField.ENCODED_KEY;
            case SAVINGS:
                return SavingsDataField.ENCODED_KEY;
            case CLIENT:
                return ClientsDataField.ENCODED_KEY;
            case GROUP:
                return GroupsDataField.ENCODED_KEY;
            case GROUP_ROLE:
                return GroupRoleDataField.ENCODED_KEY;
            // TRANSACTION, SAVINGS_TRANSACTION, COMPOSED_TRANSACTIONS and UNION_TRANSACTIONS all
            // return TransactionsDataField.ENCODED_KEY, so changing this constant affects all four
            // item types.
            case TRANSACTION:
                return TransactionsDataField.ENCODED_KEY;
            case JOURNAL_ENTRY:
                return GLJournalEntryDataField.ENCODED_KEY;
            case BRANCH:
                return BranchDataField.ENCODED_KEY;
            case CENTRE:
                return CentreDataField.ENCODED_KEY;
            case USER:
                return UserDataField.ENCODED_KEY;
            case LOAN_PRODUCT:
                return LoanProductDataField.ENCODED_KEY;
            case SAVINGS_PRODUCT:
                return SavingsProductDataField.ENCODED_KEY;
            case NOTIFICATION_MESSAGE:
                return NotificationMessageDataField.ENCODED_KEY;
            case NOTIFICATION_TEMPLATE:
                return NotificationTemplateDataField.ENCODED_KEY;
            case REPAYMENT:
                return RepaymentDataField.ENCODED_KEY;
            case REPAYMENT_COLLECTION:
                return RepaymentCollectionDataField.ENCODED_KEY;
            case ACTIVITY:
                return ActivityDataField.ENCODED_KEY;
            case LINE_OF_CREDIT:
                return LineOfCreditDataField.ENCODED_KEY;
            case IDENTIFICATION_DOCUMENT:
                return IdentificationDocumentDataField.ENCODED_KEY;
            case ATTACHMENT:
                return AttachmentDataField.ENCODED_KEY;
            // LOAN_GROUP shares the loan account field with LOANS, so both item types resolve to
            // the same data field. A separate field for LOAN_GROUP would need its own return here.
            case LOAN_GROUP:
                return LoansDataField.ENCODED_KEY;
            case TRANCHE:
                return TrancheDataField.ENCODED_KEY;
            case DISBURSEMENT_DETAILS:
                return DisbursementDetailsDataField.ENCODED_KEY;
            // TRANSACTION_DETAILS and LOAN_TRANSACTION both map to TransactionDetailsDataField,
            // not to TransactionsDataField, which the savings, composed and union transaction
            // types use.
            case TRANSACTION_DETAILS:
                return TransactionDetailsDataField.ENCODED_KEY;
            case TRANSACTION_CHANNEL:
                return TransactionChannelDataField.ENCODED_KEY;
            case CUSTOM_PREDEFINED_FEE:
                return CustomPredefinedFeeDataField.ENCODED_KEY;
            case PREDEFINED_FEE:
                return PredefinedFeeDataField.ENCODED_KEY;
            // Loan transactions take the transaction details field, unlike SAVINGS_TRANSACTION
            // just below.
            case LOAN_TRANSACTION:
                return TransactionDetailsDataField.ENCODED_KEY;
            case SAVINGS_TRANSACTION:
                return TransactionsDataField.ENCODED_KEY;
            // Composed and union transactions reuse the generic transactions field, the same one
            // as TRANSACTION.
            case COMPOSED_TRANSACTIONS:
                return TransactionsDataField.ENCODED_KEY;
            case UNION_TRANSACTIONS:
                return TransactionsDataField.ENCODED_KEY;
            case INVESTOR_FUND:
                return InvestorFundDataField.ENCODED_KEY;
            case PRINCIPAL_PAYMENT_SETTINGS:
                return PrincipalPaymentSettingsDataField.ENCODED_KEY;
            case LOAN_ACCOUNT_GUARANTY:
                return LoanAccountGuarantyDataField.ENCODED_KEY;
            case TASK:
                return TaskDataField.ENCODED_KEY;
            case DOCUMENT_TEMPLATE:
                return DocumentTemplateDataField.ENCODED_KEY;
            case INDEX_RATE:
                return IndexRateDataField.ENCODED_KEY;
            case INDEX_RATE_SOURCE:
                return IndexRateSourceDataField.ENCODED_KEY;
            // Adding a DataItemType constant without a case here makes this method return null for
            // it, with no compile error.
            case INTEREST_PRODUCT_SETTINGS:
                return InterestProductSettingsDataField.ENCODED_KEY;
        }
        // Reached for any item type not handled above. The null result is the only signal that no
        // mapping exists.
        return null;
    }
}
