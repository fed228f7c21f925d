package com.valbetra.savings.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.server.helper.EditMode;
import com.valbetra.core.server.helper.ValbetraClassField;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.FieldName;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * detachable = "true" lets an instance leave its persistence context with dnDetachedState filled
 * in, and the detached branches of every dnGet/dnSet accessor and of dnMakeDirty depend on it.
 * Serializable lets such detached copies be written out, and writeObject calls dnPreSerialize
 * before default serialization so the StateManager can prepare the fields first.
 */
@PersistenceCapable(detachable = "true")
public class SavingsAccount implements Serializable, HasAssignedOwners, Searchable, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, CanBeTouched, Detachable, Persistable {

    private static final long serialVersionUID = 8001334190860540062L;

    /**
     * Built from the simple class name in upper case, so it evaluates to "SAVINGSACCOUNT".
     * getTablePrefix appends a dot to it, and the static column helpers prefix every column or
     * field name with the result, which means queries must alias the savings account table with
     * exactly this name.
     */
    public static final String SAVINGS_ACCOUNT_TABLE_ALIAS = SavingsAccount.class.getSimpleName().toUpperCase();

    /**
     * Upper-case physical column name; getCurrencyCodeColumn turns it into
     * "SAVINGSACCOUNT.CURRENCYCODE" through getTablePrefix.
     */
    private static final String CURRENCYCODE_SQL_COL = "CURRENCYCODE";

    /**
     * Upper-case physical column name for the state; getAccountStateColumn returns
     * "SAVINGSACCOUNT.ACCOUNTSTATE".
     */
    private static final String ACCOUNT_STATE_SQL_COL = "ACCOUNTSTATE";

    /**
     * Unlike the two private column constants above, this one is written with the Java field
     * spelling and goes through getFieldAsSqlColumn, so getAccruedInterestColumn yields
     * "SAVINGSACCOUNT.accruedInterest".
     */
    public static final String ACRRUED_INTEREST_SQL_COL = "accruedInterest";
    /**
     * Same pattern as the accrued interest constant: getOverdraftAccruedInterestColumn produces
     * "SAVINGSACCOUNT.overdraftInterestAccrued" from it.
     */
    public static final String OVERDRAFT_INTERESTACCRUED_SQL_COL = "overdraftInterestAccrued";

    /**
     * Primary key, filled by the UUIDHEX value strategy when the object is persisted, so it stays
     * null on a freshly constructed account. It is managed field 15 and the sole identity field:
     * dnNewObjectIdInstance wraps it in a StringId, and dnCopyKeyFieldsFromObjectId writes it back
     * from one.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Human-facing identifier with its own unique constraint, separate from the generated
     * encodedKey. The no-arg constructor leaves it as the empty string, and getSearchName appends
     * it after the name.
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * NullValue.EXCEPTION makes the persistence layer refuse to store the account while the key is
     * null. The key is read together with accountHolderType by getAccountHolder and getOwnerKey,
     * so the two fields are normally set as a pair through setClientAccountHolderKey or
     * setGroupAccountHolderKey.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * Also rejected when null at persist time; it says whether accountHolderKey refers to a client
     * or a group, and getOwnerType returns it unchanged.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    /**
     * Display name; getSearchName concatenates it with the id, and the change-capture annotation
     * tags it with FieldChangeName.NAME.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /**
     * The DataNucleus is-second-class=false extension keeps this Date unwrapped, so a change is
     * seen only when a new Date is passed through the setter, not when the held instance is
     * mutated in place. touch sets it once and never overwrites it afterwards. The same extension
     * recurs on every persistent Date field below.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * Written by approveAccount together with the APPROVED state, or directly through
     * setApprovedDate.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    /**
     * activateAccount does not write this date; callers that activate an account set it separately
     * through setActivationDate.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date activationDate;

    /**
     * Refreshed by every touch call, unlike creationDate, which touch sets only when it is still
     * null.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * Holds the date passed to setLastInterestCalculationDate; the class itself never reads it, it
     * only stores and returns it.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestCalculationDate = null;

    /**
     * Separate from lastInterestCalculationDate; each has its own setter, and nothing in this
     * class keeps the two dates in step.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestStoredDate = null;

    /**
     * Plain stored date for the overdraft interest review, written only through its setter.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastOverdraftInterestReviewDate;

    /**
     * Stored and returned as given; no method here derives it from other fields.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * Set by rejectAccount, closeAccount and withdrawAccount at the same time as the matching
     * terminal state; matureAccount leaves it untouched.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    /**
     * Kept as the product's encoded key rather than an object reference, with a foreign key to
     * SAVINGSPRODUCT.ENCODEDKEY, so loading an account never pulls in the product row.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK2",
            table = "SAVINGSPRODUCT",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * RESTRICT stops a LINEOFCREDIT row from being deleted while an account still points at it.
     * hasLineOfCredit treats a null or empty key as no line of credit.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK5",
            deleteAction = ForeignKeyAction.RESTRICT,
            table = "LINEOFCREDIT",
            columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    /**
     * isTermAccount tests this for FIXED_DEPOSIT or SAVINGS_PLAN, and that result changes what
     * canMakeWithdrawal, canMakeEarlyWithdrawal and canUndoBeginMaturityPeriod return.
     */
    @Persistent
    private SavingsType accountType;

    /**
     * Central lifecycle value: almost every is* and can* predicate compares it with AccountState
     * constants, and the lifecycle helpers are the usual writers.
     */
    @Persistent
    private AccountState accountState;

    /**
     * Null means no recommendation, which hasRecommendedDepositAmount reports as false. Column
     * length 50 with scale 10 keeps up to ten decimal places, the precision shared by every amount
     * column here.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    /**
     * Null means no withdrawal cap, as hasMaxWithdrawlAmount checks; the field name keeps its
     * spelling because dnFieldNames and the column mapping use it.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;

    /**
     * Null means no savings target, which hasSavingsTarget reports.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.TARGET_AMOUNT)
    private BigDecimal targetAmount = null;

    /**
     * hasMaturityDate is simply a null check on this field, and canUndoBeginMaturityPeriod
     * requires it to be set.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date maturityDate;

    /**
     * Stored independently of accountState; setting the LOCKED state elsewhere does not fill this
     * date.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lockedDate;

    /**
     * Starts at zero rather than null, so a new account has a balance before any setter runs.
     * getBalance wraps it in Money, and hasBalance compares it numerically with zero.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = new BigDecimal(0);

    /**
     * Starts at zero; its Java name is what ACRRUED_INTEREST_SQL_COL refers to when building query
     * columns.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = new BigDecimal(0);

    /**
     * Starts at zero. It can be read and written either as a raw BigDecimal or as Money through
     * overloaded accessors, and both write the same field.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal overdraftInterestAccrued = new BigDecimal(0);

    /**
     * Amount currently drawn on the overdraft; while the account is ACTIVE with overdraft allowed,
     * canMakeWithdrawal compares it against overdraftLimit.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal overdraftAmount = new BigDecimal(0);

    /**
     * Persistent expiry date; overdraftExpiryDateDTO is a separate non-persistent field and is not
     * kept in sync with it.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPIRY_DATE)
    private Date overdraftExpiryDate = null;

    /**
     * Owned interest terms: dependent="true" makes deleting the account delete this settings row,
     * and the default fetch group loads it with the account. It stays null until
     * createInterestSettings or a setter supplies one. The interest setters below dereference it
     * directly, so it must exist before they are called.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_SAVINGSACCOUNT_INTERESTACCOUNTSETTINGS_KEY",
            deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTACCOUNTSETTINGS",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32, name = "INTERESTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_SETTINGS)
    private InterestAccountSettings interestSettings;

    /**
     * A second InterestAccountSettings row in the same table, linked through its own column,
     * holding the overdraft terms. Like interestSettings it is dependent and fetched with the
     * account, and the overdraft setters need it to be non-null.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_SAVINGSACCOUNT_OVERDRAFTINTERESTACCOUNTSETTINGS_KEY",
            deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTACCOUNTSETTINGS",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32, name = "OVERDRAFTINTERESTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS)
    private InterestAccountSettings overdraftInterestSettings;

    /**
     * Starts at zero; getInterestDueMoney still maps a null value to Money.zero() in case the
     * field was cleared through a setter.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    /**
     * Starts at zero; getFeesDueMoney returns Money.zero() for null, and setFeesDue(Money) stores
     * null when given null.
     */
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    /**
     * Maximum overdraft; canMakeWithdrawal compares overdraftAmount with it, and
     * getConsumedLineOfCreditAmount reports it as the amount the account takes from a line of
     * credit.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal overdraftLimit = new BigDecimal(0);

    /**
     * When true, canMakeWithdrawal uses only its overdraft branch and never reaches the
     * non-overdraft rules that follow it.
     */
    @Persistent
    private boolean allowOverdraft = false;

    /**
     * Key of the assigned user, with a foreign key to USER; exposed through the HasAssignedOwners
     * accessors.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK4",
            table = "USER",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    /**
     * Key of the assigned branch, with a foreign key to BRANCH.
     */
    @ForeignKey(name = "SAVINGSACCOUNT_FK3",
            table = "BRANCH",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    /**
     * LONGVARCHAR holds free text of arbitrary length, and the default fetch group loads it
     * together with the other fields.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /**
     * deleteAction NULL means deleting the referenced CENTRE row clears this key in the database
     * instead of blocking the delete, unlike the RESTRICT keys above.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL,
            table = "CENTRE",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /**
     * Kept out of the default fetch group, so it loads only when first read. Its accessors also
     * differ from the others: the getter asks the StateManager whenever the field is not loaded,
     * without looking at dnFlags.
     */
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * Part of the balance that is held back; getUnlockedBalance subtracts it from the balance.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal lockedBalance = new BigDecimal(0);

    /**
     * Not persistent and not among the 44 managed fields, so it is read and written directly, with
     * no load on access and no dirty tracking; it starts null.
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    /**
     * Transport-only companion to overdraftExpiryDate, not persisted and not derived from it.
     */
    @NotPersistent
    private DateDTO overdraftExpiryDateDTO;

    /**
     * Persistent enum value tagged for change capture; it is stored and returned as given.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_POINT)
    private InterestPaymentPoint interestPaymentPoint;

    /**
     * Persisted list of DateDTO values, fetched with the account. The EditMode annotation marks it
     * as never editable; this class still exposes a plain setter.
     */
    @ValbetraClassField(fieldName = FieldName.INTEREST_PAYMENT_DATES)
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_DATES)
    @EditMode(isEditable = EditMode.IsEditable.NEVER)
    @Persistent(defaultFetchGroup = "true")
    private List<DateDTO> interestPaymentDates;

    /**
     * Key of the withholding tax source, with a RESTRICT foreign key to INDEXRATESOURCE;
     * hasWithholdingTax reports whether it is non-empty.
     */
    @Persistent
    @ForeignKey(name = "SAVINGSACCOUNT_WITHHOLDING_TAX_SOURCE",
            deleteAction = ForeignKeyAction.RESTRICT,
            table = "INDEXRATESOURCE",
            columns = {@Column(name = "ENCODEDKEY")
            })
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.WITHHOLDING_TAX_SOURCE)
    private String withholdingTaxSourceKey;

    /**
     * Currency code of this savings account.
     */
    @ForeignKey(name = "CURRENCY_CODE_FK",
            table = "CURRENCY",
            columns = {@Column(name = "CODE")
            })
    private String currencyCode;

    /**
     * Not persisted; the Gson SerializedName maps a JSON property "interestRate" onto this field,
     * so flat JSON payloads land here instead of in interestSettings. Moving the value into the
     * settings is left to the caller.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("interestRate")
    private BigDecimal deprecatedInterestRate;

    /**
     * Gson target for the flat "interestChargeFrequency" JSON property; it stays separate from
     * interestSettings.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("interestChargeFrequency")
    private InterestChargeFrequencyMethod deprecatedInterestChargeFrequency;

    /**
     * Gson target for "interestChargeFrequencyCount"; it is not persisted and is not read by
     * getInterestChargeFrequencyCount.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("interestChargeFrequencyCount")
    private Integer deprecatedInterestChargeFrequencyCount;

    /**
     * Gson target for "overdraftInterestRate", kept apart from overdraftInterestSettings and
     * explicitly initialised to null.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestRate")
    private BigDecimal deprecatedOverdraftInterestRate = null;

    /**
     * Gson target for "overdraftInterestChargeFrequency"; only its own getter and setter use it.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestChargeFrequency")
    private InterestChargeFrequencyMethod deprecatedOverdraftInterestChargeFrequency;

    /**
     * Gson target for "overdraftInterestChargeFrequencyCount".
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestChargeFrequencyCount")
    private Integer deprecatedOverdraftInterestChargeFrequencyCount;

    /**
     * Gson target for "overdraftInterestRateSource"; hasFixedOverdraftInterestSource ignores it
     * and reads the settings object instead.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestRateSource")
    private InterestRateSource deprecatedOverdraftInterestRateSource;

    /**
     * Gson target for "overdraftInterestSpread"; it is not persisted.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestSpread")
    private BigDecimal deprecatedOverdraftInterestSpread;

    /**
     * Gson target for "overdraftInterestRateReviewUnit".
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestRateReviewUnit")
    private InterestRateReviewUnit deprecatedOverdraftInterestRateReviewUnit = null;

    /**
     * Gson target for "overdraftInterestRateReviewCount", the last of the flat overdraft
     * properties.
     */
    @Deprecated
    @NotPersistent
    @SerializedName("overdraftInterestRateReviewCount")
    private Integer deprecatedOverdraftInterestRateReviewCount = null;

    /**
     * The no-argument constructor is what dnNewInstance and the static registration block call to
     * create instances, so it must stay available.
     */
    public SavingsAccount() {
    }

    /**
     * Writes the id field directly, not through dnSetid, which is only correct because no
     * StateManager can be attached yet.
     */
    public SavingsAccount(final String id) {
        this.id = id;
    }

    /**
     * Same direct assignment as the one-argument constructor, plus the currency code.
     */
    public SavingsAccount(final String id, final String currencyCode) {
        this.id = id;
        this.currencyCode = currencyCode;
    }

    /**
     * Reads the raw key through dnGetencodedKey, which skips the load and detach checks the other
     * getters make, so it also works on a detached copy.
     */
    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    /**
     * Goes through dnGetid, so a detached copy without id throws JDODetachedFieldAccessException.
     */
    @Override
    public String getId() {
        return dnGetid(this);
    }

    /**
     * Changes only the key, leaving accountHolderType as it was; use the client or group variants
     * to set both.
     */
    public void setAccountHolderKey(final String accountHolderKey) {
        dnSetaccountHolderKey(this, accountHolderKey);
    }

    @Override
    public String getAccountHolderKey() {
        return dnGetaccountHolderKey(this);
    }

    public void setCreationDate(final Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public void setActivationDate(final Date activationDate) {
        dnSetactivationDate(this, activationDate);
    }

    public Date getActivationDate() {
        return dnGetactivationDate(this);
    }

    public void setLastModifiedDate(final Date lastModifiedDate) {
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    /**
     * Sets creationDate only the first time and lastModifiedDate on every call. For example,
     * touch(t1) on a new account sets both to t1, and a later touch(t2) leaves creationDate at t1
     * and moves lastModifiedDate to t2.
     */
    @Override
    public void touch(final Date dateTime) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, dateTime);
        }
        dnSetlastModifiedDate(this, dateTime);
    }

    /**
     * Writes key and type together, so the pair cannot disagree after this call.
     */
    @Override
    public void setClientAccountHolderKey(final String clientKey) {
        dnSetaccountHolderKey(this, clientKey);
        dnSetaccountHolderType(this, AccountHolderType.CLIENT);
    }

    /**
     * Group counterpart of setClientAccountHolderKey, fixing the type to GROUP.
     */
    @Override
    public void setGroupAccountHolderKey(final String groupKey) {
        dnSetaccountHolderKey(this, groupKey);
        dnSetaccountHolderType(this, AccountHolderType.GROUP);
    }

    public void setAccountHolderType(final AccountHolderType accountHolderType) {
        dnSetaccountHolderType(this, accountHolderType);
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

    /**
     * Stores the Money's amount, or null when no Money is given.
     */
    public void setBalance(final Money balance) {
        dnSetbalance(this, balance != null ? balance.getAmount() : null);
    }

    @Override
    public Money getBalance() {
        // Wraps the stored BigDecimal each time, so callers get a new Money rather than a view of
        // the field.
        return Money.from(dnGetbalance(this));
    }

    /**
     * Uses compareTo rather than equals because BigDecimal.equals also compares scale. A value
     * read back as 0.0000000000 from the scale-10 column would not equal BigDecimal.ZERO under
     * equals, but compareTo returns 0, so hasBalance correctly reports false. A null balance also
     * counts as no balance.
     */
    public boolean hasBalance() {
        return dnGetbalance(this) != null && dnGetbalance(this).compareTo(BigDecimal.ZERO) != 0;
    }

    public void setNotes(final String notes) {
        dnSetnotes(this, notes);
    }

    @Override
    public String getNotes() {
        return dnGetnotes(this);
    }

    /**
     * Builds "name id" through string concatenation. For example, name "Holiday" and id "S-12"
     * give "Holiday S-12", while a null name gives "null S-12" because Java string concatenation
     * renders null as "null".
     */
    @Override
    public String getSearchName() {
        String name = "";
        name += dnGetname(this);
        name += " ";
        name += getId();
        return name;
    }

    @Override
    public void setAssignedBranchKey(final String assignedBranchKey) {
        dnSetassignedBranchKey(this, assignedBranchKey);
    }

    @Override
    public String getAssignedBranchKey() {
        return dnGetassignedBranchKey(this);
    }

    @Override
    public String getAssignedUserKey() {
        return dnGetassignedUserKey(this);
    }

    @Override
    public void setAssignedUserKey(final String assignedUserKey) {
        dnSetassignedUserKey(this, assignedUserKey);
    }

    /**
     * Unlike getSearchName, returns the name without the id appended.
     */
    @Override
    public String getName() {
        return dnGetname(this);
    }

    public void setName(final String name) {
        dnSetname(this, name);
    }

    /**
     * Non-null only after one of the terminal lifecycle helpers or setClosedDate has run.
     */
    public Date getClosedDate() {
        return dnGetclosedDate(this);
    }

    public void setClosedDate(final Date closedDate) {
        dnSetclosedDate(this, closedDate);
    }

    @Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }

    public void setProductTypeKey(final String productTypeKey) {
        dnSetproductTypeKey(this, productTypeKey);
    }

    /**
     * Raw SavingsType value; isTermAccount is the shortcut for the two term types.
     */
    public SavingsType getAccountType() {
        return dnGetaccountType(this);
    }

    public void setAccountType(final SavingsType accountType) {
        dnSetaccountType(this, accountType);
    }

    @Override
    public AccountState getAccountState() {
        return dnGetaccountState(this);
    }

    public void setAccountState(final AccountState accountState) {
        dnSetaccountState(this, accountState);
    }

    /**
     * Wraps the stored amount on each call; hasRecommendedDepositAmount is the way to test for the
     * null "not set" case.
     */
    public Money getRecommendedDepositAmount() {
        return Money.from(dnGetrecommendedDepositAmount(this));
    }

    /**
     * A null Money clears the recommendation by storing null.
     */
    public void setRecommendedDepositAmount(final Money recommendedDepositAmount) {
        dnSetrecommendedDepositAmount(this,
                recommendedDepositAmount != null ? recommendedDepositAmount.getAmount() : null);
    }

    /**
     * Wraps the cap in Money; check hasMaxWithdrawlAmount first, since a null field means no cap.
     */
    public Money getMaxWidthdrawlAmount() {
        return Money.from(dnGetmaxWidthdrawlAmount(this));
    }

    /**
     * A null Money removes the cap.
     */
    public void setMaxWidthdrawlAmount(final Money maxWidthdrawlAmount) {
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount != null ? maxWidthdrawlAmount.getAmount() : null);
    }

    /**
     * Wraps the target amount; hasSavingsTarget tests for null.
     */
    public Money getTargetAmount() {
        return Money.from(dnGettargetAmount(this));
    }

    /**
     * A null Money clears the target.
     */
    public void setTargetAmount(final Money targetAmount) {
        dnSettargetAmount(this, targetAmount != null ? targetAmount.getAmount() : null);
    }

    /**
     * Raw BigDecimal view of the same field that getOverdraftInterestAccruedMoney wraps.
     */
    public BigDecimal getOverdraftInterestAccrued() {
        return dnGetoverdraftInterestAccrued(this);
    }

    public void setOverdraftInterestAccrued(final BigDecimal overdraftInterestAccrued) {
        dnSetoverdraftInterestAccrued(this, overdraftInterestAccrued);
    }

    public Money getOverdraftInterestAccruedMoney() {
        return Money.from(dnGetoverdraftInterestAccrued(this));
    }

    /**
     * Money overload of the BigDecimal setter above; null clears the field.
     */
    public void setOverdraftInterestAccrued(final Money overdraftInterestAccrued) {
        dnSetoverdraftInterestAccrued(this,
                overdraftInterestAccrued != null ? overdraftInterestAccrued.getAmount() : null);
    }

    public BigDecimal getInterestDue() {
        return dnGetinterestDue(this);
    }

    /**
     * BigDecimal overload; the Money overload below writes the same field.
     */
    public void setInterestDue(final BigDecimal interestDue) {
        dnSetinterestDue(this, interestDue);
    }

    /**
     * Stores null when given null; getInterestDueMoney later turns that back into zero.
     */
    public void setInterestDue(final Money amount) {
        dnSetinterestDue(this, amount != null ? amount.getAmount() : null);
    }

    /**
     * @return the interestSettings
     */
    public InterestAccountSettings getInterestSettings() {
        // May return null until settings are created; hasInterestSettings is the null check.
        return dnGetinterestSettings(this);
    }

    /**
     * @param interestSettings the interestSettings to set
     */
    public void setInterestSettings(final InterestAccountSettings interestSettings) {
        dnSetinterestSettings(this, interestSettings);
    }

    /**
     * Replaces any existing settings object unconditionally; createInterestSettingsIfMissing keeps
     * an existing one.
     */
    public void createInterestSettings() {
        setInterestSettings(InterestAccountSettings.newInstance());
    }

    /**
     * Call this before any interest setter, since those setters dereference the settings without a
     * null check.
     */
    public void createInterestSettingsIfMissing() {
        if (!hasInterestSettings()) {
            setInterestSettings(InterestAccountSettings.newInstance());
        }
    }

    public boolean hasInterestSettings() {
        return getInterestSettings() != null;
    }

    /**
     * @return the overdraftInterestSettings
     */
    public InterestAccountSettings getOverdraftInterestSettings() {
        // May be null until created; hasOverdraftInterestSettings tests it.
        return dnGetoverdraftInterestSettings(this);
    }

    /**
     * @param overdraftInterestSettings the overdraftInterestSettings to set
     */
    public void setOverdraftInterestSettings(final InterestAccountSettings overdraftInterestSettings) {
        dnSetoverdraftInterestSettings(this, overdraftInterestSettings);
    }

    /**
     * Unconditionally installs a new overdraft settings object through the setter.
     */
    public void createOverdraftInterestSettings() {
        setOverdraftInterestSettings(InterestAccountSettings.newInstance());
    }

    /**
     * Use this before the overdraft setters, which fail with NullPointerException when the
     * settings are absent.
     */
    public void createOverdraftInterestSettingsIfMissing() {
        if (!hasOverdraftInterestSettings()) {
            setOverdraftInterestSettings(InterestAccountSettings.newInstance());
        }
    }

    public boolean hasOverdraftInterestSettings() {
        return getOverdraftInterestSettings() != null;
    }

    /**
     * Hands the possibly null settings object to InterestProductSettingsUtils rather than
     * dereferencing it here.
     */
    public BigDecimal getInterestRate() {
        return InterestProductSettingsUtils.getInterestRate(dnGetinterestSettings(this));
    }

    /**
     * Dereferences interestSettings directly, so it throws NullPointerException if the settings
     * were never created.
     */
    public void setInterestRate(final BigDecimal interestRate) {
        dnGetinterestSettings(this).setInterestRate(interestRate);
    }

    /**
     * Reads through InterestProductSettingsUtils, passing the settings as they are.
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestSettings(this));
    }

    /**
     * Requires interestSettings to exist, as all direct interest setters do.
     */
    public void setInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * The count goes with the frequency method; both come from the same settings object.
     */
    public Integer getInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetinterestSettings(this));
    }

    /**
     * Writes into the existing settings object, so interestSettings must be non-null.
     */
    public void setInterestChargeFrequencyCount(final Integer interestChargeFrequencyCount) {
        dnGetinterestSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    /**
     * Builds a new snapshot from the two getters on each call; changing the returned object does
     * not change the account.
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), getInterestChargeFrequencyCount());
    }

    /**
     * Overdraft counterpart of getInterestChargeFrequency, reading overdraftInterestSettings.
     */
    public InterestChargeFrequencyMethod getOverdraftInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Needs overdraftInterestSettings to be present.
     */
    public void setOverdraftInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetoverdraftInterestSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * Reads the count from the overdraft settings through InterestProductSettingsUtils.
     */
    public Integer getOverdraftInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Dereferences the overdraft settings directly.
     */
    public void setOverdraftInterestChargeFrequencyCount(final Integer interestChargeFrequencyCount) {
        dnGetoverdraftInterestSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    /**
     * Builds a new snapshot from the overdraft frequency and count.
     */
    public InterestChargeFrequencySettings getOverdraftInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getOverdraftInterestChargeFrequency(),
                getOverdraftInterestChargeFrequencyCount());
    }

    /**
     * Reads the overdraft rate through InterestProductSettingsUtils, passing the settings as they
     * are.
     */
    public BigDecimal getOverdraftInterestRate() {
        return InterestProductSettingsUtils.getInterestRate(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Writes the rate only; setOverdraftInterestRateOrSpread chooses between rate and spread based
     * on the source.
     */
    public void setOverdraftInterestRate(final BigDecimal overdraftInterestRate) {
        dnGetoverdraftInterestSettings(this).setInterestRate(overdraftInterestRate);
    }

    /**
     * May be null when settings are absent or no source is stored; hasIndexOverdraftInterestSource
     * guards against that null.
     */
    public InterestRateSource getOverdraftInterestRateSource() {
        return InterestProductSettingsUtils.getInterestRateSource(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Changing the source changes which field setOverdraftInterestRateOrSpread writes.
     */
    public void setOverdraftInterestRateSource(final InterestRateSource overdraftInterestRateSource) {
        dnGetoverdraftInterestSettings(this).setInterestRateSource(overdraftInterestRateSource);
    }

    /**
     * Reads the spread through InterestProductSettingsUtils.
     */
    public BigDecimal getOverdraftInterestSpread() {
        return InterestProductSettingsUtils.getInterestSpread(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Requires overdraftInterestSettings to exist.
     */
    public void setOverdraftInterestSpread(final BigDecimal overdraftInterestSpread) {
        dnGetoverdraftInterestSettings(this).setInterestSpread(overdraftInterestSpread);
    }

    /**
     * Treats missing overdraft settings as a fixed source and returns true. With settings present
     * it asks the source whether it is fixed, so it also needs a non-null source.
     */
    public boolean hasFixedOverdraftInterestSource() {
        if (hasOverdraftInterestSettings()) {
            return getOverdraftInterestRateSource().isFixed();
        }
        return true;
    }

    /**
     * Null-safe: a missing source gives false instead of an exception.
     */
    public boolean hasIndexOverdraftInterestSource() {
        final InterestRateSource overdraftInterestRateSource = getOverdraftInterestRateSource();
        return overdraftInterestRateSource != null ? overdraftInterestRateSource.isIndex() : false;
    }

    /**
     * Reads the review unit from the overdraft settings.
     */
    public InterestRateReviewUnit getOverdraftInterestRateReviewUnit() {
        return InterestProductSettingsUtils.getInterestRateReviewUnit(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Writes into the existing overdraft settings object.
     */
    public void setOverdraftInterestRateReviewUnit(final InterestRateReviewUnit overdraftInterestRateReviewUnit) {
        dnGetoverdraftInterestSettings(this).setInterestRateReviewUnit(overdraftInterestRateReviewUnit);
    }

    /**
     * Reads the review count from the overdraft settings.
     */
    public Integer getOverdraftInterestRateReviewCount() {
        return InterestProductSettingsUtils.getInterestRateReviewCount(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Requires the overdraft settings to exist.
     */
    public void setOverdraftInterestRateReviewCount(final Integer overdraftInterestRateReviewCount) {
        dnGetoverdraftInterestSettings(this).setInterestRateReviewCount(overdraftInterestRateReviewCount);
    }

    /**
     * Sends one number to the field that matters for the current source: a fixed source stores it
     * as the interest rate, any other source stores it as the spread. For example, with an index
     * source, passing 2.5 sets the spread to 2.5 and leaves the rate unchanged.
     */
    public void setOverdraftInterestRateOrSpread(final BigDecimal rate) {
        if (hasFixedOverdraftInterestSource()) {
            dnGetoverdraftInterestSettings(this).setInterestRate(rate);
        } else {
            dnGetoverdraftInterestSettings(this).setInterestSpread(rate);
        }
    }

    /**
     * Raw BigDecimal limit; getOverdraftLimitMoney wraps the same field.
     */
    public BigDecimal getOverdraftLimit() {
        return dnGetoverdraftLimit(this);
    }

    public Money getOverdraftLimitMoney() {
        return Money.from(dnGetoverdraftLimit(this));
    }

    /**
     * BigDecimal writer; the Money variant below stores null for a null argument.
     */
    public void setOverdraftLimit(final BigDecimal overdraftLimit) {
        dnSetoverdraftLimit(this, overdraftLimit);
    }

    public void setOverdraftLimitMoney(final Money overdraftLimit) {
        dnSetoverdraftLimit(this, overdraftLimit != null ? overdraftLimit.getAmount() : null);
    }

    /**
     * Null when no maturity date is set, which hasMaturityDate reports.
     */
    public Date getMaturityDate() {
        return dnGetmaturityDate(this);
    }

    public void setMaturityDate(final Date maturityDate) {
        dnSetmaturityDate(this, maturityDate);
    }

    public Date getLockedDate() {
        return dnGetlockedDate(this);
    }

    /**
     * Stores the lock date only; the LOCKED state is a separate field.
     */
    public void setLockedDate(final Date lockedDate) {
        dnSetlockedDate(this, lockedDate);
    }

    /**
     * Wraps the accrued interest in Money on each call.
     */
    public Money getAccruedInterest() {
        return Money.from(dnGetaccruedInterest(this));
    }

    /**
     * A null Money stores null.
     */
    public void setAccruedInterest(final Money accruedInterest) {
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    /**
     * Protected, and routed through dnSetencodedKey so an attached StateManager is told about the
     * change.
     */
    protected void setEncodedKey(final String encodedKey) {
        dnSetencodedKey(this, encodedKey);
    }

    /**
     * Only FIXED_DEPOSIT and SAVINGS_PLAN count as term accounts; any other type, including null,
     * gives false.
     */
    public boolean isTermAccount() {
        return dnGetaccountType(this) == SavingsType.FIXED_DEPOSIT || dnGetaccountType(this) == SavingsType.SAVINGS_PLAN;
    }

    /**
     * Sets CLOSED_REJECTED and the closing date without checking the current state; validating the
     * transition is up to the caller.
     */
    public void rejectAccount(final Date closedDate) {
        setAccountState(AccountState.CLOSED_REJECTED);
        dnSetclosedDate(this, closedDate);
    }

    /**
     * Sets CLOSED and the closing date, with no check of the prior state.
     */
    public void closeAccount(final Date closedDate) {
        setAccountState(AccountState.CLOSED);
        dnSetclosedDate(this, closedDate);
    }

    /**
     * Sets WITHDRAWN and the closing date, with no check of the prior state.
     */
    public void withdrawAccount(final Date closedDate) {
        setAccountState(AccountState.WITHDRAWN);
        dnSetclosedDate(this, closedDate);
    }

    /**
     * Only changes the state; maturityDate and closedDate are left as they were.
     */
    public void matureAccount() {
        setAccountState(AccountState.MATURED);
    }

    /**
     * Sets APPROVED and approvedDate together; canUndoApprove and canActivate then depend on this
     * state.
     */
    public void approveAccount(final Date approvalDate) {
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvalDate);
    }

    /**
     * Switches to ACTIVE without setting activationDate.
     */
    public void activateAccount() {
        setAccountState(AccountState.ACTIVE);
    }

    public boolean isMatured() {
        return dnGetaccountState(this) == AccountState.MATURED;
    }

    public boolean isLocked() {
        return dnGetaccountState(this) == AccountState.LOCKED;
    }

    @Override
    public boolean isDormant() {
        return dnGetaccountState(this) == AccountState.DORMANT;
    }

    /**
     * ACTIVE_IN_ARREARS counts as active as well, so this returns true for two states.
     */
    @Override
    public boolean isActive() {
        return dnGetaccountState(this) == AccountState.ACTIVE
                || dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
    }

    public boolean isPendingApproval() {
        return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
    }

    /**
     * Four terminal states count as closed: CLOSED, WITHDRAWN, CLOSED_REJECTED and
     * CLOSED_WRITTEN_OFF. MATURED, LOCKED and DORMANT are not closed.
     */
    @Override
    public boolean isClosed() {
        return dnGetaccountState(this) == AccountState.CLOSED || dnGetaccountState(this) == AccountState.WITHDRAWN
                || dnGetaccountState(this) == AccountState.CLOSED_REJECTED
                || dnGetaccountState(this) == AccountState.CLOSED_WRITTEN_OFF;
    }

    /**
     * A transfer is allowed whenever either a normal or an early withdrawal would be.
     */
    public boolean canMakeTransfer() {
        return canMakeWithdrawal() || canMakeEarlyWithdrawal();
    }

    /**
     * Approval can be undone only while the account is APPROVED and hasBalance is false, meaning
     * the balance is null or numerically zero.
     */
    public boolean canUndoApprove() {
        return isApproved() && !hasBalance();
    }

    /**
     * Needs all three: a term account, an ACTIVE or ACTIVE_IN_ARREARS state, and a maturity date.
     */
    public boolean canUndoBeginMaturityPeriod() {
        return isTermAccount() && isActive() && hasMaturityDate();
    }

    /**
     * Only APPROVED accounts can be activated.
     */
    public boolean canActivate() {
        return isApproved();
    }

    /**
     * With overdraft allowed, only ACTIVE and APPROVED can pass. ACTIVE additionally needs
     * overdraftAmount below overdraftLimit or a positive balance, as BigDecimalUtils decides, and
     * every other state returns false, even MATURED or DORMANT. Without overdraft, a non-term
     * ACTIVE account, a MATURED account or a DORMANT account passes. An ACTIVE term account fails
     * here and must go through canMakeEarlyWithdrawal instead.
     */
    public boolean canMakeWithdrawal() {
        if (isAllowOverdraft()) {

            // ACTIVE_IN_ARREARS is not matched here, so an overdraft account in arrears falls
            // through to false.
            if (dnGetaccountState(this) == AccountState.ACTIVE) {
                return BigDecimalUtils.isLessThan(dnGetoverdraftAmount(this), dnGetoverdraftLimit(this))
                        || BigDecimalUtils.isPositive(dnGetbalance(this));
            } else if (dnGetaccountState(this) == AccountState.APPROVED) {
                // An approved account with overdraft may withdraw even before activation, without
                // the limit comparison.
                return true;
            } else {
                return false;
            }
        }
        // Term accounts are excluded, which leaves an ACTIVE fixed deposit or savings plan to the
        // early-withdrawal rule.
        if (dnGetaccountState(this) == AccountState.ACTIVE && !this.isTermAccount()) {
            return true;
        }
        // A matured account may withdraw regardless of type.
        if (dnGetaccountState(this) == AccountState.MATURED) {
            return true;
        }

        if (dnGetaccountState(this) == AccountState.DORMANT) {
            return true;
        }

        return false;
    }

    public boolean canMakeEarlyWithdrawal() {

        // Only term accounts in ACTIVE, APPROVED or DORMANT qualify; MATURED is left to
        // canMakeWithdrawal and ACTIVE_IN_ARREARS qualifies for neither.
        final boolean canEarlyWithdraw = ((dnGetaccountState(this) == AccountState.ACTIVE
                || dnGetaccountState(this) == AccountState.APPROVED
                || dnGetaccountState(this) == AccountState.DORMANT) && this.isTermAccount());
        return canEarlyWithdraw;

    }

    /**
     * Locking is allowed from the two active states and DORMANT; an already LOCKED or any closed
     * account cannot be locked.
     */
    public boolean canLock() {
        return dnGetaccountState(this) == AccountState.ACTIVE
                || dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS
                || dnGetaccountState(this) == AccountState.DORMANT;
    }

    /**
     * Unlocking requires the LOCKED state exactly.
     */
    public boolean canUnlock() {
        return dnGetaccountState(this) == AccountState.LOCKED;
    }

    /**
     * Null is the only "not set" value; a zero amount still counts as a recommendation.
     */
    public boolean hasRecommendedDepositAmount() {
        return dnGetrecommendedDepositAmount(this) != null;
    }

    public boolean hasSavingsTarget() {
        return dnGettargetAmount(this) != null;
    }

    /**
     * The cap exists whenever the field is non-null, even when it is zero.
     */
    public boolean hasMaxWithdrawlAmount() {
        return dnGetmaxWidthdrawlAmount(this) != null;
    }

    /**
     * Used by canUndoBeginMaturityPeriod as its third condition.
     */
    public boolean hasMaturityDate() {
        return dnGetmaturityDate(this) != null;
    }

    /**
     * Written as given, with no ordering check against lastInterestCalculationDate.
     */
    public void setLastInterestStoredDate(final Date lastInterestStoredDate) {
        dnSetlastInterestStoredDate(this, lastInterestStoredDate);
    }

    public Date getLastInterestStoredDate() {
        return dnGetlastInterestStoredDate(this);
    }

    public void setLastInterestCalculationDate(final Date lastInterestCalculationDate) {
        dnSetlastInterestCalculationDate(this, lastInterestCalculationDate);
    }

    public Date getLastInterestCalculationDate() {
        return dnGetlastInterestCalculationDate(this);
    }

    /**
     * Only the APPROVED state; APPROVED is distinct from ACTIVE here.
     */
    public boolean isApproved() {
        return dnGetaccountState(this) == AccountState.APPROVED;
    }

    public void setLastAccountAppraisalDate(final Date lastAccountAppraisalDate) {
        dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
    }

    public Date getLastAccountAppraisalDate() {
        return dnGetlastAccountAppraisalDate(this);
    }

    /**
     * BigDecimal overloads like this one store the value as is, while the Money overloads convert
     * first.
     */
    public void setRecommendedDepositAmount(final BigDecimal recommendedDepositAmount) {
        dnSetrecommendedDepositAmount(this, recommendedDepositAmount);
    }

    public void setMaxWidthdrawlAmount(final BigDecimal maxWidthdrawlAmount) {
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount);
    }

    public void setTargetAmount(final BigDecimal targetAmount) {
        dnSettargetAmount(this, targetAmount);
    }

    /**
     * Routed through dnSetid, so an attached StateManager records the change of the unique id.
     */
    public void setId(final String id) {
        dnSetid(this, id);
    }

    @Override
    public void setAssignedCentreKey(final String centreKey) {
        dnSetassignedCentreKey(this, centreKey);
    }

    @Override
    public String getAssignedCentreKey() {
        return dnGetassignedCentreKey(this);
    }

    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        dnSetmigrationEvent(this, migrationEvent);
    }

    public DataMigrationEvent getMigrationEvent() {
        return dnGetmigrationEvent(this);
    }

    /**
     * Assigns the list reference directly; the persistence layer neither stores it nor tracks
     * changes to it.
     */
    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldSet) {
        customFieldValues = customFieldSet;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * Raw BigDecimal writer for the overdraft amount read by canMakeWithdrawal.
     */
    public void setOverdraftAmount(final BigDecimal overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount);
    }

    /**
     * Stores null when given null; getOverdraftAmountMoney then reports zero.
     */
    public void setOverdraftAmount(final Money overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount == null ? null : overdraftAmount.getAmount());
    }

    public BigDecimal getOverdraftAmount() {
        return dnGetoverdraftAmount(this);
    }

    /**
     * Maps a null overdraft amount to Money.zero(), so callers get a usable Money back.
     */
    public Money getOverdraftAmountMoney() {
        return dnGetoverdraftAmount(this) == null ? Money.zero() : Money.from(dnGetoverdraftAmount(this));
    }

    /**
     * Turning this off moves canMakeWithdrawal back to its state and type rules.
     */
    public void setAllowOverdraft(final boolean allowOverdraft) {
        dnSetallowOverdraft(this, allowOverdraft);
    }

    public boolean isAllowOverdraft() {
        return dnGetallowOverdraft(this);
    }

    public void setOverdraftExpiryDate(final Date overdraftExpiryDate) {
        dnSetoverdraftExpiryDate(this, overdraftExpiryDate);
    }

    public Date getOverdraftExpiryDate() {
        return dnGetoverdraftExpiryDate(this);
    }

    /**
     * @param overdraftExpiryDateDTO the overdraftExpiryDateDTO to set
     */
    public void setOverdraftExpiryDateDTO(final DateDTO overdraftExpiryDateDTO) {
        // Plain assignment to the non-persistent DTO field; overdraftExpiryDate is not changed.
        this.overdraftExpiryDateDTO = overdraftExpiryDateDTO;
    }

    /**
     * @return the overdraftExpiryDateDTO
     */
    public DateDTO getOverdraftExpiryDateDTO() {
        return overdraftExpiryDateDTO;
    }

    /**
     * Returns zero instead of wrapping null, matching getOverdraftAmountMoney and getFeesDueMoney.
     */
    public Money getInterestDueMoney() {
        return dnGetinterestDue(this) == null ? Money.zero() : Money.from(dnGetinterestDue(this));
    }

    public void setFeesDue(final BigDecimal feesDue) {
        dnSetfeesDue(this, feesDue);
    }

    public BigDecimal getFeesDue() {
        return dnGetfeesDue(this);
    }

    public Money getFeesDueMoney() {
        // Null fees are reported as zero.
        return dnGetfeesDue(this) == null ? Money.zero() : Money.from(dnGetfeesDue(this));
    }

    public void setFeesDue(final Money feesDue) {
        dnSetfeesDue(this, feesDue == null ? null : feesDue.getAmount());
    }

    /*
     * Defines that account can be deleted if one of this status: CLOSED_REJECTED, WITHDRAWN, PENDING_APPROVAL and APPROVED
     */
    public boolean canBeDeleted() {

        // Calls equals on getAccountState(), so the state must be non-null here. Deletion is
        // allowed for WITHDRAWN, CLOSED_REJECTED, PENDING_APPROVAL and APPROVED only; ACTIVE,
        // CLOSED, MATURED and the other states return false.
        final boolean canBeDeleted = this.getAccountState().equals(AccountState.WITHDRAWN)
                || this.getAccountState().equals(AccountState.CLOSED_REJECTED)
                || this.getAccountState().equals(AccountState.PENDING_APPROVAL)
                || this.getAccountState().equals(AccountState.APPROVED);
        return canBeDeleted;
    }

    /**
     * True only for CLOSED_WRITTEN_OFF, which isClosed also counts as closed.
     */
    public boolean isWritenOff() {
        return dnGetaccountState(this) == AccountState.CLOSED_WRITTEN_OFF;
    }

    /**
     * Alias that forwards to the Money overload of setOverdraftAmount.
     */
    public void setOverdraftAmountMoney(final Money amount) {
        setOverdraftAmount(amount);
    }

    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder from the key and type on each call.
        return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
    }

    @Override
    public Account.Type getBaseType() {
        // Fixed SAVINGS base type whatever the account's SavingsType.
        return Account.Type.SAVINGS;
    }

    @Override
    public ProductType getProductType() {
        return ProductType.SAVINGS;
    }

    public BigDecimal getLockedBalance() {
        return dnGetlockedBalance(this);
    }

    public Money getLockedBalanceMoney() {
        return Money.from(dnGetlockedBalance(this));
    }

    /**
     * Sets locked balance amount.
     * 
     * @param lockedBalance the lockedBalanceAmount to set
     */
    public void setLockedBalance(final BigDecimal lockedBalance) {
        dnSetlockedBalance(this, lockedBalance);
    }

    public void setLockedBalance(final Money lockedBalance) {
        dnSetlockedBalance(this, lockedBalance == null ? null : lockedBalance.getAmount());
    }

    @Override
    public AccountState getAccountSubState() {
        // Savings accounts carry no sub-state, so this is always null.
        return null;
    }

    /**
     * @return the interestPaymentDates
     */
    public List<DateDTO> getInterestPaymentDates() {
        // Returns the managed list reference, not a copy.
        return dnGetinterestPaymentDates(this);
    }

    /**
     * @param interestPaymentDates the interestPaymentDates to set
     */
    public void setInterestPaymentDates(final List<DateDTO> interestPaymentDates) {
        dnSetinterestPaymentDates(this, interestPaymentDates);
    }

    public InterestPaymentPoint getInterestPaymentPoint() {
        return dnGetinterestPaymentPoint(this);
    }

    public void setInterestPaymentPoint(final InterestPaymentPoint interestPaymentPoint) {
        dnSetinterestPaymentPoint(this, interestPaymentPoint);
    }

    @Override
    public String getOwnerKey() {
        // The owner is the account holder, so this returns the same key as getAccountHolderKey.
        return dnGetaccountHolderKey(this);
    }

    @Override
    public AccountHolderType getOwnerType() {
        // Matches getOwnerKey by returning the account holder type.
        return getAccountHolderType();
    }

    public void setWithholdingTaxSourceKey(final String withholdingTaxSourceKey) {
        dnSetwithholdingTaxSourceKey(this, withholdingTaxSourceKey);
    }

    public String getWithholdingTaxSourceKey() {
        return dnGetwithholdingTaxSourceKey(this);
    }

    public boolean hasWithholdingTax() {
        // True for any non-empty key, false for null or an empty string, as StringUtils.isEmpty
        // decides.
        return !StringUtils.isEmpty(getWithholdingTaxSourceKey());
    }

    public Date getLastOverdraftInterestReviewDate() {
        return dnGetlastOverdraftInterestReviewDate(this);
    }

    public void setLastOverdraftInterestReviewDate(final Date lastOverdraftInterestReviewDate) {
        dnSetlastOverdraftInterestReviewDate(this, lastOverdraftInterestReviewDate);
    }

    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    /**
     * Sets line of credit key.
     *
     * @param lineOfCreditKey the lineOfCreditKey to set
     */
    @Override
    public void setLineOfCreditKey(final String lineOfCreditKey) {
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    @Override
    public Money getConsumedLineOfCreditAmount() {
        // Reports the whole overdraft limit, not the drawn overdraftAmount. For example, a 1000
        // limit with 200 drawn still reports 1000 as consumed.
        return Money.from(dnGetoverdraftLimit(this));
    }

    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Uses encodedKey, which is null until the account has been persisted.
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.SAVINGS);
    }

    @Override
    public Date getStartDate() {
        // No start date is tracked for savings accounts here, so the interface method returns
        // null.
        return null;
    }

    @Override
    public boolean hasLineOfCredit() {
        // A null or empty key means the account is not part of a line of credit.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    public Money getFundsAmount() {
        // Clamps negative or zero balances to zero. For example, a balance of -50 reports 0 and a
        // balance of 120 reports 120.
        return getBalance().isPositive() ? getBalance() : Money.zero();
    }

    public Money getUnlockedBalance() {
        // Balance minus lockedBalance. For example, 1000 with 300 locked gives 700, and the result
        // can go negative if more is locked than held.
        return getBalance().subtract(getLockedBalanceMoney());
    }

    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    public void setApprovedDate(final Date approvedDate) {
        dnSetapprovedDate(this, approvedDate);
    }

    /**
     * Reads the tiers through InterestProductSettingsUtils from the possibly null settings.
     */
    public List<InterestRateTier> getInterestRateTiers() {
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetinterestSettings(this));
    }

    /**
     * Dereferences interestSettings directly, so the settings must already exist.
     */
    public void setInterestRateTiers(final List<InterestRateTier> tiers) {
        dnGetinterestSettings(this).setInterestRateTiers(tiers);
    }

    /**
     * Null-safe: without settings it returns false instead of throwing.
     */
    public boolean hasTieredInterestRateTerms() {
        return getInterestSettings() != null && getInterestSettings().hasTieredInteresRateTerms();
    }

    /**
     * Overdraft counterpart of getInterestRateTiers.
     */
    public List<InterestRateTier> getOverdraftInterestRateTiers() {
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetoverdraftInterestSettings(this));
    }

    /**
     * Requires overdraftInterestSettings to exist.
     */
    public void setOverdraftInterestRateTiers(final List<InterestRateTier> tiers) {
        dnGetoverdraftInterestSettings(this).setInterestRateTiers(tiers);
    }

    /**
     * Null-safe check on the overdraft settings before asking them for tiers.
     */
    public boolean hasTieredOverdraftInterestRateTerms() {
        return getOverdraftInterestSettings() != null && getOverdraftInterestSettings().hasTieredInteresRateTerms();
    }

    /**
     * @return the currencyCode
     */
    @Override
    public String getCurrencyCode() {
        // Routed through dnGetcurrencyCode as managed field 14, even though the field carries no
        // Persistent annotation.
        return dnGetcurrencyCode(this);
    }

    /**
     * @param currencyCode the currencyCode to set
     */
    public void setCurrencyCode(final String currencyCode) {
        dnSetcurrencyCode(this, currencyCode);
    }

    /**
     * Gives "SAVINGSACCOUNT.CURRENCYCODE" for use in hand-written queries that alias the table
     * with SAVINGS_ACCOUNT_TABLE_ALIAS.
     */
    public static String getCurrencyCodeColumn() {
        return getTablePrefix() + CURRENCYCODE_SQL_COL;
    }

    /**
     * Gives "SAVINGSACCOUNT.ACCOUNTSTATE".
     */
    public static String getAccountStateColumn() {
        return getTablePrefix() + ACCOUNT_STATE_SQL_COL;
    }

    /**
     * Gives "SAVINGSACCOUNT.accruedInterest" via getFieldAsSqlColumn.
     */
    public static String getAccruedInterestColumn() {
        return getFieldAsSqlColumn(ACRRUED_INTEREST_SQL_COL);
    }

    /**
     * Gives "SAVINGSACCOUNT.overdraftInterestAccrued".
     */
    public static String getOverdraftAccruedInterestColumn() {
        return getFieldAsSqlColumn(OVERDRAFT_INTERESTACCRUED_SQL_COL);
    }

    /**
     * Prefixes any string with the alias and a dot without checking it, so "balance" becomes
     * "SAVINGSACCOUNT.balance".
     */
    public static String getFieldAsSqlColumn(final String field) {
        return getTablePrefix() + field;
    }

    /**
     * Single place where the alias and separator are joined; every column helper depends on it.
     */
    private static String getTablePrefix() {
        return SAVINGS_ACCOUNT_TABLE_ALIAS + ".";
    }

    /**
     * These getter and setter pairs only read and write the Gson-mapped fields and have no link to
     * the settings objects.
     */
    @Deprecated
    public BigDecimal getDeprecatedInterestRate() {
        return deprecatedInterestRate;
    }

    @Deprecated
    public void setDeprecatedInterestRate(final BigDecimal interestRate) {
        this.deprecatedInterestRate = interestRate;
    }

    @Deprecated
    public InterestChargeFrequencyMethod getDeprecatedInterestChargeFrequency() {
        return deprecatedInterestChargeFrequency;
    }

    @Deprecated
    public void setDeprecatedInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        this.deprecatedInterestChargeFrequency = interestChargeFrequency;
    }

    @Deprecated
    public Integer getDeprecatedInterestChargeFrequencyCount() {
        return deprecatedInterestChargeFrequencyCount;
    }

    @Deprecated
    public void setDeprecatedInterestChargeFrequencyCount(final Integer interestChargeFrequencyCount) {
        this.deprecatedInterestChargeFrequencyCount = interestChargeFrequencyCount;
    }

    @Deprecated
    public InterestChargeFrequencyMethod getDeprecatedOverdraftInterestChargeFrequency() {
        return deprecatedOverdraftInterestChargeFrequency;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestChargeFrequency(
            final InterestChargeFrequencyMethod interestChargeFrequency) {
        this.deprecatedOverdraftInterestChargeFrequency = interestChargeFrequency;
    }

    @Deprecated
    public Integer getDeprecatedOverdraftInterestChargeFrequencyCount() {
        return deprecatedOverdraftInterestChargeFrequencyCount;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestChargeFrequencyCount(
            final Integer interestChargeFrequencyCount) {
        this.deprecatedOverdraftInterestChargeFrequencyCount = interestChargeFrequencyCount;
    }

    @Deprecated
    public BigDecimal getDeprecatedOverdraftInterestRate() {
        return deprecatedOverdraftInterestRate;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestRate(final BigDecimal overdraftInterestRate) {
        this.deprecatedOverdraftInterestRate = overdraftInterestRate;
    }

    @Deprecated
    public InterestRateSource getDeprecatedOverdraftInterestRateSource() {
        return deprecatedOverdraftInterestRateSource;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestRateSource(final InterestRateSource overdraftInterestRateSource) {
        this.deprecatedOverdraftInterestRateSource = overdraftInterestRateSource;
    }

    @Deprecated
    public BigDecimal getDeprecatedOverdraftInterestSpread() {
        return deprecatedOverdraftInterestSpread;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestSpread(final BigDecimal overdraftInterestSpread) {
        this.deprecatedOverdraftInterestSpread = overdraftInterestSpread;
    }

    @Deprecated
    public InterestRateReviewUnit getDeprecatedOverdraftInterestRateReviewUnit() {
        return deprecatedOverdraftInterestRateReviewUnit;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestRateReviewUnit(final InterestRateReviewUnit overdraftInterestRateReviewUnit) {
        this.deprecatedOverdraftInterestRateReviewUnit = overdraftInterestRateReviewUnit;
    }

    @Deprecated
    public Integer getDeprecatedOverdraftInterestRateReviewCount() {
        return deprecatedOverdraftInterestRateReviewCount;
    }

    @Deprecated
    public void setDeprecatedOverdraftInterestRateReviewCount(final Integer overdraftInterestRateReviewCount) {
        this.deprecatedOverdraftInterestRateReviewCount = overdraftInterestRateReviewCount;
    }

    /**
     * Class of each managed field, in the same index order as dnFieldNames; it is filled in the
     * static block and handed to EnhancementHelper.registerClass.
     */
    private static final Class[] dnFieldTypes;

    /**
     * One flag byte per managed field in dnFieldNames order, passed unchanged to registerClass.
     */
    private static final byte[] dnFieldFlags;

    /**
     * Null because no persistable superclass exists; it is registered as such in the static block.
     */
    private static final Class dnPersistableSuperclass;

    /**
     * Initialised at its declaration, which comes before the static block in the text, so the
     * names are in place when the block calls registerClass.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    /**
     * Zero, since nothing is inherited; dnMakeDirty adds it to the local index, so the offset
     * changes nothing here.
     */
    private static final int dnInheritedFieldCount;

    /**
     * Copies the identity into a field consumer: the key from the StringId goes to field number
     * 15, encodedKey's index. A null consumer or a non-StringId identity throws.
     */
    public void dnCopyKeyFieldsFromObjectId(final Persistable.ObjectIdFieldConsumer fc,
            final java.lang.Object oid) {

        if (fc == null) throw new IllegalArgumentException(
                "ObjectIdFieldConsumer is null");

        if (!(oid instanceof StringId)) throw new ClassCastException(
                "oid is not instanceof org.datanucleus.identity.StringId");

        final StringId obj=(StringId)oid;
        fc.storeStringField(15, obj.getKey());

    }

    /**
     * Writes encodedKey straight from the StringId, bypassing the StateManager; dnNewInstance(sm,
     * oid) uses it to seed a new hollow instance.
     */
    protected void dnCopyKeyFieldsFromObjectId(final Object oid) {

        if (!(oid instanceof StringId)) throw new ClassCastException(
                "key class is not org.datanucleus.identity.StringId or null");
        StringId k=(StringId)oid;

        encodedKey=k.getKey();

    }

    /**
     * With single-field identity the identity is built from encodedKey by dnNewObjectIdInstance,
     * so copying fields into an identity object is refused.
     */
    public void dnCopyKeyFieldsToObjectId(final Object oid) {

        throw new JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /**
     * Same refusal for the supplier form.
     */
    public void dnCopyKeyFieldsToObjectId(
            final Persistable.ObjectIdFieldSupplier fs, final java.lang.Object oid) {

        throw new JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /**
     * Asks the StateManager when attached; a detached copy returns dnDetachedState[0], and a plain
     * transient object returns null.
     */
    public final java.lang.Object dnGetObjectId() {

        if (this.dnStateManager!=null) return this.dnStateManager.getObjectId(this);
        if (!this.dnIsDetached()) return null;
        return this.dnDetachedState[0];
    }

    /**
     * Same lookup order as dnGetObjectId, with the version kept in dnDetachedState[1].
     */
    public final java.lang.Object dnGetVersion() {

        if (this.dnStateManager!=null) return this.dnStateManager.getVersion(this);
        if (!this.dnIsDetached()) return null;
        return this.dnDetachedState[1];
    }

    /**
     * Gives an attached StateManager the chance to prepare fields before writeObject serializes
     * them; a detached or transient instance skips this.
     */
    protected final void dnPreSerialize() {

        if (this.dnStateManager!=null) this.dnStateManager.preSerialize(this);
    }

    /**
     * Null when nothing is attached, including for detached copies.
     */
    public final ExecutionContextReference dnGetExecutionContext() {

        return this.dnStateManager!=null?this.dnStateManager.getExecutionContext(this):null;
    }

    public final java.lang.Object dnGetTransactionalObjectId() {

        return this.dnStateManager!=null?this.dnStateManager.getTransactionalObjectId(this):
                null;
    }

    /**
     * Without a StateManager the object is never reported deleted.
     */
    public final boolean dnIsDeleted() {

        return this.dnStateManager!=null?this.dnStateManager.isDeleted(this):false;
    }

    /**
     * Attached objects ask the StateManager. A detached copy is dirty when any bit is set in
     * dnDetachedState[3], since BitSet.length() is positive exactly when at least one bit is set.
     * Transient objects are never dirty.
     */
    public final boolean dnIsDirty() {

        if (this.dnStateManager!=null) return this.dnStateManager.isDirty(this);
        if (!this.dnIsDetached()) return false;
        if (((BitSet)this.dnDetachedState[3]).length()<=0) return false;
        return true;
    }

    /**
     * Only an attached StateManager can report a new object; otherwise false.
     */
    public final boolean dnIsNew() {

        return this.dnStateManager!=null?this.dnStateManager.isNew(this):false;
    }

    /**
     * A detached copy reports false here even though it came from the datastore.
     */
    public final boolean dnIsPersistent() {

        return this.dnStateManager!=null?this.dnStateManager.isPersistent(this):false;
    }

    public final boolean dnIsTransactional() {

        return this.dnStateManager!=null?this.dnStateManager.isTransactional(this):false;
    }

    /**
     * Attached objects just tell the StateManager. On a detached copy a qualified name is cut to
     * its last segment: "com.valbetra.savings.shared.model.SavingsAccount.balance" becomes
     * "balance", index 11. If bit 11 is set in the detached-fields set [2], it sets bit 11 in the
     * modified set [3]; otherwise it throws. An unknown name changes nothing.
     */
    public void dnMakeDirty(final String fieldName) {

        if (this.dnStateManager!=null) this.dnStateManager.makeDirty(this,fieldName);
        // A null name, or an instance that is not detached, stops here, which is also what happens
        // after an attached StateManager has been notified.
        if (!this.dnIsDetached()||fieldName==null) return;
        String fldName=null;
        if (fieldName.indexOf('.')>=0) {
            fldName=fieldName.substring(fieldName.lastIndexOf('.')+1);
        } else fldName=fieldName;
        for (int i=0;i<SavingsAccount.dnFieldNames.length;i++) {
            if (SavingsAccount.dnFieldNames[i].equals(fldName)) {
                if (((BitSet)this.dnDetachedState[2]).get(i+SavingsAccount.dnInheritedFieldCount)) {
                    ((BitSet)this.dnDetachedState[3]).set(i+SavingsAccount.dnInheritedFieldCount);
                    return;
                } else throw new JDODetachedFieldAccessException(
                        "You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
            }
        }
        return;

    }

    /**
     * Builds the single-field identity from the current encodedKey, which is null before
     * persistence.
     */
    public java.lang.Object dnNewObjectIdInstance() {

        return new StringId(this.getClass(), encodedKey);
    }

    public java.lang.Object dnNewObjectIdInstance(final java.lang.Object key) {

        // A null key is rejected before any identity is built.
        if (key==null) throw new IllegalArgumentException("key is null");
        if (!(key instanceof String)) return new StringId(this.getClass(),
                (String)key);
        return new StringId(this.getClass(), (String)key);
    }

    /**
     * Hands each listed field to the StateManager through dnProvideField, walking the indices from
     * last to first; each index must be between 0 and 43.
     */
    public final void dnProvideFields(final int[] indices) {

        if (indices == null) throw new IllegalArgumentException("argment is null");
        for (int i=indices.length-1; i>=0;--i) dnProvideField(indices[i]);
    }

    /**
     * Applies the indices in forward order; an empty array returns without touching the
     * StateManager.
     */
    public final void dnReplaceFields(final int[] indices) {

        if (indices == null) throw new IllegalArgumentException("argument is null");
        int i=indices.length;
        if (i<=0) return;
        int j=0;
        do {dnReplaceField(indices[j]);} while(++j<i);
    }

    /**
     * Flags change only when a StateManager is attached, and the StateManager decides the new
     * value.
     */
    public final void dnReplaceFlags() {

        if (this.dnStateManager != null) this.dnFlags = this.dnStateManager.replacingFlags(
                this);
    }

    /**
     * Synchronized so two threads cannot attach state managers at once. An existing StateManager
     * decides the handover through replacingStateManager. A fresh one is first authorised, then
     * installed with dnFlags set to 1, which is what makes the dnGet accessors' dnFlags>0 test
     * route unloaded reads to it.
     */
    public final synchronized void dnReplaceStateManager(final StateManager obj) {

        if (this.dnStateManager != null) this.dnStateManager = this.dnStateManager.replacingStateManager(this,obj);
        else {
            EnhancementHelper.checkAuthorizedStateManager(obj);
            this.dnStateManager = obj;
            this.dnFlags = 1;
        }
    }

    /**
     * Only an attached StateManager may supply a new detached state; it receives the current array
     * and returns the replacement.
     */
    public final synchronized void dnReplaceDetachedState() {

        if (this.dnStateManager == null) throw new IllegalStateException(
                "state manager is null");
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this,
                this.dnDetachedState);

    }

    /**
     * Detached means no StateManager and a non-null dnDetachedState; a new transient object has
     * both null and is not detached.
     */
    public boolean dnIsDetached() {

        if (this.dnStateManager==null&&this.dnDetachedState!=null) return true;
        return false;
    }

    /**
     * Creates a blank instance bound to the given StateManager with dnFlags 1, so its unloaded
     * fields are fetched on first read.
     */
    public Persistable dnNewInstance(final StateManager obj) {

        final SavingsAccount result=new SavingsAccount();
        result.dnFlags=1;
        result.dnStateManager=obj;
        return result;
    }

    /**
     * As above, but also seeds encodedKey from the identity, so the instance knows its key before
     * any field is loaded.
     */
    public Persistable dnNewInstance(final StateManager obj,
            final java.lang.Object oid) {

        final SavingsAccount result=new SavingsAccount();
        result.dnFlags=1;
        result.dnStateManager=obj;
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Lets the StateManager push a value into one field by index, bypassing the dnSet accessors,
     * so no dirty marking happens. The index-to-field mapping must match dnFieldNames; anything
     * outside 0 to 43 throws IllegalArgumentException.
     */
    public void dnReplaceField(final int index) {

        if (this.dnStateManager==null) throw new IllegalStateException(
                "state manager is null");
        switch (index) {
        case 0:
            // Index 0 is the first name in the alphabetical dnFieldNames list; string fields use
            // replacingStringField and objects use replacingObjectField with a cast.
            this.accountHolderKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 1:
            this.accountHolderType=(AccountHolderType)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 2:
            this.accountState=(AccountState)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 3:
            this.accountType=(SavingsType)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 4:
            this.accruedInterest=(BigDecimal)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 5:
            this.activationDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 6:
            // allowOverdraft is the only primitive field, so it alone uses the boolean variant.
            this.allowOverdraft=this.dnStateManager.replacingBooleanField(this,index);
            break;
        case 7:
            this.approvedDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 8:
            this.assignedBranchKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 9:
            this.assignedCentreKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 10:
            this.assignedUserKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 11:
            this.balance=(BigDecimal)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 12:
            this.closedDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 13:
            this.creationDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 14:
            // currencyCode is managed at index 14 even without a Persistent annotation, so the
            // StateManager loads it like the others.
            this.currencyCode=this.dnStateManager.replacingStringField(this,index);
            break;
        case 15:
            // encodedKey at index 15 is the identity field that dnCopyKeyFieldsFromObjectId(fc,
            // oid) also targets.
            this.encodedKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 16:
            this.feesDue=(BigDecimal)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 17:
            this.id=this.dnStateManager.replacingStringField(this,index);
            break;
        case 18:
            this.interestDue=(BigDecimal)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 19:
            // The raw List cast hands the StateManager's list straight to the field with no
            // element check.
            this.interestPaymentDates=(List)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 20:
            this.interestPaymentPoint=(InterestPaymentPoint)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 21:
            // Settings are set by reference; with dependent="true" the account owns that object.
            this.interestSettings=(InterestAccountSettings)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 22:
            this.lastAccountAppraisalDate=(Date)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 23:
            this.lastInterestCalculationDate=(Date)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 24:
            this.lastInterestStoredDate=(Date)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 25:
            this.lastModifiedDate=(Date)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 26:
            this.lastOverdraftInterestReviewDate=(Date)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 27:
            this.lineOfCreditKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 28:
            this.lockedBalance=(BigDecimal)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 29:
            this.lockedDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 30:
            this.maturityDate=(Date)this.dnStateManager.replacingObjectField(this,index);
            break;
        case 31:
            this.maxWidthdrawlAmount=(BigDecimal)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 32:
            this.migrationEvent=(DataMigrationEvent)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 33:
            this.name=this.dnStateManager.replacingStringField(this,index);
            break;
        case 34:
            this.notes=this.dnStateManager.replacingStringField(this,index);
            break;
        case 35:
            this.overdraftAmount=(BigDecimal)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 36:
            this.overdraftExpiryDate=(Date)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 37:
            this.overdraftInterestAccrued=(BigDecimal)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 38:
            this.overdraftInterestSettings=(InterestAccountSettings)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 39:
            this.overdraftLimit=(BigDecimal)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 40:
            this.productTypeKey=this.dnStateManager.replacingStringField(this,index);
            break;
        case 41:
            this.recommendedDepositAmount=(BigDecimal)this.dnStateManager.replacingObjectField(
                    this,index);
            break;
        case 42:
            this.targetAmount=(BigDecimal)this.dnStateManager.replacingObjectField(this,
                    index);
            break;
        case 43:
            this.withholdingTaxSourceKey=this.dnStateManager.replacingStringField(this,
                    index);
            break;
        default:
            // Unknown indices fail loudly instead of being ignored, so a mismatch between the
            // StateManager's metadata and this table shows up at once.
            throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    /**
     * Reverse of dnReplaceField: hands the current raw value of one field to the StateManager,
     * using the same index table.
     */
    public void dnProvideField(final int index) {

        if (this.dnStateManager==null) throw new IllegalStateException(
                "state manager is null");
        switch (index) {
        case 0:
            this.dnStateManager.providedStringField(this,index,this.accountHolderKey);
            break;
        case 1:
            this.dnStateManager.providedObjectField(this,index,this.accountHolderType);
            break;
        case 2:
            this.dnStateManager.providedObjectField(this,index,this.accountState);
            break;
        case 3:
            this.dnStateManager.providedObjectField(this,index,this.accountType);
            break;
        case 4:
            this.dnStateManager.providedObjectField(this,index,this.accruedInterest);
            break;
        case 5:
            this.dnStateManager.providedObjectField(this,index,this.activationDate);
            break;
        case 6:
            // The boolean variant matches the primitive type registered for index 6.
            this.dnStateManager.providedBooleanField(this,index,this.allowOverdraft);
            break;
        case 7:
            this.dnStateManager.providedObjectField(this,index,this.approvedDate);
            break;
        case 8:
            this.dnStateManager.providedStringField(this,index,this.assignedBranchKey);
            break;
        case 9:
            this.dnStateManager.providedStringField(this,index,this.assignedCentreKey);
            break;
        case 10:
            this.dnStateManager.providedStringField(this,index,this.assignedUserKey);
            break;
        case 11:
            this.dnStateManager.providedObjectField(this,index,this.balance);
            break;
        case 12:
            this.dnStateManager.providedObjectField(this,index,this.closedDate);
            break;
        case 13:
            this.dnStateManager.providedObjectField(this,index,this.creationDate);
            break;
        case 14:
            this.dnStateManager.providedStringField(this,index,this.currencyCode);
            break;
        case 15:
            // Provides the raw key, the same value dnGetencodedKey returns.
            this.dnStateManager.providedStringField(this,index,this.encodedKey);
            break;
        case 16:
            this.dnStateManager.providedObjectField(this,index,this.feesDue);
            break;
        case 17:
            this.dnStateManager.providedStringField(this,index,this.id);
            break;
        case 18:
            this.dnStateManager.providedObjectField(this,index,this.interestDue);
            break;
        case 19:
            this.dnStateManager.providedObjectField(this,index,this.interestPaymentDates);
            break;
        case 20:
            this.dnStateManager.providedObjectField(this,index,
                    this.interestPaymentPoint);
            break;
        case 21:
            this.dnStateManager.providedObjectField(this,index,this.interestSettings);
            break;
        case 22:
            this.dnStateManager.providedObjectField(this,index,
                    this.lastAccountAppraisalDate);
            break;
        case 23:
            this.dnStateManager.providedObjectField(this,index,
                    this.lastInterestCalculationDate);
            break;
        case 24:
            this.dnStateManager.providedObjectField(this,index,
                    this.lastInterestStoredDate);
            break;
        case 25:
            this.dnStateManager.providedObjectField(this,index,this.lastModifiedDate);
            break;
        case 26:
            this.dnStateManager.providedObjectField(this,index,
                    this.lastOverdraftInterestReviewDate);
            break;
        case 27:
            this.dnStateManager.providedStringField(this,index,this.lineOfCreditKey);
            break;
        case 28:
            this.dnStateManager.providedObjectField(this,index,this.lockedBalance);
            break;
        case 29:
            this.dnStateManager.providedObjectField(this,index,this.lockedDate);
            break;
        case 30:
            this.dnStateManager.providedObjectField(this,index,this.maturityDate);
            break;
        case 31:
            this.dnStateManager.providedObjectField(this,index,this.maxWidthdrawlAmount);
            break;
        case 32:
            this.dnStateManager.providedObjectField(this,index,this.migrationEvent);
            break;
        case 33:
            this.dnStateManager.providedStringField(this,index,this.name);
            break;
        case 34:
            this.dnStateManager.providedStringField(this,index,this.notes);
            break;
        case 35:
            this.dnStateManager.providedObjectField(this,index,this.overdraftAmount);
            break;
        case 36:
            this.dnStateManager.providedObjectField(this,index,this.overdraftExpiryDate);
            break;
        case 37:
            this.dnStateManager.providedObjectField(this,index,
                    this.overdraftInterestAccrued);
            break;
        case 38:
            this.dnStateManager.providedObjectField(this,index,
                    this.overdraftInterestSettings);
            break;
        case 39:
            this.dnStateManager.providedObjectField(this,index,this.overdraftLimit);
            break;
        case 40:
            this.dnStateManager.providedStringField(this,index,this.productTypeKey);
            break;
        case 41:
            this.dnStateManager.providedObjectField(this,index,
                    this.recommendedDepositAmount);
            break;
        case 42:
            this.dnStateManager.providedObjectField(this,index,this.targetAmount);
            break;
        case 43:
            this.dnStateManager.providedStringField(this,index,
                    this.withholdingTaxSourceKey);
            break;
        default:
            // Out-of-range indices throw instead of being skipped.
            throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    /**
     * Copies one field by reference from another instance, so both share the same Date,
     * BigDecimal, list and settings objects afterwards. It skips the StateManager and dirty
     * tracking entirely.
     */
    protected final void dnCopyField(final SavingsAccount obj, final int index) {

        switch (index) {
        case 0:
            this.accountHolderKey=obj.accountHolderKey;
            break;
        case 1:
            this.accountHolderType=obj.accountHolderType;
            break;
        case 2:
            this.accountState=obj.accountState;
            break;
        case 3:
            this.accountType=obj.accountType;
            break;
        case 4:
            this.accruedInterest=obj.accruedInterest;
            break;
        case 5:
            this.activationDate=obj.activationDate;
            break;
        case 6:
            this.allowOverdraft=obj.allowOverdraft;
            break;
        case 7:
            this.approvedDate=obj.approvedDate;
            break;
        case 8:
            this.assignedBranchKey=obj.assignedBranchKey;
            break;
        case 9:
            this.assignedCentreKey=obj.assignedCentreKey;
            break;
        case 10:
            this.assignedUserKey=obj.assignedUserKey;
            break;
        case 11:
            this.balance=obj.balance;
            break;
        case 12:
            this.closedDate=obj.closedDate;
            break;
        case 13:
            this.creationDate=obj.creationDate;
            break;
        case 14:
            this.currencyCode=obj.currencyCode;
            break;
        case 15:
            this.encodedKey=obj.encodedKey;
            break;
        case 16:
            this.feesDue=obj.feesDue;
            break;
        case 17:
            this.id=obj.id;
            break;
        case 18:
            this.interestDue=obj.interestDue;
            break;
        case 19:
            // The list itself is shared between the two instances, not duplicated.
            this.interestPaymentDates=obj.interestPaymentDates;
            break;
        case 20:
            this.interestPaymentPoint=obj.interestPaymentPoint;
            break;
        case 21:
            // Both instances end up pointing at the same InterestAccountSettings object.
            this.interestSettings=obj.interestSettings;
            break;
        case 22:
            this.lastAccountAppraisalDate=obj.lastAccountAppraisalDate;
            break;
        case 23:
            this.lastInterestCalculationDate=obj.lastInterestCalculationDate;
            break;
        case 24:
            this.lastInterestStoredDate=obj.lastInterestStoredDate;
            break;
        case 25:
            this.lastModifiedDate=obj.lastModifiedDate;
            break;
        case 26:
            this.lastOverdraftInterestReviewDate=obj.lastOverdraftInterestReviewDate;
            break;
        case 27:
            this.lineOfCreditKey=obj.lineOfCreditKey;
            break;
        case 28:
            this.lockedBalance=obj.lockedBalance;
            break;
        case 29:
            this.lockedDate=obj.lockedDate;
            break;
        case 30:
            this.maturityDate=obj.maturityDate;
            break;
        case 31:
            this.maxWidthdrawlAmount=obj.maxWidthdrawlAmount;
            break;
        case 32:
            this.migrationEvent=obj.migrationEvent;
            break;
        case 33:
            this.name=obj.name;
            break;
        case 34:
            this.notes=obj.notes;
            break;
        case 35:
            this.overdraftAmount=obj.overdraftAmount;
            break;
        case 36:
            this.overdraftExpiryDate=obj.overdraftExpiryDate;
            break;
        case 37:
            this.overdraftInterestAccrued=obj.overdraftInterestAccrued;
            break;
        case 38:
            this.overdraftInterestSettings=obj.overdraftInterestSettings;
            break;
        case 39:
            this.overdraftLimit=obj.overdraftLimit;
            break;
        case 40:
            this.productTypeKey=obj.productTypeKey;
            break;
        case 41:
            this.recommendedDepositAmount=obj.recommendedDepositAmount;
            break;
        case 42:
            this.targetAmount=obj.targetAmount;
            break;
        case 43:
            this.withholdingTaxSourceKey=obj.withholdingTaxSourceKey;
            break;
        default:
            // Same bounds rule as the other index switches.
            throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    /**
     * Both instances must be attached to the same StateManager, and obj must be a SavingsAccount;
     * otherwise it throws before copying. The field numbers are then applied from last to first.
     */
    public void dnCopyFields(final Object obj, final int[] fieldNumbers) {

        if (this.dnStateManager==null) throw new IllegalStateException(
                "state manager is null");
        if (fieldNumbers==null) throw new IllegalStateException(
                "fieldNumbers is null");
        if (!(obj instanceof SavingsAccount)) throw new IllegalArgumentException(
                "object is not an object of type com.valbetra.savings.shared.model.SavingsAccount");
        final SavingsAccount other=(SavingsAccount)obj;
        if (this.dnStateManager!=other.dnStateManager) throw new IllegalArgumentException(
                "state managers do not match");

        int i=fieldNumbers.length-1;
        if (i>=0) do {this.dnCopyField(other,fieldNumbers[i]);} while(--i>=0);
    }

    /**
     * Sorted alphabetically, and a field's position here is its index everywhere: in the switch
     * cases, the types, the flags and the dnGet/dnSet literals. Adding or renaming a persistent
     * field means updating every one of those tables consistently.
     */
    private static final String[] __dnFieldNamesInit() {

        return new String[] {"accountHolderKey", "accountHolderType", "accountState", "accountType",
                "accruedInterest", "activationDate", "allowOverdraft", "approvedDate", "assignedBranchKey",
                "assignedCentreKey", "assignedUserKey", "balance", "closedDate", "creationDate", "currencyCode",
                "encodedKey", "feesDue", "id", "interestDue", "interestPaymentDates", "interestPaymentPoint",
                "interestSettings", "lastAccountAppraisalDate", "lastInterestCalculationDate",
                "lastInterestStoredDate", "lastModifiedDate", "lastOverdraftInterestReviewDate", "lineOfCreditKey",
                "lockedBalance", "lockedDate", "maturityDate", "maxWidthdrawlAmount", "migrationEvent", "name",
                "notes", "overdraftAmount", "overdraftExpiryDate", "overdraftInterestAccrued",
                "overdraftInterestSettings", "overdraftLimit", "productTypeKey", "recommendedDepositAmount",
                "targetAmount", "withholdingTaxSourceKey"};
    }

    /**
     * Parallel to dnFieldNames: index 6 uses boolean.class for the primitive allowOverdraft, index
     * 19 the raw List, and the rest are loaded by name through ___dn$loadClass.
     */
    private static final Class[] __dnFieldTypesInit() {

        return new Class[] {___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                ___dn$loadClass("com.valbetra.savings.shared.model.SavingsType"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"), boolean.class, ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.savings.shared.model.InterestPaymentPoint"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestAccountSettings"),
                ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestAccountSettings"),
                ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String")};
    }

    /**
     * Byte values are kept in field order and passed on unchanged; the class itself never reads
     * them.
     */
    private static final byte[] __dnFieldFlagsInit() {

        return new byte[] {21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,24,21,21,21,5,
                21,21,21,21,21,21,21,21,21,21,21,21,26,21,21,21,21,21,21,21,21,21,21,
                21};
    }

    /**
     * Zero because SavingsAccount has no persistable superclass; it feeds dnInheritedFieldCount.
     */
    protected static int __dnGetInheritedFieldCount() {

        return 0;
    }

    /**
     * Must equal the 44 entries of dnFieldNames, indices 0 to 43.
     */
    protected static int dnGetManagedFieldCount() {

        return 44;
    }

    /**
     * Null matches the absence of a persistable superclass.
     */
    private static java.lang.Class __dnPersistableSuperclassInit() {

        return null;
    }

    static {
        // Fills the remaining metadata, then registers the class with its names, types, flags,
        // superclass and a prototype instance built by the no-arg constructor. The prototype is
        // what lets dnNewInstance be called on behalf of the class. dnFieldNames is already set by
        // its own initializer, which runs earlier in textual order.
        dnFieldTypes=__dnFieldTypesInit();
        dnFieldFlags=__dnFieldFlagsInit();
        dnInheritedFieldCount=__dnGetInheritedFieldCount();
        dnPersistableSuperclass=__dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass(
                "com.valbetra.savings.shared.model.SavingsAccount"),dnFieldNames,
                dnFieldTypes,dnFieldFlags,dnPersistableSuperclass,
                new SavingsAccount());
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error. A missing field type
     * therefore makes the class fail to initialise instead of registering with a gap.
     */
    public static java.lang.Class ___dn$loadClass(final String className) {

        try {
            return java.lang.Class.forName(className);
        } catch (final ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Clears dnFlags and dnStateManager on the copy, so the clone starts unattached rather than
     * sharing the original's StateManager.
     */
    private java.lang.Object dnSuperClone() throws java.lang.CloneNotSupportedException {

        final SavingsAccount o=(SavingsAccount)super.clone();
        o.dnFlags=0;
        o.dnStateManager=null;
        return o;
    }

    /**
     * Runs dnPreSerialize before default serialization. dnStateManager and dnFlags are transient
     * and are not written, while dnDetachedState is not transient and travels with a detached
     * copy.
     */
    private void writeObject(final ObjectOutputStream out)
            throws IOException {

        dnPreSerialize();
        out.defaultWriteObject();
    }

    /**
     * Pattern for every dnGet accessor: when dnFlags is positive, a StateManager is attached and
     * field 0 is not loaded, the StateManager supplies the value. On a detached copy, bit 0 must
     * be set in dnDetachedState[2] or JDODetachedFieldAccessException is thrown. Otherwise the raw
     * field is returned.
     */
    private static String dnGetaccountHolderKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,0)) return objPC.dnStateManager.getStringField(objPC,0,
                objPC.accountHolderKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(0)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.accountHolderKey;
    }

    /**
     * Pattern for every dnSet accessor: with dnFlags 0 or no StateManager the field is assigned
     * directly, and a detached copy also gets bit 0 set in dnDetachedState[3]. Otherwise the
     * StateManager receives the old and new values and records the change.
     */
    private static void dnSetaccountHolderKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.accountHolderKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(0);
        } else objPC.dnStateManager.setStringField(objPC,0,objPC.accountHolderKey,val);
    }

    /**
     * Index 1; read by getAccountHolderType, getOwnerType and getAccountHolder.
     */
    private static AccountHolderType dnGetaccountHolderType(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,1)) return (AccountHolderType)objPC.dnStateManager.getObjectField(
                objPC,1,objPC.accountHolderType);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(1)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.accountHolderType;
    }

    /**
     * Written by the client and group helpers, and by setAccountHolderType.
     */
    private static void dnSetaccountHolderType(final SavingsAccount objPC,
            final AccountHolderType val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.accountHolderType=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(1);
        } else objPC.dnStateManager.setObjectField(objPC,1,objPC.accountHolderType,val);
    }

    /**
     * Index 2. Nearly every predicate calls it several times in one expression, and each call
     * repeats the load and detach checks.
     */
    private static AccountState dnGetaccountState(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,2)) return (AccountState)objPC.dnStateManager.getObjectField(objPC,
                2,objPC.accountState);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(2)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.accountState;
    }

    /**
     * The lifecycle helpers and setAccountState go through here, so an attached account reports
     * the state change to its StateManager.
     */
    private static void dnSetaccountState(final SavingsAccount objPC,
            final AccountState val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.accountState=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(2);
        } else objPC.dnStateManager.setObjectField(objPC,2,objPC.accountState,val);
    }

    /**
     * Index 3, read twice by isTermAccount.
     */
    private static SavingsType dnGetaccountType(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,3)) return (SavingsType)objPC.dnStateManager.getObjectField(objPC,
                3,objPC.accountType);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(3)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"accountType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.accountType;
    }

    /**
     * Marks bit 3 in the modified set when the account is detached.
     */
    private static void dnSetaccountType(final SavingsAccount objPC,
            final SavingsType val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.accountType=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(3);
        } else objPC.dnStateManager.setObjectField(objPC,3,objPC.accountType,val);
    }

    /**
     * Index 4, wrapped in Money by getAccruedInterest.
     */
    private static BigDecimal dnGetaccruedInterest(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,4)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,4,
                objPC.accruedInterest);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(4)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.accruedInterest;
    }

    /**
     * Stores null when setAccruedInterest received null Money.
     */
    private static void dnSetaccruedInterest(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.accruedInterest=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(4);
        } else objPC.dnStateManager.setObjectField(objPC,4,objPC.accruedInterest,val);
    }

    /**
     * Index 5; activateAccount does not call it.
     */
    private static Date dnGetactivationDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,5)) return (Date)objPC.dnStateManager.getObjectField(objPC,5,
                objPC.activationDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(5)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"activationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.activationDate;
    }

    /**
     * Only setActivationDate writes through here.
     */
    private static void dnSetactivationDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.activationDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(5);
        } else objPC.dnStateManager.setObjectField(objPC,5,objPC.activationDate,val);
    }

    /**
     * Index 6, returning the primitive boolean through getBooleanField when not loaded.
     */
    private static boolean dnGetallowOverdraft(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,6)) return objPC.dnStateManager.getBooleanField(objPC,6,
                objPC.allowOverdraft);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(6)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"allowOverdraft\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.allowOverdraft;
    }

    /**
     * Uses setBooleanField so the primitive is not boxed.
     */
    private static void dnSetallowOverdraft(final SavingsAccount objPC,
            final boolean val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.allowOverdraft=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(6);
        } else objPC.dnStateManager.setBooleanField(objPC,6,objPC.allowOverdraft,val);
    }

    /**
     * Index 7, read by getApprovedDate.
     */
    private static Date dnGetapprovedDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,7)) return (Date)objPC.dnStateManager.getObjectField(objPC,7,
                objPC.approvedDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(7)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.approvedDate;
    }

    /**
     * Reached from approveAccount via setApprovedDate.
     */
    private static void dnSetapprovedDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.approvedDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(7);
        } else objPC.dnStateManager.setObjectField(objPC,7,objPC.approvedDate,val);
    }

    /**
     * Index 8, the assigned branch key.
     */
    private static String dnGetassignedBranchKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,8)) return objPC.dnStateManager.getStringField(objPC,8,
                objPC.assignedBranchKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(8)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.assignedBranchKey;
    }

    /**
     * Records changes to the branch assignment at index 8.
     */
    private static void dnSetassignedBranchKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.assignedBranchKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(8);
        } else objPC.dnStateManager.setStringField(objPC,8,objPC.assignedBranchKey,val);
    }

    /**
     * Index 9, the centre key cleared by the database when its centre is deleted.
     */
    private static String dnGetassignedCentreKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,9)) return objPC.dnStateManager.getStringField(objPC,9,
                objPC.assignedCentreKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(9)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.assignedCentreKey;
    }

    /**
     * Marks bit 9 in the modified set on detached copies.
     */
    private static void dnSetassignedCentreKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.assignedCentreKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(9);
        } else objPC.dnStateManager.setStringField(objPC,9,objPC.assignedCentreKey,val);
    }

    /**
     * Index 10, the assigned user key.
     */
    private static String dnGetassignedUserKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,10)) return objPC.dnStateManager.getStringField(objPC,10,
                objPC.assignedUserKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(10)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.assignedUserKey;
    }

    /**
     * Writes the user assignment at index 10.
     */
    private static void dnSetassignedUserKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.assignedUserKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(10);
        } else objPC.dnStateManager.setStringField(objPC,10,objPC.assignedUserKey,val);
    }

    /**
     * Index 11. hasBalance calls it twice, once for the null check and once for the comparison.
     */
    private static BigDecimal dnGetbalance(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,11)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                11,objPC.balance);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(11)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.balance;
    }

    /**
     * setBalance passes null here when given null Money.
     */
    private static void dnSetbalance(final SavingsAccount objPC, final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.balance=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(11);
        } else objPC.dnStateManager.setObjectField(objPC,11,objPC.balance,val);
    }

    /**
     * Index 12, read by getClosedDate.
     */
    private static Date dnGetclosedDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,12)) return (Date)objPC.dnStateManager.getObjectField(objPC,12,
                objPC.closedDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(12)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"closedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.closedDate;
    }

    /**
     * Written by the three terminal lifecycle helpers and by setClosedDate.
     */
    private static void dnSetclosedDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.closedDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(12);
        } else objPC.dnStateManager.setObjectField(objPC,12,objPC.closedDate,val);
    }

    /**
     * Index 13; touch reads it to decide whether creationDate is still unset.
     */
    private static Date dnGetcreationDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,13)) return (Date)objPC.dnStateManager.getObjectField(objPC,13,
                objPC.creationDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(13)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.creationDate;
    }

    /**
     * touch calls this only while the stored date is null.
     */
    private static void dnSetcreationDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.creationDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(13);
        } else objPC.dnStateManager.setObjectField(objPC,13,objPC.creationDate,val);
    }

    /**
     * Index 14, read by getCurrencyCode.
     */
    private static String dnGetcurrencyCode(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,14)) return objPC.dnStateManager.getStringField(objPC,14,
                objPC.currencyCode);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(14)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"currencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.currencyCode;
    }

    /**
     * Writes the currency code at index 14.
     */
    private static void dnSetcurrencyCode(final SavingsAccount objPC, final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.currencyCode=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(14);
        } else objPC.dnStateManager.setStringField(objPC,14,objPC.currencyCode,val);
    }

    /**
     * The key is read raw, with no load or detach check, because identity is always present once
     * set and never lazily loaded.
     */
    private static String dnGetencodedKey(final SavingsAccount objPC) {

        return objPC.encodedKey;
    }

    /**
     * Unlike the other setters it ignores dnFlags: any attached StateManager handles the write.
     * The detached check then runs separately to mark bit 15.
     */
    private static void dnSetencodedKey(final SavingsAccount objPC, final String val) {

        if (objPC.dnStateManager==null) objPC.encodedKey=val;
        else objPC.dnStateManager.setStringField(objPC,15,objPC.encodedKey,val);
        if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(15);
    }

    /**
     * Index 16; getFeesDueMoney calls it twice.
     */
    private static BigDecimal dnGetfeesDue(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,16)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                16,objPC.feesDue);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(16)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.feesDue;
    }

    /**
     * Writes fees due at index 16.
     */
    private static void dnSetfeesDue(final SavingsAccount objPC, final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.feesDue=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(16);
        } else objPC.dnStateManager.setObjectField(objPC,16,objPC.feesDue,val);
    }

    /**
     * Index 17, the human-facing id.
     */
    private static String dnGetid(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,17)) return objPC.dnStateManager.getStringField(objPC,17,objPC.id);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(17)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.id;
    }

    /**
     * setId is the only public writer after construction.
     */
    private static void dnSetid(final SavingsAccount objPC, final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.id=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(17);
        } else objPC.dnStateManager.setStringField(objPC,17,objPC.id,val);
    }

    /**
     * Index 18, read by getInterestDue and getInterestDueMoney.
     */
    private static BigDecimal dnGetinterestDue(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,18)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                18,objPC.interestDue);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(18)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"interestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestDue;
    }

    /**
     * Shared by both setInterestDue overloads.
     */
    private static void dnSetinterestDue(final SavingsAccount objPC, final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.interestDue=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(18);
        } else objPC.dnStateManager.setObjectField(objPC,18,objPC.interestDue,val);
    }

    /**
     * Index 19, returned as a raw List; the public getter treats it as List of DateDTO.
     */
    private static List dnGetinterestPaymentDates(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,19)) return (List)objPC.dnStateManager.getObjectField(objPC,19,
                objPC.interestPaymentDates);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(19)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"interestPaymentDates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestPaymentDates;
    }

    /**
     * Replaces the list reference as a whole at index 19.
     */
    private static void dnSetinterestPaymentDates(final SavingsAccount objPC,
            final List val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.interestPaymentDates=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(19);
        } else objPC.dnStateManager.setObjectField(objPC,19,objPC.interestPaymentDates,
                val);
    }

    /**
     * Index 20, the interest payment point.
     */
    private static InterestPaymentPoint dnGetinterestPaymentPoint(
            final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,20)) return (InterestPaymentPoint)objPC.dnStateManager.getObjectField(
                objPC,20,objPC.interestPaymentPoint);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(20)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"interestPaymentPoint\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestPaymentPoint;
    }

    /**
     * Writes index 20.
     */
    private static void dnSetinterestPaymentPoint(final SavingsAccount objPC,
            final InterestPaymentPoint val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.interestPaymentPoint=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(20);
        } else objPC.dnStateManager.setObjectField(objPC,20,objPC.interestPaymentPoint,
                val);
    }

    /**
     * Index 21. Most interest getters and setters reach the settings through here, so a detached
     * copy without this field fails on all of them.
     */
    private static InterestAccountSettings dnGetinterestSettings(
            final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,21)) return (InterestAccountSettings)objPC.dnStateManager.getObjectField(
                objPC,21,objPC.interestSettings);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(21)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"interestSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestSettings;
    }

    /**
     * Replaces the settings reference at index 21.
     */
    private static void dnSetinterestSettings(final SavingsAccount objPC,
            final InterestAccountSettings val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.interestSettings=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(21);
        } else objPC.dnStateManager.setObjectField(objPC,21,objPC.interestSettings,val);
    }

    /**
     * Index 22, the last appraisal date.
     */
    private static Date dnGetlastAccountAppraisalDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,22)) return (Date)objPC.dnStateManager.getObjectField(objPC,22,
                objPC.lastAccountAppraisalDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(22)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lastAccountAppraisalDate;
    }

    /**
     * Writes index 22.
     */
    private static void dnSetlastAccountAppraisalDate(final SavingsAccount objPC,
            final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lastAccountAppraisalDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(22);
        } else objPC.dnStateManager.setObjectField(objPC,22,objPC.lastAccountAppraisalDate,
                val);
    }

    /**
     * Index 23.
     */
    private static Date dnGetlastInterestCalculationDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,23)) return (Date)objPC.dnStateManager.getObjectField(objPC,23,
                objPC.lastInterestCalculationDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(23)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lastInterestCalculationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lastInterestCalculationDate;
    }

    /**
     * Writes index 23.
     */
    private static void dnSetlastInterestCalculationDate(final SavingsAccount objPC,
            final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lastInterestCalculationDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(23);
        } else objPC.dnStateManager.setObjectField(objPC,23,
                objPC.lastInterestCalculationDate,val);
    }

    /**
     * Index 24.
     */
    private static Date dnGetlastInterestStoredDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,24)) return (Date)objPC.dnStateManager.getObjectField(objPC,24,
                objPC.lastInterestStoredDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(24)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lastInterestStoredDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lastInterestStoredDate;
    }

    /**
     * Writes index 24.
     */
    private static void dnSetlastInterestStoredDate(final SavingsAccount objPC,
            final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lastInterestStoredDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(24);
        } else objPC.dnStateManager.setObjectField(objPC,24,objPC.lastInterestStoredDate,
                val);
    }

    /**
     * Index 25, the date refreshed by touch.
     */
    private static Date dnGetlastModifiedDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,25)) return (Date)objPC.dnStateManager.getObjectField(objPC,25,
                objPC.lastModifiedDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(25)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lastModifiedDate;
    }

    /**
     * touch calls this on every invocation.
     */
    private static void dnSetlastModifiedDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lastModifiedDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(25);
        } else objPC.dnStateManager.setObjectField(objPC,25,objPC.lastModifiedDate,val);
    }

    /**
     * Index 26.
     */
    private static Date dnGetlastOverdraftInterestReviewDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,26)) return (Date)objPC.dnStateManager.getObjectField(objPC,26,
                objPC.lastOverdraftInterestReviewDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(26)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lastOverdraftInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lastOverdraftInterestReviewDate;
    }

    /**
     * Writes index 26.
     */
    private static void dnSetlastOverdraftInterestReviewDate(final SavingsAccount objPC,
            final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lastOverdraftInterestReviewDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(26);
        } else objPC.dnStateManager.setObjectField(objPC,26,
                objPC.lastOverdraftInterestReviewDate,val);
    }

    /**
     * Index 27; hasLineOfCredit and getLineOfCreditKey read it.
     */
    private static String dnGetlineOfCreditKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,27)) return objPC.dnStateManager.getStringField(objPC,27,
                objPC.lineOfCreditKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(27)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lineOfCreditKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lineOfCreditKey;
    }

    /**
     * Writes index 27.
     */
    private static void dnSetlineOfCreditKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lineOfCreditKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(27);
        } else objPC.dnStateManager.setStringField(objPC,27,objPC.lineOfCreditKey,val);
    }

    /**
     * Index 28; getUnlockedBalance reads it through getLockedBalanceMoney.
     */
    private static BigDecimal dnGetlockedBalance(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,28)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                28,objPC.lockedBalance);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(28)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lockedBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lockedBalance;
    }

    /**
     * Writes index 28.
     */
    private static void dnSetlockedBalance(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lockedBalance=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(28);
        } else objPC.dnStateManager.setObjectField(objPC,28,objPC.lockedBalance,val);
    }

    /**
     * Index 29.
     */
    private static Date dnGetlockedDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,29)) return (Date)objPC.dnStateManager.getObjectField(objPC,29,
                objPC.lockedDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(29)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"lockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.lockedDate;
    }

    /**
     * Writes index 29.
     */
    private static void dnSetlockedDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.lockedDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(29);
        } else objPC.dnStateManager.setObjectField(objPC,29,objPC.lockedDate,val);
    }

    /**
     * Index 30; hasMaturityDate reads it.
     */
    private static Date dnGetmaturityDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,30)) return (Date)objPC.dnStateManager.getObjectField(objPC,30,
                objPC.maturityDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(30)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"maturityDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.maturityDate;
    }

    /**
     * Writes index 30.
     */
    private static void dnSetmaturityDate(final SavingsAccount objPC, final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.maturityDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(30);
        } else objPC.dnStateManager.setObjectField(objPC,30,objPC.maturityDate,val);
    }

    /**
     * Index 31, the withdrawal cap.
     */
    private static BigDecimal dnGetmaxWidthdrawlAmount(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,31)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                31,objPC.maxWidthdrawlAmount);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(31)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"maxWidthdrawlAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.maxWidthdrawlAmount;
    }

    /**
     * Writes index 31.
     */
    private static void dnSetmaxWidthdrawlAmount(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.maxWidthdrawlAmount=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(31);
        } else objPC.dnStateManager.setObjectField(objPC,31,objPC.maxWidthdrawlAmount,val);
    }

    /**
     * Index 32 drops the dnFlags test, so any attached StateManager is asked whenever the field is
     * not loaded, which matches its exclusion from the default fetch group. On a detached copy the
     * read also passes when bit 32 is set in the modified set [3], so a value assigned after
     * detaching can be read back even if the field was never detached.
     */
    private static DataMigrationEvent dnGetmigrationEvent(final SavingsAccount objPC) {

        if (objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(objPC,32)) return (DataMigrationEvent)objPC.dnStateManager.getObjectField(
                objPC,32,objPC.migrationEvent);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(32)&&!((BitSet)objPC.dnDetachedState[3]).get(32)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.migrationEvent;
    }

    /**
     * Writes through any attached StateManager whatever dnFlags is, and marks bit 32 when
     * detached, which the getter's modified-bit test relies on.
     */
    private static void dnSetmigrationEvent(final SavingsAccount objPC,
            final DataMigrationEvent val) {

        if (objPC.dnStateManager==null) objPC.migrationEvent=val;
        else objPC.dnStateManager.setObjectField(objPC,32,objPC.migrationEvent,val);
        if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(32);
    }

    /**
     * Index 33, read by getName and getSearchName.
     */
    private static String dnGetname(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,33)) return objPC.dnStateManager.getStringField(objPC,33,
                objPC.name);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(33)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"name\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.name;
    }

    /**
     * Writes index 33.
     */
    private static void dnSetname(final SavingsAccount objPC, final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.name=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(33);
        } else objPC.dnStateManager.setStringField(objPC,33,objPC.name,val);
    }

    /**
     * Index 34, the notes text.
     */
    private static String dnGetnotes(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,34)) return objPC.dnStateManager.getStringField(objPC,34,
                objPC.notes);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(34)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.notes;
    }

    /**
     * Writes index 34.
     */
    private static void dnSetnotes(final SavingsAccount objPC, final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.notes=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(34);
        } else objPC.dnStateManager.setStringField(objPC,34,objPC.notes,val);
    }

    /**
     * Index 35; canMakeWithdrawal and getOverdraftAmountMoney read it.
     */
    private static BigDecimal dnGetoverdraftAmount(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,35)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                35,objPC.overdraftAmount);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(35)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"overdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.overdraftAmount;
    }

    /**
     * Shared by both setOverdraftAmount overloads and setOverdraftAmountMoney.
     */
    private static void dnSetoverdraftAmount(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.overdraftAmount=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(35);
        } else objPC.dnStateManager.setObjectField(objPC,35,objPC.overdraftAmount,val);
    }

    /**
     * Index 36.
     */
    private static Date dnGetoverdraftExpiryDate(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,36)) return (Date)objPC.dnStateManager.getObjectField(objPC,36,
                objPC.overdraftExpiryDate);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(36)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"overdraftExpiryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.overdraftExpiryDate;
    }

    /**
     * Writes index 36; the DTO companion field is not affected.
     */
    private static void dnSetoverdraftExpiryDate(final SavingsAccount objPC,
            final Date val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.overdraftExpiryDate=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(36);
        } else objPC.dnStateManager.setObjectField(objPC,36,objPC.overdraftExpiryDate,val);
    }

    /**
     * Index 37.
     */
    private static BigDecimal dnGetoverdraftInterestAccrued(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,37)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                37,objPC.overdraftInterestAccrued);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(37)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"overdraftInterestAccrued\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.overdraftInterestAccrued;
    }

    /**
     * Writes index 37 for both overloads.
     */
    private static void dnSetoverdraftInterestAccrued(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.overdraftInterestAccrued=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(37);
        } else objPC.dnStateManager.setObjectField(objPC,37,
                objPC.overdraftInterestAccrued,val);
    }

    /**
     * Index 38; every overdraft interest accessor goes through here.
     */
    private static InterestAccountSettings dnGetoverdraftInterestSettings(
            final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,38)) return (InterestAccountSettings)objPC.dnStateManager.getObjectField(
                objPC,38,objPC.overdraftInterestSettings);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(38)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"overdraftInterestSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.overdraftInterestSettings;
    }

    /**
     * Writes index 38.
     */
    private static void dnSetoverdraftInterestSettings(final SavingsAccount objPC,
            final InterestAccountSettings val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.overdraftInterestSettings=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(38);
        } else objPC.dnStateManager.setObjectField(objPC,38,
                objPC.overdraftInterestSettings,val);
    }

    /**
     * Index 39; canMakeWithdrawal and getConsumedLineOfCreditAmount read it.
     */
    private static BigDecimal dnGetoverdraftLimit(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,39)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                39,objPC.overdraftLimit);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(39)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"overdraftLimit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.overdraftLimit;
    }

    /**
     * Writes index 39 for both limit setters.
     */
    private static void dnSetoverdraftLimit(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.overdraftLimit=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(39);
        } else objPC.dnStateManager.setObjectField(objPC,39,objPC.overdraftLimit,val);
    }

    /**
     * Index 40, the product key.
     */
    private static String dnGetproductTypeKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,40)) return objPC.dnStateManager.getStringField(objPC,40,
                objPC.productTypeKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(40)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.productTypeKey;
    }

    /**
     * Writes index 40.
     */
    private static void dnSetproductTypeKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.productTypeKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(40);
        } else objPC.dnStateManager.setStringField(objPC,40,objPC.productTypeKey,val);
    }

    /**
     * Index 41.
     */
    private static BigDecimal dnGetrecommendedDepositAmount(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,41)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                41,objPC.recommendedDepositAmount);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(41)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"recommendedDepositAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.recommendedDepositAmount;
    }

    /**
     * Writes index 41 for both overloads.
     */
    private static void dnSetrecommendedDepositAmount(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.recommendedDepositAmount=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(41);
        } else objPC.dnStateManager.setObjectField(objPC,41,
                objPC.recommendedDepositAmount,val);
    }

    /**
     * Index 42.
     */
    private static BigDecimal dnGettargetAmount(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,42)) return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,
                42,objPC.targetAmount);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(42)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"targetAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.targetAmount;
    }

    /**
     * Writes index 42.
     */
    private static void dnSettargetAmount(final SavingsAccount objPC,
            final BigDecimal val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.targetAmount=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(42);
        } else objPC.dnStateManager.setObjectField(objPC,42,objPC.targetAmount,val);
    }

    /**
     * Index 43, the last managed field; hasWithholdingTax reads it through the public getter.
     */
    private static String dnGetwithholdingTaxSourceKey(final SavingsAccount objPC) {

        if (objPC.dnFlags>0&&objPC.dnStateManager!=null&&!objPC.dnStateManager.isLoaded(
                objPC,43)) return objPC.dnStateManager.getStringField(objPC,43,
                objPC.withholdingTaxSourceKey);
        if (objPC.dnIsDetached()&&!((BitSet)objPC.dnDetachedState[2]).get(43)) throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"withholdingTaxSourceKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.withholdingTaxSourceKey;
    }

    /**
     * Writes index 43.
     */
    private static void dnSetwithholdingTaxSourceKey(final SavingsAccount objPC,
            final String val) {

        if (objPC.dnFlags==0||objPC.dnStateManager==null) {
            objPC.withholdingTaxSourceKey=val;
            if (objPC.dnIsDetached()) ((BitSet)objPC.dnDetachedState[3]).set(43);
        } else objPC.dnStateManager.setStringField(objPC,43,objPC.withholdingTaxSourceKey,
                val);
    }

    /**
     * Transient, so a deserialized copy arrives with no StateManager and counts as detached if
     * dnDetachedState was written.
     */
    protected transient StateManager dnStateManager;

    /**
     * Positive only while dnReplaceStateManager or dnNewInstance has set it; at zero the accessors
     * bypass the StateManager.
     */
    protected transient byte dnFlags;

    /**
     * Four slots once detached: [0] the object id, [1] the version, [2] a BitSet of fields that
     * were detached, [3] a BitSet of fields modified since detaching. It is null on new transient
     * instances.
     */
    protected java.lang.Object[] dnDetachedState;
}
