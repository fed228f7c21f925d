package com.valbetra.api.server.helper;

/**
 * A singular source of truth for API constants and params. Should be used in all APIs where needed. Be careful when
 * adding a constant. You should name it as close to historical use as possible! Except for ones that we can change
 * intentionally.
 *
 */
public class SharedAPIParams {

    /**
     * The request parameter name used to authorise the use of API handler
     */
    public static final String APP_KEY = "appkey";

    /**
     * Client parameters!
     */
    public static final String CLIENT = "client";

    /**
     * Request parameter named used for passing in the branch ID or branch key.
     */
    public static final String BRANCH_ID = "branchID";

    /**
     * Request parameter named used for passing in the branch ID type
     */
    public static final String BRANCH_ID_TYPE = "branchIDType";

    /**
     * Request parameter used for passing in the client ID parameter
     */
    public static final String CLIENT_ID = "clientID";

    /**
     * Request parameter used for passing in the client state
     */
    public static final String CLIENT_STATE = "state";

    /**
     * Request parameter used for passing in the group ID
     */
    public static final String GROUP_ID = "groupID";

    /**
     * The ID for the centre in api
     */
    public static final String CENTRE_ID = "centreID";

    /**
     * The ID for loan product api call
     */
    public static final String LOAN_PRODUCT_ID = "loanProductID";

    /**
     * The ID for savings product api call
     */
    public static final String SAVINGS_PRODUCT_ID = "savingsProductID";

    /**
     * The ID for loan account api calls
     */
    public static final String LOAN_ACCOUNT_ID = "loanAccountID";

    /**
     * The ID for loan repayment account api calls
     */
    public static final String REPAYMENT_ID = "repaymentID";

    /**
     * Request json object name (same as methods this time) from which the API transaction can determine if and where to
     * create a repayment.
     */
    public static final String REPAYMENT = "repayment";

    /**
     * Get savings account json object
     */
    public static final String SAVINGS_ACCOUNT = "savingsAccount";

    /**
     * The ID for savings account api calls
     */
    public static final String SAVINGS_ACCOUNT_ID = "savingsAccountID";

    /**
     * The ID or key for any type of account.
     */
    public static final String ACCOUNT_ID = "accountID";

    /**
     * Request parameter named used for passing in the productType.
     */
    public static final String PRODUCT_TYPE = "productType";

    /**
     * Request parameter named used for passing in the user ID.
     */
    public static final String USER_ID = "userID";

    /**
     * Request parameter naming the line of credit. Kept separate from LINE_OF_CREDIT, which names
     * the JSON object.
     */
    public static final String LINE_OF_CREDIT_ID = "lineOfCreditID";
    
    /**
     * Line of credit json object.
     */
    public static final String LINE_OF_CREDIT = "lineOfCredit";

    /**
     * Transaction ID.
     */
    public static final String TRANSACTION_ID = "transactionID";

    /**
     * action
     */
    public static final String ACTION = "action";

    /**
     * Get loan account json object
     */
    public static final String LOAN_ACCOUNT = "loanAccount";

    /**
     * Principal write off
     */
    public static final String PRINCIPAL_WRITE_OFF = "principalWriteOff";

    /**
     * Interest write off
     */
    public static final String INTEREST_WRITE_OFF = "interestWriteOff";

    /**
     * Fees write off
     */
    public static final String FEES_WRITE_OFF = "feesWriteOff";

    /**
     * Penalty write off
     */
    public static final String PENALTY_WRITE_OFF = "penaltyWriteOff";

    /**
     * The top up amount
     */
    public static final String TOP_UP_AMOUNT = "topUpAmount";

    /**
     * The custom information.
     */
    public static final String CUSTOM_INFORMATION = "customInformation";

    /**
     * The custom information ID.
     */
    public static final String CUSTOM_FIELD_ID = "customFieldID";

    /**
     * Indicates if full details are loaded for an entity/object
     */
    public static final String LOAD_FULL_DETAILS = "fullDetails";

    /**
     * The amount API call parameter
     */
    public static final String AMOUNT = "amount";

    /**
     * The date API call parameter
     */
    public static final String DATE = "date";

    /**
     * API call for notes
     */
    public static final String NOTES = "notes";

    /**
     * Credit officer username API call
     */
    public static final String CREDIT_OFFICER_USERNAME = "creditOfficerUsername";

    /**
     * Account state API call
     */
    public static final String ACCOUNT_STATE = "accountState";

    /**
     * the type API call
     */
    public static final String TYPE = "type";

    /**
     * The owner type API call
     */
    public static final String OWNER_TYPE = "ownerType";

    /**
     * The owner ID API call
     */
    public static final String OWNER_ID = "ownerID";

    /**
     * The data item type API call
     */
    public static final String DATA_ITEM_TYPE = "dataItemType";

    /**
     * Anticipated disbursement
     */
    public static final String ANTICIPATED_DISBURSEMENT = "anticipatedDisbursement";

    /**
     * First repayment date
     */
    public static final String FIRST_REPAYMENT_DATE = "firstRepaymentDate";

    /**
     * Loan amount parameter
     */
    public static final String LOAN_AMOUNT = "loanAmount";

    /**
     * Periodic payment loan
     */
    public static final String PERIODIC_PAYMENT = "periodicPayment";

    /**
     * Loan API interest rate key
     */
    public static final String INTEREST_RATE = "interestRate";

    /**
     * Loan Api rate key
     */
    public static final String RATE = "rate";

    /**
     * Loan API repayment installments key
     */
    public static final String REPAYMENT_INSTALLMENTS = "repaymentInstallments";

    /**
     * Loan API grace period key
     */
    public static final String GRACE_PERIOD = "gracePeriod";

    /**
     * Loan API repayment period unit key
     */
    public static final String REPAYMENT_PERIOD_UNIT = "repaymentPeriodUnit";

    /**
     * Loan API repayment period count key
     */
    public static final String REPAYMENT_PERIOD_COUNT = "repaymentPeriodCount";

    /**
     * Loan API principal repayment interval
     */
    public static final String PRINCIPAL_REPAYMENT_INTERVAL = "principalRepaymentInterval";

    /**
     * Loan API fixed days of month
     */
    public static final String FIXED_DAYS_OF_MONTH = "fixedDaysOfMonth";

    /**
     * Loan API include foreign currencies
     */
    public static final String INCLUDE_FOREIGN_CURRENCIES = "includeForeign";

    /**
     * Template id
     */
    public static final String TEMPLATE_ID = "templateId";

    /**
     * Organization
     */
    public static final String ORGANIZATION = "organization";

    /**
     * Domain
     */
    public static final String DOMAIN = "domain";

    /**
     * Offset
     */
    public static final String OFFSET = "offset";

    /**
     * Limit
     */
    public static final String LIMIT = "limit";

    /**
     * For
     */
    public static final String FOR = "for";

    /**
     * Transaction type
     */
    public static final String TRANSACTION_TYPE = "type";
    /**
     * The profile picture dataItemType key
     */
    public static final String PROFILE_PICTURE = "PROFILE_PICTURE";

    /**
     * The signature dataItemType key
     */
    public static final String SIGNATURE = "SIGNATURE";

    /**
     * Transaction method
     */
    public static final String TRANSACTION_METHOD = "method";

    /**
     * Clients send the lowercase value "approval", not the constant name. Renaming the constant is
     * harmless, but changing the value changes the API.
     */
    public static final String APPROVE_OPERATION = "approval";

    /**
     * Uses an underscore, unlike most other parameters here, which are camel case. Clients must
     * send it exactly.
     */
    public static final String UNDO_APPROVE_OPERATION = "undo_approval";

    /**
     * Same underscore convention as UNDO_APPROVE_OPERATION. The value is matched exactly as
     * written.
     */
    public static final String PENDING_APPROVAL = "pending_approval";

    /**
     * Ends in "Id" rather than the "ID" used by most other parameters. Servlet parameter names are
     * case-sensitive, so "originalTransactionID" would not be found.
     */
    public static final String ORIGINAL_TRANSACTION_ID = "originalTransactionId";

    /**
     * Request parameter carrying a currency code. The value is camel case and matched exactly.
     */
    public static final String CURRENCY_CODE = "currencyCode";

    /**
     * The value is "customFieldGroupIndex", not the wording of the constant name. Clients must
     * send the value.
     */
    public static final String CUSTOM_FIELD_GROUPSET_INDEX = "customFieldGroupIndex";

    /**
     * Holds the same value as APP_KEY, so both constants name one request parameter. Changing only
     * one of them would split reads of that parameter. TYPE and TRANSACTION_TYPE likewise share
     * "type".
     */
    public static final String APPKEY = "appkey";

    /**
     * Plain lowercase name. Changing this value changes what clients must send.
     */
    public static final String JSON = "json";

    /**
     * Branding type
     */
    public static final String BRANDING_TYPE = "brandingType";

    /**
     * Text param
     */
    public static final String TEXT = "text";

    // URL parameters
    /**
     * URL param used for EntityType
     */
    public static final String REST_ENTITY_NAME = "entityType";

    /**
     * URL param for search type
     */
    public static final String INFO_SEARCH_NAME = "search";

    /**
     * Start date
     */
    public static final String START_DATE = "startDate";

    /**
     * END date
     */
    public static final String END_DATE = "endDate";

    /**
     * From date
     */
    public static final String FROM = "from";

    /**
     * To date
     */
    public static final String TO = "to";
}
