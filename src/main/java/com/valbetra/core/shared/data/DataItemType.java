/*
 * Ties each kind of listed entity to the DataField enumeration that defines its columns and to the
 * DataItem subclass its list rows are read into. Both classes are fixed when a constant is created
 * and are read back through two getters. Several constants share one field enumeration and item
 * class, so only the constant itself tells those kinds apart. A DataFieldWrapper carries such a
 * constant when a field is used for a kind other than its own. Seven constants have no list item
 * class, and getListItemClass returns null for them.
 */
package com.valbetra.core.shared.data;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.GLJournalEntryDataItem;
import com.valbetra.accounting.shared.column.TransactionDataItem;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataItem;
import com.valbetra.accounts.shared.data.IndexRateDataField;
import com.valbetra.accounts.shared.data.IndexRateDataItem;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.IndexRateSourceDataItem;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataField;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataItem;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataItem;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataItem;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataItem;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataItem;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.AttachmentDataItem;
import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupDataItem;
import com.valbetra.clients.shared.data.GroupRoleDataField;
import com.valbetra.clients.shared.data.GroupRoleDataItem;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataItem;
import com.valbetra.intelligence.shared.data.ProductDataField;
import com.valbetra.intelligence.shared.data.ProductDataItem;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataItem;
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanDataItem;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoanRiskLevelDataField;
import com.valbetra.loans.shared.data.LoanRiskLevelDataItem;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataItem;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.RepaymentDataItem;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.loans.shared.data.TrancheDataItem;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataItem;
import com.valbetra.notifications.shared.model.NotificationTemplateDataField;
import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.BranchDataItem;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.organization.shared.data.CentreDataItem;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.data.SavingsDataItem;
import com.valbetra.savings.shared.data.SavingsProductDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

/**
 * The types of data items, with the {@link DataField} enumeration that holds their fields and the
 * {@link DataItem} class their list items are read into.
 */
public enum DataItemType {
    ACTIVITY(ActivityDataField.class, ActivityDataItem.class),
    ATTACHMENT(AttachmentDataField.class, AttachmentDataItem.class),
    BRANCH(BranchDataField.class, BranchDataItem.class),
    CENTRE(CentreDataField.class, CentreDataItem.class),
    CLIENT(ClientsDataField.class, ClientDataItem.class),
    /**
     * Shares TransactionsDataField and TransactionDataItem with SAVINGS_TRANSACTION, TRANSACTION
     * and UNION_TRANSACTIONS, so these four kinds differ only by the constant.
     */
    COMPOSED_TRANSACTIONS(TransactionsDataField.class, TransactionDataItem.class),
    /**
     * CurrencyDataField and CurrencyDataItem need no import because they are resolved from this
     * package.
     */
    CURRENCY(CurrencyDataField.class, CurrencyDataItem.class),
    CUSTOM_PREDEFINED_FEE(CustomPredefinedFeeDataField.class, CustomPredefinedFeeDataItem.class),
    /**
     * Has no list item class, so getListItemClass returns null here. Code that builds list rows
     * from a type must check for null first.
     */
    DISBURSEMENT_DETAILS(DisbursementDetailsDataField.class, null),
    DOCUMENT_TEMPLATE(DocumentTemplateDataField.class, DocumentTemplateDataItem.class),
    GROUP(GroupsDataField.class, GroupDataItem.class),
    GROUP_ROLE(GroupRoleDataField.class, GroupRoleDataItem.class),
    IDENTIFICATION_DOCUMENT(IdentificationDocumentDataField.class, IdentificationDocumentDataItem.class),
    INDEX_RATE(IndexRateDataField.class, IndexRateDataItem.class),
    INDEX_RATE_SOURCE(IndexRateSourceDataField.class, IndexRateSourceDataItem.class),
    INTEREST_PRODUCT_SETTINGS(InterestProductSettingsDataField.class, InterestProductSettingsDataItem.class),
    /**
     * Another type with no list item class.
     */
    INVESTOR_FUND(InvestorFundDataField.class, null),
    JOURNAL_ENTRY(GLJournalEntryDataField.class, GLJournalEntryDataItem.class),
    LINE_OF_CREDIT(LineOfCreditDataField.class, LineOfCreditDataItem.class),
    /**
     * LOANS and LOAN_GROUP share LoansDataField and LoanDataItem. Comparing field classes cannot
     * separate them; only the constant can.
     */
    LOANS(LoansDataField.class, LoanDataItem.class),
    /**
     * No list item class; getListItemClass yields null.
     */
    LOAN_ACCOUNT_GUARANTY(LoanAccountGuarantyDataField.class, null),
    LOAN_GROUP(LoansDataField.class, LoanDataItem.class),
    /**
     * No list item class.
     */
    LOAN_PRODUCT(LoanProductDataField.class, null),
    LOAN_RISK_LEVEL(LoanRiskLevelDataField.class, LoanRiskLevelDataItem.class),
    /**
     * Uses the same fields and item class as TRANSACTION_DETAILS, not the TransactionsDataField
     * used by SAVINGS_TRANSACTION and TRANSACTION.
     */
    LOAN_TRANSACTION(TransactionDetailsDataField.class, TransactionDetailsDataItem.class),
    NOTIFICATION_MESSAGE(NotificationMessageDataField.class, NotificationMessageDataItem.class),
    NOTIFICATION_TEMPLATE(NotificationTemplateDataField.class, NotificationTemplateDataItem.class),
    PREDEFINED_FEE(PredefinedFeeDataField.class, PredefinedFeeDataItem.class),
    /**
     * No list item class.
     */
    PRINCIPAL_PAYMENT_SETTINGS(PrincipalPaymentSettingsDataField.class, null),
    PRODUCT(ProductDataField.class, ProductDataItem.class),
    REPAYMENT(RepaymentDataField.class, RepaymentDataItem.class),
    REPAYMENT_COLLECTION(RepaymentCollectionDataField.class, RepaymentCollectionDataItem.class),
    SAVINGS(SavingsDataField.class, SavingsDataItem.class),
    /**
     * No list item class.
     */
    SAVINGS_PRODUCT(SavingsProductDataField.class, null),
    /**
     * Savings transactions read their columns from TransactionsDataField, whereas LOAN_TRANSACTION
     * uses TransactionDetailsDataField.
     */
    SAVINGS_TRANSACTION(TransactionsDataField.class, TransactionDataItem.class),
    /**
     * The last of the seven constants without a list item class.
     */
    TASK(TaskDataField.class, null),
    TRANCHE(TrancheDataField.class, TrancheDataItem.class),
    TRANSACTION(TransactionsDataField.class, TransactionDataItem.class),
    TRANSACTION_CHANNEL(TransactionChannelDataField.class, TransactionChannelDataItem.class),
    TRANSACTION_DETAILS(TransactionDetailsDataField.class, TransactionDetailsDataItem.class),
    UNION_TRANSACTIONS(TransactionsDataField.class, TransactionDataItem.class),
    USER(UserDataField.class, UserDataItem.class);

    /**
     * Set for every constant, so getDataFieldClass never returns null.
     */
    private final Class<? extends DataField> dataFieldClass;

    /**
     * Null for seven constants, so callers must check it before creating an instance of it.
     */
    private final Class<? extends DataItem> listItemClass;

    /**
     * Stores both classes as given, with no checks. A null listItemClass is accepted and marks a
     * type with no list rows.
     */
    private DataItemType(Class<? extends DataField> dataFieldClass, Class<? extends DataItem> listItemClass) {
        this.dataFieldClass = dataFieldClass;
        this.listItemClass = listItemClass;
    }

    /**
     * @return the {@link DataField} enumeration holding the fields of this data item type
     */
    public Class<? extends DataField> getDataFieldClass() {
        // Constants sharing an enumeration return the same class object, so this cannot tell
        // TRANSACTION from SAVINGS_TRANSACTION.
        return dataFieldClass;
    }

    /**
     * @return the {@link DataItem} class the list items of this type are read into, or null when there is none
     */
    public Class<? extends DataItem> getListItemClass() {
        return listItemClass;
    }
}
