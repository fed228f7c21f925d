/*
 * Defines the loan-account columns as enum constants. Each constant records its value type,
 * whether it can be displayed, sorted and filtered, and optionally one linked field. One constant
 * also carries suggestion search types and a key type. Constants are built through a chain of
 * three constructors: the four-argument form fills in a null link, and the seven-argument form
 * adds the suggestion settings on top of the five-argument form. The getters return these stored
 * settings unchanged, except for three that return fixed values for every constant.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * A constant's arguments can only name constants declared above it, because Java rejects a forward
 * reference to an enum constant inside another constant's initializer. So every link target here
 * sits higher in the list than the constants that point to it, and reordering must keep that.
 */
public enum LoansDataField implements DataField, IsSuggestBoxCapable {

	// Helpers
	ACCOUNT_HOLDER_TYPE(
			DataType.ENUM,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * Only this constant uses the seven-argument constructor, so it is the only one whose
	 * suggestion search types and key type are non-null. It is therefore the only one for which
	 * isRenderedAsSelectionFilterWidget returns true. It links to ACCOUNT_HOLDER_TYPE, declared
	 * just above, and is in turn the link target of ACCOUNT_HOLDER_ID and RECIPIENT.
	 */
	ACCOUNT_HOLDER_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE,
			ACCOUNT_HOLDER_TYPE, Arrays.asList(SearchType.CLIENT, SearchType.GROUP), KeyType.CLIENT_OR_GROUP
			),

	/**
	 * Unlike most helper keys, this one is filterable even though it cannot be displayed.
	 * PRODUCT_NAME, which links to it, is the reverse: displayable and sortable but not
	 * filterable.
	 */
	PRODUCT_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * BRANCH_KEY, CENTRE_KEY and CREDIT_OFFICER_KEY are each the link target of the matching name
	 * column further down; all three are hidden and cannot be sorted or filtered themselves.
	 */
	BRANCH_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	CENTRE_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	CREDIT_OFFICER_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * RESCHEDULED_ACCOUNT_KEY, REFINANCED_ACCOUNT_KEY and ORIGINAL_ACCOUNT_KEY are each shared by
	 * two linked-account columns, a name and an ID, declared later.
	 */
	RESCHEDULED_ACCOUNT_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	REFINANCED_ACCOUNT_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	ORIGINAL_ACCOUNT_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	HYBRID_GROUP_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * A key linked to another key, which forms a two-step chain: HYBRID_LOAN_NAME links here, and
	 * this links to HYBRID_GROUP_KEY. getLinkedDataField returns only one step, so a caller has to
	 * follow the chain itself to reach the group key.
	 */
	HYBRID_LOAN_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			HYBRID_GROUP_KEY
			),

	GROUP_FILTER_KEY(DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	LINE_OF_CREDIT_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	PRINCIPAL_PAYMENT_SETTINGS_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),
	/**
	 * Declared among the key helpers but typed BOOLEAN, with no link; it is hidden and cannot be
	 * sorted or filtered.
	 */
	COMPUTE_INTEREST_DUE_FROM_SCHEDULE(
			DataType.BOOLEAN,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	DISBURSEMENT_DETAILS_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * Filterable although hidden; LOAN_RISK_LEVELS_SUMMARY, the displayable STRING column, has no
	 * link to it and cannot be sorted or filtered.
	 */
	LOAN_RISK_LEVEL_KEY(
			DataType.KEY,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	// Entity Information
	ENCODED_KEY(
			DataType.KEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * LOAN_NAME and ACCOUNT_ID both link to ENCODED_KEY, which is itself displayable, sortable and
	 * filterable, unlike the hidden helper keys.
	 */
	LOAN_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			ENCODED_KEY
			),

	ACCOUNT_ID(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			ENCODED_KEY
			),

	/**
	 * ACCOUNT_HOLDER_ID and RECIPIENT share the same link target, so both resolve to the one
	 * account-holder key.
	 */
	ACCOUNT_HOLDER_ID(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			ACCOUNT_HOLDER_KEY
			),

	RECIPIENT(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			ACCOUNT_HOLDER_KEY
			),

	// Dates
	CREATION_DATE(
			DataType.DATE_UTC,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * CREATION_DATE and LAST_MODIFIED_DATE are typed DATE_UTC, while this and the other dates in
	 * the section use plain DATE; changing the type changes what getDataType reports for the
	 * column.
	 */
	APPROVAL_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	LAST_MODIFIED_DATE(
			DataType.DATE_UTC,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	LAST_SET_TO_ARREARS_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	LAST_LOCKED_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	CLOSED_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	// Account State
	DAYS_IN_ARREARS(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	DAYS_LATE(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Can be displayed only; it is neither sortable nor filterable and has no link.
	 */
	LOAN_RISK_LEVELS_SUMMARY(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * Must stay above ACCOUNT_STATE, which names it as its link.
	 */
	ACCOUNT_SUB_STATE(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * An ENUM column that can be filtered but not sorted, linked to ACCOUNT_SUB_STATE.
	 */
	ACCOUNT_STATE(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE,
			ACCOUNT_SUB_STATE
			),

	/**
	 * A STRING, display-only counterpart with no link to either state field.
	 */
	FULL_ACCOUNT_STATE(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	// Amounts
	LOAN_AMOUNT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Unlike most MONEY columns, this one can be displayed but not sorted or filtered.
	 */
	PERIODIC_PAYMENT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	DISBURSED_TRANCHES_AMOUNT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	NUM_INSTALLMENTS(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PRINCIPAL_DUE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PRINCIPAL_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PRINCIPAL_BALANCE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	INTEREST_DUE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	INTEREST_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Like PERIODIC_PAYMENT, display-only among otherwise sortable and filterable interest
	 * amounts.
	 */
	INTEREST_PREPAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	INTEREST_BALANCE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	INTEREST_ACCRUED(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	FEES_DUE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	FEES_BALANCE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	FEES_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PENALTY_CALCULATION_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PENALTY_DUE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PENALTY_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PENALTY_BALANCE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	PENALTY_ACCRUED(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Rates such as this, INTEREST_RATE and INTEREST_SPREAD are typed BIG_DECIMAL rather than
	 * MONEY.
	 */
	PENALTY_RATE(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	ARREARS_TOLERANCE_PERIOD(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	INTEREST_RATE(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	INTEREST_SPREAD(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * A STRING variant of the interest rate that can be displayed only.
	 */
	INTEREST_RATE_DASH(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	// totals
	TOTAL_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	TOTAL_BALANCE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	TOTAL_DUE(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	// ------------------------ LINKED TO HELPERS ---------------------
	// ------------------------ LINKED TO HELPERS ---------------------
	// ------------------------ LINKED TO HELPERS ---------------------
	// ------------------------ LINKED TO HELPERS ---------------------
	// ------------------------ LINKED TO HELPERS ---------------------

	// Associates
	PRODUCT_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			PRODUCT_KEY
			),

	/**
	 * Sits among the linked associates but is hidden, not sortable or filterable, and has no link.
	 */
	PRODUCT_REPAYMENT_SCHEDULE_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * The name columns for credit officer, branch and centre are sortable but not filterable,
	 * while their keys above are neither.
	 */
	CREDIT_OFFICER_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			CREDIT_OFFICER_KEY
			),

	BRANCH_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			BRANCH_KEY
			),

	CENTRE_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			CENTRE_KEY
			),

	// Payment
	LAST_REPAYMENT_DUE_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * NEXT_PAYMENT_DATE, DATE_PAID, NEXT_AMOUNT_TO_BE_PAID and LAST_REPAYMENT_DUE_DATE are
	 * display-only. The payment dates below them are sortable and filterable.
	 */
	NEXT_PAYMENT_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	DATE_PAID(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	NEXT_AMOUNT_TO_BE_PAID(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	FIRST_REPAYMENT_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	LAST_PAYMENT_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	LAST_PAYMENT_AMOUNT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	EXPECTED_MATURITY_DATE(
			DataType.DATE,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	//Linked accounts
	RESCHEDULED_ACCOUNT_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			RESCHEDULED_ACCOUNT_KEY
			),

	/**
	 * The linked-account name columns are display-only, while the matching ID columns below are
	 * sortable and filterable. Each name and ID pair links to the same key.
	 */
	REFINANCED_ACCOUNT_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			REFINANCED_ACCOUNT_KEY
			),

	RESCHEDULED_ACCOUNT_ID(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			RESCHEDULED_ACCOUNT_KEY
			),

	REFINANCED_ACCOUNT_ID(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			REFINANCED_ACCOUNT_KEY
			),

	ORIGINAL_ACCOUNT_NAME(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			ORIGINAL_ACCOUNT_KEY
			),

	ORIGINAL_ACCOUNT_ID(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			ORIGINAL_ACCOUNT_KEY
			),


	// Schedule
	REPAYMENT_SCHEDULE_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	/**
	 * Every column in the schedule section can be displayed but none is sortable or filterable,
	 * and none has a link.
	 */
	INTEREST_CHARGE_FREQUENCY(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	INTEREST_CALCULATION_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	INTEREST_APPLICATION_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	PAYMENT_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	REPAYMENT_PERIOD_UNIT(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	REPAYMENT_PERIOD_COUNT(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	PRINCIPAL_REPAYMENT_INTERVAL(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	NOTES(
			DataType.STRING,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	TAX_RATE(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	GRACE_PERIOD_TYPE(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	GRACE_PERIOD_COUNT(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	SCHEDULE_DUE_DATES_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	// Hybrid Loan Settings
	HYBRID_LOAN_NAME(
			DataType.STRING, 
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE,
			HYBRID_LOAN_KEY
			),

	// Repayment rate
	REPAYMENT_RATE(
			DataType.PERCENT,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	// locking structure
	LOAN_LOCKED_OPERATIONS(
			DataType.JAVA_BLOB,
			DisplayingCapabilities.UNDISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	// loan account for savings data fields
	HAS_SETTLEMENT_ACCOUNT(
			DataType.BOOLEAN,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * INTEREST_COMMISSION is typed BIG_DECIMAL and is displayable, sortable and filterable.
	 */
	INTEREST_COMMISSION(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	// Funding data

	FUNDS_AMOUNT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Typed BIG_DECIMAL, whereas REPAYMENT_RATE uses the PERCENT data type.
	 */
	FUNDING_PERCENTAGE(
			DataType.BIG_DECIMAL,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	NUMBER_OF_FUNDS(
			DataType.NUMBER,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	FUNDS_ENABLED(
			DataType.BOOLEAN,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * Typed JAVA_BLOB like LOAN_LOCKED_OPERATIONS, but this one is displayable.
	 */
	FIXED_DAYS_OF_MONTH(
			DataType.JAVA_BLOB,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),

	SHORT_MONTH_HANDLING_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.UNFILTERABLE
			),
	
	/**
	 * The only link that points outside this enum, to a LoanProductDataField constant. This is why
	 * the link field is typed as the DataField interface rather than this enum.
	 */
	AVAILABLE_AMOUNT(
			DataType.MONEY,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE,
			LoanProductDataField.LOAN_PRODUCT_TYPE
			),

	WAS_RESCHEDULED(
			DataType.BOOLEAN,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	WAS_REFINANCED(
			DataType.BOOLEAN,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.SORTABLE,
			FilteringCapabilities.FILTERABLE
			),
	
	/**
	 * Filterable, yet linked to INTEREST_CALCULATION_METHOD, which is itself not filterable.
	 */
	PREPAYMENTS_RECALCULATION(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE,
			INTEREST_CALCULATION_METHOD
			),
	
	APPLY_INTEREST_ON_PREPAYMENT_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			),

	/**
	 * The final constant ends with the semicolon, so any new constant goes before it or the
	 * semicolon must move.
	 */
	LATE_PAYMENT_RECALCULATION_METHOD(
			DataType.ENUM,
			DisplayingCapabilities.DISPLAYABLE,
			SortingCapabilities.UNSORTABLE,
			FilteringCapabilities.FILTERABLE
			);
	
	
	/**
	 * The value returned by getDataType; it is assigned once, in the five-argument constructor.
	 */
	private DataType columnType;
	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	/**
	 * The one related field for this column. It is null for every constant built with the
	 * four-argument constructor.
	 */
	private final DataField linkedDataField;
	/**
	 * Not final because the seven-argument constructor sets it after delegating with this(...),
	 * and Java forbids assigning a blank final field in a constructor that delegates. The null
	 * initializer runs inside the five-argument constructor, before the seven-argument body
	 * overwrites it. It therefore stays null for every constant except ACCOUNT_HOLDER_KEY.
	 */
	private List<SearchType> suggestBoxSearchTypes = null;
	/**
	 * Not final, for the same delegation reason; it is left null unless the seven-argument
	 * constructor runs.
	 */
	private KeyType keyType;
	
	/**
	 * Used by constants with no link; it passes null as the linked field to the five-argument
	 * constructor.
	 */
	private LoansDataField(
			DataType columnType,
			DisplayingCapabilities displayingCapabilities,
			SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities
			) {
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
	}

	/**
	 * The base constructor that every other constructor ends up calling. It stores the four
	 * capability settings and the link, and leaves the suggestion fields at their defaults.
	 */
	private LoansDataField(
			DataType columnType,
			DisplayingCapabilities displayingCapabilities,
			SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities,
			DataField linkedDataField
			) {

		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		this.linkedDataField = linkedDataField;
	}

	/**
	 * Adds suggestion search types and a key type on top of the base settings. The delegation has
	 * to come first, since Java requires this(...) to be the first statement; the two assignments
	 * then run afterwards.
	 */
	private LoansDataField(
			DataType columnType,
			DisplayingCapabilities displayingCapabilities,
			SortingCapabilities sortingCapabilities,
			FilteringCapabilities filteringCapabilities,
			DataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType
	) {

		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);
		// For ACCOUNT_HOLDER_KEY this is the list from Arrays.asList, which has a fixed size: set
		// works on it, but add or remove throws UnsupportedOperationException.
		this.suggestBoxSearchTypes = suggestBoxSearchTypes;
		this.keyType = keyType;
	}

	@Override
	public DataType getDataType() {
		return columnType;
	}

	@Override
	public DataItemType getDataItemType() {
		// Returns LOANS for every constant, whatever its link target; even AVAILABLE_AMOUNT
		// reports LOANS.
		return DataItemType.LOANS;
	}

	@Override
	public DataFieldType getDataFieldType() {
		// Returns NATIVE for every constant.
		return DataFieldType.NATIVE;
	}

	@Override
	public DisplayingCapabilities getDisplayingCapabilities() {
		return displayingCapabilities;
	}

	@Override
	public SortingCapabilities getSortingCapabilities() {
		return sortingCapabilities;
	}

	@Override
	public FilteringCapabilities getFilteringCapabilities() {
		return filteringCapabilities;
	}

	@Override
	public DataField getLinkedDataField() {
		// Returns the stored link as is, which may be null and may belong to another enum (see
		// AVAILABLE_AMOUNT).
		return linkedDataField;
	}

	@Override
	public DataField getDataStoreField() {
		// Returns null for every constant.
		return null;
	}

	@Override
	public boolean isRenderedAsSelectionFilterWidget() {
		// Decided only by whether suggestion search types were given. Example: ACCOUNT_HOLDER_KEY
		// passed a two-element list, so it returns true; PRODUCT_KEY went through the
		// four-argument constructor, so the list is null and it returns false.
		return suggestBoxSearchTypes != null ;
	}

	@Override
	public List<SearchType> getSuggestBoxSearchTypes() {
		// Returns the stored list itself, not a copy, or null for every constant except
		// ACCOUNT_HOLDER_KEY.
		return suggestBoxSearchTypes;
	}

	@Override
	public KeyType getKeyType() {
		// Returns null except for ACCOUNT_HOLDER_KEY, which returns CLIENT_OR_GROUP.
		return keyType;
	}

}
