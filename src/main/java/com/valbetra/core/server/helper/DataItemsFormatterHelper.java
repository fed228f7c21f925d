package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounting.shared.formatter.AccountingDisplayFormatter;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.formatter.AccountHolderTypeFormatter;
import com.valbetra.accounts.shared.formatter.AccountStateFormatter;
import com.valbetra.accounts.shared.formatter.FeeFormatter;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.formatter.ActivityTypeFormatter;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.admin.client.helper.LanguageFormatter;
import com.valbetra.admin.client.view.formatter.WorkingDaysViewFormatter;
import com.valbetra.admin.server.i18n.AdminServerMessage;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.formatter.ClientStateFormatter;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.client.formatter.DataFieldFormatter;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.server.service.GetObjectLabelService;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.formatter.GenderFormatter;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.Language;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.formatter.LoanTransactionFormatter;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.formatter.SavingsTransactionFormatter;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.teklabs.gwt.i18n.client.LocaleFactory;
import com.teklabs.gwt.i18n.server.LocaleProxy;

import java.util.Arrays;

import javax.jdo.Transaction;

@Singleton
public class DataItemsFormatterHelper {

    private final GetObjectLabelService getObjectLabelService;

    @Inject
    public DataItemsFormatterHelper(final GetObjectLabelService getObjectLabelService) {
        this.getObjectLabelService = getObjectLabelService;
    }

    /**
     * Formats a data field value based on it's type and items view type and optional root data items
     * type.
     * <p>
     * The field's container data items view type can be used to contextually format fields that are
     * present in multiple views (e.g. transaction card) and act slightly different depending on the
     * view they're in.
     * <p>
     * The {@code rootDataItemType} is used in case the {@code dataField} is a link field (e.g.
     * {@code TransactionsDataField.CUSTOM_FIELD}) to help formatters figure out which is the root
     * data items type where the links are coming from (e.g. loan transactions).
     * 
     * @param language language for formatters, usually the logged in user's language
     * @param dataField the data item field to format
     * @param viewType if not null the view type where the {@code dataField} belongs to, it is passed to
     *            formatters to help form resulting string
     * @param rootDataItemType if not null the initial data items type where the data items fields links
     *            start from (e.g. {@code LOAN_TRANSACTIONS_LOOKUP}) - it will be null if this is not the
     *            case (eg. The first field is not a link field)
     * @return formatted data item value for data view field
     */
    public String formatDataField(final Transaction tx, final String userKey, final Language language,
            final DataField dataField, final DataViewType viewType, final DataItemType rootDataItemType) {

        // Locale setup must happen before formatting so that the formatters produce text in the
        // requested language.
        LocaleProxy.initialize();
        try {
            // A failure to set the locale is ignored, and formatting then continues with whatever
            // locale is already active.
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            // no need to handle
        }

        final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService.getObjectLabelFormatter(tx,
                language);
        return DataFieldFormatter.format(dataField, viewType, rootDataItemType, objectLabelFormatter);
    }

    /**
     * Format an enum {@link DataItem} to be displayed
     */
    public String formatEnumDataItem(final Transaction tx, final String userKey, final Language language,
            final DataField column, final DataItem item, final DataViewType viewType) {

        // Locale setup must precede the formatter calls below because they return translated
        // strings.
        LocaleProxy.initialize();
        try {
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            // no need to handle
        }

        // The label formatter is created before the switch even though only some branches use it.
        final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService.getObjectLabelFormatter(tx,
                language);
        // The column must be an instance of the enum class matching its data item type, otherwise
        // the casts below throw ClassCastException. Columns without a case here fall through to
        // the plain toString() at the end.
        switch (column.getDataItemType()) {
            case CLIENT:
                switch ((ClientsDataField) column) {
                    case GENDER:
                        // valueOf throws IllegalArgumentException when the stored text is not a
                        // constant name, and a null value throws NullPointerException.
                        return GenderFormatter.getGenderString(Gender.valueOf(item.getValue(column).toString()));
                    case CLIENT_STATE:
                        return ClientStateFormatter.getStringForState(ClientState.valueOf(item.getValue(column).toString()));
                }
                break;
            case LOANS:
                switch ((LoansDataField) column) {
                    case ACCOUNT_HOLDER_TYPE:
                        return AccountHolderTypeFormatter.getAccountHolderTypeString(AccountHolderType.valueOf(item.getValue(column).toString()), objectLabelFormatter);
                    case ACCOUNT_STATE:
                        // The loan state is formatted together with the item's sub-state value.
                        return AccountStateFormatter.getAccountStateString((AccountState) item.getValue(column),
                                (AccountState) item.getValue(LoansDataField.ACCOUNT_SUB_STATE));
                    case ACCOUNT_SUB_STATE:
                        return AccountStateFormatter.getAccountStateString((AccountState) item.getValue(column));
                }
                break;
            case SAVINGS:
                switch ((SavingsDataField) column) {
                    case ACCOUNT_HOLDER_TYPE:
                        return AccountHolderTypeFormatter.getAccountHolderTypeString(AccountHolderType.valueOf(item.getValue(column).toString()), objectLabelFormatter);
                    case ACCOUNT_STATE:
                        return AccountStateFormatter.getAccountStateString(AccountState.valueOf(item.getValue(column).toString()));
                }
                break;
            case TRANSACTION:
                switch ((TransactionsDataField) column) {
                    case EVENT:
                        // Other view types break out of the switch and fall back to the raw
                        // value's toString().
                        if (viewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
                            return LoanTransactionFormatter.getTransactionTypeString(LoanTransactionType.valueOf(item.getValue(column)
                                    .toString()));
                        } else if (viewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                            return SavingsTransactionFormatter.getTransactionType(SavingsTransactionType.valueOf(item.getValue(column)
                                    .toString()));
                        }
                        break;
                    case FEE_TYPE:
                        return FeeFormatter.getStringForFeeTrigger((PredefinedFee.Trigger) item.getValue(column));
                }
                break;
            case ACTIVITY:
                switch ((ActivityDataField) column) {
                    case EVENT:
                        return ActivityTypeFormatter.getStringForActivityType((ActivityType) item.getValue(column), objectLabelFormatter);
                }
                break;
            case JOURNAL_ENTRY:
                switch ((GLJournalEntryDataField) column) {
                    case GL_ACCOUNT_TYPE:
                        return AccountingDisplayFormatter.getAccountTypes(Arrays.asList((GLAccountType) item.getValue(column)));
                }
                break;
            case CENTRE:
                switch ((CentreDataField) column) {
                    case MEETING_DAY:
                        return WorkingDaysViewFormatter.getDayOfWeek((DayOfWeek) item.getValue(column));
                }
                break;
            case USER:
                switch ((UserDataField) column) {
                    case USER_STATE:
                        // This reads the item's active flag, not the column value, and returns
                        // "true" or "false".
                        final UserDataItem userItem = (UserDataItem) item;
                        return Boolean.valueOf(userItem.isActive()).toString();
                    case LANGUAGE:
                        return LanguageFormatter.getLanguageString((Language) item.getValue(column));
                }
                break;
        }
        // Fallback for any unmatched field; a null value throws NullPointerException here.
        return item.getValue(column).toString();
    }

    /**
     * Format a string {@link DataItem} to be displayed
     */
    public String formatStringDataItem(final Transaction tx, final String userKey, final Language language,
            final DataField column, final DataItem item, final DataViewType viewType) {

        // Custom fields return their raw text before any locale setup happens.
        if (column.getDataFieldType().isCustom()) {
            return item.getValue(column).toString();
        }

        LocaleProxy.initialize();
        try {
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            // no need to handle
        }
        switch (column.getDataItemType()) {
            case LOANS:
                switch ((LoansDataField) column) {
                    case FULL_ACCOUNT_STATE:
                        // The stored text is parsed back into a full account state before it is
                        // formatted.
                        AccountState.FullAccountState fullAccountState = AccountStateUtils.getFullAccountStateFromString(item.getValue(column).toString());
                        return AccountStateFormatter.getAccountFullStateString(fullAccountState);
                }
                break;
        }

        return item.getValue(column).toString();
    }

    /**
     * Formats a {@link DataViewType} for display, based on the UI's {@link Language}.
     */
    public String formatViewType(final Language language, final DataViewType type) {

        // Unlike the other methods, a locale failure here is not caught, so it propagates to the
        // caller.
        LocaleProxy.initialize();
        LocaleProxy.setLocale(LocaleUtils.getLocale(language));

        // user's translated messages
        final AdminServerMessage adminServerMessages = LocaleFactory.get(AdminServerMessage.class);
        final CoreMessage coreMessage = LocaleFactory.get(CoreMessage.class);

        switch (type) {
            case CLIENT:
                return adminServerMessages.clients();
            case GROUP:
                return adminServerMessages.groups();
            case LOANS:
                return adminServerMessages.loan_accounts();
            case SAVINGS:
                return adminServerMessages.deposit_accounts();
            case LOAN_TRANSACTIONS_LOOKUP:
            case SAVINGS_TRANSACTIONS_LOOKUP:
                return adminServerMessages.transactions();
            case ACTIVITIES_LOOKUP:
                return adminServerMessages.activities();
            case REPAYMENT_REPAYMENTS_COLLECTION:
            case LOANS_REPAYMENTS_COLLECTION:
                return adminServerMessages.repayments_collection();
            case DEPOSITS_COLLECTION:
                return adminServerMessages.deposits_collection();
            case ACCOUNTS_AGING_ANALYSIS:
                return coreMessage.agingAnalysis();
            default:
                // Unlisted types show their constant name in lower case; for example, a constant
                // named X_Y yields x_y.
                return type.toString().toLowerCase();
        }
    }
}
