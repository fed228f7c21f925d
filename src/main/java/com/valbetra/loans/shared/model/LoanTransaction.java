/*
 * Models one loan account transaction as a JDO persistent, detachable entity: the total amount and
 * its split into principal, interest, fees, penalty, taxes and deferred parts, the resulting
 * balance, keys of the related account, branch, centre, user, till, product and linked or
 * reversing transactions, and rate or terms changes. Each public accessor of a persistent field
 * goes through a private static dn accessor. With a state manager attached, that accessor lets the
 * manager load or record the field; on a detached copy it checks and marks the BitSets in
 * dnDetachedState. The persistence runtime also reads and writes fields by number through
 * dnProvideField, dnReplaceField and dnCopyField, where a field's number is its position in the
 * alphabetical dnFieldNames array. Amounts are stored as BigDecimal and returned wrapped by
 * Money.from, and fetch groups decide which lazily fetched members a detached copy carries.
 */
package com.valbetra.loans.shared.model;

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
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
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
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * This class represents a transaction performed on a loan account.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups(
        value = {
                @FetchGroup(name = LoanTransaction.COMPLETE_FETCH_GROUP, members = {@Persistent(name = "details"), @Persistent(name = "migrationEvent")}),
                @FetchGroup(name = LoanTransaction.PREDEFINED_FEE_FETCH_GROUP, members = @Persistent(name = "loanPredefinedFeeAmounts")),
                @FetchGroup(name = LoanTransaction.COMPLETE_WITH_MIGRATION_EVENT_FETCH_GROUP, members = {@Persistent(name = "details"),

                        @Persistent(name = "loanPredefinedFeeAmounts"),
                        @Persistent(name = "migrationEvent")})})
public class LoanTransaction implements Serializable, GenericTransaction, FinancialTransaction, HasLinkedTransaction, HasCustomFields,
        Detachable, Persistable {

    // Kept at 1, so Java serialization treats the class as compatible across changes; changing it
    // makes earlier serialized instances fail to deserialize.
    private static final long serialVersionUID = 1L;

    /**
     * Names of the fetch groups used for fast access to loan transactions data.
     * <ul>
     * <li>{@link LoanTransaction#COMPLETE_FETCH_GROUP}
     * <li>{@link LoanTransaction#PREDEFINED_FEE_FETCH_GROUP}
     * <li>{@link LoanTransaction#COMPLETE_WITH_MIGRATION_EVENT_FETCH_GROUP}
     * </ul>
     */
    public static final String COMPLETE_FETCH_GROUP = "complete";
    // Callers select a group by this string in a fetch plan; the @FetchGroup annotations on the
    // class reference these constants, so changing a value renames the group everywhere at once.
    public static final String PREDEFINED_FEE_FETCH_GROUP = "predefinedFee";
    // Its value equals the field name migrationEvent, but it names the whole three-member group of
    // details, fee list and migration event.
    public static final String COMPLETE_WITH_MIGRATION_EVENT_FETCH_GROUP = "migrationEvent";

    // These are the JSON names Gson uses for five paid-component fields through @SerializedName,
    // so principalAmount is written and read as principalPaid. Fields without the annotation, such
    // as taxOnFeesAmount, keep their Java names.
    private static final String PRINCIPAL_PAID = "principalPaid";
    private static final String INTEREST_PAID = "interestPaid";
    private static final String FEES_PAID = "feesPaid";
    private static final String PENALTY_PAID = "penaltyPaid";
    private static final String TAX_ON_INTEREST_PAID = "taxOnInterestPaid";

    // Primary key, filled by the persistence layer with the UUIDHEX strategy when the object is
    // first persisted, so a new transient instance has a null key until then. It is the
    // single-field identity wrapped by StringId, and it is field number 9 in the dn tables.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Sequential identifier of the transaction, generated on insert.
     */

    @Unique
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    @Extension(vendorName = "datanuclues", key = "key-cache-size", value = "1")
    private Long transactionId;

    // / parent account db key
    @ForeignKey(name = "LOANTRANSACTION_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentAccountKey;

    // Transaction type. isReversal() calls a method on it, so a null type throws
    // NullPointerException there; toString() only concatenates it. The one-argument constructor
    // sets it.
    @Persistent
    private LoanTransactionType type;

    // Free-text note, marked for change capture under FieldChangeName.NOTES; only getComment reads
    // it.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NOTES)
    private String comment;

    // Nothing in this class assigns the creation timestamp, so callers must set it through
    // setCreationDate, whose tracked setter reports the change to an attached state manager.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Value date, separate from creationDate. It starts null, and toString prints it in three of
    // its four branches.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date entryDate = null;

    // Total amount. Unlike the component amounts below it starts as null rather than zero, which
    // is why amountChanged and toString test it for null before using it.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal amount = null;

    // Principal part, starting at zero. It is one of the five components that decide hasAmount()
    // and is printed first in toString.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    @SerializedName(PRINCIPAL_PAID)
    private BigDecimal principalAmount = BigDecimal.ZERO;

    // Interest part (Gson key interestPaid), starting at zero.
    // getAmount(RepaymentAllocationElement) returns it for INTEREST.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(INTEREST_PAID)
    private BigDecimal interestAmount = BigDecimal.ZERO;

    // Deferred interest, starting at zero. getTransactionAmounts copies it, but hasAmount() does
    // not count it.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal deferredInterestAmount = BigDecimal.ZERO;

    // Fees part (Gson key feesPaid), starting at zero. getAmount(RepaymentAllocationElement)
    // returns it for FEE, and toString prints it third.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(FEES_PAID)
    private BigDecimal feesAmount = BigDecimal.ZERO;

    // Penalty part (Gson key penaltyPaid), starting at zero. It is returned for PENALTY and
    // printed fourth in toString.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(PENALTY_PAID)
    private BigDecimal penaltyAmount = BigDecimal.ZERO;

    // Tax on the interest part. It is the only tax amount that makes hasAmount() true, yet the
    // amount branch of toString does not print it.
    @Persistent
    @Column(length = 50, scale = 10)
    @SerializedName(TAX_ON_INTEREST_PAID)
    private BigDecimal taxOnInterestAmount = BigDecimal.ZERO;

    // Tax on fees, starting at zero. The BigDecimal setter stores any value, null included, while
    // the Money setter dereferences its argument, so a null Money throws NullPointerException.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal taxOnFeesAmount = BigDecimal.ZERO;

    // Tax on penalty. It follows the same zero default and setter rules as taxOnFeesAmount and is
    // also left out of hasAmount().
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal taxOnPenaltyAmount = BigDecimal.ZERO;

    // Deferred tax on interest, starting at zero. Among this class's derived views only
    // getTransactionAmounts reads it.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal deferredTaxOnInterestAmount = BigDecimal.ZERO;

    /**
     * Cache of the account balance after this transaction was applied
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = null;

    // / details about this transaction
    @Persistent(defaultFetchGroup = "true")
    private TransactionDetails details;

    // / db key of user that created this transaction
    @ForeignKey(name = "LOANTRANSACTION_USERKEY", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String userKey;

    // / db key of branch where this transaction was created
    @ForeignKey(name = "LOANTRANSACTION_FK6", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String branchKey = null;

    // / db key of centre where this transaction was created
    @ForeignKey(name = "LOANTRANSACTION_FK13", deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String centreKey = null;

    // Key of the transaction that reversed this one; wasReversed() is true exactly when it is
    // non-null. The self-referencing foreign key with delete action NULL clears it when that
    // reversing row is deleted, which makes wasReversed() false again.
    @ForeignKey(name = "LOANTRANSACTION_FK2", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String reversalTransactionKey = null;

    // Predefined fees of this transaction, starting as an empty ArrayList. It is outside the
    // default fetch group, so a detached copy carries it only when the predefinedFee or
    // migrationEvent fetch group was used. Because the elements are dependent, the fee amounts are
    // deleted along with the transaction.
    @Persistent(defaultFetchGroup = "false")
    @Element(dependent = "true")
    private List<PredefinedFeeAmount> loanPredefinedFeeAmounts = new ArrayList<PredefinedFeeAmount>();

    // Index rate of the transaction, fetched by default. It is not dependent, so deleting the
    // transaction leaves the IndexRate row in place. When no component amount is non-zero,
    // toString prints its rate followed by a percent sign.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate indexInterestRate = null;

    // Plain interest rate stored as NUMERIC(50,10), separate from indexInterestRate; in this class
    // only getInterestRate reads it.
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal interestRate = null;

    // Tax rate reference. The RESTRICT foreign key blocks deleting an INDEXRATE row while any
    // transaction points at it.
    @ForeignKey(name = "LOANTRANSACTION_FK9", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATE", columns = @Column(name = "ENCODEDKEY"))
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "false")
    private IndexRate taxRate = null;

    // Migration event, if any, stored in column MIGRATIONEVENTKEY. It is outside the default fetch
    // group, so only copies loaded with the complete or migrationEvent groups carry it, unless it
    // is set after detaching.
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    // currency in which the repayment was originally made
    @Persistent
    @ForeignKey(name = "LOANTRANSACTION_FK12", deleteAction = ForeignKeyAction.RESTRICT, table = "CURRENCY", columns = @Column(name = "CODE"))
    @Column(jdbcType = "VARCHAR", length = 3)
    private String originalCurrencyCode = null;

    // has the amount of original repayment that was made in original
    // currency
    @Persistent
    @Column(jdbcType = "NUMERIC", length = 50, scale = 10)
    private BigDecimal originalAmount;

    // Loan product key. The RESTRICT foreign key blocks deleting a LOANPRODUCT row that is still
    // referenced here.
    @ForeignKey(name = "LOANTRANSACTION_PRODUCTTYPEKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // key of the loan transaction this transaction is linked to
    @ForeignKey(name = "LOANTRANSACTION_FK11", deleteAction = ForeignKeyAction.CASCADE, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String parentLoanTransactionKey = null;

    // Till key, exposed through interface overrides. The RESTRICT foreign key blocks deleting a
    // referenced TILL row.
    @ForeignKey(name = "TILL_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "TILL", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String tillKey;

    // Terms of the transaction, stored in column LOANTRANSACTIONTERMSKEY and fetched by default.
    // Because it is dependent, the terms object is deleted with the transaction. toString prints
    // it when there is no component amount and no index rate.
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "LOANTRANSACTIONTERMSKEY")
    private LoanTransactionTerms loanTransactionTerms;

    /**
     * Custom field values of this transaction; populated at runtime and not persisted.
     */
    @NotPersistent
    private List<CustomFieldValue> customInformation;

    // dnNewInstance and the static registration block both build instances through this
    // constructor, so every field starts at its declared default.
    public LoanTransaction() {

    }

    public LoanTransaction(LoanTransactionType type) {
        // Only the type is set, through the tracked setter; the component amounts stay at zero,
        // and amount and balance stay null.
        setType(type);
    }

    @Override
    public String getEncodedKey() {
        // dnGetencodedKey reads the raw field with no load or detached check, so the key is
        // readable on any copy; dnNewInstance(sm, oid) fills it from the object id.
        return dnGetencodedKey(this);
    }

    /**
     * @param key
     */
    public void setEncodedKey(String key) {
        // Once the object is persistent, an attached state manager receives the new key; on a
        // detached copy, bit 9 of the modified set is marked.
        dnSetencodedKey(this, key);
    }

    /**
     * @param id seta an unique transaction id
     */
    public void setTransactionId(Long id) {
        // The INCREMENT value strategy normally assigns this id on insert; a manual value goes
        // through the same tracked setter as other fields.
        dnSettransactionId(this, id);
    }

    /**
     * @return the unique transaction id
     */
    @Override
    public Long getTransactionId() {
        return dnGettransactionId(this);
    }

    /**
     * @return the type of this transaction
     */
    @Override
    public LoanTransactionType getType() {
        return dnGettype(this);
    }

    public void setType(LoanTransactionType type) {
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



    public Boolean amountChanged() {
        // True only when amount is set and numerically non-zero. compareTo ignores scale, so 0.00
        // counts as zero: 0.00 gives false, 12.50 gives true, and null gives false. The boxed
        // result is never null.
        return dnGetamount(this) != null && dnGetamount(this).compareTo(BigDecimal.ZERO) != 0;
    }

    public void setAmount(Money transactionAmount) {
        // A null Money clears the stored amount to null instead of failing; otherwise the Money's
        // BigDecimal is stored.
        if (transactionAmount == null) {
            dnSetamount(this, null);
            return;
        }
        dnSetamount(this, transactionAmount.getAmount());
    }

    @Override
    public Money getAmount() {
        // Money.from receives the raw field, which is null until an amount is set; every other
        // Money getter here wraps its field the same way.
        return Money.from(dnGetamount(this));
    }

    public void setBalance(Money balance) {
        // Calls getAmount on the argument, so balance must not be null; unlike setAmount, this
        // setter offers no way to clear the value.
        dnSetbalance(this, balance.getAmount());
    }

    /**
     * @return the balance of the loan after this transaction is applied
     */
    @Override
    public Money getBalance() {
        return Money.from(dnGetbalance(this));
    }

    public void setDetails(TransactionDetails details) {
        dnSetdetails(this, details);
    }

    /**
     * @return the details of this transaction
     */
    @Override
    public TransactionDetails getDetails() {
        return dnGetdetails(this);
    }

    /**
     * @param parentAccountKey the parent account key of this transaction
     */
    public void setParentAccountKey(String parentAccountKey) {
        dnSetparentAccountKey(this, parentAccountKey);
    }

    /**
     * @return the parent account key of this transaction
     */
    @Override
    public String getParentAccountKey() {
        return dnGetparentAccountKey(this);
    }

    /**
     * set the encoded key of the branch where this transaction was created
     *
     * @param branchKey
     */
    public void setBranchKey(String branchKey) {
        dnSetbranchKey(this, branchKey);
    }

    /**
     * @return the branch key
     */
    @Override
    public String getBranchKey() {
        return dnGetbranchKey(this);
    }

    /**
     * @return the centre key
     */
    @Override
    public String getCentreKey() {
        return dnGetcentreKey(this);
    }

    /**
     * @param centreKey
     */
    public void setCentreKey(String centreKey) {
        dnSetcentreKey(this, centreKey);
    }

    @Override
    public GenericTransaction.GenericTransactionType getGenericType() {
        // Constant tag for the generic transaction hierarchy, independent of any stored field.
        return GenericTransaction.GenericTransactionType.LOAN_TRANSACTION;
    }

    /**
     * @param reversalTransactionKey the key of the transaction reversing this one
     */
    public void setReversalTransactionKey(String reversalTransactionKey) {
        dnSetreversalTransactionKey(this, reversalTransactionKey);
    }

    @Override
    public String getReversalTransactionKey() {
        return dnGetreversalTransactionKey(this);
    }

    /**
     * @return true if this transaction was reversed
     */
    @Override
    public boolean wasReversed() {
        return dnGetreversalTransactionKey(this) != null;
    }

    /**
     * @return true if this LoanTransaction is a reversal transaction.
     */
    @Override
    public boolean isReversal() {
        // Delegates to the stored type, so a null type throws NullPointerException here.
        return dnGettype(this).isReversal();
    }

    public void setEntryDate(Date entryDate) {
        dnSetentryDate(this, entryDate);
    }

    /**
     * @return the value date of this transactions.
     */
    @Override
    public Date getEntryDate() {
        return dnGetentryDate(this);
    }

    public void setPrincipalAmount(BigDecimal principalAmount) {
        dnSetprincipalAmount(this, principalAmount);
    }

    public void setPrincipalAmount(Money principalAmount) {
        // The principal, interest, fees and penalty Money overloads accept null and store null,
        // replacing the zero default. Their BigDecimal overloads store any value as given.
        dnSetprincipalAmount(this, principalAmount != null ? principalAmount.getAmount() : null);
    }

    public Money getPrincipalAmount() {
        // If null was stored, this returns Money.from(null); getAmount(RepaymentAllocationElement)
        // checks for a null result and substitutes zero.
        return Money.from(dnGetprincipalAmount(this));
    }

    public void setInterestAmount(BigDecimal interestAmount) {
        dnSetinterestAmount(this, interestAmount);
    }

    public void setInterestAmount(Money interestAmount) {
        dnSetinterestAmount(this, interestAmount != null ? interestAmount.getAmount() : null);
    }

    public Money getInterestAmount() {
        return Money.from(dnGetinterestAmount(this));
    }

    public void setFeesAmount(BigDecimal feesAmount) {
        dnSetfeesAmount(this, feesAmount);
    }

    public void setFeesAmount(Money feesAmount) {
        dnSetfeesAmount(this, feesAmount != null ? feesAmount.getAmount() : null);
    }

    public Money getFeesAmount() {
        return Money.from(dnGetfeesAmount(this));
    }

    public void setPenaltyAmount(BigDecimal penaltiesAmount) {
        dnSetpenaltyAmount(this, penaltiesAmount);
    }

    public void setPenaltyAmount(Money penaltyAmount) {
        dnSetpenaltyAmount(this, penaltyAmount != null ? penaltyAmount.getAmount() : null);
    }

    public Money getPenaltyAmount() {
        return Money.from(dnGetpenaltyAmount(this));
    }

    public boolean hasAmount() {

        // Each component is read through its tracked getter, so on a detached copy all five of
        // these fields must have been detached or the call throws.
        Money principalAmount = Money.from(dnGetprincipalAmount(this));
        Money interestAmount = Money.from(dnGetinterestAmount(this));
        Money feesAmount = Money.from(dnGetfeesAmount(this));
        Money penaltiesAmount = Money.from(dnGetpenaltyAmount(this));
        Money taxOnIntererestAmount = Money.from(dnGettaxOnInterestAmount(this));

        // True if principal, interest, fees, penalty or tax on interest is non-null and non-zero.
        // Tax on fees and penalty, the deferred amounts and the total amount are not consulted, so
        // a transaction with only taxOnFeesAmount 5 and amount 5 returns false.
        return ((principalAmount != null && !principalAmount.isZero())
                || (interestAmount != null && !interestAmount.isZero())
                || (feesAmount != null && !feesAmount.isZero())
                || (penaltiesAmount != null && !penaltiesAmount.isZero())
                || (taxOnIntererestAmount != null && !taxOnIntererestAmount.isZero()));
    }

    @Override
    public String toString() {
        // Despite its name the separator is a newline, so the result spans several lines.
        final String tab = "\n";
        // Amount case: principal, interest, fees and penalty separated by spaces, then a newline,
        // the entry date, a newline, the type and a newline, for example "100 5 0 0", the date,
        // the type. hasAmount may be true from tax on interest alone, which is not printed.
        if (hasAmount()) {
            return dnGetprincipalAmount(this) + " " + dnGetinterestAmount(this) + " " + dnGetfeesAmount(this) + " " + dnGetpenaltyAmount(this) + tab + dnGetentryDate(this) + tab + dnGettype(this) + tab;
        } else if (dnGetindexInterestRate(this) != null) {
            return dnGetentryDate(this) + " [" + dnGetindexInterestRate(this).getRate() + "%] " + tab + dnGettype(this) + tab;
        } else if (dnGetloanTransactionTerms(this) != null) {
            return dnGetentryDate(this) + " [" + dnGetloanTransactionTerms(this).toString() + "]" + tab + dnGettype(this) + tab;
        } else {
            return dnGettype(this) + ((dnGetamount(this) != null) ? " (" + dnGetamount(this) + ")" : "") + tab;
        }
    }

    public Money getAmount(RepaymentAllocationElement element) {
        Money elementAmount = null;
        // Maps an allocation element to its component getter, and any element not listed leaves
        // elementAmount null. A null element makes the switch throw NullPointerException.
        switch (element) {
            case PRINCIPAL:
                elementAmount = getPrincipalAmount();
                break;
            case INTEREST:
                elementAmount = getInterestAmount();
                break;
            case FEE:
                elementAmount = getFeesAmount();
                break;
            case PENALTY:
                elementAmount = getPenaltyAmount();
                break;
        }
        // Both an unlisted element and a getter that returns null end up as Money.zero(), so
        // callers get zero rather than null.
        if (elementAmount == null) {
            return Money.zero();
        } else {
            return elementAmount;
        }
    }

    public void setPredefinedFeeAmount(PredefinedFeeAmount predefinedFeeAmount) {
        // Replaces the whole fee list with a one-element list. Arrays.asList returns a fixed-size
        // list, so while no state manager is attached the field holds that list, and a later
        // addPredefinedFeeAmounts, which calls addAll on it, throws UnsupportedOperationException.
        dnSetloanPredefinedFeeAmounts(this, Arrays.asList(predefinedFeeAmount));
    }

    /**
     * The method is a shortcut to a field in that needs to returned by interface
     *
     * @return predefined fee if there is only one in the list, otherwise transaction can
     * contain more than 1 predefined fee and the list field needs to be used
     */
    @Override
    public PredefinedFee getPredefinedFee() {
        // Returns null when there is no fee. With two or more fees, the RuntimeException from
        // getPredefinedFeeAmount passes through to the caller.
        PredefinedFeeAmount feeAmount = getPredefinedFeeAmount();
        if (feeAmount != null) {
            return feeAmount.getFee();
        } else {
            return null;
        }
    }

    public PredefinedFeeAmount getPredefinedFeeAmount() {
        // A null or empty list gives null and a single entry is returned as is. Two or more
        // entries throw a RuntimeException rather than picking one, so a transaction charging two
        // predefined fees must be read through getPredefinedFeeAmounts.
        if (dnGetloanPredefinedFeeAmounts(this) != null && !dnGetloanPredefinedFeeAmounts(this).isEmpty()) {
            if (dnGetloanPredefinedFeeAmounts(this).size() > 1) {
                throw new RuntimeException("A single predefined fee is requested, but more than one fee is involved in this transaction");
            } else {
                return (PredefinedFeeAmount) dnGetloanPredefinedFeeAmounts(this).get(0);
            }
        } else {
            return null;
        }
    }

    public void setIndexInterestRate(IndexRate indexInterestRate) {
        dnSetindexInterestRate(this, indexInterestRate);
    }

    public IndexRate getIndexInterestRate() {
        return dnGetindexInterestRate(this);
    }

    @Override
    public Account.Type getParentAccountType() {
        // Constant: a loan transaction's parent account is always of type LOAN.
        return Account.Type.LOAN;
    }

    public void setTaxRate(IndexRate taxRate) {
        dnSettaxRate(this, taxRate);
    }

    public IndexRate getTaxRate() {
        return dnGettaxRate(this);
    }

    public void setTaxOnInterestAmount(BigDecimal taxOnInterestAmount) {
        dnSettaxOnInterestAmount(this, taxOnInterestAmount);
    }

    public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
        // Dereferences the argument, so a null Money throws NullPointerException. The Money
        // setters for tax on interest, fees and penalty, both deferred amounts and balance all
        // behave this way.
        dnSettaxOnInterestAmount(this, taxOnInterestAmount.getAmount());
    }

    public Money getTaxOnInterestAmount() {
        return Money.from(dnGettaxOnInterestAmount(this));
    }

    public void setTaxOnFeesAmount(BigDecimal taxOnFeesAmount) {
        dnSettaxOnFeesAmount(this, taxOnFeesAmount);
    }

    public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
        dnSettaxOnFeesAmount(this, taxOnFeesAmount.getAmount());
    }

    public Money getTaxOnFeesAmount() {
        return Money.from(dnGettaxOnFeesAmount(this));
    }

    @Override
    public TransactionAmounts getTransactionAmounts() {
        // Builds a new TransactionAmounts from the getters, wrapping each stored BigDecimal with
        // Money.from. Each getter checks the detached state, so a detached copy must carry all ten
        // amount fields and the fee list, and the fee list needs a fetch group that names it.
        TransactionAmounts transactionAmounts = new TransactionAmounts();
        transactionAmounts.setAmount(getAmount());
        transactionAmounts.setPrincipalAmount(getPrincipalAmount());
        transactionAmounts.setInterestAmount(getInterestAmount());
        transactionAmounts.setTaxOnInterestAmount(getTaxOnInterestAmount());
        transactionAmounts.setFeesAmount(getFeesAmount());
        transactionAmounts.setTaxOnFeesAmount(getTaxOnFeesAmount());
        transactionAmounts.setPenaltyAmount(getPenaltyAmount());
        transactionAmounts.setTaxOnPenaltyAmount(getTaxOnPenaltyAmount());
        transactionAmounts.setDeferredInterestAmount(getDeferredInterestAmount());
        transactionAmounts.setDeferredTaxOnInterestAmount(getDeferredTaxOnInterestAmount());
        // Passes on the list object returned by getPredefinedFeeAmounts; this method makes no copy
        // of it.
        transactionAmounts.setPredefinedFeeAmounts(getPredefinedFeeAmounts());
        return transactionAmounts;
    }

    public void setDeferredInterestAmount(BigDecimal deferredInterestAmount) {
        dnSetdeferredInterestAmount(this, deferredInterestAmount);
    }

    public void setDeferredInterestAmount(Money deferredInterestAmount) {
        dnSetdeferredInterestAmount(this, deferredInterestAmount.getAmount());
    }

    public Money getDeferredInterestAmount() {
        return Money.from(dnGetdeferredInterestAmount(this));
    }

    public void setDeferredTaxOnInterestAmount(BigDecimal deferredTaxOnInterestAmount) {
        dnSetdeferredTaxOnInterestAmount(this, deferredTaxOnInterestAmount);
    }

    public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterestAmount) {
        dnSetdeferredTaxOnInterestAmount(this, deferredTaxOnInterestAmount.getAmount());
    }

    public Money getDeferredTaxOnInterestAmount() {
        return Money.from(dnGetdeferredTaxOnInterestAmount(this));
    }

    /**
     * @return the migrationEvent
     */
    public DataMigrationEvent getMigrationEvent() {
        return dnGetmigrationEvent(this);
    }

    /**
     * @param migrationEvent the migrationEvent to set
     */
    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        dnSetmigrationEvent(this, migrationEvent);
    }

    public Money getTaxOnPenaltyAmount() {
        return Money.from(dnGettaxOnPenaltyAmount(this));
    }

    public void setTaxOnPenaltyAmount(BigDecimal taxOnPenaltyAmount) {
        dnSettaxOnPenaltyAmount(this, taxOnPenaltyAmount);
    }

    public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount) {
        dnSettaxOnPenaltyAmount(this, taxOnPenaltyAmount.getAmount());
    }

    /**
     * @return the currency code from which the amount was originally
     * converted.
     */
    @Override
    public String getOriginalCurrencyCode() {
        return dnGetoriginalCurrencyCode(this);
    }

    /**
     * @param originalCurrencyCode
     */
    public void setOriginalCurrencyCode(String originalCurrencyCode) {
        dnSetoriginalCurrencyCode(this, originalCurrencyCode);
    }

    /**
     * @return the oringinal amount that was converted into the local
     * currency
     */
    @Override
    public Money getOriginalAmount() {
        // The original amount has no initializer, so it stays null until setOriginalAmount
        // receives a non-null Money.
        return Money.from(dnGetoriginalAmount(this));
    }

    public void setOriginalAmount(Money transactionAmount) {
        // Same null handling as setAmount: a null Money clears the value rather than failing.
        if (transactionAmount == null) {
            dnSetoriginalAmount(this, null);
            return;
        }
        dnSetoriginalAmount(this, transactionAmount.getAmount());
    }

    /**
     * @return the productTypeKey
     */
    @Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }

    /**
     * @param productTypeKey the productTypeKey to set
     */
    public void setProductTypeKey(String productTypeKey) {
        dnSetproductTypeKey(this, productTypeKey);
    }

    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        // Returns the field's own list, so anything a caller adds to or removes from it changes
        // this transaction's fees.
        return dnGetloanPredefinedFeeAmounts(this);
    }

    @Override
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        // Replaces the list reference through dnSetloanPredefinedFeeAmounts. An attached state
        // manager receives the change, and a detached copy gets the field marked modified.
        dnSetloanPredefinedFeeAmounts(this, predefinedFeeAmounts);
    }

    public void addPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        // A null argument is ignored. A null field is first replaced with a new ArrayList, and
        // entries are appended without a duplicate check, so adding [A] to [A] gives [A, A].
        if (predefinedFeeAmounts != null) {
            if (dnGetloanPredefinedFeeAmounts(this) == null) {
                dnSetloanPredefinedFeeAmounts(this, new ArrayList<>());
            }
            // Reads the field again after the possible replacement, so addAll targets the list
            // that was just stored.
            dnGetloanPredefinedFeeAmounts(this).addAll(predefinedFeeAmounts);
        }
    }

    public String getParentLoanTransactionKey() {
        return dnGetparentLoanTransactionKey(this);
    }

    public void setParentLoanTransactionKey(String parentLoanTransactionKey) {
        dnSetparentLoanTransactionKey(this, parentLoanTransactionKey);
    }

    @Override
    public String getTillKey() {
        return dnGettillKey(this);
    }

    @Override
    public void setTillKey(String tillKey) {
        dnSettillKey(this, tillKey);
    }

    @Override
    public String getLinkedLoanTransactionKey() {
        // The linked loan transaction is the parent loan transaction. Its self-referencing foreign
        // key uses CASCADE, so deleting the parent row also deletes this one.
        return getParentLoanTransactionKey();
    }

    @Override
    public String getLinkedSavingsTransactionKey() {
        // Loan transactions carry no savings link here, so this is always null.
        return null;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        // customInformation is not persistent and is assigned directly, bypassing the state
        // manager. Setting it never marks the object dirty, and a freshly loaded instance holds
        // null until it is set. The field is not transient, so Java serialization still writes it.
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return this.customInformation;
    }

    public BigDecimal getInterestRate() {
        return dnGetinterestRate(this);
    }

    public void setInterestRate(BigDecimal interestRate) {
        dnSetinterestRate(this, interestRate);
    }

    public LoanTransactionTerms getLoanTransactionTerms() {
        return dnGetloanTransactionTerms(this);
    }

    public void setLoanTransactionTerms(LoanTransactionTerms loanTransactionTerms) {
        dnSetloanTransactionTerms(this, loanTransactionTerms);
    }

    /** Generated JDO Detachable code */

    protected transient StateManager dnStateManager;

    // Per-instance flag used by the guarded accessors: 1 when a state manager is attached through
    // dnReplaceStateManager or dnNewInstance, 0 after dnSuperClone, and otherwise replaced by
    // dnReplaceFlags. Getters consult the manager only when it is positive, and most setters
    // bypass the manager when it is 0.
    protected transient byte dnFlags;

    // Non-null only on detached copies. Slot 0 holds the object id and slot 1 the version; slot 2
    // is a BitSet of detached fields and slot 3 a BitSet of fields modified since detaching. Not
    // transient, so Java serialization keeps it while the transient manager is dropped.
    protected Object[] dnDetachedState;

    // One flag byte per managed field, in dnFieldNames order, passed to
    // EnhancementHelper.registerClass.
    private static final byte[] dnFieldFlags;

    // Null, since the class has no persistable superclass; together with dnInheritedFieldCount of
    // 0, field numbers start at 0.
    private static final Class dnPersistableSuperclass;

    // Declared types of the 34 managed fields, in the same order as dnFieldNames.
    private static final Class[] dnFieldTypes;

    // Set in its declaration, which runs before the static block below because static initializers
    // execute in textual order; registerClass there needs it to be non-null.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // 0 here, so in dnMakeDirty the index i + dnInheritedFieldCount is simply the position in
    // dnFieldNames.
    private static final int dnInheritedFieldCount;

    static {
        // Runs once at class initialisation: fills the metadata arrays, then registers the class,
        // its names, types, flags and superclass with EnhancementHelper, together with an instance
        // built by the no-argument constructor.
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanTransaction"), dnFieldNames, dnFieldTypes, dnFieldFlags,
                dnPersistableSuperclass, new com.valbetra.loans.shared.model.LoanTransaction());
    }

    // Copies the key out of a StringId into a field consumer as field 9, the position of
    // encodedKey. A null consumer throws IllegalArgumentException, and any other id type throws
    // ClassCastException.
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fieldConsumer, Object oid) {
        if (fieldConsumer == null) throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        if (!(oid instanceof StringId)) throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        StringId k = (StringId) oid;
        fieldConsumer.storeStringField(9, k.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // Used by dnNewInstance(sm, oid); it assigns encodedKey directly, so no state manager call
        // or dirty marking happens. A null oid also fails the instanceof test and throws
        // ClassCastException.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId k = (StringId) oid;
        this.encodedKey = k.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // With single-field StringId identity the id is built from the key by
        // dnNewObjectIdInstance, so both variants of this method always throw.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fieldSupplier, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public final Object dnGetObjectId() {
        // An attached manager answers first; a detached copy reads slot 0 of its detached state; a
        // transient instance, with neither, returns null.
        if (dnStateManager != null) return dnStateManager.getObjectId(this);
        if (!(dnIsDetached())) return null;
        return dnDetachedState[0];
    }

    public final Object dnGetVersion() {
        // Same lookup order as dnGetObjectId, reading the version from slot 1.
        if (dnStateManager != null) return dnStateManager.getVersion(this);
        if (!(dnIsDetached())) return null;
        return dnDetachedState[1];
    }

    protected final void dnPreSerialize() {
        // Lets an attached state manager prepare the object before writeObject serializes it;
        // without a manager nothing happens.
        if (dnStateManager != null) dnStateManager.preSerialize(this);
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        // Like the status queries below, this returns the manager's answer when one is attached
        // and a fixed default otherwise, so transient and detached instances report null, or not
        // new, persistent, transactional or deleted.
        return ((dnStateManager != null) ? dnStateManager.getExecutionContext(this) : null);
    }

    public final Object dnGetTransactionalObjectId() {
        return ((dnStateManager != null) ? dnStateManager.getTransactionalObjectId(this) : null);
    }

    public final boolean dnIsDeleted() {
        return ((dnStateManager != null) ? dnStateManager.isDeleted(this) : false);
    }

    public final boolean dnIsDirty() {
        // An attached object asks its manager. A detached copy is dirty when any bit is set in
        // slot 3, so after setComment on a detached copy bit 4 is set and this returns true. A
        // transient object is never dirty.
        if (dnStateManager != null) return dnStateManager.isDirty(this);
        if (!(dnIsDetached())) return false;
        if (((BitSet) dnDetachedState[3]).length() <= 0) return false;
        return true;
    }

    public final boolean dnIsNew() {
        return ((dnStateManager != null) ? dnStateManager.isNew(this) : false);
    }

    public final boolean dnIsPersistent() {
        return ((dnStateManager != null) ? dnStateManager.isPersistent(this) : false);
    }

    public final boolean dnIsTransactional() {
        return ((dnStateManager != null) ? dnStateManager.isTransactional(this) : false);
    }

    public void dnMakeDirty(String fieldName) {
        // Marks a field dirty by name. An attached manager is told directly; a detached copy,
        // which has no manager, looks up the bare name and sets its bit in the modified set.
        if (dnStateManager != null) dnStateManager.makeDirty(this, fieldName);
        if ((dnIsDetached()) && (fieldName != null)) {
            String fldName = null;
            // Strips any qualifier up to the last '.' (char 46), so "LoanTransaction.comment"
            // becomes "comment".
            if (fieldName.indexOf(46) >= 0) fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1); else fldName = fieldName;
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (dnFieldNames[i].equals(fldName)) {
                    // Only a field in the detached set of slot 2 may be marked. Marking
                    // migrationEvent on a copy detached without it throws
                    // JDODetachedFieldAccessException, and a name that matches no field is
                    // ignored.
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        break;
                    }
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
    }

    public Object dnNewObjectIdInstance() {
        // Builds the StringId for this class from whatever encodedKey currently holds.
        return new StringId(getClass(), this.encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        // A null key throws IllegalArgumentException; otherwise the key is cast to String and
        // wrapped in a StringId for this class.
        if (key == null) throw new IllegalArgumentException("key is null");
        if (!(key instanceof String)) return new StringId(getClass(), (String) key);
        return new StringId(getClass(), (String) key);
    }

    public final void dnProvideFields(int[] fieldNumbers) {
        if (fieldNumbers == null) throw new IllegalArgumentException("argment is null");
        // Hands each requested field to the state manager through dnProvideField, from the last
        // array entry to the first; a null array throws.
        for (int i = fieldNumbers.length - 1; i >= 0; --i) dnProvideField(fieldNumbers[i]);
    }

    public final void dnReplaceFields(int[] fieldNumbers) {
        if (fieldNumbers == null) throw new IllegalArgumentException("argument is null");
        int i = 0;
        int c = fieldNumbers.length;
        // Loads each requested field from the state manager in array order; the c > 0 guard keeps
        // the do-while from running on an empty array.
        if (c > 0) do dnReplaceField(fieldNumbers[i]); while (++i < c);
    }

    public final void dnReplaceFlags() {
        // Has no effect on transient or detached instances, since they have no state manager.
        if (dnStateManager != null) dnFlags = dnStateManager.replacingFlags(this);
    }

    public final synchronized void dnReplaceStateManager(StateManager sm) {
        // If a manager is already attached, that manager returns the replacement. Otherwise
        // EnhancementHelper checks the new manager, which is then attached with dnFlags set to 1
        // so the guarded accessors consult it. Synchronized so concurrent calls cannot interleave.
        if (dnStateManager != null) dnStateManager = dnStateManager.replacingStateManager(this, sm); else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    public final synchronized void dnReplaceDetachedState() {
        // Only an attached state manager can supply detached state, so this throws without one;
        // the manager receives the current array and returns its replacement.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public boolean dnIsDetached() {
        // Detached means no state manager and a non-null detached-state array. A new transient
        // instance has neither, so it is not detached; a Java-deserialized copy loses the
        // transient manager but keeps the array.
        return !((dnStateManager != null) || (dnDetachedState == null));
    }

    public Persistable dnNewInstance(StateManager sm) {
        com.valbetra.loans.shared.model.LoanTransaction result = new com.valbetra.loans.shared.model.LoanTransaction();
        // The manager is attached directly, without going through dnReplaceStateManager, and
        // dnFlags is set to 1 so the accessors consult it at once.
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object oid) {
        com.valbetra.loans.shared.model.LoanTransaction result = new com.valbetra.loans.shared.model.LoanTransaction();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // Also copies the key from the object id, so the instance knows its encodedKey before any
        // other field is loaded.
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public void dnReplaceField(int index) {
        // Pulls one field's value from the state manager into the instance, where the number is
        // the position in dnFieldNames (9 is encodedKey, 33 userKey). String fields use
        // replacingStringField; all others use replacingObjectField with a cast to the declared
        // type.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        switch(index) {
            case 0:
                this.amount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 1:
                this.balance = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 2:
                this.branchKey = dnStateManager.replacingStringField(this, index);
                return;
            case 3:
                this.centreKey = dnStateManager.replacingStringField(this, index);
                return;
            case 4:
                this.comment = dnStateManager.replacingStringField(this, index);
                return;
            case 5:
                this.creationDate = ((java.util.Date) dnStateManager.replacingObjectField(this, index));
                return;
            case 6:
                this.deferredInterestAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 7:
                this.deferredTaxOnInterestAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 8:
                this.details = ((com.valbetra.accounts.shared.model.TransactionDetails) dnStateManager.replacingObjectField(this, index));
                return;
            case 9:
                this.encodedKey = dnStateManager.replacingStringField(this, index);
                return;
            case 10:
                this.entryDate = ((java.util.Date) dnStateManager.replacingObjectField(this, index));
                return;
            case 11:
                this.feesAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 12:
                this.indexInterestRate = ((com.valbetra.core.shared.model.IndexRate) dnStateManager.replacingObjectField(this, index));
                return;
            case 13:
                this.interestAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 14:
                this.interestRate = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 15:
                this.loanPredefinedFeeAmounts = ((java.util.List) dnStateManager.replacingObjectField(this, index));
                return;
            case 16:
                this.loanTransactionTerms = ((com.valbetra.loans.shared.model.LoanTransactionTerms) dnStateManager.replacingObjectField(this, index));
                return;
            case 17:
                this.migrationEvent = ((com.valbetra.admin.shared.model.DataMigrationEvent) dnStateManager.replacingObjectField(this, index));
                return;
            case 18:
                this.originalAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 19:
                this.originalCurrencyCode = dnStateManager.replacingStringField(this, index);
                return;
            case 20:
                this.parentAccountKey = dnStateManager.replacingStringField(this, index);
                return;
            case 21:
                this.parentLoanTransactionKey = dnStateManager.replacingStringField(this, index);
                return;
            case 22:
                this.penaltyAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 23:
                this.principalAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 24:
                this.productTypeKey = dnStateManager.replacingStringField(this, index);
                return;
            case 25:
                this.reversalTransactionKey = dnStateManager.replacingStringField(this, index);
                return;
            case 26:
                this.taxOnFeesAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 27:
                this.taxOnInterestAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 28:
                this.taxOnPenaltyAmount = ((java.math.BigDecimal) dnStateManager.replacingObjectField(this, index));
                return;
            case 29:
                this.taxRate = ((com.valbetra.core.shared.model.IndexRate) dnStateManager.replacingObjectField(this, index));
                return;
            case 30:
                this.tillKey = dnStateManager.replacingStringField(this, index);
                return;
            case 31:
                this.transactionId = ((java.lang.Long) dnStateManager.replacingObjectField(this, index));
                return;
            case 32:
                this.type = ((com.valbetra.loans.shared.model.LoanTransactionType) dnStateManager.replacingObjectField(this, index));
                return;
            case 33:
                this.userKey = dnStateManager.replacingStringField(this, index);
                return;
        }
        // Reached only for a number outside 0 to 33, since every listed case returns.
        throw new IllegalArgumentException("out of field index :" + index);
    }

    public void dnProvideField(int index) {
        // Mirror of dnReplaceField under the same numbering. Adding a managed field means
        // extending this switch, dnReplaceField, dnCopyField, the names, types and flags arrays
        // and dnGetManagedFieldCount together.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        switch(index) {
            case 0:
                dnStateManager.providedObjectField(this, index, this.amount);
                return;
            case 1:
                dnStateManager.providedObjectField(this, index, this.balance);
                return;
            case 2:
                dnStateManager.providedStringField(this, index, this.branchKey);
                return;
            case 3:
                dnStateManager.providedStringField(this, index, this.centreKey);
                return;
            case 4:
                dnStateManager.providedStringField(this, index, this.comment);
                return;
            case 5:
                dnStateManager.providedObjectField(this, index, this.creationDate);
                return;
            case 6:
                dnStateManager.providedObjectField(this, index, this.deferredInterestAmount);
                return;
            case 7:
                dnStateManager.providedObjectField(this, index, this.deferredTaxOnInterestAmount);
                return;
            case 8:
                dnStateManager.providedObjectField(this, index, this.details);
                return;
            case 9:
                dnStateManager.providedStringField(this, index, this.encodedKey);
                return;
            case 10:
                dnStateManager.providedObjectField(this, index, this.entryDate);
                return;
            case 11:
                dnStateManager.providedObjectField(this, index, this.feesAmount);
                return;
            case 12:
                dnStateManager.providedObjectField(this, index, this.indexInterestRate);
                return;
            case 13:
                dnStateManager.providedObjectField(this, index, this.interestAmount);
                return;
            case 14:
                dnStateManager.providedObjectField(this, index, this.interestRate);
                return;
            case 15:
                dnStateManager.providedObjectField(this, index, this.loanPredefinedFeeAmounts);
                return;
            case 16:
                dnStateManager.providedObjectField(this, index, this.loanTransactionTerms);
                return;
            case 17:
                dnStateManager.providedObjectField(this, index, this.migrationEvent);
                return;
            case 18:
                dnStateManager.providedObjectField(this, index, this.originalAmount);
                return;
            case 19:
                dnStateManager.providedStringField(this, index, this.originalCurrencyCode);
                return;
            case 20:
                dnStateManager.providedStringField(this, index, this.parentAccountKey);
                return;
            case 21:
                dnStateManager.providedStringField(this, index, this.parentLoanTransactionKey);
                return;
            case 22:
                dnStateManager.providedObjectField(this, index, this.penaltyAmount);
                return;
            case 23:
                dnStateManager.providedObjectField(this, index, this.principalAmount);
                return;
            case 24:
                dnStateManager.providedStringField(this, index, this.productTypeKey);
                return;
            case 25:
                dnStateManager.providedStringField(this, index, this.reversalTransactionKey);
                return;
            case 26:
                dnStateManager.providedObjectField(this, index, this.taxOnFeesAmount);
                return;
            case 27:
                dnStateManager.providedObjectField(this, index, this.taxOnInterestAmount);
                return;
            case 28:
                dnStateManager.providedObjectField(this, index, this.taxOnPenaltyAmount);
                return;
            case 29:
                dnStateManager.providedObjectField(this, index, this.taxRate);
                return;
            case 30:
                dnStateManager.providedStringField(this, index, this.tillKey);
                return;
            case 31:
                dnStateManager.providedObjectField(this, index, this.transactionId);
                return;
            case 32:
                dnStateManager.providedObjectField(this, index, this.type);
                return;
            case 33:
                dnStateManager.providedStringField(this, index, this.userKey);
                return;
        }
        throw new IllegalArgumentException("out of field index :" + index);
    }

    protected final void dnCopyField(com.valbetra.loans.shared.model.LoanTransaction obj, int index) {
        // Copies one field by plain assignment, so lists, dates, BigDecimals and related objects
        // end up shared by reference with the source instance.
        switch(index) {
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
                this.deferredInterestAmount = obj.deferredInterestAmount;
                break;
            case 7:
                this.deferredTaxOnInterestAmount = obj.deferredTaxOnInterestAmount;
                break;
            case 8:
                this.details = obj.details;
                break;
            case 9:
                this.encodedKey = obj.encodedKey;
                break;
            case 10:
                this.entryDate = obj.entryDate;
                break;
            case 11:
                this.feesAmount = obj.feesAmount;
                break;
            case 12:
                this.indexInterestRate = obj.indexInterestRate;
                break;
            case 13:
                this.interestAmount = obj.interestAmount;
                break;
            case 14:
                this.interestRate = obj.interestRate;
                break;
            case 15:
                this.loanPredefinedFeeAmounts = obj.loanPredefinedFeeAmounts;
                break;
            case 16:
                this.loanTransactionTerms = obj.loanTransactionTerms;
                break;
            case 17:
                this.migrationEvent = obj.migrationEvent;
                break;
            case 18:
                this.originalAmount = obj.originalAmount;
                break;
            case 19:
                this.originalCurrencyCode = obj.originalCurrencyCode;
                break;
            case 20:
                this.parentAccountKey = obj.parentAccountKey;
                break;
            case 21:
                this.parentLoanTransactionKey = obj.parentLoanTransactionKey;
                break;
            case 22:
                this.penaltyAmount = obj.penaltyAmount;
                break;
            case 23:
                this.principalAmount = obj.principalAmount;
                break;
            case 24:
                this.productTypeKey = obj.productTypeKey;
                break;
            case 25:
                this.reversalTransactionKey = obj.reversalTransactionKey;
                break;
            case 26:
                this.taxOnFeesAmount = obj.taxOnFeesAmount;
                break;
            case 27:
                this.taxOnInterestAmount = obj.taxOnInterestAmount;
                break;
            case 28:
                this.taxOnPenaltyAmount = obj.taxOnPenaltyAmount;
                break;
            case 29:
                this.taxRate = obj.taxRate;
                break;
            case 30:
                this.tillKey = obj.tillKey;
                break;
            case 31:
                this.transactionId = obj.transactionId;
                break;
            case 32:
                this.type = obj.type;
                break;
            case 33:
                this.userKey = obj.userKey;
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        // Both objects must have the same state manager, and this instance must have one. Fields
        // are copied from the other instance in reverse array order.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof com.valbetra.loans.shared.model.LoanTransaction)) throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanTransaction");
        com.valbetra.loans.shared.model.LoanTransaction other = (com.valbetra.loans.shared.model.LoanTransaction) obj;
        if (dnStateManager != other.dnStateManager) throw new IllegalArgumentException("state managers do not match");
        for (int i = fieldNumbers.length - 1; i >= 0; --i) dnCopyField(other, fieldNumbers[i]);
    }

    private static final String[] __dnFieldNamesInit() {
        // Managed field names in alphabetical order; each name's index is the field number used by
        // every switch and BitSet in this class, such as comment at 4. The non-persistent
        // customInformation is not in the list.
        return new String[] { "amount", "balance", "branchKey", "centreKey", "comment", "creationDate", "deferredInterestAmount", "deferredTaxOnInterestAmount", "details", "encodedKey", "entryDate", "feesAmount", "indexInterestRate", "interestAmount", "interestRate", "loanPredefinedFeeAmounts", "loanTransactionTerms", "migrationEvent", "originalAmount", "originalCurrencyCode", "parentAccountKey", "parentLoanTransactionKey", "penaltyAmount", "principalAmount", "productTypeKey", "reversalTransactionKey", "taxOnFeesAmount", "taxOnInterestAmount", "taxOnPenaltyAmount", "taxRate", "tillKey", "transactionId", "type", "userKey" };
    }

    private static final Class[] __dnFieldTypesInit() {
        // Types in the same order as the names, loaded through ___dn$loadClass, so a missing class
        // fails class initialisation with NoClassDefFoundError.
        return new Class[] { ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.accounts.shared.model.TransactionDetails"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanTransactionTerms"), ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.core.shared.model.IndexRate"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Long"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanTransactionType"), ___dn$loadClass("java.lang.String") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        // Flag bytes in names order. Positions 9, 15 and 17 (encodedKey, loanPredefinedFeeAmounts
        // and migrationEvent) hold values that differ from the rest, and those three fields also
        // have accessors that skip the dnFlags test.
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 10, 21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        // No persistable superclass contributes fields, so numbering starts at 0.
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        // Must equal the length of the names, types and flags arrays, which is 34.
        return 34;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    public static Class ___dn$loadClass(String className) {
        try {
            // Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
            // static array initializers need no exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private Object dnSuperClone() throws CloneNotSupportedException {
        // The copy drops the state manager and has dnFlags reset to 0, so its setters write fields
        // directly. All other fields, dnDetachedState included, are shared with the original by
        // reference.
        com.valbetra.loans.shared.model.LoanTransaction o = (com.valbetra.loans.shared.model.LoanTransaction) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // An attached manager can prepare the fields before defaultWriteObject writes the
        // non-transient ones, dnDetachedState and customInformation among them.
        dnPreSerialize();
        out.defaultWriteObject();
    }

    private static BigDecimal dnGetamount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Guarded getter pattern used by most fields. With a manager attached (dnFlags above 0)
        // and the field not yet loaded, the manager supplies the value. On a detached copy, a
        // field outside the detached set (slot 2, bit 0 here) throws
        // JDODetachedFieldAccessException. Otherwise the raw field is returned.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 0))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 0, objPC.amount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(0))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"amount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.amount;
    }

    private static void dnSetamount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        // Guarded setter pattern. With no manager or dnFlags of 0 the field is written directly,
        // and a detached copy sets bit 0 in slot 3 so dnIsDirty reports the change. Otherwise
        // setObjectField passes the old and new value to the manager.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.amount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(0);
        } else objPC.dnStateManager.setObjectField(objPC, 0, objPC.amount, value);
    }

    private static BigDecimal dnGetbalance(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Balance is field 1. getBalance wraps it in Money, and it is null on a new instance.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 1))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 1, objPC.balance));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(1))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"balance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.balance;
    }

    private static void dnSetbalance(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        // In this class only setBalance calls this, with the BigDecimal taken out of its Money
        // argument.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.balance = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(1);
        } else objPC.dnStateManager.setObjectField(objPC, 1, objPC.balance, value);
    }

    private static String dnGetbranchKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // String fields are read with getStringField instead of getObjectField; branchKey is field
        // 2.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 2))) return objPC.dnStateManager.getStringField(objPC, 2, objPC.branchKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(2))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"branchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.branchKey;
    }

    private static void dnSetbranchKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        // Branch key writes use setStringField under field number 2.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.branchKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(2);
        } else objPC.dnStateManager.setStringField(objPC, 2, objPC.branchKey, value);
    }

    private static String dnGetcentreKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Centre key, field 3; a detached copy without it makes getCentreKey throw.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 3))) return objPC.dnStateManager.getStringField(objPC, 3, objPC.centreKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(3))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"centreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.centreKey;
    }

    private static void dnSetcentreKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.centreKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(3);
        } else objPC.dnStateManager.setStringField(objPC, 3, objPC.centreKey, value);
    }

    private static String dnGetcomment(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Comment, field 4; only getComment reads it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 4))) return objPC.dnStateManager.getStringField(objPC, 4, objPC.comment);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(4))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"comment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.comment;
    }

    private static void dnSetcomment(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        // setComment writes here; on a detached copy bit 4 of the modified set makes dnIsDirty
        // return true.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.comment = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(4);
        } else objPC.dnStateManager.setStringField(objPC, 4, objPC.comment, value);
    }

    private static java.util.Date dnGetcreationDate(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Creation date, field 5, read with getObjectField and cast back to Date.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 5))) return ((java.util.Date) objPC.dnStateManager.getObjectField(objPC, 5, objPC.creationDate));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(5))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.creationDate;
    }

    private static void dnSetcreationDate(com.valbetra.loans.shared.model.LoanTransaction objPC, java.util.Date value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.creationDate = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(5);
        } else objPC.dnStateManager.setObjectField(objPC, 5, objPC.creationDate, value);
    }

    private static BigDecimal dnGetdeferredInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Deferred interest, field 6, read by getDeferredInterestAmount and therefore by
        // getTransactionAmounts.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 6))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 6, objPC.deferredInterestAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(6))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"deferredInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.deferredInterestAmount;
    }

    private static void dnSetdeferredInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.deferredInterestAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(6);
        } else objPC.dnStateManager.setObjectField(objPC, 6, objPC.deferredInterestAmount, value);
    }

    private static BigDecimal dnGetdeferredTaxOnInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Deferred tax on interest, field 7; getTransactionAmounts also needs it on detached
        // copies.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 7))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 7, objPC.deferredTaxOnInterestAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(7))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"deferredTaxOnInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.deferredTaxOnInterestAmount;
    }

    private static void dnSetdeferredTaxOnInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.deferredTaxOnInterestAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(7);
        } else objPC.dnStateManager.setObjectField(objPC, 7, objPC.deferredTaxOnInterestAmount, value);
    }

    private static com.valbetra.accounts.shared.model.TransactionDetails dnGetdetails(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Details, field 8, belong to the default fetch group and both complete groups, so copies
        // loaded with any of them carry the field.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 8))) return ((com.valbetra.accounts.shared.model.TransactionDetails) objPC.dnStateManager.getObjectField(objPC, 8, objPC.details));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(8))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"details\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.details;
    }

    private static void dnSetdetails(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.accounts.shared.model.TransactionDetails value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.details = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(8);
        } else objPC.dnStateManager.setObjectField(objPC, 8, objPC.details, value);
    }

    private static String dnGetencodedKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Unguarded: returns the raw key even on a detached copy or before other fields load,
        // since the key is filled from the object id when the instance is created.
        return objPC.encodedKey;
    }

    private static void dnSetencodedKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        // Ignores dnFlags: any attached manager receives the write, otherwise the field is
        // assigned directly, and a detached copy also gets bit 9 marked.
        if (objPC.dnStateManager == null) objPC.encodedKey = value; else objPC.dnStateManager.setStringField(objPC, 9, objPC.encodedKey, value);
        if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(9);
    }

    private static java.util.Date dnGetentryDate(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Entry date, field 10; three of the four toString branches read it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 10))) return ((java.util.Date) objPC.dnStateManager.getObjectField(objPC, 10, objPC.entryDate));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(10))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"entryDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.entryDate;
    }

    private static void dnSetentryDate(com.valbetra.loans.shared.model.LoanTransaction objPC, java.util.Date value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.entryDate = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(10);
        } else objPC.dnStateManager.setObjectField(objPC, 10, objPC.entryDate, value);
    }

    private static BigDecimal dnGetfeesAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Fees amount, field 11, read by getFeesAmount, hasAmount and toString.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 11))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 11, objPC.feesAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(11))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.feesAmount;
    }

    private static void dnSetfeesAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.feesAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(11);
        } else objPC.dnStateManager.setObjectField(objPC, 11, objPC.feesAmount, value);
    }

    private static com.valbetra.core.shared.model.IndexRate dnGetindexInterestRate(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Index interest rate, field 12; toString tests it before the terms field.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 12))) return ((com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager.getObjectField(objPC, 12, objPC.indexInterestRate));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(12))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"indexInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.indexInterestRate;
    }

    private static void dnSetindexInterestRate(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.core.shared.model.IndexRate value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.indexInterestRate = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(12);
        } else objPC.dnStateManager.setObjectField(objPC, 12, objPC.indexInterestRate, value);
    }

    private static BigDecimal dnGetinterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Interest amount, field 13, read by getInterestAmount, hasAmount and toString.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 13))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 13, objPC.interestAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(13))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestAmount;
    }

    private static void dnSetinterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(13);
        } else objPC.dnStateManager.setObjectField(objPC, 13, objPC.interestAmount, value);
    }

    private static BigDecimal dnGetinterestRate(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Interest rate, field 14; only getInterestRate reads it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 14))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 14, objPC.interestRate));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(14))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.interestRate;
    }

    private static void dnSetinterestRate(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRate = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(14);
        } else objPC.dnStateManager.setObjectField(objPC, 14, objPC.interestRate, value);
    }

    private static java.util.List dnGetloanPredefinedFeeAmounts(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // The fee-list getter asks the manager whenever the field is not loaded, whatever dnFlags
        // holds. A detached copy also accepts the field if it was set after detaching (slot 3, bit
        // 15), so a list given through setPredefinedFeeAmounts stays readable.
        if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 15))) return ((java.util.List) objPC.dnStateManager.getObjectField(objPC, 15, objPC.loanPredefinedFeeAmounts));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(15)) && (!((BitSet) objPC.dnDetachedState[3]).get(15))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPredefinedFeeAmounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.loanPredefinedFeeAmounts;
    }

    private static void dnSetloanPredefinedFeeAmounts(com.valbetra.loans.shared.model.LoanTransaction objPC, java.util.List value) {
        // Ignores dnFlags like the key setter: any attached manager receives the new list, even
        // while dnFlags is 0.
        if (objPC.dnStateManager == null) objPC.loanPredefinedFeeAmounts = value; else objPC.dnStateManager.setObjectField(objPC, 15, objPC.loanPredefinedFeeAmounts, value);
        if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(15);
    }

    private static com.valbetra.loans.shared.model.LoanTransactionTerms dnGetloanTransactionTerms(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Loan transaction terms, field 16; toString reads it only when there is no component
        // amount and no index rate.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 16))) return ((com.valbetra.loans.shared.model.LoanTransactionTerms) objPC.dnStateManager.getObjectField(objPC, 16, objPC.loanTransactionTerms));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(16))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanTransactionTerms\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.loanTransactionTerms;
    }

    private static void dnSetloanTransactionTerms(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.loans.shared.model.LoanTransactionTerms value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.loanTransactionTerms = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(16);
        } else objPC.dnStateManager.setObjectField(objPC, 16, objPC.loanTransactionTerms, value);
    }

    private static com.valbetra.admin.shared.model.DataMigrationEvent dnGetmigrationEvent(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Same shape as the fee-list getter: not gated by dnFlags, and on a detached copy usable
        // once the field is set after detaching (slot 3, bit 17).
        if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 17))) return ((com.valbetra.admin.shared.model.DataMigrationEvent) objPC.dnStateManager.getObjectField(objPC, 17, objPC.migrationEvent));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(17)) && (!((BitSet) objPC.dnDetachedState[3]).get(17))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.migrationEvent;
    }

    private static void dnSetmigrationEvent(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.admin.shared.model.DataMigrationEvent value) {
        // Same shape as the fee-list setter, marking bit 17 on a detached copy.
        if (objPC.dnStateManager == null) objPC.migrationEvent = value; else objPC.dnStateManager.setObjectField(objPC, 17, objPC.migrationEvent, value);
        if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(17);
    }

    private static BigDecimal dnGetoriginalAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Original amount, field 18, wrapped by getOriginalAmount.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 18))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 18, objPC.originalAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(18))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"originalAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.originalAmount;
    }

    private static void dnSetoriginalAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.originalAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(18);
        } else objPC.dnStateManager.setObjectField(objPC, 18, objPC.originalAmount, value);
    }

    private static String dnGetoriginalCurrencyCode(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Original currency code, field 19, read with getStringField.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 19))) return objPC.dnStateManager.getStringField(objPC, 19, objPC.originalCurrencyCode);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(19))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"originalCurrencyCode\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.originalCurrencyCode;
    }

    private static void dnSetoriginalCurrencyCode(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.originalCurrencyCode = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(19);
        } else objPC.dnStateManager.setStringField(objPC, 19, objPC.originalCurrencyCode, value);
    }

    private static String dnGetparentAccountKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Parent account key, field 20.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 20))) return objPC.dnStateManager.getStringField(objPC, 20, objPC.parentAccountKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(20))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.parentAccountKey;
    }

    private static void dnSetparentAccountKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.parentAccountKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(20);
        } else objPC.dnStateManager.setStringField(objPC, 20, objPC.parentAccountKey, value);
    }

    private static String dnGetparentLoanTransactionKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Parent loan transaction key, field 21; getLinkedLoanTransactionKey reads it as well.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 21))) return objPC.dnStateManager.getStringField(objPC, 21, objPC.parentLoanTransactionKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(21))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"parentLoanTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.parentLoanTransactionKey;
    }

    private static void dnSetparentLoanTransactionKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.parentLoanTransactionKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(21);
        } else objPC.dnStateManager.setStringField(objPC, 21, objPC.parentLoanTransactionKey, value);
    }

    private static BigDecimal dnGetpenaltyAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Penalty amount, field 22, read by getPenaltyAmount, hasAmount and toString.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 22))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 22, objPC.penaltyAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(22))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.penaltyAmount;
    }

    private static void dnSetpenaltyAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.penaltyAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(22);
        } else objPC.dnStateManager.setObjectField(objPC, 22, objPC.penaltyAmount, value);
    }

    private static BigDecimal dnGetprincipalAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Principal amount, field 23, read by getPrincipalAmount, hasAmount and toString.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 23))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 23, objPC.principalAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(23))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalAmount;
    }

    private static void dnSetprincipalAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.principalAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(23);
        } else objPC.dnStateManager.setObjectField(objPC, 23, objPC.principalAmount, value);
    }

    private static String dnGetproductTypeKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Product type key, field 24.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 24))) return objPC.dnStateManager.getStringField(objPC, 24, objPC.productTypeKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(24))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.productTypeKey;
    }

    private static void dnSetproductTypeKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.productTypeKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(24);
        } else objPC.dnStateManager.setStringField(objPC, 24, objPC.productTypeKey, value);
    }

    private static String dnGetreversalTransactionKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Reversal transaction key, field 25; wasReversed reads through here, so a detached copy
        // needs this field detached.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 25))) return objPC.dnStateManager.getStringField(objPC, 25, objPC.reversalTransactionKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(25))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"reversalTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.reversalTransactionKey;
    }

    private static void dnSetreversalTransactionKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.reversalTransactionKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(25);
        } else objPC.dnStateManager.setStringField(objPC, 25, objPC.reversalTransactionKey, value);
    }

    private static BigDecimal dnGettaxOnFeesAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Tax on fees, field 26; getTransactionAmounts reads it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 26))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 26, objPC.taxOnFeesAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(26))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnFeesAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnFeesAmount;
    }

    private static void dnSettaxOnFeesAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.taxOnFeesAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(26);
        } else objPC.dnStateManager.setObjectField(objPC, 26, objPC.taxOnFeesAmount, value);
    }

    private static BigDecimal dnGettaxOnInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Tax on interest, field 27; hasAmount and getTransactionAmounts read it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 27))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 27, objPC.taxOnInterestAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(27))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnInterestAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnInterestAmount;
    }

    private static void dnSettaxOnInterestAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.taxOnInterestAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(27);
        } else objPC.dnStateManager.setObjectField(objPC, 27, objPC.taxOnInterestAmount, value);
    }

    private static BigDecimal dnGettaxOnPenaltyAmount(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Tax on penalty, field 28; getTransactionAmounts reads it.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 28))) return ((java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 28, objPC.taxOnPenaltyAmount));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(28))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxOnPenaltyAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxOnPenaltyAmount;
    }

    private static void dnSettaxOnPenaltyAmount(com.valbetra.loans.shared.model.LoanTransaction objPC, BigDecimal value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.taxOnPenaltyAmount = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(28);
        } else objPC.dnStateManager.setObjectField(objPC, 28, objPC.taxOnPenaltyAmount, value);
    }

    private static com.valbetra.core.shared.model.IndexRate dnGettaxRate(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Tax rate, field 29, read with getObjectField and cast to IndexRate.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 29))) return ((com.valbetra.core.shared.model.IndexRate) objPC.dnStateManager.getObjectField(objPC, 29, objPC.taxRate));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(29))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.taxRate;
    }

    private static void dnSettaxRate(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.core.shared.model.IndexRate value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.taxRate = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(29);
        } else objPC.dnStateManager.setObjectField(objPC, 29, objPC.taxRate, value);
    }

    private static String dnGettillKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Till key, field 30.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 30))) return objPC.dnStateManager.getStringField(objPC, 30, objPC.tillKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(30))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"tillKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.tillKey;
    }

    private static void dnSettillKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.tillKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(30);
        } else objPC.dnStateManager.setStringField(objPC, 30, objPC.tillKey, value);
    }

    private static java.lang.Long dnGettransactionId(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Transaction id, field 31, stored as a boxed Long.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 31))) return ((java.lang.Long) objPC.dnStateManager.getObjectField(objPC, 31, objPC.transactionId));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(31))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"transactionId\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.transactionId;
    }

    private static void dnSettransactionId(com.valbetra.loans.shared.model.LoanTransaction objPC, java.lang.Long value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.transactionId = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(31);
        } else objPC.dnStateManager.setObjectField(objPC, 31, objPC.transactionId, value);
    }

    private static com.valbetra.loans.shared.model.LoanTransactionType dnGettype(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // Type, field 32; isReversal and toString both read it through here.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 32))) return ((com.valbetra.loans.shared.model.LoanTransactionType) objPC.dnStateManager.getObjectField(objPC, 32, objPC.type));
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(32))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"type\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.type;
    }

    private static void dnSettype(com.valbetra.loans.shared.model.LoanTransaction objPC, com.valbetra.loans.shared.model.LoanTransactionType value) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.type = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(32);
        } else objPC.dnStateManager.setObjectField(objPC, 32, objPC.type, value);
    }

    private static String dnGetuserKey(com.valbetra.loans.shared.model.LoanTransaction objPC) {
        // User key, field 33, the last managed field number.
        if (((objPC.dnFlags > 0) && (objPC.dnStateManager != null)) && (!objPC.dnStateManager.isLoaded(objPC, 33))) return objPC.dnStateManager.getStringField(objPC, 33, objPC.userKey);
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(33))) throw new JDODetachedFieldAccessException("You have just attempted to access field \"userKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.userKey;
    }

    private static void dnSetuserKey(com.valbetra.loans.shared.model.LoanTransaction objPC, String value) {
        // Last setter in the field table; the bit it marks, 33, is the highest index in the
        // detached BitSets.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.userKey = value;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(33);
        } else objPC.dnStateManager.setStringField(objPC, 33, objPC.userKey, value);
    }
}
