/*
 * Models one savings-account transaction as a DataNucleus-persisted JDO entity. It holds a signed
 * amount and the six non-negative parts that make it up (funds, fees, interest, overdraft
 * principal, overdraft fees, overdraft interest), plus the resulting balance, dates, keys to
 * accounts, users, branches, tills and linked transactions, and the rates in force. Accessors of
 * persistent fields go through a private static dnGet/dnSet pair, which either touches the field
 * directly or defers to the attached StateManager, so lazy loading, dirty tracking and
 * detached-field checks apply in one place. Field numbers 0 to 30 follow the alphabetical order of
 * dnFieldNames and must agree across dnReplaceField, dnProvideField, dnCopyField and every
 * accessor pair. setTransactionAmounts fills the parts and runs the sum check in
 * assertAmountsConsistency, and static helpers build SQL column names qualified by the table
 * alias.
 */
package com.valbetra.savings.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.HasLinkedTransaction;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Savings account transaction. Has an amount a balance, a type and an entry date.
 * 
 * NOTE: the creation date is different from the transaction's entry date when a transaction is manually back dated.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups(value = {
        @FetchGroup(name = SavingsTransaction.COMPLETE_FETCH_GROUP, members = { @Persistent(name = "details") }),
        @FetchGroup(name = SavingsTransaction.MIGRATION_EVENT_FETCH_GROUP, members = { @Persistent(name = "migrationEvent")}) })
public class SavingsTransaction implements Serializable, GenericTransaction,
  FinancialTransaction, HasLinkedTransaction, HasCustomFields, Detachable, Persistable {

	private static final long serialVersionUID = 1L;

	// Upper-cased simple class name used as the table alias in SQL fragments; getTablePrefix
	// appends a dot to it, so renaming the class changes every column string the static helpers
	// return.
	public static final String SAVINGS_TRANSACTION_TABLE_ALIAS = SavingsTransaction.class.getSimpleName()
            .toUpperCase(); // SAVINGSTRANSACTION

    // Bare column names, kept private; the public static helpers prefix them with the table alias
    // before handing them out.
    private static final String CURRENCY_CODE_SQL_COL = "CURRENCYCODE";
    private static final String ENTRYDATE_SQL_COL = "ENTRYDATE";
    private static final String OVERDRAFT_AMOUNT_SQL_COL =  "OVERDRAFTAMOUNT";
    private static final String INTEREST_AMOUNT_SQL_COL =  "INTERESTAMOUNT";

    // Fetch group names referenced by the @FetchGroups annotation on the class: the complete group
    // adds details to what is loaded, the migration event group adds migrationEvent.
    public static final String COMPLETE_FETCH_GROUP = "complete";
    public static final String MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";

    /** JSON name of the overdraft interest amount */
    private static final String INTEREST_PAID = "interestPaid";
    /** JSON name of the overdraft fees amount */
    private static final String FEES_PAID = "feesPaid";

	// Primary key: a 32-character hex UUID assigned by the persistence layer on insert. It is also
	// the value inside the StringId object id built by dnNewObjectIdInstance and read back in
	// dnCopyKeyFieldsFromObjectId.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// Unique numeric id from an incrementing value strategy, separate from the string primary key;
	// it is null on a new instance until assigned or set through setTransactionId.
	@Unique
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long transactionId;
    
    // Key of the owning savings account; the foreign key sets this column to null when that
    // account row is deleted.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK3", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    // Transaction type; isReversal delegates to it, so it must be set before that call.
    @Persistent
    private SavingsTransactionType type;

    // Free-text notes; the CaptureChanges annotation ties edits of this field to the NOTES change
    // name, and hasComment treats null and empty alike.
    @Persistent
    @CaptureChanges(field=FieldChangeName.NOTES)
    private String comment;

    // Moment the record was made, which can differ from entryDate when a transaction is back
    // dated.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Effective date of the transaction, null until set; getEntryDateColum names its SQL column
    // for queries.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date entryDate = null;

    // Signed total, null until set. assertAmountsConsistency compares its absolute value with the
    // sum of the six component amounts below, so a withdrawal stored as -150 is split into
    // non-negative parts adding up to 150.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount = null;

    // Component amounts default to zero rather than null, so their sum in assertAmountsConsistency
    // works when a caller sets only some of them; each column keeps ten decimal places.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestAmount = BigDecimal.ZERO;

    // Fee part of the amount; one of the six components summed in assertAmountsConsistency.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesAmount = BigDecimal.ZERO;

    // Overdraft principal part of the amount, also summed in the consistency check;
    // getOverdraftAmountColum names its SQL column.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal overdraftAmount = BigDecimal.ZERO;

    // Funds part of the amount, the first term of the consistency sum.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal fundsAmount = BigDecimal.ZERO;

    // Overdraft fee part, written to JSON under the feesPaid name through Gson's SerializedName
    // instead of its field name.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(FEES_PAID)
    private BigDecimal overdraftFeesAmount = BigDecimal.ZERO;

    // Overdraft interest part, written to JSON under the interestPaid name through Gson's
    // SerializedName.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(INTEREST_PAID)
    private BigDecimal overdraftInterestAmount = BigDecimal.ZERO;

    // Account balance recorded with this transaction, null until setBalance is called.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = null;

    // Extra transaction details, loaded with the default fetch group and also named by the
    // complete fetch group.
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;

    // Key of the user tied to the transaction, constrained to the USER table.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK5", table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;

    // Key of the branch, constrained to the BRANCH table; null unless set.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK4", table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    // Key of the centre, constrained to the CENTRE table; null unless set.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK11", table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String centreKey = null;

    // Key of the transaction that reverses this one, pointing back into the same table;
    // wasReversed is true exactly when it is non-null, and the foreign key clears it if that
    // reversing row is deleted.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

	// Predefined fee amounts, left out of the default fetch group so they load on access, and
	// marked dependent so the elements are deleted with this transaction; getPredefinedFee accepts
	// at most one entry.
	@Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> savingsPredefinedFeeAmounts = new ArrayList<>();

    // Key of a linked loan transaction; the foreign key clears it if that loan transaction row is
    // deleted.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK8", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String linkedLoanTransactionKey = null;

    // Key of a linked savings transaction in the same table; the cascade action deletes this row
    // when the linked row is deleted.
    @ForeignKey(name = "SAVINGSTRANSACTION_FK12", deleteAction = ForeignKeyAction.CASCADE, table = "SAVINGSTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String linkedSavingsTransactionKey = null;

	// Migration event this transaction belongs to, stored in the MIGRATIONEVENTKEY column and
	// loaded on access or through the migration event fetch group.
	@Persistent(defaultFetchGroup = "false")
	@Column(name = "MIGRATIONEVENTKEY")
	private DataMigrationEvent migrationEvent = null;

    // Key of the savings product; the restrict action blocks deleting a product still referenced
    // here.
    @ForeignKey(name = "SAVINGSTRANSACTION_PRODUCTTYPEKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "SAVINGSPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // Tax rate in force, a reference to an index rate row that cannot be deleted while referenced.
    @ForeignKey(name = "SAVINGSTRANSACTION_TAXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = @Column(name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false") // just a reference
    private IndexRate taxRate = null;

    // Overdraft index rate reference, stored in the OVERDRAFT_INDEXRATE_KEY column with the same
    // restrict rule as taxRate.
    @ForeignKey(name = "SAVINGSTRANSACTION_OVERDRAFTINDEXRATE", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = @Column(name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false") // just a reference
    @Column(name = "OVERDRAFT_INDEXRATE_KEY")
    private IndexRate overdraftIndexRate = null;

    // Interest rate value stored on the transaction itself, next to the index rate references.
    @Persistent(defaultFetchGroup = "true")
    private BigDecimal interestRate = null;
    
    // Overdraft interest rate value stored on the transaction, null unless set.
    @Persistent(defaultFetchGroup = "true")
    private BigDecimal overdraftInterestRate = null;

	// Key of the till, constrained to the TILL table; a referenced till cannot be deleted.
	@ForeignKey(name = "TILL_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "TILL", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String tillKey;

	// Three-letter currency code referencing the CODE column of the currency table; both public
	// constructors set it.
	@Persistent
    /*
     * It is mapped to the currency table
     */
    @ForeignKey(name = "SAVINGSACCOUNT_CURRENCY_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "CURRENCY", columns = @Column(name = "CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
	private String currencyCode = null;

    // Custom field values held only in memory: not persisted and not routed through the state
    // manager, so they are neither lazily loaded nor dirty-tracked.
    @NotPersistent
    private List<CustomFieldValue> customInformation;

    // State manager of a managed instance, null when new or detached; with dnFlags it decides
    // whether accessors touch fields directly. Both are transient, so Java serialization drops
    // them.
    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    // Detached state, non-null only after detachment: slot 0 holds the object id, 1 the version, 2
    // a BitSet of fields that were detached with the object, and 3 a BitSet of fields changed
    // since; it is serialized with the object.
    protected Object[] dnDetachedState;

    // No-argument constructor used by dnNewInstance and by the class registration in the static
    // block; it leaves currencyCode and type null.
    SavingsTransaction() {}

    /**
     * Constructor
     *
     * @param currencyCode
     *         the code of the currency of the transaction.
     */
    public SavingsTransaction(String currencyCode) {
        // In a constructor no state manager is attached yet, so the setter writes the field
        // directly.
        this.setCurrencyCode(currencyCode);
    }

    public SavingsTransaction(SavingsTransactionType type,
            String currencyCode) {
        // Delegates to the currency constructor first, then stores the type.
        this(currencyCode);
        this.setType(type);
    }

    @Override
	public String getEncodedKey() {
		// Returns the key field as held; its accessor neither asks the state manager to load it
		// nor checks the detached-field set.
		return dnGetencodedKey(this);
	}

    @Override
    public Long getTransactionId() {
        return dnGettransactionId(this);
    }

    public void setTransactionId(Long transactionId) {
        dnSettransactionId(this, transactionId);
    }

    @Override
    public SavingsTransactionType getType() {
        return dnGettype(this);
    }

    public void setType(SavingsTransactionType type) {
        dnSettype(this, type);
    }

    @Override
    public String getComment() {
        return dnGetcomment(this);
    }

	@Override
	public void setComment(String comment) {
		dnSetcomment(this, comment);
	}

    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public String getUserKey() {
        return dnGetuserKey(this);
    }

    public void setUserKey(String userKey) {
        dnSetuserKey(this, userKey);
    }

    public boolean amountChanged() {
		// True only when amount is non-null and its double value is not zero: 0.00 gives false,
		// -12.50 gives true.
		return dnGetamount(this) != null && dnGetamount(this).doubleValue() != 0;
    }

	/**
	 * Set the amount for this transaction.
	 */
    public void setAmount(Money transactionAmount) {
        // A null Money clears the amount; otherwise the unwrapped BigDecimal is stored with the
        // scale it carries.
        if (transactionAmount == null) {
            dnSetamount(this, null);
        } else {
        	dnSetamount(this, transactionAmount.getAmount());
        }
    }
    
	@Override
	public Money getAmount() {
		// The raw stored value, null included, is handed to Money.from.
		return Money.from(dnGetamount(this));
    }

    public void setBalance(Money balance) {
        // Unwraps balance without a null check, so the argument must be non-null.
        dnSetbalance(this, balance.getAmount());
    }

    @Override
    public Money getBalance() {
        return Money.from(dnGetbalance(this));
    }

    public void setDetails(TransactionDetails details) {
        dnSetdetails(this, details);
    }

    @Override
    public TransactionDetails getDetails() {
        return dnGetdetails(this);
    }

    public void setParentAccountKey(String parentAccountKey) {
        dnSetparentAccountKey(this, parentAccountKey);
    }

	@Override
	public String getParentAccountKey() {
		return dnGetparentAccountKey(this);
	}

	public boolean hasComment() {
		// False for null and for the empty string; a comment of spaces only still counts as
		// present.
		return dnGetcomment(this) != null && !dnGetcomment(this).isEmpty();
    }

    public void setBranchKey(String branchKey) {
        dnSetbranchKey(this, branchKey);
    }

    @Override
    public String getBranchKey() {
        return dnGetbranchKey(this);
    }

    @Override
    public String getCentreKey() {
        return dnGetcentreKey(this);
    }

    public void setCentreKey(String centreKey) {
        dnSetcentreKey(this, centreKey);
    }

	@Override
	public GenericTransactionType getGenericType() {
		// Fixed for this class, letting generic transaction code tell savings transactions apart
		// without a type check.
		return GenericTransactionType.SAVINGS_TRANSACTION;
	}

    public void setReversalTransactionKey(String reversalTransactionKey) {
        dnSetreversalTransactionKey(this, reversalTransactionKey);
    }

    @Override
    public String getReversalTransactionKey() {
        return dnGetreversalTransactionKey(this);
    }

    @Override
	public boolean wasReversed() {
		// Reads reversalTransactionKey through its accessor, so on a managed instance the key is
		// loaded first if needed.
		return dnGetreversalTransactionKey(this) != null;
    }

    // BigDecimal overloads store the value as passed; the Money overloads unwrap it and map a null
    // Money to a null field.
    public void setInterestAmount(BigDecimal interestAmount) {
        dnSetinterestAmount(this, interestAmount);
    }

    public void setFeesAmount(BigDecimal feesAmount) {
        dnSetfeesAmount(this, feesAmount);
    }

    public Money getInterestAmount() {
        return Money.from(dnGetinterestAmount(this));
    }

    public void setInterestAmount(Money interestAmount) {
        dnSetinterestAmount(this, interestAmount == null ? null : interestAmount.getAmount());
    }

    public Money getFeesAmount() {
        return Money.from(dnGetfeesAmount(this));
    }

    public void setFeesAmount(Money feesAmount) {
        dnSetfeesAmount(this, feesAmount == null ? null : feesAmount.getAmount());
    }
    
    public void setOverdraftAmount(BigDecimal overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount);
    }

    public void setOverdraftAmount(Money overdraftAmount) {
        dnSetoverdraftAmount(this, overdraftAmount == null ? null : overdraftAmount.getAmount());
    }
    
    public Money getOverdraftAmount() {
        return Money.from(dnGetoverdraftAmount(this)); 
    }

    public void setEntryDate(Date entryDate) {
        dnSetentryDate(this, entryDate);
    }

    @Override
    public Date getEntryDate() {
        return dnGetentryDate(this);
    }

	/**
	 * Replaces the predefined fee amounts with the single given one.
	 * @param predefinedFeeAmount the fee amount to set
	 */
    public void setPredefinedFeeAmount(final PredefinedFeeAmount predefinedFeeAmount) {
        // Arrays.asList yields a fixed-size one-element list; when written directly, the field
        // holds that list, so add or remove on it throws UnsupportedOperationException, and a null
        // argument gives a list holding one null.
        dnSetsavingsPredefinedFeeAmounts(this, Arrays.asList(predefinedFeeAmount));
    }

    @Override
    public boolean isReversal() {
        // Delegates to the type, so type must already be set.
        return dnGettype(this).isReversal();
    }

    public void setLinkedLoanTransactionKey(String linkedLoanTransactionKey) {
        dnSetlinkedLoanTransactionKey(this, linkedLoanTransactionKey);
    }

    @Override
    public String getLinkedLoanTransactionKey() {
        return dnGetlinkedLoanTransactionKey(this);
    }

    public void setLinkedSavingsTransactionKey(String linkedSavingsTransactionKey) {
        dnSetlinkedSavingsTransactionKey(this, linkedSavingsTransactionKey);
    }

    @Override
    public String getLinkedSavingsTransactionKey() {
        return dnGetlinkedSavingsTransactionKey(this);
    }

    @Override
    public Account.Type getParentAccountType() {
        // Fixed for this class, used with the generic type to route code that handles several
        // account kinds.
        return Account.Type.SAVINGS;
    }

    public Money getOverdraftFeesAmount() {
        return Money.from(dnGetoverdraftFeesAmount(this));
    }

    public void setOverdraftFeesAmount(BigDecimal overdraftFeesAmount) {
        dnSetoverdraftFeesAmount(this, overdraftFeesAmount);
    }

    public void setOverdraftFeesAmount(Money overdraftFeesAmount) {
        dnSetoverdraftFeesAmount(this, overdraftFeesAmount == null ? null : overdraftFeesAmount.getAmount());
    }

    public Money getOverdraftInterestAmount() {
        return Money.from(dnGetoverdraftInterestAmount(this));
    }

    public void setOverdraftInterestAmount(BigDecimal overdraftInterestAmount) {
        dnSetoverdraftInterestAmount(this, overdraftInterestAmount);
    }

    public void setOverdraftInterestAmount(Money overdraftInterestAmount) {
        dnSetoverdraftInterestAmount(this, overdraftInterestAmount == null ? null : overdraftInterestAmount.getAmount());
    }

    public Money getFundsAmount() {
        return Money.from(dnGetfundsAmount(this));
    }

    public void setFundsAmount(BigDecimal fundsAmount) {
        dnSetfundsAmount(this, fundsAmount);
    }

    public void setFundsAmount(Money fundsAmount) {
        dnSetfundsAmount(this, fundsAmount == null ? null : fundsAmount.getAmount());
    }

    // Copies the seven amounts from the argument through the Money setters, then checks them.
    // Predefined fee amounts in the argument are not copied here, though getTransactionAmounts
    // does export them.
    public void setTransactionAmounts(TransactionAmounts transactionAmounts) {
        setAmount(transactionAmounts.getAmount());
        setFundsAmount(transactionAmounts.getFundsAmount());
        setFeesAmount(transactionAmounts.getFeesAmount());
        setInterestAmount(transactionAmounts.getInterestAmount());
        setOverdraftAmount(transactionAmounts.getOverdraftAmount());
        setOverdraftFeesAmount(transactionAmounts.getOverdraftFeesAmount());
        setOverdraftInterestAmount(transactionAmounts.getOverdraftInterestAmount());

        // Runs only after all seven writes, so the sum compares a complete set instead of a mix of
        // old and new parts.
        assertAmountsConsistency();
    }

    // Checks that each component is non-negative and that their sum equals the absolute amount.
    // The assert statements act only with assertions enabled, but the sums and setScale calls
    // always run: setScale with UNNECESSARY throws ArithmeticException when a value has nonzero
    // digits past ten decimal places, and a null component or amount makes add or abs throw
    // NullPointerException.
    public void assertAmountsConsistency() {
        assert BigDecimalUtils.isPositiveOrZero(dnGetfundsAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetfeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetinterestAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftFeesAmount(this));
        assert BigDecimalUtils.isPositiveOrZero(dnGetoverdraftInterestAmount(this));

        // Example: funds 100, fees 20, interest 30 and zero overdraft parts sum to 150.0000000000,
        // which matches an amount of -150 after abs and rescaling.
        BigDecimal amountsSum = dnGetfundsAmount(this).add(dnGetfeesAmount(this))
                                           .add(dnGetinterestAmount(this))
                                           .add(dnGetoverdraftAmount(this))
                                           .add(dnGetoverdraftFeesAmount(this))
                                           .add(dnGetoverdraftInterestAmount(this))
                                           .setScale(10, RoundingMode.UNNECESSARY);

        // Taking abs lets amounts stored with a negative sign match the non-negative parts; both
        // sides are brought to scale ten so differing scales such as 150 and 150.00 line up.
        BigDecimal expectedAmount = dnGetamount(this).abs().setScale(10, RoundingMode.UNNECESSARY);

        assert BigDecimalUtils.isEqual(expectedAmount, amountsSum);
    }

    @Override
    public TransactionAmounts getTransactionAmounts() {
        // Builds a new TransactionAmounts on each call from the Money getters, adding the list
        // returned by getPredefinedFeeAmounts.
        TransactionAmounts transactionAmounts = new TransactionAmounts();

        transactionAmounts.setAmount(getAmount());
        transactionAmounts.setFundsAmount(getFundsAmount());
        transactionAmounts.setFeesAmount(getFeesAmount());
        transactionAmounts.setInterestAmount(getInterestAmount());

        transactionAmounts.setOverdraftAmount(getOverdraftAmount());
        transactionAmounts.setOverdraftFeesAmount(getOverdraftFeesAmount());
        transactionAmounts.setOverdraftInterestAmount(getOverdraftInterestAmount());

        transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());

        return transactionAmounts;
    }

	public DataMigrationEvent getMigrationEvent() {
		return dnGetmigrationEvent(this);
	}

	public void setMigrationEvent(DataMigrationEvent migrationEvent) {
		dnSetmigrationEvent(this, migrationEvent);
	}

	@Override
	public Money getOriginalAmount() {
		// Always null here, as is the original currency code below; callers of the interface must
		// handle that.
		return null;
	}

	@Override
	public String getOriginalCurrencyCode() {
		return null;
	}

	@Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }


    @Override
    public void setPredefinedFeeAmounts(final List<PredefinedFeeAmount> feeAmounts) {
        // Replaces the whole list through the accessor, so a managed instance reports the change;
        // same effect as setSavingsPredefinedFeeAmounts.
        dnSetsavingsPredefinedFeeAmounts(this, feeAmounts);
    }

    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    public void setProductTypeKey(String productTypeKey) {
        dnSetproductTypeKey(this, productTypeKey);
	}
	
    public List<PredefinedFeeAmount> getSavingsPredefinedFeeAmounts() {
        // Same list as getPredefinedFeeAmounts, read through the same accessor.
        return dnGetsavingsPredefinedFeeAmounts(this);
    }

    public void setSavingsPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        dnSetsavingsPredefinedFeeAmounts(this, predefinedFeeAmounts);
    }

	/**
	 * Returns the single predefined fee of this transaction, or null if there is none.
	 * Throws if more than one fee is involved.
	 */
	@Override
    public PredefinedFee getPredefinedFee() {
        // Null or empty list gives null, one entry gives that entry's fee, two or more throw
        // RuntimeException; the list is read through the accessor each time, which can load it on
        // a managed instance.
        if (dnGetsavingsPredefinedFeeAmounts(this) != null && !dnGetsavingsPredefinedFeeAmounts(this).isEmpty()) {
            if (dnGetsavingsPredefinedFeeAmounts(this).size() > 1) {
                throw new RuntimeException("A single predefined fee is requested, but more than one fee is " +
                                                             "involved in this transaction");
            }

            // The accessor returns a raw List, hence the cast to reach the fee.
            return ((PredefinedFeeAmount) dnGetsavingsPredefinedFeeAmounts(this).get(0)).getFee();
        }

        return null;
    }

    public void setTaxRate(IndexRate taxRate) {
        dnSettaxRate(this, taxRate);
    }
    
    public IndexRate getTaxRate() {
        return dnGettaxRate(this);
    }

	public IndexRate getOverdraftIndexRate() {
		return dnGetoverdraftIndexRate(this);
	}
	
	public void setOverdraftIndexRate(final IndexRate overdraftIndexRate) {
		dnSetoverdraftIndexRate(this, overdraftIndexRate);
	}

	public BigDecimal getInterestRate() {
        return dnGetinterestRate(this);
    }
    
    public void setInterestRate(BigDecimal interestRate) {
        dnSetinterestRate(this, interestRate);
	}

	public BigDecimal getOverdraftInterestRate() {
		return dnGetoverdraftInterestRate(this);
	}
	
	public void setOverdraftInterestRate(final BigDecimal overdraftInterestRate) {
		dnSetoverdraftInterestRate(this, overdraftInterestRate);
	}

	/**
	 * @return the tillKey
	 */
	@Override
	public String getTillKey() {
		return dnGettillKey(this);
	}

	/**
	 * @param tillKey
	 *            the tillKey to set
	 */
	@Override
	public void setTillKey(String tillKey) {
		dnSettillKey(this, tillKey);
	}

    /**
     * Get the currency code
     *
     * @return
     *         currency code
     */
    public String getCurrencyCode() {
        return dnGetcurrencyCode(this);
    }

    /**
     * Set the currency code
     *
     * @param currencyCode
     *         the code to set.
     */
    public void setCurrencyCode(String currencyCode) {
        dnSetcurrencyCode(this, currencyCode);
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Assigned straight to the field without the state manager, matching its NotPersistent
        // mapping.
        this.customInformation = customFieldValues;

    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customInformation;
    }

    public static String getEntryDateColum() {
        // Gives SAVINGSTRANSACTION.ENTRYDATE for use in hand-written SQL; the three helpers below
        // follow the same alias-dot-column pattern.
        return getTablePrefix() + ENTRYDATE_SQL_COL;
    }

    public static String getCurrencyCodeColumn (){
        return getTablePrefix() + CURRENCY_CODE_SQL_COL;
    }

    public static String getOverdraftAmountColum (){
        return getTablePrefix() + OVERDRAFT_AMOUNT_SQL_COL;
    }  
    
    public static String getInterestAmountColum (){
        return getTablePrefix() + INTEREST_AMOUNT_SQL_COL;
    }
    
    private static String getTablePrefix() {
        // Alias plus a dot, for example SAVINGSTRANSACTION.; every column helper builds on it.
        return SAVINGS_TRANSACTION_TABLE_ALIAS + ".";
    }
    
    // Copies the key from a StringId object id into the consumer as field 8, which is encodedKey
    // in dnFieldNames; a null consumer or another id type is rejected with an exception.
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId)oid;
        fc.storeStringField(8, o.getKey());
    }
    // Sets encodedKey straight from a StringId id, without a state manager; dnNewInstance with an
    // id calls this to seed the new instance's key.
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId)oid;
        this.encodedKey = o.getKey();
    }
    // Both variants refuse to run: with single-field identity the id is a StringId built from
    // encodedKey by dnNewObjectIdInstance, never filled in field by field.
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object paramObject) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    // Managed: the state manager answers. Detached: slot 0 of the detached state. Otherwise, as
    // for a new unmanaged instance, null.
    public final Object dnGetObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[0];
    }
    // Same three cases as dnGetObjectId, with the version kept in slot 1 of the detached state.
    public final Object dnGetVersion() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[1];
    }
    // Lets the state manager prepare the instance before Java serialization; writeObject calls it
    // first.
    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }
    // These status queries answer from the state manager and fall back to null or false for an
    // instance without one, detached copies included.
    public final ExecutionContextReference dnGetExecutionContext() {
        return this.dnStateManager != null ? this.dnStateManager.getExecutionContext(this) : null;
    }
    public final Object dnGetTransactionalObjectId() {
        return this.dnStateManager != null ? this.dnStateManager.getTransactionalObjectId(this) : null;
    } 
    public final boolean dnIsDeleted() {
        return this.dnStateManager != null ? this.dnStateManager.isDeleted(this) : false;
    }
    // For a detached instance, dirty means some bit is set in the changed-field set in slot 3; a
    // BitSet's length is zero only when no bit is set.
    public final boolean dnIsDirty() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        if (((BitSet)this.dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }
    public final boolean dnIsNew() {
        return this.dnStateManager != null ? this.dnStateManager.isNew(this) : false;
    }
    public final boolean dnIsPersistent() {
        return this.dnStateManager != null ? this.dnStateManager.isPersistent(this) : false;
    }
    public final boolean dnIsTransactional() {
        return this.dnStateManager != null ? this.dnStateManager.isTransactional(this) : false;
    }
    // Reports a change by field name. A managed instance tells its state manager. A detached one
    // keeps only the part after the last character 46, finds it in dnFieldNames and marks it
    // changed in slot 3, throwing if that field was not detached (slot 2); unknown names are
    // ignored.
    public void dnMakeDirty(String fieldName) {
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && fieldName != null) {
            String fldName = null;
            if (fieldName.indexOf(46) >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            } else {
                fldName = fieldName;
            }
            // Position in dnFieldNames plus the inherited count, zero for this class, gives the
            // field number used in the bit sets.
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    if (((BitSet)this.dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet)this.dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        return;
                    }
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
    }
    
    public Object dnNewObjectIdInstance() {
        // Builds a StringId from this class and the current encodedKey, which is null before the
        // key is assigned.
        return new StringId(getClass(), this.encodedKey);
    }
    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected before any StringId is built.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String)key);
        }
        return new StringId(getClass(), (String)key);
    }
    // Hands each listed field's current value to the state manager through dnProvideField, walking
    // from last to first; an empty array does nothing and null throws.
    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnProvideField(indices[i]);
            } while (--i >= 0);
        }
    }
    // Pulls a new value from the state manager for each listed field, walking from first to last;
    // an empty array does nothing.
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int i = indices.length;
        if (i > 0) {
            int j = 0;
            do {
                dnReplaceField(indices[j]);
            } while (++j < i);
        }
    }
    // Takes the flags byte from the state manager; without one the flags keep their value.
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }
    // Synchronized so two threads cannot swap managers at once. An attached manager chooses its
    // successor through replacingStateManager; otherwise the new one is authorised through
    // EnhancementHelper and the flags set to 1, which sends the getters and setters down their
    // managed path.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (this.dnStateManager != null) {
            this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            this.dnStateManager = sm;
            this.dnFlags = 1;
        }
    }
    // Lets the state manager rewrite the detached state array; a manager must be attached.
    public final synchronized void dnReplaceDetachedState() {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }
    // Detached means no manager but a detached state array; a new object has neither and counts as
    // not detached.
    public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
            return true;
        }
        return false;
    }
    // Factory the state manager uses for fresh instances: bound to sm with flags 1, so reads and
    // writes go through the manager from the start.
    public Persistable dnNewInstance(StateManager sm) {
        SavingsTransaction result = new SavingsTransaction();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }
    // Same as the one-argument factory, then seeds encodedKey from the given StringId.
    public Persistable dnNewInstance(StateManager sm, Object obj) {
        SavingsTransaction result = new SavingsTransaction();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }
    // Sets one field from the state manager by number; numbers follow the alphabetical order of
    // dnFieldNames, so 8 is encodedKey and 25 the fee list. String fields use
    // replacingStringField, the rest replacingObjectField with a cast, and a number outside 0 to
    // 30 throws.
    public void dnReplaceField(int index) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
        case 0: 
            this.amount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 1: 
            this.balance = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 2: 
            this.branchKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 3: 
            this.centreKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 4: 
            this.comment = this.dnStateManager.replacingStringField(this, index);
            break;
        case 5: 
            this.creationDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 6: 
            this.currencyCode = this.dnStateManager.replacingStringField(this, index);
            break;
        case 7: 
            this.details = ((TransactionDetails)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 8: 
            this.encodedKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 9: 
            this.entryDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 10: 
            this.feesAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 11: 
            this.fundsAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 12: 
            this.interestAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 13: 
            this.interestRate = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 14: 
            this.linkedLoanTransactionKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 15: 
            this.linkedSavingsTransactionKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 16: 
            this.migrationEvent = ((DataMigrationEvent)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 17: 
            this.overdraftAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 18: 
            this.overdraftFeesAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 19: 
            this.overdraftIndexRate = ((IndexRate)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 20: 
            this.overdraftInterestAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 21: 
            this.overdraftInterestRate = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 22: 
            this.parentAccountKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 23: 
            this.productTypeKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 24: 
            this.reversalTransactionKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 25: 
            this.savingsPredefinedFeeAmounts = ((List)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 26: 
            this.taxRate = ((IndexRate)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 27: 
            this.tillKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 28: 
            this.transactionId = ((Long)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 29: 
            this.type = ((SavingsTransactionType)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 30: 
            this.userKey = this.dnStateManager.replacingStringField(this, index);
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    // Mirror of dnReplaceField that pushes one field's value to the manager, with the same
    // numbering and the same string versus object split. A new field needs matching changes here,
    // in dnReplaceField and dnCopyField, in the name, type and flag tables, and in the managed
    // count.
    public void dnProvideField(int index) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
        case 0: 
            this.dnStateManager.providedObjectField(this, index, this.amount);
            break;
        case 1: 
            this.dnStateManager.providedObjectField(this, index, this.balance);
            break;
        case 2: 
            this.dnStateManager.providedStringField(this, index, this.branchKey);
            break;
        case 3: 
            this.dnStateManager.providedStringField(this, index, this.centreKey);
            break;
        case 4: 
            this.dnStateManager.providedStringField(this, index, this.comment);
            break;
        case 5: 
            this.dnStateManager.providedObjectField(this, index, this.creationDate);
            break;
        case 6: 
            this.dnStateManager.providedStringField(this, index, this.currencyCode);
            break;
        case 7: 
            this.dnStateManager.providedObjectField(this, index, this.details);
            break;
        case 8: 
            this.dnStateManager.providedStringField(this, index, this.encodedKey);
            break;
        case 9: 
            this.dnStateManager.providedObjectField(this, index, this.entryDate);
            break;
        case 10: 
            this.dnStateManager.providedObjectField(this, index, this.feesAmount);
            break;
        case 11: 
            this.dnStateManager.providedObjectField(this, index, this.fundsAmount);
            break;
        case 12: 
            this.dnStateManager.providedObjectField(this, index, this.interestAmount);
            break;
        case 13: 
            this.dnStateManager.providedObjectField(this, index, this.interestRate);
            break;
        case 14: 
            this.dnStateManager.providedStringField(this, index, this.linkedLoanTransactionKey);
            break;
        case 15: 
            this.dnStateManager.providedStringField(this, index, this.linkedSavingsTransactionKey);
            break;
        case 16: 
            this.dnStateManager.providedObjectField(this, index, this.migrationEvent);
            break;
        case 17: 
            this.dnStateManager.providedObjectField(this, index, this.overdraftAmount);
            break;
        case 18: 
            this.dnStateManager.providedObjectField(this, index, this.overdraftFeesAmount);
            break;
        case 19: 
            this.dnStateManager.providedObjectField(this, index, this.overdraftIndexRate);
            break;
        case 20: 
            this.dnStateManager.providedObjectField(this, index, this.overdraftInterestAmount);
            break;
        case 21: 
            this.dnStateManager.providedObjectField(this, index, this.overdraftInterestRate);
            break;
        case 22: 
            this.dnStateManager.providedStringField(this, index, this.parentAccountKey);
            break;
        case 23: 
            this.dnStateManager.providedStringField(this, index, this.productTypeKey);
            break;
        case 24: 
            this.dnStateManager.providedStringField(this, index, this.reversalTransactionKey);
            break;
        case 25: 
            this.dnStateManager.providedObjectField(this, index, this.savingsPredefinedFeeAmounts);
            break;
        case 26: 
            this.dnStateManager.providedObjectField(this, index, this.taxRate);
            break;
        case 27: 
            this.dnStateManager.providedStringField(this, index, this.tillKey);
            break;
        case 28: 
            this.dnStateManager.providedObjectField(this, index, this.transactionId);
            break;
        case 29: 
            this.dnStateManager.providedObjectField(this, index, this.type);
            break;
        case 30: 
            this.dnStateManager.providedStringField(this, index, this.userKey);
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    // Copies one field by number from another instance of this class with no manager involved;
    // dnCopyFields checks the preconditions before calling it.
    protected final void dnCopyField(SavingsTransaction obj, int index) {
        switch (index) {
        case 0: 
            this.amount = obj.amount;
            break;
        case 1: 
            this.balance = obj.balance;
            break;
        case 2: 
            this.branchKey = obj.branchKey;
            break;
        case 3: 
            this.centreKey = obj.centreKey;
            break;
        case 4: 
            this.comment = obj.comment;
            break;
        case 5: 
            this.creationDate = obj.creationDate;
            break;
        case 6: 
            this.currencyCode = obj.currencyCode;
            break;
        case 7: 
            this.details = obj.details;
            break;
        case 8: 
            this.encodedKey = obj.encodedKey;
            break;
        case 9: 
            this.entryDate = obj.entryDate;
            break;
        case 10: 
            this.feesAmount = obj.feesAmount;
            break;
        case 11: 
            this.fundsAmount = obj.fundsAmount;
            break;
        case 12: 
            this.interestAmount = obj.interestAmount;
            break;
        case 13: 
            this.interestRate = obj.interestRate;
            break;
        case 14: 
            this.linkedLoanTransactionKey = obj.linkedLoanTransactionKey;
            break;
        case 15: 
            this.linkedSavingsTransactionKey = obj.linkedSavingsTransactionKey;
            break;
        case 16: 
            this.migrationEvent = obj.migrationEvent;
            break;
        case 17: 
            this.overdraftAmount = obj.overdraftAmount;
            break;
        case 18: 
            this.overdraftFeesAmount = obj.overdraftFeesAmount;
            break;
        case 19: 
            this.overdraftIndexRate = obj.overdraftIndexRate;
            break;
        case 20: 
            this.overdraftInterestAmount = obj.overdraftInterestAmount;
            break;
        case 21: 
            this.overdraftInterestRate = obj.overdraftInterestRate;
            break;
        case 22: 
            this.parentAccountKey = obj.parentAccountKey;
            break;
        case 23: 
            this.productTypeKey = obj.productTypeKey;
            break;
        case 24: 
            this.reversalTransactionKey = obj.reversalTransactionKey;
            break;
        case 25: 
            this.savingsPredefinedFeeAmounts = obj.savingsPredefinedFeeAmounts;
            break;
        case 26: 
            this.taxRate = obj.taxRate;
            break;
        case 27: 
            this.tillKey = obj.tillKey;
            break;
        case 28: 
            this.transactionId = obj.transactionId;
            break;
        case 29: 
            this.type = obj.type;
            break;
        case 30: 
            this.userKey = obj.userKey;
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    // Copies the listed fields from obj, last to first. A manager must be attached here and shared
    // by obj, so values never move between instances held by different managers.
    public void dnCopyFields(Object obj, int[] indices) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof SavingsTransaction)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.savings.shared.model.SavingsTransaction");
        }
        SavingsTransaction other = (SavingsTransaction)obj;
        if (this.dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(other, indices[i]);
            } while (--i >= 0);
        }
    }
    // Field metadata for the persistence runtime: names, types and flags share one index per
    // field, in the order the switch statements use. These are declared above the static block so
    // they are initialised before registration reads them.
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();
    // No persistable superclass and no inherited fields, so field numbers start at 0.
    private static final Class dnPersistableSuperclass;
    private static final int dnInheritedFieldCount;
    
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "amount", "balance", "branchKey", "centreKey", "comment", "creationDate", "currencyCode", "details", "encodedKey", "entryDate", "feesAmount", "fundsAmount", "interestAmount", "interestRate", "linkedLoanTransactionKey", "linkedSavingsTransactionKey", "migrationEvent", "overdraftAmount", "overdraftFeesAmount", "overdraftIndexRate", "overdraftInterestAmount", "overdraftInterestRate", "parentAccountKey", "productTypeKey", "reversalTransactionKey", "savingsPredefinedFeeAmounts", "taxRate", "tillKey", "transactionId", "type", "userKey" };
    }
    
    private static final Class[] __dnFieldTypesInit() {
        // Types in the same order as the names; each is loaded through ___dn$loadClass, so a
        // missing class fails class initialisation with NoClassDefFoundError.
        return new Class[] { ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.TransactionDetails"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Long"), ___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransactionType"), ___dn$loadClass("java.lang.String") };
    }
    
    private static final byte[] __dnFieldFlagsInit() {
        // One flag byte per field in name order, passed to the persistence runtime at registration
        // and not read elsewhere in this class.
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 10, 21, 21, 21, 21, 21 };
    }
    
    protected static int __dnGetInheritedFieldCount()
    {
        return 0;
    }
    // Thirty-one, matching the length of each table above and the switch cases 0 to 30.
    protected static int dnGetManagedFieldCount() {
        return 31;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    // Runs after the static fields above, so the tables exist when the class registers itself with
    // EnhancementHelper, together with a sample instance made by the no-argument constructor.
    static
    {
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.savings.shared.model.SavingsTransaction"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new SavingsTransaction());
    }

    // Turns ClassNotFoundException into NoClassDefFoundError with the same message, an unchecked
    // error that the static initialisers can throw.
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    // Clone through Object.clone with flags cleared and the manager dropped, so the copy starts
    // unmanaged; it keeps the field values and shares the same detached state array.
    private Object dnSuperClone() throws CloneNotSupportedException {
        SavingsTransaction o = (SavingsTransaction)super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }
    // Serialization hook: dnPreSerialize runs first so the manager can update the fields, then the
    // default writer, which skips the transient manager and flags.
    private void writeObject(ObjectOutputStream out) throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    // Field 0 read path, repeated by the getters below: with flags above zero and an attached
    // manager that has not loaded the field, the manager supplies the value; a detached copy whose
    // slot-2 set lacks the field throws; otherwise the field is returned as held.
    private static BigDecimal dnGetamount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 0))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 0, objPC.amount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(0))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"amount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.amount;
    }
    // Write path shared by most setters: with zero flags or no manager the field is written
    // directly and, if detached, its bit in slot 3 is set so dnIsDirty reports it; otherwise the
    // manager receives the old and new values and performs the write.
    private static void dnSetamount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.amount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(0);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 0, objPC.amount, val);
    }
    // Field 1, balance, read the same way for getBalance.
    private static BigDecimal dnGetbalance(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 1))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 1, objPC.balance);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.balance;
    }
    // Field 1 write for setBalance; a detached write marks bit 1 in slot 3.
    private static void dnSetbalance(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.balance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(1);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 1, objPC.balance, val);
    }
    // Field 2, branchKey, read with the same load and detached checks.
    private static String dnGetbranchKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 2))) {
            return objPC.dnStateManager.getStringField(objPC, 2, objPC.branchKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"branchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.branchKey;
    }
    // Field 2 write; string fields go to the manager through setStringField instead of
    // setObjectField.
    private static void dnSetbranchKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.branchKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(2);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 2, objPC.branchKey, val);
    }
    // Field 3, centreKey, read with the same checks.
    private static String dnGetcentreKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 3))) {
            return objPC.dnStateManager.getStringField(objPC, 3, objPC.centreKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"centreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.centreKey;
    }
    // Field 3 write, marking bit 3 when detached.
    private static void dnSetcentreKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.centreKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(3);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 3, objPC.centreKey, val);
    }
    // Field 4, comment, shared by getComment and hasComment.
    private static String dnGetcomment(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 4))) {
            return objPC.dnStateManager.getStringField(objPC, 4, objPC.comment);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"comment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.comment;
    }
    // Field 4 write; a managed instance hands the old and new comment to the manager.
    private static void dnSetcomment(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.comment = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(4);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 4, objPC.comment, val);
    }
    // Field 5, creationDate, read with the same checks.
    private static Date dnGetcreationDate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 5))) {
            return (Date)objPC.dnStateManager.getObjectField(objPC, 5, objPC.creationDate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(5))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }
    // Field 5 write, marking bit 5 when detached.
    private static void dnSetcreationDate(SavingsTransaction objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(5);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 5, objPC.creationDate, val);
    }
    // Field 6, currencyCode, read with the same checks.
    private static String dnGetcurrencyCode(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 6))) {
            return objPC.dnStateManager.getStringField(objPC, 6, objPC.currencyCode);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(6))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"currencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.currencyCode;
    }
    // Field 6 write; the constructors reach it before any manager exists, so it writes the field
    // directly.
    private static void dnSetcurrencyCode(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.currencyCode = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(6);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 6, objPC.currencyCode, val);
    }
    // Field 7, details, in the default fetch group, so a managed instance usually has it loaded.
    private static TransactionDetails dnGetdetails(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 7))) {
            return (TransactionDetails)objPC.dnStateManager.getObjectField(objPC, 7, objPC.details);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(7))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"details\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.details;
    }
    // Field 7 write, marking bit 7 when detached.
    private static void dnSetdetails(SavingsTransaction objPC, TransactionDetails val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.details = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(7);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 7, objPC.details, val);
    }
    // Returns the key field with no load check and no detached check, even on a detached copy.
    private static String dnGetencodedKey(SavingsTransaction objPC) {
        return objPC.encodedKey;
    }
    // Unlike the common setter, this one goes through the manager whenever one is attached,
    // whatever the flags, and marks field 8 changed when detached.
    private static void dnSetencodedKey(SavingsTransaction objPC, String val) {
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        } else {
            objPC.dnStateManager.setStringField(objPC, 8, objPC.encodedKey, val);
        }
        if (objPC.dnIsDetached()) {
            ((BitSet)objPC.dnDetachedState[3]).set(8);
        }
    }
    // Field 9, entryDate, read with the same checks.
    private static Date dnGetentryDate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
            return (Date)objPC.dnStateManager.getObjectField(objPC, 9, objPC.entryDate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(9))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"entryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.entryDate;
    }
    // Field 9 write, marking bit 9 when detached.
    private static void dnSetentryDate(SavingsTransaction objPC, Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.entryDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(9);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 9, objPC.entryDate, val);
    }
    // Field 10, feesAmount, also read by the consistency sum.
    private static BigDecimal dnGetfeesAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 10, objPC.feesAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(10))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.feesAmount;
    }
    // Field 10 write, used by both setFeesAmount overloads.
    private static void dnSetfeesAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.feesAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(10);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 10, objPC.feesAmount, val);
    }
    // Field 11, fundsAmount, the first term of the consistency sum.
    private static BigDecimal dnGetfundsAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 11, objPC.fundsAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(11))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"fundsAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.fundsAmount;
    }
    // Field 11 write, used by both setFundsAmount overloads.
    private static void dnSetfundsAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.fundsAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(11);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 11, objPC.fundsAmount, val);
    }
    // Field 12, interestAmount, part of the consistency sum.
    private static BigDecimal dnGetinterestAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 12, objPC.interestAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(12))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestAmount;
    }
    // Field 12 write, used by both setInterestAmount overloads.
    private static void dnSetinterestAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(12);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 12, objPC.interestAmount, val);
    }
    // Field 13, interestRate, read with the same checks.
    private static BigDecimal dnGetinterestRate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 13, objPC.interestRate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(13))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRate;
    }
    // Field 13 write, marking bit 13 when detached.
    private static void dnSetinterestRate(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(13);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 13, objPC.interestRate, val);
    }
    // Field 14, linkedLoanTransactionKey, read with the same checks.
    private static String dnGetlinkedLoanTransactionKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
            return objPC.dnStateManager.getStringField(objPC, 14, objPC.linkedLoanTransactionKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(14))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkedLoanTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.linkedLoanTransactionKey;
    }
    // Field 14 write, marking bit 14 when detached.
    private static void dnSetlinkedLoanTransactionKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.linkedLoanTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(14);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 14, objPC.linkedLoanTransactionKey, val);
    }
    // Field 15, linkedSavingsTransactionKey, read with the same checks.
    private static String dnGetlinkedSavingsTransactionKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 15))) {
            return objPC.dnStateManager.getStringField(objPC, 15, objPC.linkedSavingsTransactionKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(15))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkedSavingsTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.linkedSavingsTransactionKey;
    }
    // Field 15 write, marking bit 15 when detached.
    private static void dnSetlinkedSavingsTransactionKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.linkedSavingsTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(15);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 15, objPC.linkedSavingsTransactionKey, val);
    }
    // Ignores the flags and asks the manager whenever the field is unloaded; on a detached copy it
    // also allows reading a value set after detachment (slot 3), so such a value can be read back.
    private static DataMigrationEvent dnGetmigrationEvent(SavingsTransaction objPC) {
        if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
            return (DataMigrationEvent)objPC.dnStateManager.getObjectField(objPC, 16, objPC.migrationEvent);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(16)) && (!((BitSet)objPC.dnDetachedState[3]).get(16))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.migrationEvent;
    }
    // Goes through the manager whenever one is attached and marks field 16 changed when detached,
    // the same shape as the encodedKey setter.
    private static void dnSetmigrationEvent(SavingsTransaction objPC, DataMigrationEvent val) {
        if (objPC.dnStateManager == null) {
            objPC.migrationEvent = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 16, objPC.migrationEvent, val);
        }
        if (objPC.dnIsDetached()) {
            ((BitSet)objPC.dnDetachedState[3]).set(16);
        }
    }
    // Field 17, overdraftAmount, part of the consistency sum.
    private static BigDecimal dnGetoverdraftAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 17, objPC.overdraftAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(17))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftAmount;
    }
    // Field 17 write, used by both setOverdraftAmount overloads.
    private static void dnSetoverdraftAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(17);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 17, objPC.overdraftAmount, val);
    }
    // Field 18, overdraftFeesAmount, part of the consistency sum.
    private static BigDecimal dnGetoverdraftFeesAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 18, objPC.overdraftFeesAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(18))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftFeesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftFeesAmount;
    }
    // Field 18 write, used by both setOverdraftFeesAmount overloads.
    private static void dnSetoverdraftFeesAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftFeesAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(18);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 18, objPC.overdraftFeesAmount, val);
    }
    // Field 19, overdraftIndexRate, read with the same checks.
    private static IndexRate dnGetoverdraftIndexRate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
            return (IndexRate)objPC.dnStateManager.getObjectField(objPC, 19, objPC.overdraftIndexRate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(19))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftIndexRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftIndexRate;
    }
    // Field 19 write, marking bit 19 when detached.
    private static void dnSetoverdraftIndexRate(SavingsTransaction objPC, IndexRate val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftIndexRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(19);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 19, objPC.overdraftIndexRate, val);
    }
    // Field 20, overdraftInterestAmount, the last term of the consistency sum.
    private static BigDecimal dnGetoverdraftInterestAmount(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 20))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 20, objPC.overdraftInterestAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(20))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftInterestAmount;
    }
    // Field 20 write, used by both setOverdraftInterestAmount overloads.
    private static void dnSetoverdraftInterestAmount(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftInterestAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(20);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 20, objPC.overdraftInterestAmount, val);
    }
    // Field 21, overdraftInterestRate, read with the same checks.
    private static BigDecimal dnGetoverdraftInterestRate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 21, objPC.overdraftInterestRate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(21))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"overdraftInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.overdraftInterestRate;
    }
    // Field 21 write, marking bit 21 when detached.
    private static void dnSetoverdraftInterestRate(SavingsTransaction objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.overdraftInterestRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(21);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 21, objPC.overdraftInterestRate, val);
    }
    // Field 22, parentAccountKey, read with the same checks.
    private static String dnGetparentAccountKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 22))) {
            return objPC.dnStateManager.getStringField(objPC, 22, objPC.parentAccountKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(22))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.parentAccountKey;
    }
    // Field 22 write, marking bit 22 when detached.
    private static void dnSetparentAccountKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.parentAccountKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(22);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 22, objPC.parentAccountKey, val);
    }
    // Field 23, productTypeKey, read with the same checks.
    private static String dnGetproductTypeKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 23))) {
            return objPC.dnStateManager.getStringField(objPC, 23, objPC.productTypeKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(23))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.productTypeKey;
    }
    // Field 23 write, marking bit 23 when detached.
    private static void dnSetproductTypeKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(23);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 23, objPC.productTypeKey, val);
    }
    // Field 24, reversalTransactionKey, which drives wasReversed.
    private static String dnGetreversalTransactionKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 24))) {
            return objPC.dnStateManager.getStringField(objPC, 24, objPC.reversalTransactionKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(24))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"reversalTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.reversalTransactionKey;
    }
    // Field 24 write, marking bit 24 when detached.
    private static void dnSetreversalTransactionKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.reversalTransactionKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(24);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 24, objPC.reversalTransactionKey, val);
    }
    // Same rules as the migrationEvent getter: no flag check, and a detached copy may read a list
    // set after detachment.
    private static List dnGetsavingsPredefinedFeeAmounts(SavingsTransaction objPC) {
        if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 25))) {
            return (List)objPC.dnStateManager.getObjectField(objPC, 25, objPC.savingsPredefinedFeeAmounts);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(25)) && (!((BitSet)objPC.dnDetachedState[3]).get(25))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"savingsPredefinedFeeAmounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.savingsPredefinedFeeAmounts;
    }
    // Goes through the manager whenever one is attached and marks field 25 changed when detached;
    // every list setter ends here.
    private static void dnSetsavingsPredefinedFeeAmounts(SavingsTransaction objPC, List val) {
        if (objPC.dnStateManager == null) {
            objPC.savingsPredefinedFeeAmounts = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 25, objPC.savingsPredefinedFeeAmounts, val);
        }
        if (objPC.dnIsDetached()) {
            ((BitSet)objPC.dnDetachedState[3]).set(25);
        }
    }
    // Field 26, taxRate, read with the same checks.
    private static IndexRate dnGettaxRate(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 26))) {
            return (IndexRate)objPC.dnStateManager.getObjectField(objPC, 26, objPC.taxRate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(26))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxRate;
    }
    // Field 26 write, marking bit 26 when detached.
    private static void dnSettaxRate(SavingsTransaction objPC, IndexRate val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.taxRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(26);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 26, objPC.taxRate, val);
    }
    // Field 27, tillKey, read with the same checks.
    private static String dnGettillKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 27))) {
            return objPC.dnStateManager.getStringField(objPC, 27, objPC.tillKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(27))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tillKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.tillKey;
    }
    // Field 27 write, marking bit 27 when detached.
    private static void dnSettillKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.tillKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(27);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 27, objPC.tillKey, val);
    }
    // Field 28, transactionId, read with the same checks.
    private static Long dnGettransactionId(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 28))) {
            return (Long)objPC.dnStateManager.getObjectField(objPC, 28, objPC.transactionId);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(28))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"transactionId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.transactionId;
    }
    // Field 28 write, marking bit 28 when detached.
    private static void dnSettransactionId(SavingsTransaction objPC, Long val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.transactionId = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(28);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 28, objPC.transactionId, val);
    }
    // Field 29, type, which isReversal reads.
    private static SavingsTransactionType dnGettype(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 29))) {
            return (SavingsTransactionType)objPC.dnStateManager.getObjectField(objPC, 29, objPC.type);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(29))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"type\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.type;
    }
    // Field 29 write, marking bit 29 when detached.
    private static void dnSettype(SavingsTransaction objPC, SavingsTransactionType val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.type = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(29);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 29, objPC.type, val);
    }
    // Field 30, userKey, the highest field number.
    private static String dnGetuserKey(SavingsTransaction objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 30))) {
            return objPC.dnStateManager.getStringField(objPC, 30, objPC.userKey);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(30))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"userKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.userKey;
    }
    // Field 30 write, marking bit 30 when detached.
    private static void dnSetuserKey(SavingsTransaction objPC, String val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.userKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(30);
            }
            return;
        }
        objPC.dnStateManager.setStringField(objPC, 30, objPC.userKey, val);
    }
}
