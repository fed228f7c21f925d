package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.intelligence.shared.data.ProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

/**
 * A helper class that provides utility methods related to custom views data display and logic
 * that is shared between the client and server.
 */

public class CustomViewsSharedHelper {

    /**
     * Returns the branch field for the view type, or null for types not listed. A null view type
     * throws NullPointerException at the switch.
     */
    public static DataField getBranchDataField(DataViewType viewType) {
        switch (viewType) {
            case CLIENT:
                return ClientsDataField.BRANCH_KEY;
            case GROUP:
                return GroupsDataField.BRANCH_KEY;
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
                return LoansDataField.BRANCH_KEY;
            case SAVINGS:
            case DEPOSITS_COLLECTION:
                return SavingsDataField.BRANCH_KEY;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                return RepaymentCollectionDataField.BRANCH_KEY;
            case JOURNAL_ENTRY:
                return GLJournalEntryDataField.BRANCH_KEY;
            case SAVINGS_TRANSACTIONS_LOOKUP:
            case LOAN_TRANSACTIONS_LOOKUP:
                return TransactionsDataField.BRANCH_KEY;
            // Aging analysis reads its branch from the loans fields.
            case ACCOUNTS_AGING_ANALYSIS:
                return LoansDataField.BRANCH_KEY;
            case ACTIVITIES_LOOKUP:
                return ActivityDataField.BRANCH_KEY;
            case PORTFOLIO_REPORTS:
                return ProductDataField.BRANCH_KEY;
            case CENTRE:
                return CentreDataField.BRANCH_KEY;
            // Both user-related view types share the user branch field.
            case ADMIN_USERS:
            case USER:
                return UserDataField.BRANCH_KEY;
            case REPAYMENT:
                return RepaymentDataField.BRANCH_KEY;
        }

        return null;
    }

    /**
     * Returns null for any type not listed, for example JOURNAL_ENTRY, PORTFOLIO_REPORTS, CENTRE
     * and USER.
     */
    public static DataField getCentreDataField(DataViewType viewType) {
        switch (viewType) {
            case CLIENT:
                return ClientsDataField.CENTRE_KEY;
            case GROUP:
                return GroupsDataField.CENTRE_KEY;
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
            case ACCOUNTS_AGING_ANALYSIS:
                return LoansDataField.CENTRE_KEY;
            case SAVINGS:
            case DEPOSITS_COLLECTION:
                return SavingsDataField.CENTRE_KEY;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                return RepaymentCollectionDataField.CENTRE_KEY;
            case SAVINGS_TRANSACTIONS_LOOKUP:
            case LOAN_TRANSACTIONS_LOOKUP:
                return TransactionsDataField.CENTRE_KEY;
            case ACTIVITIES_LOOKUP:
                // Activities are matched on their assigned centre rather than a plain centre key.
                return ActivityDataField.ASSIGNED_CENTRE_KEY;
            case REPAYMENT:
                return RepaymentDataField.CENTRE_KEY;
        }

        return null;
    }

    /**
     * Unlike the branch and centre lookups, the two transaction lookups use separate fields here:
     * loan transactions use the loans field and savings transactions use the savings field.
     * Unlisted types return null.
     */
    public static DataField getOfficerDataField(DataViewType viewType) {
        switch (viewType) {
            case CLIENT:
                return ClientsDataField.CREDIT_OFFICER_KEY;
            case GROUP:
                return GroupsDataField.CREDIT_OFFICER_KEY;
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
            case LOAN_TRANSACTIONS_LOOKUP:
                return LoansDataField.CREDIT_OFFICER_KEY;
            case SAVINGS:
            case DEPOSITS_COLLECTION:
            case SAVINGS_TRANSACTIONS_LOOKUP:
                return SavingsDataField.CREDIT_OFFICER_KEY;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                return RepaymentCollectionDataField.CREDIT_OFFICER_KEY;
            case ACCOUNTS_AGING_ANALYSIS:
                return LoansDataField.CREDIT_OFFICER_KEY;
            case ACTIVITIES_LOOKUP:
                // For activities, the user key stands in as the officer field.
                return ActivityDataField.USER_KEY;
            case REPAYMENT:
                return RepaymentDataField.CREDIT_OFFICER_KEY;
        }

        return null;
    }

    /**
     * Retrieves the {@link DataField group} for the given {@link DataViewType dataview type}.
     * @param viewType the dataview type to use.
     *
     * @return the corresponding group datafield
     */
    public static DataField getGroupDataField(DataViewType viewType) {
        // Only the three collection view types have a group field; every other type returns null.
        switch (viewType) {
            case LOANS_REPAYMENTS_COLLECTION:
                return LoansDataField.GROUP_FILTER_KEY;
            case DEPOSITS_COLLECTION:
                return SavingsDataField.GROUP_FILTER_KEY;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                return RepaymentCollectionDataField.GROUP_FILTER_KEY;
        }

        return null;
    }

    /**
     * Convenience method which informs on whether or not the given selection filter type takes branch selection filter into account.
     *
     * @param dataViewType type of selection filter
     *
     * @return true if branch filter will take applied for the given selection filter type, false otherwise.
     */
    public static boolean hasBranchFilter(DataViewType dataViewType) {
        // Every type except these two returns true, including types for which getBranchDataField
        // returns null. A null type throws NullPointerException.
        switch (dataViewType) {
            case BRANCH:
            case NOTIFICATION_MESSAGE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Convenience method which informs on whether or not the given selection filter type takes user selection filter into account.
     *
     * @param dataViewType type of selection filter
     *
     * @return true if user filter will take applied for the given selection filter type, false otherwise.
     */
    public static boolean hasUserFilter(DataViewType dataViewType) {
        // The user filter is also off for CENTRE and USER, on top of the two types that have no
        // branch filter.
        switch (dataViewType) {
            case CENTRE:
            case USER:
            case BRANCH:
            case NOTIFICATION_MESSAGE:
                return false;
            default:
                return true;
        }
    }


}
