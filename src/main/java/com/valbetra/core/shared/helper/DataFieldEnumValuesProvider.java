/*
 * Supplies enum information for data fields in two directions: the full list of constants a field
 * may take, for building choices, and the single constant that a stored raw value stands for. Both
 * public entry points switch on the field's data item type, cast the field to that item type's own
 * field enum, and pass it to a per-item-type helper that switches again on the field. Raw values
 * are converted by their string form through each enum's valueOf. Every method is static and reads
 * no shared state, so calls can come in any order.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLJournalEntrySource;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplateType;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.client.view.formatter.DataFieldValueFormatterParameters;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.IndexType;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.PaymentMethod;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;
import com.valbetra.loans.shared.model.ScheduleDueDatesMethod;
import com.valbetra.loans.shared.model.ShortMonthHandlingMethod;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import com.valbetra.notifications.shared.model.MessageState;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationMessageFailureReason;
import com.valbetra.notifications.shared.model.TemplateType;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.portal.shared.model.ClientPortalState;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.helper.SavingsAccountStateUtils;
import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.tasks.shared.model.TaskStatus;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class for getting the possible values for enum based data fields
 */
public class DataFieldEnumValuesProvider{

    /**
     * Chooses the helper by the field's data item type. The parameter object is read only in the
     * TRANSACTION branch, where the list also depends on the view type; every other branch uses
     * dataField alone. Item types without a case, and fields that a helper does not list, yield
     * null, so callers must treat null as "no enum choices" rather than as an empty list.
     */
    public static Enum<?>[] getEnumValues( DataField dataField, DataFieldValueFormatterParameters parameter ){

        // Starting at null lets the default branch, and any helper's own default, reach the return
        // unchanged.
        Enum<?>[] values = null;
        // Each cast relies on the field object belonging to the enum for its item type; a field
        // that reports CLIENT but is not a ClientsDataField would throw ClassCastException.
        switch( dataField.getDataItemType() ){
            case CLIENT:
                values = getClientEnumValues( (ClientsDataField) dataField );
                break;
            case GROUP:
                values = getGroupEnumValues( (GroupsDataField) dataField );
                break;
            case LOANS:
                values = getLoanEnumValues( (LoansDataField) dataField );
                break;
            case SAVINGS:
                values = getSavingsEnumValues( (SavingsDataField) dataField );
                break;
            case TRANSACTION:
                // This branch ignores dataField and hands over the parameter, whose own
                // getDataField() and getDataViewType() drive the choice, so the parameter must
                // describe the same transaction column.
                values = getTransactionEnumValues( parameter );
                break;
            case JOURNAL_ENTRY:
                values = getJournalEntryEnumValues( (GLJournalEntryDataField) dataField );
                break;
            case CENTRE:
                values = getCentreEnumValues( (CentreDataField) dataField );
                break;
            case BRANCH:
                values = getBranchEnumValues( (BranchDataField) dataField );
                break;
            case USER:
                values = getUserEnumValues( (UserDataField) dataField );
                break;
            case TASK:
                values = getTaskEnumValues( (TaskDataField) dataField );
                break;
            case ACTIVITY:
                values = getActivityEnumValues( (ActivityDataField) dataField );
                break;
            case PRINCIPAL_PAYMENT_SETTINGS:
                values = getPrincipalPaymentSettingsEnumValues( (PrincipalPaymentSettingsDataField) dataField );
                break;
            case NOTIFICATION_MESSAGE:
                values = getNotificationMessageEnumValues( (NotificationMessageDataField) dataField );
                break;
            case REPAYMENT:
                values = getRepaymentEnumValues( (RepaymentDataField) dataField );
                break;
            default:
                break;
        }

        return values;
    }

    /**
     * Returns the enum value for given data field with given value
     * 
     * @param dataField data field to get enum values for
     * @param value for which we should return the enum
     * @return enum value
     */
    public static Enum<?> getEnumValue( final DataItem item, final DataField dataField, final Object value ){

        // This single null check covers every branch below, including helpers such as
        // getCentreEnumValue and getUserEnumValue that call value.toString() without checking for
        // null themselves.
        if( value == null ){
            return null;
        }

        // Each case resolves the value by its string form in the enum tied to that field; a string
        // that names no constant makes valueOf throw IllegalArgumentException, which is not caught
        // here.
        switch( dataField.getDataItemType() ){
            case CLIENT:
                return getClientEnumValue( (ClientsDataField) dataField, value );
            case GROUP:
                return getGroupEnumValue( (GroupsDataField) dataField, value );
            case LOANS:
                return getAccountEnumValue( (LoansDataField) dataField, value );
            case SAVINGS:
                return getSavingsEnumValue( (SavingsDataField) dataField, value );
            case TRANSACTION:
                // An EVENT value cannot be resolved from the column alone, because loan and
                // savings events belong to different enums; the same row's PRODUCT_TYPE decides
                // which enum is used.
                if( dataField.equals( TransactionsDataField.EVENT ) ){
                    // The cast assumes the row stores its product type as a ProductType object,
                    // and the overload below needs it to be non-null to switch on it.
                    ProductType productType = (ProductType) item.getValue( TransactionsDataField.PRODUCT_TYPE );
                    return getTransactionEnumValue( (TransactionsDataField) dataField, value, productType );
                } else{
                    return getTransactionEnumValue( (TransactionsDataField) dataField, value );
                }
            case JOURNAL_ENTRY:
                return getJournalEntryEnumValue( (GLJournalEntryDataField) dataField, value );
            case CENTRE:
                return getCentreEnumValue( (CentreDataField) dataField, value );
            case BRANCH:
                return getBranchEnumValue( (BranchDataField) dataField, value );
            case USER:
                return getUserEnumValue( (UserDataField) dataField, value );
            case TASK:
                return getTaskEnumValue( (TaskDataField) dataField, value );
            case ACTIVITY:
                return getActivityEnumValue( (ActivityDataField) dataField, value );
            case PRINCIPAL_PAYMENT_SETTINGS:
                return getPrincipalPaymentSettingsEnum( (PrincipalPaymentSettingsDataField) dataField, value );
            case NOTIFICATION_MESSAGE:
                return getNotificationMessageEnumValue( (NotificationMessageDataField) dataField, value );
            case REPAYMENT:
                return getRepaymentEnumValue( (RepaymentDataField) dataField, value );
            // From here down, the item types can convert values but have no case in getEnumValues,
            // so asking for their list of choices returns null.
            case LOAN_ACCOUNT_GUARANTY:
                return getLoanGuarantyType( (LoanAccountGuarantyDataField) dataField, value );
            case LINE_OF_CREDIT:
                return getLineOfCreditEnumValue( (LineOfCreditDataField) dataField, value );
            case DOCUMENT_TEMPLATE:
                return getDocumentTemplateType ((DocumentTemplateDataField) dataField,value);
            case INDEX_RATE_SOURCE:
                return getIndexRateSourceEnumValue((IndexRateSourceDataField) dataField, value);
            case LOAN_PRODUCT:
                return getLoanProductEnumValue((LoanProductDataField) dataField, value);
            case INVESTOR_FUND:
                return getInvestorFundEnumValue((InvestorFundDataField) dataField, value);
            default:
                break;
        }
        // Only item types without a case above reach this point.
        return null;
    }

    /**
     * Maps each client field to its enum's constants; preferred language offers only
     * Language.getActiveLanguages() instead of every Language constant.
     */
    private static Enum<?>[] getClientEnumValues( ClientsDataField dataField ){

        switch( dataField ){
            case GENDER:
                return Gender.values();
            case CLIENT_STATE:
                return ClientState.values();
            case PREFERRED_LANGUAGE:
                // toArray with an array sized exactly to the list fills and returns that same Enum
                // array; getActiveLanguages() is called twice, once for the contents and once for
                // the size.
                return Language.getActiveLanguages().toArray( new Enum[Language.getActiveLanguages().size()] );
            case PORTAL_STATE:
                return ClientPortalState.values();
            default:
                return null;
        }

    }

    /**
     * Preferred language is the only group field listed, limited to the active languages in the
     * same way as for clients.
     */
    private static Enum<?>[] getGroupEnumValues( GroupsDataField dataField ){

        switch( dataField ){
            case PREFERRED_LANGUAGE:
                return Language.getActiveLanguages().toArray( new Enum[Language.getActiveLanguages().size()] );
            default:
                return null;
        }
    }

    /**
     * Account state and sub-state choices come from the AccountStateUtils lists rather than
     * AccountState.values(), so only those states are offered; the other three fields list every
     * constant of their enum.
     */
    private static Enum<?>[] getLoanEnumValues( LoansDataField dataField ){

        switch( dataField ){
            case ACCOUNT_STATE:
                return AccountStateUtils.getLoanAccountStates().toArray(
                        new Enum[AccountStateUtils.getLoanAccountStates().size()] );
            case ACCOUNT_SUB_STATE:
                return AccountStateUtils.getLoanAccountSubStates().toArray(
                        new Enum[AccountStateUtils.getLoanAccountSubStates().size()] );
            case PREPAYMENTS_RECALCULATION:
                return DecliningBalancePrepaymentRecalculation.values();
            case LATE_PAYMENT_RECALCULATION_METHOD:
                return LatePaymentRecalculationMethod.values();
            case APPLY_INTEREST_ON_PREPAYMENT_METHOD:
                return ApplyInterestOnPrepaymentMethod.values();
            default:
                return null;
        }
    }

    /**
     * Savings account states are narrowed by SavingsAccountStateUtils in the same way, and both
     * interest charge frequency fields fall through to one shared InterestChargeFrequencyMethod
     * list.
     */
    private static Enum<?>[] getSavingsEnumValues( SavingsDataField dataField ){

        switch( dataField ){
            case ACCOUNT_STATE:
                final List<AccountState> savingsAccountStates = SavingsAccountStateUtils
                        .getSavingsAccountStates();
                // Sizing the array from the local list means the utility is called only once here,
                // unlike the loan branches above.
                return savingsAccountStates.toArray( new Enum[savingsAccountStates.size()] );
            case ACCOUNT_TYPE:
                return SavingsType.values();
            case INTEREST_CHARGE_FREQUENCY:
            case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.values();
            default:
                return null;
        }
    }

    /**
     * Each of the three journal entry fields offers every constant of its enum, with no narrowing.
     */
    private static Enum<?>[] getJournalEntryEnumValues( GLJournalEntryDataField dataField ){

        switch( dataField ){
            case PRODUCT_TYPE:
                return ProductType.values();
            case GL_ACCOUNT_TYPE:
                return GLAccountType.values();
            case SOURCE:
                return GLJournalEntrySource.values();
            default:
                return null;
        }
    }

    /**
     * The user language list is limited to active languages, like the client and group language
     * fields.
     */
    private static Enum<?>[] getUserEnumValues( UserDataField dataField ){

        switch( dataField ){
            case LANGUAGE:
                return Language.getActiveLanguages().toArray( new Enum[Language.getActiveLanguages().size()] );
            case USER_STATE:
                return UserState.values();
            default:
                return null;
        }
    }

    /**
     * Most notification fields list their whole enum; only TYPE is narrowed, to
     * TemplateType.getNotificationTypes().
     */
    private static Enum<?>[] getNotificationMessageEnumValues( NotificationMessageDataField dataField ){

        switch( dataField ){
            case EVENT:
                return MessageTemplateEvent.values();
            case HOLDER_TYPE:
                return AccountHolderType.values();
            case STATE:
                return MessageState.values();
            case TYPE:
                final List<TemplateType> notificationTypes = TemplateType.getNotificationTypes();
                // A TemplateType[] may be returned as Enum<?>[] because Java arrays are covariant.
                return notificationTypes.toArray( new TemplateType[notificationTypes.size()] );
            case FAILURE_REASON:
                return NotificationMessageFailureReason.values();
            default:
                return null;
        }
    }

    /**
     * Only Repayment.State.getActiveStates() are offered as choices, whereas getRepaymentEnumValue
     * accepts any Repayment.State name.
     */
    private static Enum<?>[] getRepaymentEnumValues( RepaymentDataField dataField ){

        switch( dataField ){
            case STATE:
                final List<Repayment.State> activeStates = Repayment.State.getActiveStates();
                return activeStates.toArray( new Enum[activeStates.size()] );
            default:
                return null;
        }
    }

    private static Enum<?>[] getTaskEnumValues( TaskDataField dataField ){

        switch( dataField ){
            case STATUS:
                // A fixed two-element array of just OPEN and COMPLETED is offered, not
                // TaskStatus.values().
                return new TaskStatus[]{ TaskStatus.OPEN, TaskStatus.COMPLETED };
            default:
                return null;
        }
    }

    /**
     * Meeting day lists every DayOfWeek constant and state lists every CentreState constant.
     */
    private static Enum<?>[] getCentreEnumValues( CentreDataField dataField ){

        switch( dataField ){
            case MEETING_DAY:
                return DayOfWeek.values();
            case STATE:
                return CentreState.values();
            default:
                return null;
        }
    }

    /**
     * Uses equals instead of a switch; every branch field other than STATE gets null.
     */
    private static Enum<?>[] getBranchEnumValues( BranchDataField dataField ){

        if( BranchDataField.STATE.equals( dataField ) ){
            return BranchState.values();
        }
        return null;
    }

    /**
     * Only ActivityType.getActiveValues() are offered, while getActivityEnumValue resolves any
     * ActivityType name.
     */
    private static Enum<?>[] getActivityEnumValues( ActivityDataField dataField ){

        switch( dataField ){
            case EVENT:
                return ActivityType.getActiveValues().toArray(
                        new Enum[ActivityType.getActiveValues().size()] );
            default:
                return null;
        }
    }

    /**
     * METHOD is the only principal payment settings field with choices, and it offers every
     * PrincipalPaymentMethod constant.
     */
    private static Enum<?>[] getPrincipalPaymentSettingsEnumValues( PrincipalPaymentSettingsDataField dataField ){

        switch( dataField ){
            case METHOD:
                return PrincipalPaymentMethod.values();
            default:
                return null;
        }
    }

    /**
     * The choices depend on both column and view: loan lookup views get loan values, savings
     * lookup views get savings values, and the journal entry view gets both, loan values first.
     */
    private static Enum<?>[] getTransactionEnumValues( DataFieldValueFormatterParameters parameter ){

        final DataField dataField = parameter.getDataField();
        final DataViewType viewType = parameter.getDataViewType();

        // The cast assumes the parameter's field is a TransactionsDataField, since getEnumValues
        // routes only TRANSACTION items here.
        switch( (TransactionsDataField) dataField ){
            case EVENT:
                switch( viewType ){
                    case LOAN_TRANSACTIONS_LOOKUP:
                        return getLoanTransactionEnumTypes();
                    case SAVINGS_TRANSACTIONS_LOOKUP:
                        return getSavingsTransactionEnumTypes();
                    case JOURNAL_ENTRY:
                        // For example, with 4 active loan types and 3 active savings types, the
                        // result has 7 elements, with the loan types at indexes 0 to 3.
                        final List<Enum<?>> enumValues = new ArrayList<Enum<?>>();
                        enumValues.addAll( Arrays.asList( getLoanTransactionEnumTypes() ) );
                        enumValues.addAll( Arrays.asList( getSavingsTransactionEnumTypes() ) );
                        return enumValues.toArray( new Enum[enumValues.size()] );
                }
            case FEE_TYPE:
                switch( viewType ){
                    case LOAN_TRANSACTIONS_LOOKUP:
                        return getFeeTriggersEnumTypes( ProductType.LOAN );
                    case SAVINGS_TRANSACTIONS_LOOKUP:
                        return getFeeTriggersEnumTypes( ProductType.SAVINGS );
                    case JOURNAL_ENTRY:
                        // Both lists hold PredefinedFee.Trigger constants and the ArrayList keeps
                        // duplicates, so a trigger returned for both product types appears twice.
                        final List<Enum<?>> enumValues = new ArrayList<Enum<?>>();
                        enumValues.addAll( Arrays.asList( getFeeTriggersEnumTypes( ProductType.LOAN ) ) );
                        enumValues.addAll( Arrays.asList( getFeeTriggersEnumTypes( ProductType.SAVINGS ) ) );
                        return enumValues.toArray( new Enum[enumValues.size()] );
                }
        }
        // Reached for every transaction column other than EVENT and FEE_TYPE.
        return null;
    }

    /**
     * Asks PredefinedFee.Trigger which triggers apply when filtering the given product type, then
     * copies them into an exactly sized Enum array.
     */
    private static Enum<?>[] getFeeTriggersEnumTypes( final ProductType productType ){

        final List<PredefinedFee.Trigger> triggerValues = PredefinedFee.Trigger.getTriggersForFilter( productType );
        return triggerValues.toArray( new Enum[triggerValues.size()] );
    }

    /**
     * Only active savings transaction types are returned; getActiveValues() is called once for the
     * contents and once for the size.
     */
    private static Enum<?>[] getSavingsTransactionEnumTypes(){

        return SavingsTransactionType.getActiveValues().toArray(
                new Enum[SavingsTransactionType.getActiveValues().size()] );
    }

    /**
     * Only active loan transaction types are returned, built the same way as the savings list
     * above.
     */
    private static Enum<?>[] getLoanTransactionEnumTypes(){

        return LoanTransactionType.getActiveValues().toArray(
                new Enum[LoanTransactionType.getActiveValues().size()] );
    }

    /**
     * Resolves an EVENT value in the enum chosen by the row's product type: LoanTransactionType
     * for LOAN and SavingsTransactionType for SAVINGS; any other product type, or any other
     * column, gives null.
     */
    private static Enum<?> getTransactionEnumValue( TransactionsDataField column , Object value, ProductType productType ){

        // Looks the column up again by its string form, so the switch below works on a
        // TransactionsDataField constant obtained through valueOf.
        TransactionsDataField transactionColumn = TransactionsDataField.valueOf( column.toString() );
        if ( value == null ){
        	 return null;
        }
            
        switch( transactionColumn ){
            case EVENT:
                // productType must not be null, because switching on a null enum reference throws
                // NullPointerException.
                switch( productType ){
                    case LOAN:
                        return LoanTransactionType.valueOf( value.toString() );
                    case SAVINGS:
                        return SavingsTransactionType.valueOf( value.toString() );
                    default:
                        // This break leaves only the inner switch, so control falls into the outer
                        // default and then on to the null return.
                        break;
                }
            default:
                break;
        }
        return null;
    }

    /**
     * Returns the transaction data column enum value for a given data field with a given value
     * 
     * @param column the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getTransactionEnumValue( TransactionsDataField column , Object value ){
    	
    	if ( value == null ) {
    		return null;
    	}
    	
        // FEE_TYPE accepts any PredefinedFee.Trigger name, not only the triggers that
        // getFeeTriggersEnumTypes offers for one product type.
        switch( column ){
            case FEE_TYPE:
                return PredefinedFee.Trigger.valueOf( value.toString() );
            case PRODUCT_TYPE:
                return ProductType.valueOf( value.toString() );
            case PARENT_ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf( value.toString() );
            default:
                return null;
        }            
    }
    
    /**
     * Returns the account data column enum value for a given data field with a given value
     * @param dataField the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getAccountEnumValue( LoansDataField dataField, Object value ) {
        
        if ( value == null ){
            return null;
        }
        
        switch( dataField ){
            
            // State and sub-state share the same AccountState enum, so both columns resolve
            // through a single valueOf.
            case ACCOUNT_STATE:
            case ACCOUNT_SUB_STATE:
                return AccountState.valueOf( value.toString() );
            case PREPAYMENTS_RECALCULATION:
               return DecliningBalancePrepaymentRecalculation.valueOf( value.toString() );
            case LATE_PAYMENT_RECALCULATION_METHOD:
                return LatePaymentRecalculationMethod.valueOf( value.toString() );
            case APPLY_INTEREST_ON_PREPAYMENT_METHOD:
                   return ApplyInterestOnPrepaymentMethod.valueOf( value.toString() );   
            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf( value.toString() );
            // Account-level and product-level schedule method columns both resolve into
            // RepaymentScheduleMethod.
            case REPAYMENT_SCHEDULE_METHOD:
            case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
                return RepaymentScheduleMethod.valueOf( value.toString() );
            case INTEREST_APPLICATION_METHOD:
                return InterestApplicationMethod.valueOf( value.toString() );
            case INTEREST_CALCULATION_METHOD:
                return InterestCalculationMethod.valueOf( value.toString() );
            case INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.valueOf( value.toString() );
            case PAYMENT_METHOD:
                return PaymentMethod.valueOf( value.toString() );
            case REPAYMENT_PERIOD_UNIT:
                // The repayment period unit is an enum nested in LoanAccount.
                return LoanAccount.RepaymentPeriodUnit.valueOf( value.toString() );
            case GRACE_PERIOD_TYPE:
                return GracePeriodType.valueOf( value.toString() );
            case SCHEDULE_DUE_DATES_METHOD:
                return ScheduleDueDatesMethod.valueOf( value.toString() );
            case PENALTY_CALCULATION_METHOD:
            	return LoanPenaltyCalculationMethod.valueOf( value.toString() );
            case SHORT_MONTH_HANDLING_METHOD:
                return ShortMonthHandlingMethod.valueOf( value.toString() );
            default:
                return null;
        }
    }
    
    /**
     * Returns the savings data column enum value for a given data field with a given value
     * @param column the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getSavingsEnumValue( SavingsDataField column, Object value ) {
        
        if ( value == null ){
            return null;
        }
        
        switch (column) {
        
            case ACCOUNT_STATE:
                return AccountState.valueOf( value.toString() );
            case ACCOUNT_TYPE:
                return SavingsType.valueOf( value.toString() );
            case INTEREST_CHARGE_FREQUENCY:
            case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.valueOf( value.toString() );
            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf( value.toString() );
            case INTEREST_CALCULATION_BALANCE:
                return InterestCalculationBalance.valueOf( value.toString() );
            case INTEREST_PAYMENT_POINT:
                return InterestPaymentPoint.valueOf( value.toString() );
            case INTEREST_RATE_TERMS:
            case OVERDRAFT_INTEREST_RATE_TERMS:
                return InterestRateTerms.valueOf( value.toString() );
            default:
                return null;
        }
    }

    /**
     * Returns the client data column enum value for a given data field with a given value
     * @param column the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getClientEnumValue( ClientsDataField column, Object value ) {
       
        if ( value == null ){
            return null;
        }
        
        switch( column ) {
       
            case GENDER:
                return Gender.valueOf( value.toString() );
            case CLIENT_STATE:
                return ClientState.valueOf( value.toString() );
            case PREFERRED_LANGUAGE:
                return Language.valueOf( value.toString() );    
            case PORTAL_STATE:
                return ClientPortalState.valueOf( value.toString() );
            default:
                return null;
        }
    }

    /**
     * TYPE resolves any TemplateType name, although the choice list offers only the notification
     * types; holder type reuses AccountHolderType.
     */
    public static Enum<?> getNotificationMessageEnumValue( NotificationMessageDataField column, Object value ) {
        
        if ( value == null ){
            return null;
        }
        
        switch( column ) {
       
            case EVENT:
                return MessageTemplateEvent.valueOf( value.toString() );
            case HOLDER_TYPE:
                return AccountHolderType.valueOf( value.toString() );
            case STATE:
                return MessageState.valueOf( value.toString() );
            case TYPE:
                return TemplateType.valueOf( value.toString() );
            case FAILURE_REASON:
                return NotificationMessageFailureReason.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Returns the group data column enum value for a given data field with a given value
     * @param column the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getGroupEnumValue( GroupsDataField column, Object value ) {
       
        if ( value == null ){
            return null;
        }
        
        switch( column ) {       
            case PREFERRED_LANGUAGE:
                return Language.valueOf( value.toString() );    
            default:
                return null;
        }
    }

    /**
     * Returns the activity data column enum value for a given data field with a given value
     * @param column the data for which we should return the enum
     * @param value for which we should return the enum
     * @return data column enum value
     */
    public static Enum<?> getActivityEnumValue( ActivityDataField column, Object value ) {
        
        if ( value == null ){
            return null;
        }
        
        switch( column ) {
       
            case EVENT:
                return ActivityType.valueOf( value.toString() );
            case AFFECTED_ITEM_TYPE:
            case AFFECTED_CLIENT_TYPE:
                return GenericTransactionTarget.TargetType.valueOf( value.toString() );
            default:
                return null;
        }
    }

    /**
     * Only LOAN_PRODUCT_TYPE is converted; any other loan product column returns null.
     */
    private static Enum<?> getLoanProductEnumValue(LoanProductDataField column, Object value) {

        if ( value == null ){
            return null;
        }

        switch( column ) {
        	case LOAN_PRODUCT_TYPE:
                return LoanProductType.valueOf( value.toString() );
            default:
                return null;
        }
    }

    /**
     * Has no default case, so any column other than TYPE skips the switch and returns null; the
     * value is turned into a string with String.valueOf before the lookup.
     */
    private static Enum<?> getDocumentTemplateType(DocumentTemplateDataField documentTemplateDataField, Object value) {

        switch (documentTemplateDataField) {
            case TYPE:
                return DocumentTemplateType.valueOf(String.valueOf(value));
        }
        return null;
    }

    /**
     * Only METHOD is converted, into PrincipalPaymentMethod; every other column returns null.
     */
    private static Enum<?> getPrincipalPaymentSettingsEnum(PrincipalPaymentSettingsDataField dataField, Object value) {
        
        switch (dataField) {
            case METHOD:
                return PrincipalPaymentMethod.valueOf(String.valueOf(value));
        }
        return null;
    }

    /**
     * Has no null check of its own, so a direct call with a null value throws NullPointerException
     * from toString(); calls through getEnumValue are filtered first.
     */
    public static Enum<?> getCentreEnumValue( CentreDataField dataField, Object value ) {

        switch( dataField ){
            case MEETING_DAY:
                return DayOfWeek.valueOf( value.toString() );
            case STATE:
                return CentreState.valueOf( value.toString() );
        }
        return null;
    }
    
    /**
     * Like getBranchEnumValues, it tests only STATE with equals, and it needs a non-null value
     * when called directly.
     */
    public static Enum<?> getBranchEnumValue( BranchDataField dataField, Object value ) {

        if( BranchDataField.STATE.equals( dataField ) ){
            return BranchState.valueOf( value.toString() );
        }
        return null;
    }

    /**
     * The owner type column resolves into AccountHolderType, the same enum used for account and
     * notification holder types.
     */
    public static Enum<?> getLineOfCreditEnumValue(LineOfCreditDataField dataField, Object value) {

        switch( dataField ){
            case OWNER_TYPE:
                return AccountHolderType.valueOf( value.toString() );
            case STATE:
                return LineOfCreditState.valueOf( value.toString() );        
        }
        return null;
    }

    /**
     * The link type column resolves into OwnerType from the documents module; status accepts any
     * TaskStatus name, not only the two that the choice list offers.
     */
    public static Enum<?> getTaskEnumValue(TaskDataField dataField, Object value) {

        switch (dataField) {
            case STATUS:
                return TaskStatus.valueOf(value.toString());
            case TASK_LINK_TYPE:
                return OwnerType.valueOf(value.toString());
        }
        return null;
    }

    /**
     * Only TYPE is converted, into IndexType; any other column returns null.
     */
    public static Enum<?> getIndexRateSourceEnumValue(IndexRateSourceDataField dataField, Object value) {

        switch (dataField) {
            case TYPE:
                return IndexType.valueOf(value.toString());
         }
        return null;
    }

	/**
	 * TYPE resolves into the GuarantyType enum nested in Guaranty; every other column breaks out
	 * and returns null.
	 */
	private static Enum<?> getLoanGuarantyType( LoanAccountGuarantyDataField column, Object value ) {

		switch( column ) {
			case TYPE:
				return Guaranty.GuarantyType.valueOf( String.valueOf( value ) );
			default:
				break;
		}

		return null;
	}

	/**
	 * Language resolves against all Language constants; neither branch checks value for null
	 * itself.
	 */
	public static Enum<?> getUserEnumValue(UserDataField column, Object value) {
		switch( column ) {
			case LANGUAGE:
				return Language.valueOf( value.toString() );
			case USER_STATE:
				return UserState.valueOf( value.toString() );
			default:
				return null;
		}
	}

	/**
	 * The three converted columns match exactly the three that getJournalEntryEnumValues lists.
	 */
	private static Enum<?> getJournalEntryEnumValue( GLJournalEntryDataField column , Object value ) {
		switch( column ) {
			case PRODUCT_TYPE:
				return ProductType.valueOf( String.valueOf( value ) );
			case GL_ACCOUNT_TYPE:
				return GLAccountType.valueOf( String.valueOf( value ) );
			case SOURCE:
				return GLJournalEntrySource.valueOf( String.valueOf( value ) );
			default:
				return null;
	    }
	}

	/**
	 * Any Repayment.State name is accepted here, including states that the choice list leaves out.
	 */
	private static Enum<?> getRepaymentEnumValue(RepaymentDataField column, Object value) {
        switch (column) {
			case STATE:
				return Repayment.State.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

	/**
	 * The investor type column is stored as an AccountHolderType name.
	 */
	private static Enum<?> getInvestorFundEnumValue(InvestorFundDataField column, Object value) {
		switch (column) {
			case INVESTOR_TYPE:
				return AccountHolderType.valueOf(String.valueOf(value));
			default:
				return null;
		}
	}

}
