/*
 * Persistent definition of a savings product, holding the settings that its accounts use: product
 * type, interest and overdraft rate settings, opening-balance, withdrawal and maturity limits,
 * fees, currencies, document templates and accounting setup. Public accessors never read or write
 * a persistent field directly. They call private static dn-prefixed helpers, which defer to the
 * DataNucleus StateManager in dnStateManager while the object is managed, and check the BitSets in
 * dnDetachedState while it is detached. Each persistent field has a fixed number from 0 to 40,
 * equal to its position in the alphabetical dnFieldNames array. The switch statements in
 * dnReplaceField, dnProvideField and dnCopyField, and the bits in the detached state, all use that
 * same number. Money limits are stored as BigDecimal and wrapped in Money on the way out, while
 * charge frequency, counts and rate tiers live on the nested InterestProductSettings objects.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounting.shared.util.ProductUtils;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.Product;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import javax.jdo.annotations.Join;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Defines a product for your savings accounts. It holds specific characteristics like interest rate, balance and interest computation
 * methods, and other parameters.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({@FetchGroup(name = "templates", members = @Persistent(name = "templates")),
        @FetchGroup(name = "fees", members = @Persistent(name = "savingsFees"))})
public class SavingsProduct implements Serializable, HasPredefinedFees, HasGLProductRule, HasIdGenerator,
        Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    // Fixed stream version for Java serialization; changing it makes previously serialized
    // instances fail to deserialize with InvalidClassException.
    private static final long serialVersionUID = 8758666173845959749L;

    /**
     * Maximum number of interest payment dates.
     */
    public static final int MAXIMUM_INTEREST_PAYMENT_DATES = 12;

    // Primary key, filled on persist with a UUID hex string whose 32 characters fit the declared
    // column length. It is field number 11 and backs the single-field StringId identity, which is
    // why dnGetencodedKey reads it without asking the state manager or checking detached bits.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * the (user-defined) identifier for the product (see {@link #getIdGeneratorType} and {@link #getIdPattern}).
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    /**
     * User defined name
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    /**
     * creation date of the entity
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /**
     * last modification date of the entity
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * can be applied to groups
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_GROUPS)
    private Boolean forGroups = true;

    /**
     * can be applied to individuals
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_INDIVIDUALS)
    private Boolean forIndividuals = true;

    // Savings kind, REGULAR_SAVINGS on a new product. isTermProduct treats FIXED_DEPOSIT and
    // SAVINGS_PLAN as term products, isInvestorProduct and isInvestor test for INVESTOR_ACCOUNT,
    // and getProductCategory hands this same value back as the ProductCategory.
    @Persistent
    private SavingsType productType = SavingsType.REGULAR_SAVINGS;

    /**
     * Defines where to pay the interests to
     */
    @Persistent
    private boolean interestPaidIntoAccount = false;

    /**
     * Holds all parameters for interest rate.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "SAVINGSPRODUCT_INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTPRODUCTSETTINGS", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, name = "INTERESTRATESETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_SETTINGS)
    private InterestProductSettings interestRateSettings = new InterestProductSettings();

    /**
     * Defines the interest calculation balance
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_BALANCE)
    private InterestCalculationBalance interestCalculationBalance;

    /**
     * Configures the product as activated or not
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean activated = false;

    /**
     * Defines the interest payment points, when interest should be paid to the saving accounts.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_POINT)
    private InterestPaymentPoint interestPaymentPoint;

    /**
     * Holds the dates when the interest is paid to the saving accounts.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.INTEREST_PAYMENT_DATES)
    private List<DateDTO> interestPaymentDates;

    /**
     * Indicates if the interest should be added to blocked amount or not.
     */
    @Persistent
    private boolean collectInterestWhenLocked = true;

    // Optional suggested deposit; null means no recommendation, which hasRecommendedDepositAmount
    // reports. Like the other BigDecimal amounts below, its column has precision 50 and scale 10,
    // so stored values carry ten decimal places.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.RECOMMENDED_DEPOSIT_AMOUNT)
    private BigDecimal recommendedDepositAmount = null;

    /**
     * Holds maximum withdrawal for the product
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_WITHDRAWAL_AMOUNT)
    private BigDecimal maxWidthdrawlAmount = null;

    /**
     * Holds minimal opening balance for the product
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_OPENING_BALANCE)
    private BigDecimal minOpeningBalance = null;

    /**
     * Holds maximal opening balance for the product
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_OPENING_BALANCE)
    private BigDecimal maxOpeningBalance = null;

    /**
     * The default opening balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_OPENING_BALANCE)
    private BigDecimal defaultOpeningBalance = null;

    /**
     * minimum length of the term
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_MATURITY_PERIOD)
    private Integer minMaturityPeriod = null;

    /**
     * maximum length of the term
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_MATURITY_PERIOD)
    private Integer maxMaturityPeriod = null;

    /**
     * default length of the term
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_MATURITY_PERIOD)
    private Integer defaultMaturityPeriod = null;

    /**
     * Holds parameters for over draft interest rate.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "OVERDRAFT_INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT,
            table = "INTERESTPRODUCTSETTINGS", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, name = "OVERDRAFTINTERESTRATESETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS)
    private InterestProductSettings overdraftInterestRateSettings = null;

    /**
     * Defines the number of days in year method for the overdraft interest calculation
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_DAYS_IN_YEAR)
    private DaysInYearMethod overdraftDaysInYear = null;

    /**
     * Defines the number of days in year method for the interest calculation
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_DAYS_IN_YEAR)
    private DaysInYearMethod interestDaysInYear = null;

    /**
     * Holds limit for over draft for the product
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.OVERDRAFT_LIMIT)
    private BigDecimal maxOverdraftLimit = new BigDecimal(0);

    /**
     * Indicates if the over draft is allowed
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_OVERDRAFT)
    private boolean allowOverdraft = false;

    /**
     * the maturity period unit
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MATURITY_PERIOD_UNIT)
    private MaturityPeriodUnit maturityPeriodUnit = null;

    /**
     * the product description
     */
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String description;

    /**
     * Defines fees that must be charged from each saving account, which creates automatically.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureActivity(field = FieldChangeName.SAVING_FEES)
    private List<PredefinedFee> savingsFees = null;

    /**
     * Allow arbitrary fees
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_ARBITRARY_FEES)
    private boolean allowArbitraryFees = false;

    // ID generation mode used with idPattern through the HasIdGenerator accessors; RANDOM_PATTERN
    // on a new product.
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

    /**
     * The pattern to be used for ID generation when its done from the pattern.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";

    // Accounting methodology, NONE on a new product and stored as a VARCHAR of up to 256
    // characters. isAccountingEnabled is true only when this is neither null nor NONE.
    @CaptureChanges(field = FieldChangeName.ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private AccountingMethod accountingMethod = AccountingMethod.NONE;

    /**
     * The list of GLAccounting rules to be used for this product
     */
    @NotPersistent
    @CaptureChanges(field = FieldChangeName.SAVINGS_PRODUCT_RULES, dynamicFieldName = true)
    private List<GLAccountingRule> savingsProductRules = new ArrayList<GLAccountingRule>();


    /**
     * If interest accrued entries during day should be entered when interest accrued or when locked balance changed
     */
    @CaptureChanges(field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private InterestAccruedAccountingMethod interestAccruedAccountingMethod =
            InterestAccruedAccountingMethod.NONE;

    /**
     * Automatically set accounts as dormant after specified number of days of their account state not being updated
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DORMANCY_PERIOD_DAYS)
    private Integer dormancyPeriodDays;

    /**
     * Whether taxes are withheld for savings accounts with this product.
     * 
     * set to false by default
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.WITHHOLD_TAXES_ENABLED)
    private boolean withholdingTaxEnabled = false;


    /**
     * The line of credit requirement of this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LINE_OF_CREDIT_METHOD)
    private LineOfCreditRequirement lineOfCreditRequirement = null;

    /**
     * Document templates associated to this product.
     */
    @Persistent(table = "DOCUMENTTEMPLATEMAPPING")
    @Join(column = "PARENTKEY")
    @Element(dependent = "true", column = "TEMPLATEKEY")
    @Order(column = "INDEX")
    private List<DocumentTemplate> templates = new ArrayList<DocumentTemplate>();

    // Currencies offered by the product, stored in the CURRENCYMAPPING join table keyed by
    // PARENTKEY, with an INDEX column that keeps list order. The elements are not dependent, so
    // deleting the product or dropping an entry leaves the Currency rows in place. The list starts
    // empty, and addCurrency appends to it.
    @Persistent(table = "CURRENCYMAPPING", defaultFetchGroup = "true")
    @Join(column = "PARENTKEY")
    @Element(dependent = "false", column = "CURRENCYCODE")
    @Order(column = "INDEX")
    @CaptureChanges(field = FieldChangeName.CURRENCIES)
    private List<Currency> currencies = new ArrayList<Currency>();

    // Manager of this instance while it is persistent or transactional; null for a transient or
    // detached object. It is transient, so it is never written by writeObject.
    // dnReplaceStateManager and dnNewInstance set it.
    protected transient StateManager dnStateManager;
    // Access mode byte. Read helpers consult the manager only when it is above zero, and write
    // helpers bypass the manager when it is zero. dnNewInstance and a first dnReplaceStateManager
    // set it to 1, and dnReplaceFlags takes the manager's value.
    protected transient byte dnFlags;
    // Detached-state array; a non-null value with a null manager is what dnIsDetached treats as
    // detached. Element 0 holds the object id and element 1 the version, as dnGetObjectId and
    // dnGetVersion read them. Element 2 is a BitSet of fields that were loaded when the object was
    // detached, and element 3 is a BitSet of fields changed since. It is not transient, so
    // serialized copies keep it.
    protected Object[] dnDetachedState;
    // One flag byte per managed field, in dnFieldNames order, filled by __dnFieldFlagsInit and
    // passed unchanged to EnhancementHelper.registerClass.
    private static final byte[] dnFieldFlags;
    // Persistable superclass handed to registerClass; null, because SavingsProduct has no
    // persistable parent.
    private static final Class dnPersistableSuperclass;
    // Declared type of each managed field, aligned by index with dnFieldNames; the five primitive
    // boolean fields appear as Boolean.TYPE.
    private static final Class[] dnFieldTypes;
    // Managed field names in alphabetical order, where a name's position is its field number:
    // encodedKey is 11, name is 33 and templates is 39. dnMakeDirty searches this array by name.
    private static final String[] dnFieldNames;
    // Count of managed fields inherited from a persistable superclass, which is 0 here, so local
    // and absolute field numbers are the same. dnMakeDirty still adds it before touching the
    // detached BitSets.
    private static final int dnInheritedFieldCount;

    // Goes through dnGetencodedKey, which returns the raw field, so the key is readable even on a
    // detached copy that loaded no other field. getProductKey returns the same value.
    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    // Routes through dnSetcreationDate, so a managed instance reports the change to its manager
    // and a detached copy marks field 5 as modified. touch calls this only while the date is still
    // null.
    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    // touch treats a null result as meaning the product has never been stamped. On a detached copy
    // that did not load field 5, this throws JDODetachedFieldAccessException.
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    // Set on every touch call; a detached copy records the change as field 24 modified.
    public void setLastModifiedDate(Date lastModifiedDate) {
        dnSetlastModifiedDate(this, lastModifiedDate);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    // Field 33. On a detached copy, name must have been loaded at detach time, or the read throws
    // JDODetachedFieldAccessException.
    @Override
    public String getName() {
        return dnGetname(this);
    }

    public void setName(String name) {
        dnSetname(this, name);
    }


    // REGULAR_SAVINGS on a new product; the term and investor checks below compare against this
    // value.
    public SavingsType getProductType() {
        return dnGetproductType(this);
    }

    public void setProductType(SavingsType productType) {
        dnSetproductType(this, productType);
    }

    // A new product starts with a fresh InterestProductSettings, so this is non-null unless null
    // was set explicitly. The nested object supplies the charge frequency, count, tiers and
    // min/max rates that the delegating methods below read and write.
    public InterestProductSettings getInterestRateSettings() {
        return dnGetinterestRateSettings(this);
    }

    // Field 23 is mapped as dependent, so under JDO rules the settings object is deleted together
    // with the product. Its foreign key to INTERESTPRODUCTSETTINGS uses RESTRICT on delete.
    public void setInterestRateSettings(InterestProductSettings interestRateSettings) {
        dnSetinterestRateSettings(this, interestRateSettings);
    }

    // Replaces the current settings with InterestProductSettings.newInstance(), dropping any
    // tiers, frequency and rates held by the old object.
    public void createInterestRateSettings() {
        setInterestRateSettings(InterestProductSettings.newInstance());
    }

    // Also gates isInterestRateIsFixed, which returns false whenever this flag is false.
    public boolean isInterestPaidIntoAccount() {
        return dnGetinterestPaidIntoAccount(this);
    }

    public void setInterestPaidIntoAccount(boolean interestPaidIntoAccount) {
        dnSetinterestPaidIntoAccount(this, interestPaidIntoAccount);
    }

    // The product has no frequency field of its own; the value comes from
    // InterestProductSettingsUtils applied to the current interest settings.
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    // Writes into the nested settings object, not into this product's own fields.
    // interestRateSettings must be non-null, or the call throws NullPointerException.
    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    // Read through the same utility class and the same settings object as the frequency, so the
    // two values describe one configuration.
    public Integer getInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils.getInterestChargeFrequencyCount(dnGetinterestRateSettings(this));
    }

    // Like the frequency setter, this needs non-null interestRateSettings and changes only the
    // nested object.
    public void setInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnGetinterestRateSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    // Builds a new InterestChargeFrequencySettings on each call from the two getters above. The
    // product keeps no reference to it, so editing the result leaves the product unchanged.
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(),
                getInterestChargeFrequencyCount());
    }

    // Same lookup as getInterestChargeFrequency, but on overdraftInterestRateSettings, which is
    // null on a new product. The result for null settings depends on InterestProductSettingsUtils.
    public InterestChargeFrequencyMethod getOverdraftInterestChargeFrequency() {
        return InterestProductSettingsUtils
                .getInterestChargeFrequency(dnGetoverdraftInterestRateSettings(this));
    }

    // Requires overdraft settings to exist, for example after createOverdraftInterestRateSettings.
    // On a new product the field is null, and this call throws NullPointerException.
    public void setOverdraftInterestChargeFrequency(
            InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetoverdraftInterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    // Count counterpart of getOverdraftInterestChargeFrequency, read from the same overdraft
    // settings object.
    public Integer getOverdraftInterestChargeFrequencyCount() {
        return InterestProductSettingsUtils
                .getInterestChargeFrequencyCount(dnGetoverdraftInterestRateSettings(this));
    }

    // Needs non-null overdraftInterestRateSettings, like the overdraft frequency setter.
    public void setOverdraftInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnGetoverdraftInterestRateSettings(this).setInterestChargeFrequencyCount(interestChargeFrequencyCount);
    }

    // Pairs the overdraft frequency and count in a new object on every call. The product keeps no
    // reference to it.
    public InterestChargeFrequencySettings getOverdraftInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getOverdraftInterestChargeFrequency(),
                getOverdraftInterestChargeFrequencyCount());
    }

    // No initial value; null on a new product, which hasInterestSettings treats as having no
    // interest settings.
    public InterestCalculationBalance getInterestCalculationBalance() {
        return dnGetinterestCalculationBalance(this);
    }

    public void setInterestCalculationBalance(
            InterestCalculationBalance interestCalculationBalance) {
        dnSetinterestCalculationBalance(this, interestCalculationBalance);
    }

    /**
     * @return <code>true</code> if this product has interest settings, <code>false</code> otherwise
     */
    public boolean hasInterestSettings() {
        // Only interestCalculationBalance is tested. interestRateSettings is non-null from
        // construction and plays no part here.
        return dnGetinterestCalculationBalance(this) != null;
    }

    /**
     * @return <code>true</code> if this product has tiered interest rate terms.
     */
    public boolean hasTieredInterestRateTerms() {
        // The null check comes first because setInterestRateSettings accepts null; each
        // getInterestRateSettings call goes through the read helper again.
        return getInterestRateSettings() != null
                && getInterestRateSettings().hasTieredInteresRateTerms();
    }

    /**
     * @return <code>true</code> if this product has tiered overdraft interest rate terms.
     */
    public boolean hasTieredOverdraftInterestRateTerms() {
        // Overdraft settings stay null until created, so the null check keeps this false for
        // products without overdraft rates.
        return getOverdraftInterestRateSettings() != null
                && getOverdraftInterestRateSettings().hasTieredInteresRateTerms();
    }

    public InterestPaymentPoint getInterestPaymentPoint() {
        return dnGetinterestPaymentPoint(this);
    }

    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        dnSetinterestPaymentPoint(this, interestPaymentPoint);
    }

    // Returns the list held by the product, which is null on a new product, so callers that modify
    // it modify the product's dates.
    public List<DateDTO> getInterestPaymentDates() {
        return dnGetinterestPaymentDates(this);
    }

    public void setInterestPaymentDates(List<DateDTO> interestPaymentDates) {
        dnSetinterestPaymentDates(this, interestPaymentDates);
    }

    // True on a new product.
    public boolean isCollectInterestWhenLocked() {
        return dnGetcollectInterestWhenLocked(this);
    }

    public void setCollectInterestWhenLocked(boolean collectInterestWhenLocked) {
        dnSetcollectInterestWhenLocked(this, collectInterestWhenLocked);
    }

    // Wraps the stored BigDecimal with Money.from on each call. The stored value is null when no
    // recommendation is set.
    public Money getRecommendedDepositAmount() {
        return Money.from(dnGetrecommendedDepositAmount(this));
    }

    // Money overload. It stores getAmount(), or null for a null argument, so passing null clears
    // the value and hasRecommendedDepositAmount turns false.
    public void setRecommendedDepositAmount(Money recommendedDepositAmount) {
        dnSetrecommendedDepositAmount(this, (recommendedDepositAmount != null)
                ? recommendedDepositAmount.getAmount()
                : null);
    }

    // Money view of the raw field; hasMaxWithdrawlAmountConstraints tests the same field for null.
    public Money getMaxWidthdrawlAmount() {
        return Money.from(dnGetmaxWidthdrawlAmount(this));
    }

    // A null argument clears the limit; otherwise only the Money amount is kept.
    public void setMaxWidthdrawlAmount(Money maxWidthdrawlAmount) {
        dnSetmaxWidthdrawlAmount(this, (maxWidthdrawlAmount != null) ? maxWidthdrawlAmount.getAmount()
                : null);
    }

    // Money view of the minimum; hasOpeningBalanceConstraints reads the raw field instead.
    public Money getMinOpeningBalance() {
        return Money.from(dnGetminOpeningBalance(this));
    }

    // A null argument stores null, removing the lower bound.
    public void setMinOpeningBalance(Money minOpeningBalance) {
        dnSetminOpeningBalance(this, (minOpeningBalance != null) ? minOpeningBalance.getAmount() : null);
    }

    // Money view of the maximum; hasOpeningBalanceConstraints counts it when non-null.
    public Money getMaxOpeningBalance() {
        return Money.from(dnGetmaxOpeningBalance(this));
    }

    // BigDecimal overload; stores the argument unchanged, null included. The Money overload
    // further down unwraps getAmount first.
    public void setMaxOpeningBalance(BigDecimal maxOpeningBalance) {
        dnSetmaxOpeningBalance(this, maxOpeningBalance);
    }

    // BigDecimal overload of setRecommendedDepositAmount; stores the value as passed.
    public void setRecommendedDepositAmount(BigDecimal recommendedDepositAmount) {
        dnSetrecommendedDepositAmount(this, recommendedDepositAmount);
    }

    // BigDecimal overload; the value is stored without any check against the opening balances.
    public void setMaxWidthdrawlAmount(BigDecimal maxWidthdrawlAmount) {
        dnSetmaxWidthdrawlAmount(this, maxWidthdrawlAmount);
    }

    // BigDecimal overload; no comparison with maxOpeningBalance is made here.
    public void setMinOpeningBalance(BigDecimal minOpeningBalance) {
        dnSetminOpeningBalance(this, minOpeningBalance);
    }

    // BigDecimal overload; hasDefaulOpeningBalance turns true for any non-null value.
    public void setDefaultOpeningBalance(BigDecimal defaultOpeningBalance) {
        dnSetdefaultOpeningBalance(this, defaultOpeningBalance);
    }


    // Money overload; a null argument clears the upper bound.
    public void setMaxOpeningBalance(Money maxOpeningBalance) {
        dnSetmaxOpeningBalance(this,
                (maxOpeningBalance != null) ? maxOpeningBalance.getAmount() : null);
    }


    // Money view of the default opening balance, which is null unless set.
    public Money getDefaultOpeningBalance() {
        return Money.from(dnGetdefaultOpeningBalance(this));
    }


    // Money overload; stores getAmount(), or null for a null argument.
    public void setDefaultOpeningBalance(Money defaultOpeningBalance) {
        dnSetdefaultOpeningBalance(this,
                (defaultOpeningBalance != null) ? defaultOpeningBalance.getAmount() : null);
    }


    // Measured in maturityPeriodUnit. Null means no minimum, and hasTermLengthConstraints checks
    // it together with the maximum.
    public Integer getMinMaturityPeriod() {
        return dnGetminMaturityPeriod(this);
    }


    // Accepts null; no comparison with the maximum or the default is made here.
    public void setMinMaturityPeriod(Integer minMaturityPeriod) {
        dnSetminMaturityPeriod(this, minMaturityPeriod);
    }


    // Null means no upper bound on the term length.
    public Integer getMaxMaturityPeriod() {
        return dnGetmaxMaturityPeriod(this);
    }


    public void setMaxMaturityPeriod(Integer maxMaturityPeriod) {
        dnSetmaxMaturityPeriod(this, maxMaturityPeriod);
    }


    // Not counted by hasTermLengthConstraints; only the minimum and the maximum are.
    public Integer getDefaultMaturityPeriod() {
        return dnGetdefaultMaturityPeriod(this);
    }


    public void setDefaultMaturityPeriod(Integer defaultMaturityPeriod) {
        dnSetdefaultMaturityPeriod(this, defaultMaturityPeriod);
    }


    // Field 9, stored as LONGVARCHAR; on a detached copy it must have been loaded, or the read
    // throws.
    public String getDescription() {
        return dnGetdescription(this);
    }


    public void setDescription(String description) {
        dnSetdescription(this, description);
    }

    // Null on a new product; it gives the unit for the three maturity period values.
    public void setMaturityPeriodUnit(MaturityPeriodUnit maturityPeriodUnit) {
        dnSetmaturityPeriodUnit(this, maturityPeriodUnit);
    }

    public MaturityPeriodUnit getMaturityPeriodUnit() {
        return dnGetmaturityPeriodUnit(this);
    }

    // Stamps the timestamps. creationDate is set only while it is still null, and lastModifiedDate
    // on every call. Example: touch(d1) on a new product sets both to d1, and a later touch(d2)
    // leaves creationDate at d1 and moves lastModifiedDate to d2. Both writes go through the
    // public setters, so a managed instance reports them to its manager.
    @Override
    public void touch(Date date) {
        if (getCreationDate() == null) {
            setCreationDate(date);
        }
        setLastModifiedDate(date);
    }

    /**
     * Returns false when not set.
     */
    public Boolean isForGroups() {
        // A stored null, possible through setForGroups(null), is reported as false, although a new
        // product starts with true. The field is read twice, each time through the helper.
        if (dnGetforGroups(this) == null) {
            return false;
        }
        return dnGetforGroups(this);
    }

    public void setForGroups(Boolean forGroups) {
        dnSetforGroups(this, forGroups);
    }

    /**
     * Returns false when not set.
     */
    public Boolean isForIndividuals() {
        // Same null-to-false rule as isForGroups; a new product starts with true.
        if (dnGetforIndividuals(this) == null) {
            return false;
        }
        return dnGetforIndividuals(this);
    }

    public void setForIndividuals(Boolean forIndividuals) {
        dnSetforIndividuals(this, forIndividuals);
    }


    // True when either bound is set. Example: minimum 100 and maximum null gives true, and both
    // null gives false. Reads the raw BigDecimal fields, not the Money getters.
    public boolean hasOpeningBalanceConstraints() {
        return dnGetminOpeningBalance(this) != null || dnGetmaxOpeningBalance(this) != null;
    }

    // True for any non-null default, zero included.
    public boolean hasDefaulOpeningBalance() {
        return dnGetdefaultOpeningBalance(this) != null;
    }

    // Null means no withdrawal cap; any stored value, zero included, counts as a constraint.
    public boolean hasMaxWithdrawlAmountConstraints() {
        return dnGetmaxWidthdrawlAmount(this) != null;
    }

    // Reads the raw field, so a recommendation of zero still counts as set.
    public boolean hasRecommendedDepositAmount() {
        return dnGetrecommendedDepositAmount(this) != null;
    }

    // Only the minimum and the maximum count; a defaultMaturityPeriod on its own leaves this
    // false.
    public boolean hasTermLengthConstraints() {
        return dnGetminMaturityPeriod(this) != null || dnGetmaxMaturityPeriod(this) != null;
    }

    // FIXED_DEPOSIT and SAVINGS_PLAN give true; any other value, such as the default
    // REGULAR_SAVINGS or INVESTOR_ACCOUNT, gives false.
    public boolean isTermProduct() {
        return dnGetproductType(this) == SavingsType.FIXED_DEPOSIT || dnGetproductType(this) == SavingsType.SAVINGS_PLAN;
    }

    // Same test as isInvestor; both read field 36.
    public boolean isInvestorProduct() {
        return dnGetproductType(this) == SavingsType.INVESTOR_ACCOUNT;
    }

    // False on a new product; null is accepted and stored.
    public void setActivated(Boolean activated) {
        dnSetactivated(this, activated);
    }

    // Returns the stored Boolean as is, so a stored null comes back as null, unlike isForGroups,
    // which maps null to false.
    @Override
    public Boolean isActivated() {
        return dnGetactivated(this);
    }

    // User-defined identifier, separate from the encodedKey primary key; its column holds at most
    // 32 characters.
    public void setId(String id) {
        dnSetid(this, id);
    }

    // Field 14; on a detached copy it must have been loaded, or the read throws.
    public String getId() {
        return dnGetid(this);
    }

    // BigDecimal form of the overdraft limit. The field starts at zero rather than null, so
    // getMaxOverdraftLimit returns 0 on a new product.
    public void setMaxOverdraftLimit(BigDecimal maxOverdraftLimit) {
        dnSetmaxOverdraftLimit(this, maxOverdraftLimit);
    }

    // Returns the raw BigDecimal; getMaxOverdraftLimitMoney wraps the same field.
    public BigDecimal getMaxOverdraftLimit() {
        return dnGetmaxOverdraftLimit(this);
    }

    // Null unless set; used for overdraft interest, separately from interestDaysInYear.
    public DaysInYearMethod getOverdraftDaysInYear() {
        return dnGetoverdraftDaysInYear(this);
    }

    public void setOverdraftDaysInYear(DaysInYearMethod daysInYear) {
        dnSetoverdraftDaysInYear(this, daysInYear);
    }

    // Null unless set; used for credit interest, separately from overdraftDaysInYear.
    public DaysInYearMethod getInterestDaysInYear() {
        return dnGetinterestDaysInYear(this);
    }

    public void setInterestDaysInYear(DaysInYearMethod daysInYear) {
        dnSetinterestDaysInYear(this, daysInYear);
    }

    // Independent of the overdraft settings and limit; enabling it does not create
    // overdraftInterestRateSettings.
    public void setAllowOverdraft(boolean allowOverdraft) {
        dnSetallowOverdraft(this, allowOverdraft);
    }

    public boolean isAllowOverdraft() {
        return dnGetallowOverdraft(this);
    }

    // Money view of the same field that getMaxOverdraftLimit returns as a BigDecimal.
    public Money getMaxOverdraftLimitMoney() {
        return Money.from(dnGetmaxOverdraftLimit(this));
    }

    // A null argument stores null, not the initial zero.
    public void setMaxOverdraftLimitMoney(Money maxoverdraftLimit) {
        dnSetmaxOverdraftLimit(this,
                maxoverdraftLimit == null ? null : maxoverdraftLimit.getAmount());
    }

    /**
     * Checks if this product has a fixed interest rate for overdraft
     * 
     * @return true, if interest rate is fixed, false otherwise
     */
    public boolean isOverdraftInterestRateFixed() {
        // All three conditions must hold before the comparison; missing overdraft settings or a
        // null bound give false. Example: min 5 and max 5 gives true, and min 3 and max 5 gives
        // false. The comparison goes through BigDecimalUtils.isEqual.
        if (hasOverdraftInterestRateSettings()
                && dnGetoverdraftInterestRateSettings(this).getMinInterestRate() != null
                && dnGetoverdraftInterestRateSettings(this).getMaxInterestRate() != null) {
            return BigDecimalUtils.isEqual(dnGetoverdraftInterestRateSettings(this).getMinInterestRate(),
                    dnGetoverdraftInterestRateSettings(this).getMaxInterestRate());
        }

        return false;
    }

    /**
     * Checks if this product has a fixed interest rate
     * 
     * @return true, if interest rate is fixed, false otherwise
     */
    public boolean isInterestRateIsFixed() {
        // Guarded by isInterestPaidIntoAccount instead of a null check on the settings. When
        // interest is not paid into the account, the result is false whatever the rates are. When
        // it is paid, interestRateSettings must be non-null. Example: paid into the account with
        // min 4 and max 4 gives true.
        if (isInterestPaidIntoAccount() && dnGetinterestRateSettings(this).getMinInterestRate() != null
                && dnGetinterestRateSettings(this).getMaxInterestRate() != null) {
            return BigDecimalUtils.isEqual(dnGetinterestRateSettings(this).getMinInterestRate(),
                    dnGetinterestRateSettings(this).getMaxInterestRate());
        }

        return false;
    }

    // Null until createOverdraftInterestRateSettings or setOverdraftInterestRateSettings stores an
    // object.
    public boolean hasOverdraftInterestRateSettings() {
        return dnGetoverdraftInterestRateSettings(this) != null;
    }

    // Part of HasPredefinedFees; false on a new product.
    @Override
    public boolean getAllowArbitraryFees() {
        return dnGetallowArbitraryFees(this);
    }

    @Override
    public void setAllowArbitraryFees(boolean allowArbitraryFees) {
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    // Package-private raw access to the fee list, which is null on a new product; outside code
    // uses getFees.
    List<PredefinedFee> getSavingsFees() {
        return dnGetsavingsFees(this);
    }

    // Stores the given list reference as field 38.
    void setSavingsFees(List<PredefinedFee> savingsFees) {
        dnSetsavingsFees(this, savingsFees);
    }

    // HasPredefinedFees entry point; stores the caller's list via setSavingsFees, which does not
    // copy it.
    @Override
    public void setFees(List<PredefinedFee> fees) {
        setSavingsFees(fees);
    }

    // Returns field 38 through getSavingsFees; this is null when no fees were ever set.
    @Override
    public List<PredefinedFee> getFees() {
        return getSavingsFees();
    }

    // Linear scan for the fee whose encodedKey equals feeKey; returns null when none matches, and
    // with duplicate keys the first in list order wins. Expects getFees() to be non-null, since
    // iterating a null list throws NullPointerException.
    @Override
    public PredefinedFee getFee(String feeKey) {

        // Return the predefined fee of this product with the given key

        List<PredefinedFee> fees = getFees();

        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            // A fee with a null key is skipped. Calling equals on predefinedFeeKey also means a
            // null feeKey matches nothing.
            if ((predefinedFeeKey != null) && (predefinedFeeKey.equals(feeKey))) {
                return fee;
            }
        }

        return null;
    }

    /**
     * @return the default GLProductRules associated with this product
     */
    @Override
    public List<GLAccountingRule> getGlProductRules() {
        // Read directly, without a helper, because the field is @NotPersistent. It has no field
        // number and is not stored with the product, so an instance the manager builds through
        // dnNewInstance holds the empty list from the initializer until rules are set.
        return this.savingsProductRules;
    }

    /**
     * Set the GlProductRules
     */
    @Override
    public void setGlProductRules(List<GLAccountingRule> savingsProductRules) {
        // Stores the caller's list reference; no manager is told, since the field is not
        // persistent.
        this.savingsProductRules = savingsProductRules;
    }

    @Override
    public AccountingMethod getAccountingMethod() {
        // Field 0; isAccountingEnabled reads the same field to decide whether accounting is on.
        return dnGetaccountingMethod(this);
    }

    @Override
    public void setAccountingMethod(AccountingMethod accountingMethod) {
        dnSetaccountingMethod(this, accountingMethod);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getProductKey() {
        // The product key is the encodedKey primary key, not the user-facing id.
        return getEncodedKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductType getTypeOfProduct() {
        // Always SAVINGS, whatever the SavingsType of this product.
        return ProductType.SAVINGS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GLAccountingRule getDefaultGLProductRule(GLFinancialResource financialResource) {
        // Passes null as the fee key to getGLProductRule.
        return getGLProductRule(financialResource, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GLAccountingRule getGLProductRule(GLFinancialResource financialResource, String feeKey) {
        // The rule lookup itself lives in ProductUtils, which receives this product, the resource
        // and the fee key.
        return ProductUtils.getGLProductRule(this, financialResource, feeKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IdGeneratorType getIdGeneratorType() {
        // Field 15; RANDOM_PATTERN on a new product.
        return dnGetidGeneratorType(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdGeneratorType(IdGeneratorType type) {
        dnSetidGeneratorType(this, type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdPattern() {
        // Field 16, holding the pattern string set at construction unless changed.
        return dnGetidPattern(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIdPattern(String idPattern) {
        dnSetidPattern(this, idPattern);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityType getEntityType() {
        // Returns SAVINGS_ACCOUNT for every product.
        return EntityType.SAVINGS_ACCOUNT;
    }

    /**
     * Returns the GL accounting rules of this product for the given fee key.
     */
    @Override
    public List<GLAccountingRule> getGlProductRules(String feeKey) {
        // Delegates the filtering by fee key to ProductUtils.getGlProductRules.
        return ProductUtils.getGlProductRules(this, feeKey);
    }

    // Derived flag: true when dormancyPeriodDays holds any value, zero included, and false when it
    // is null.
    public Boolean isAutomaticallySetAccountsAsDormant() {
        return getDormancyPeriodDays() != null;
    }

    // Null turns automatic dormancy off, as isAutomaticallySetAccountsAsDormant shows.
    public Integer getDormancyPeriodDays() {
        return dnGetdormancyPeriodDays(this);
    }

    public void setDormancyPeriodDays(Integer dormancyPeriodDays) {
        dnSetdormancyPeriodDays(this, dormancyPeriodDays);
    }

    // False on a new product; the getter is named hasWithholdingTaxEnabled.
    public void setWithholdingTaxEnabled(boolean withholdingTaxEnabled) {
        dnSetwithholdingTaxEnabled(this, withholdingTaxEnabled);
    }

    public boolean hasWithholdingTaxEnabled() {
        return dnGetwithholdingTaxEnabled(this);
    }

    // Null on a new product; the overdraft frequency, count and tier setters write into this
    // object.
    public InterestProductSettings getOverdraftInterestRateSettings() {
        return dnGetoverdraftInterestRateSettings(this);
    }

    // The field is mapped as dependent with a RESTRICT foreign key, like the main interest
    // settings.
    public void setOverdraftInterestRateSettings(
            InterestProductSettings overdraftInterestRateSettings) {
        dnSetoverdraftInterestRateSettings(this, overdraftInterestRateSettings);
    }

    // Must run before the overdraft frequency, count or tier setters on a product without
    // overdraft settings; any existing overdraft settings are replaced.
    public void createOverdraftInterestRateSettings() {
        setOverdraftInterestRateSettings(InterestProductSettings.newInstance());
    }

    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        return dnGetlineOfCreditRequirement(this);
    }

    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }

    // Unlike most setters, dnSettemplates hands the value to an attached manager whatever dnFlags
    // holds, and marks field 39 modified when detached.
    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
        dnSettemplates(this, templates);
    }

    // Appends to the list returned by the getter; on a managed instance that is the list the
    // manager supplies. It fails if templates was set to null.
    @Override
    public void addTemplate(DocumentTemplate template) {
        dnGettemplates(this).add(template);
    }

    // List.remove(Object) drops the first element equal to template; an absent template leaves the
    // list unchanged.
    @Override
    public void removeTemplate(DocumentTemplate template) {
        dnGettemplates(this).remove(template);
    }

    // Field 39, in the "templates" fetch group. A detached copy may read it if it was loaded or
    // set after detaching.
    @Override
    public List<DocumentTemplate> getTemplates() {
        return dnGettemplates(this);
    }

    // Same result as isInvestorProduct.
    public boolean isInvestor() {
        return dnGetproductType(this) == SavingsType.INVESTOR_ACCOUNT;
    }


    @Override
    public InterestAccruedAccountingMethod getInterestAccruedAccountingMethod() {
        // Field 17; NONE on a new product.
        return dnGetinterestAccruedAccountingMethod(this);
    }

    @Override
    public void setInterestAccruedAccountingMethod(
            InterestAccruedAccountingMethod interestAccruedMethod) {
        dnSetinterestAccruedAccountingMethod(this, interestAccruedMethod);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductCategory getProductCategory() {
        // SavingsType serves as the ProductCategory, so the category always equals
        // getProductType().
        return this.getProductType();
    }

    public List<InterestRateTier> getInterestRateTiers() {
        // Tiers are stored on the interest settings, not on the product; the utility reads them
        // from there.
        return InterestProductSettingsUtils.getInterestRateTiers(dnGetinterestRateSettings(this));
    }

    /**
     * Sets the interest rate tiers for this savings product.
     * 
     * @param tiers the list of tiers
     */
    public void setInterestRateTiers(List<InterestRateTier> tiers) {
        // Writes the tiers into interestRateSettings, which must be non-null.
        dnGetinterestRateSettings(this).setInterestRateTiers(tiers);
    }

    /**
     * Sets the overdraft interest rate tiers for this savings product.
     * 
     * @param tiers the list of overdraft tiers
     */
    public void setOverdraftInterestRateTiers(List<InterestRateTier> tiers) {
        // Needs overdraft settings to exist; call createOverdraftInterestRateSettings first on a
        // new product.
        dnGetoverdraftInterestRateSettings(this).setInterestRateTiers(tiers);
    }

    public List<InterestRateTier> getOverdraftInterestRateTiers() {
        // Reads tiers from overdraftInterestRateSettings, which is null on a new product.
        return InterestProductSettingsUtils
                .getInterestRateTiers(dnGetoverdraftInterestRateSettings(this));
    }


    // Field 6, an ordered list that starts empty on a new product.
    public List<Currency> getCurrencies() {
        return dnGetcurrencies(this);
    }

    public void setCurrencies(List<Currency> currencies) {
        dnSetcurrencies(this, currencies);
    }

    // Appends without checking for an existing entry, so the same currency can appear twice. It
    // fails if the list was set to null.
    public void addCurrency(Currency currency) {
        dnGetcurrencies(this).add(currency);
    }

    /**
     * Accounting is enabled when an accounting method other than NONE is set.
     */
    public boolean isAccountingEnabled() {
        // Both null and NONE mean disabled. Example: NONE gives false, and any other method gives
        // true.
        return dnGetaccountingMethod(this) != null && dnGetaccountingMethod(this) != AccountingMethod.NONE;
    }

    /**
     * Returns the interest rate terms of the interest rate settings of this product.
     * 
     * @return the {@link InterestRateTerms}, or null if there are no interest rate settings
     */
    public InterestRateTerms getInterestRateTerms() {
        // The null check is needed because setInterestRateSettings can store null; in that case
        // the method returns null.
        InterestProductSettings productInterestRateSettings = getInterestRateSettings();
        if (productInterestRateSettings != null) {
            return productInterestRateSettings.getInterestRateTerms();
        }

        return null;
    }

    // Loads a class by name for the static type table. ClassNotFoundException becomes
    // NoClassDefFoundError with the same message, which is an Error, so a failure stops the static
    // initializer.
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(
                    e.getMessage());
        }
    }

    // Passes the key of a StringId identity to the consumer as field 11, which is encodedKey in
    // dnFieldNames. A null consumer throws IllegalArgumentException, and any other identity type
    // throws ClassCastException.
    public void dnCopyKeyFieldsFromObjectId(
            Persistable.ObjectIdFieldConsumer consumer,
            Object oid) {
        if (consumer == null) {
            throw new IllegalArgumentException(
                    "ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException(
                    "oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId stringId = (StringId) oid;
        consumer.storeStringField(11, stringId.getKey());
    }

    // Assigns the identity key straight to encodedKey without a manager; dnNewInstance(sm, oid)
    // uses this so a fresh instance carries its key. A null or non-StringId oid throws
    // ClassCastException.
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException(
                    "key class is not org.datanucleus.identity.StringId or null");
        }
        StringId stringId = (StringId) oid;
        this.encodedKey = stringId.getKey();
    }

    // With single-field identity the StringId is built from the key, so copying fields into an
    // existing id is refused with JDOFatalInternalException.
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Refused for the same single-field identity reason as the one-argument form.
    public void dnCopyKeyFieldsToObjectId(
            Persistable.ObjectIdFieldSupplier supplier,
            Object oid) {
        throw new JDOFatalInternalException(
                "It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Three cases: a managed object returns the manager's id, a transient one (no manager and no
    // detached state) returns null, and a detached one returns element 0 of dnDetachedState.
    public final Object dnGetObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[0];
    }

    // Same three cases as dnGetObjectId, but a detached copy returns element 1.
    public final Object dnGetVersion() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[1];
    }

    // Called by writeObject before default serialization; it does nothing when no manager is
    // attached.
    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }

    // Null for transient and detached instances, since only a manager can supply an execution
    // context.
    public final ExecutionContextReference dnGetExecutionContext() {
        return this.dnStateManager != null
                ? this.dnStateManager.getExecutionContext(this)
                : null;
    }

    // Delegates to the manager; null when none is attached.
    public final Object dnGetTransactionalObjectId() {
        return this.dnStateManager != null
                ? this.dnStateManager.getTransactionalObjectId(this)
                : null;
    }

    // Without a manager an instance is never reported as deleted.
    public final boolean dnIsDeleted() {
        return this.dnStateManager != null
                ? this.dnStateManager.isDeleted(this)
                : false;
    }

    // A managed object asks its manager, and a transient one is never dirty. A detached copy is
    // dirty when the modified BitSet in element 3 has any bit set. Example: after setName on a
    // detached copy, bit 33 is set, length() is 34, and the result is true.
    public final boolean dnIsDirty() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        if (((BitSet) this.dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    // False without a manager, so a freshly constructed product is not reported as new until
    // managed.
    public final boolean dnIsNew() {
        return this.dnStateManager != null
                ? this.dnStateManager.isNew(this)
                : false;
    }

    // False for transient and detached instances.
    public final boolean dnIsPersistent() {
        return this.dnStateManager != null
                ? this.dnStateManager.isPersistent(this)
                : false;
    }

    // Delegates to the manager; false when none is attached.
    public final boolean dnIsTransactional() {
        return this.dnStateManager != null
                ? this.dnStateManager.isTransactional(this)
                : false;
    }

    // Marks a field as changed by name. A managed object tells its manager. A detached copy strips
    // any qualifying prefix, finds the field number and sets its modified bit, but only if that
    // field was loaded, otherwise it throws JDODetachedFieldAccessException. Example:
    // "com.valbetra.savings.shared.model.SavingsProduct.name" becomes "name", found at index 33,
    // so bit 33 of element 3 is set. An unknown name changes nothing.
    public void dnMakeDirty(String fieldName) {
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
        if ((dnIsDetached())
                && (fieldName != null)) {
            String fldName = null;
            // Keeping only the text after the final dot lets both simple and fully qualified names
            // work.
            if (fieldName.indexOf('.') >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            } else {
                fldName = fieldName;
            }
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (!dnFieldNames[i].equals(fldName)) {
                    continue;
                }
                // Only fields loaded at detach time (element 2) can be flagged; adding the
                // inherited count, 0 here, turns the local index into an absolute one.
                if (((BitSet) this.dnDetachedState[2])
                        .get(i + dnInheritedFieldCount)) {
                    ((BitSet) this.dnDetachedState[3])
                            .set(i + dnInheritedFieldCount);
                    return;
                }
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
            }
        }
    }

    // Builds a StringId from the class and the current encodedKey, which is null until a key has
    // been assigned.
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }

    // Rejects a null key with IllegalArgumentException; any other key is cast to String, so a
    // non-String key throws ClassCastException.
    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String) key);
        }
        return new StringId(getClass(), (String) key);
    }

    // Calls dnProvideField for each listed number, from the last entry to the first. Example: {33,
    // 11} provides field 11 and then field 33. An empty array does nothing, and a null array
    // throws.
    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do
                dnProvideField(indices[i]);
            while (--i >= 0);
        }
    }

    // Calls dnReplaceField for each listed number from first to last; an empty array does nothing,
    // and a null array throws.
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int i = indices.length;
        if (i > 0) {
            int j = 0;
            do
                dnReplaceField(indices[j]);
            while (++j < i);
        }
    }

    // Without a manager the flags stay as they are.
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null)
            this.dnFlags = this.dnStateManager.replacingFlags(this);
    }

    // Synchronized so two threads cannot install managers at once. An existing manager chooses its
    // replacement via replacingStateManager. With no manager, the new one must pass
    // EnhancementHelper.checkAuthorizedStateManager before it is stored and dnFlags is set to 1.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (this.dnStateManager != null)
            this.dnStateManager = this.dnStateManager
                    .replacingStateManager(this, sm);
        else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            this.dnStateManager = sm;
            this.dnFlags = 1;
        }
    }

    // Requires an attached manager, which returns the new detached-state array from the current
    // one.
    public final synchronized void dnReplaceDetachedState() {
        if (this.dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(
                this, this.dnDetachedState);
    }

    // Detached means no manager but a detached-state array; a newly constructed product has
    // neither, so it counts as transient, not detached.
    public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null))
            return true;
        return false;
    }

    // Builds a new product through the public constructor, so every field initializer runs (empty
    // lists, default enums, a fresh InterestProductSettings). It then binds the product to sm with
    // dnFlags 1, without the authorization check in dnReplaceStateManager.
    public Persistable dnNewInstance(StateManager sm) {
        SavingsProduct result = new SavingsProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    // Like dnNewInstance(sm), but also copies the identity key into encodedKey; oid must be a
    // StringId.
    public Persistable dnNewInstance(StateManager sm, Object oid) {
        SavingsProduct result = new SavingsProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Pulls one field's value from the manager by number and assigns it directly, bypassing the dn
    // setters, so no change is recorded. The case numbers follow the alphabetical dnFieldNames
    // order. Adding, removing or renaming a persistent field shifts that numbering and must be
    // matched in every switch, every helper index and the three static tables. Numbers outside 0
    // to 40 throw IllegalArgumentException.
    public void dnReplaceField(int index)
{
  // A manager is required because it is the source of the value.
  if (this.dnStateManager == null) {
    throw new IllegalStateException("state manager is null");
  }
  switch (index)
  {
  case 0:
    this.accountingMethod = ((AccountingMethod)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 1:
    this.activated = ((Boolean)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 2:
    // Primitive booleans use replacingBooleanField, so no cast and no null are involved; object
    // fields come back as Object and are cast.
    this.allowArbitraryFees = this.dnStateManager.replacingBooleanField(this, index);
    break;
  case 3:
    this.allowOverdraft = this.dnStateManager.replacingBooleanField(this, index);
    break;
  case 4:
    this.collectInterestWhenLocked = this.dnStateManager.replacingBooleanField(this, index);
    break;
  case 5:
    this.creationDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 6:
    // Collections are cast to raw List; element types are not checked here.
    this.currencies = ((List)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 7:
    this.defaultMaturityPeriod = ((Integer)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 8:
    this.defaultOpeningBalance = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 9:
    this.description = this.dnStateManager.replacingStringField(this, index);
    break;
  case 10:
    this.dormancyPeriodDays = ((Integer)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 11:
    // The identity field, 11, is replaced by direct assignment like the others, so its value is
    // whatever the manager supplies.
    this.encodedKey = this.dnStateManager.replacingStringField(this, index);
    break;
  case 12:
    this.forGroups = ((Boolean)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 13:
    this.forIndividuals = ((Boolean)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 14:
    this.id = this.dnStateManager.replacingStringField(this, index);
    break;
  case 15:
    this.idGeneratorType = ((IdGeneratorType)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 16:
    this.idPattern = this.dnStateManager.replacingStringField(this, index);
    break;
  case 17:
    this.interestAccruedAccountingMethod = ((InterestAccruedAccountingMethod)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 18:
    this.interestCalculationBalance = ((InterestCalculationBalance)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 19:
    this.interestDaysInYear = ((DaysInYearMethod)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 20:
    this.interestPaidIntoAccount = this.dnStateManager.replacingBooleanField(this, index);
    break;
  case 21:
    this.interestPaymentDates = ((List)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 22:
    this.interestPaymentPoint = ((InterestPaymentPoint)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 23:
    this.interestRateSettings = ((InterestProductSettings)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 24:
    this.lastModifiedDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 25:
    this.lineOfCreditRequirement = ((LineOfCreditRequirement)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 26:
    this.maturityPeriodUnit = ((MaturityPeriodUnit)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 27:
    this.maxMaturityPeriod = ((Integer)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 28:
    this.maxOpeningBalance = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 29:
    this.maxOverdraftLimit = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 30:
    this.maxWidthdrawlAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 31:
    this.minMaturityPeriod = ((Integer)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 32:
    this.minOpeningBalance = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 33:
    this.name = this.dnStateManager.replacingStringField(this, index);
    break;
  case 34:
    this.overdraftDaysInYear = ((DaysInYearMethod)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 35:
    this.overdraftInterestRateSettings = ((InterestProductSettings)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 36:
    this.productType = ((SavingsType)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 37:
    this.recommendedDepositAmount = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 38:
    this.savingsFees = ((List)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 39:
    this.templates = ((List)this.dnStateManager.replacingObjectField(this, index));
    break;
  case 40:
    this.withholdingTaxEnabled = this.dnStateManager.replacingBooleanField(this, index);
    break;
  default:
    throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(index).toString());
  }
}

    // Counterpart of dnReplaceField: passes the current raw value of one field to the manager,
    // with the same numbering and the same exception for numbers outside 0 to 40.
    public void dnProvideField(int index)
{
  // A manager is required because it receives the value.
  if (this.dnStateManager == null) {
    throw new IllegalStateException(
      "state manager is null");
  }
  switch (index)
  {
  case 0:
    this.dnStateManager.providedObjectField(this, index, this.accountingMethod);
    break;
  case 1:
    this.dnStateManager.providedObjectField(this, index, this.activated);
    break;
  case 2:
    // Primitive booleans go through providedBooleanField; every other type goes through the object
    // or string variants.
    this.dnStateManager.providedBooleanField(this, index, this.allowArbitraryFees);
    break;
  case 3:
    this.dnStateManager.providedBooleanField(this, index, this.allowOverdraft);
    break;
  case 4:
    this.dnStateManager.providedBooleanField(this, index, this.collectInterestWhenLocked);
    break;
  case 5:
    this.dnStateManager.providedObjectField(this, index, this.creationDate);
    break;
  case 6:
    this.dnStateManager.providedObjectField(this, index, this.currencies);
    break;
  case 7:
    this.dnStateManager.providedObjectField(this, index, this.defaultMaturityPeriod);
    break;
  case 8:
    this.dnStateManager.providedObjectField(this, index, this.defaultOpeningBalance);
    break;
  case 9:
    this.dnStateManager.providedStringField(this, index, this.description);
    break;
  case 10:
    this.dnStateManager.providedObjectField(this, index, this.dormancyPeriodDays);
    break;
  case 11:
    // encodedKey is provided as a string field, matching how dnReplaceField and
    // dnCopyKeyFieldsFromObjectId treat field 11.
    this.dnStateManager.providedStringField(this, index, this.encodedKey);
    break;
  case 12:
    this.dnStateManager.providedObjectField(this, index, this.forGroups);
    break;
  case 13:
    this.dnStateManager.providedObjectField(this, index, this.forIndividuals);
    break;
  case 14:
    this.dnStateManager.providedStringField(this, index, this.id);
    break;
  case 15:
    this.dnStateManager.providedObjectField(this, index, this.idGeneratorType);
    break;
  case 16:
    this.dnStateManager.providedStringField(this, index, this.idPattern);
    break;
  case 17:
    this.dnStateManager.providedObjectField(this, index, this.interestAccruedAccountingMethod);
    break;
  case 18:
    this.dnStateManager.providedObjectField(this, index, this.interestCalculationBalance);
    break;
  case 19:
    this.dnStateManager.providedObjectField(this, index, this.interestDaysInYear);
    break;
  case 20:
    this.dnStateManager.providedBooleanField(this, index, this.interestPaidIntoAccount);
    break;
  case 21:
    this.dnStateManager.providedObjectField(this, index, this.interestPaymentDates);
    break;
  case 22:
    this.dnStateManager.providedObjectField(this, index, this.interestPaymentPoint);
    break;
  case 23:
    this.dnStateManager.providedObjectField(this, index, this.interestRateSettings);
    break;
  case 24:
    this.dnStateManager.providedObjectField(this, index, this.lastModifiedDate);
    break;
  case 25:
    this.dnStateManager.providedObjectField(this, index, this.lineOfCreditRequirement);
    break;
  case 26:
    this.dnStateManager.providedObjectField(this, index, this.maturityPeriodUnit);
    break;
  case 27:
    this.dnStateManager.providedObjectField(this, index, this.maxMaturityPeriod);
    break;
  case 28:
    this.dnStateManager.providedObjectField(this, index, this.maxOpeningBalance);
    break;
  case 29:
    this.dnStateManager.providedObjectField(this, index, this.maxOverdraftLimit);
    break;
  case 30:
    this.dnStateManager.providedObjectField(this, index, this.maxWidthdrawlAmount);
    break;
  case 31:
    this.dnStateManager.providedObjectField(this, index, this.minMaturityPeriod);
    break;
  case 32:
    this.dnStateManager.providedObjectField(this, index, this.minOpeningBalance);
    break;
  case 33:
    this.dnStateManager.providedStringField(this, index, this.name);
    break;
  case 34:
    this.dnStateManager.providedObjectField(this, index, this.overdraftDaysInYear);
    break;
  case 35:
    this.dnStateManager.providedObjectField(this, index, this.overdraftInterestRateSettings);
    break;
  case 36:
    this.dnStateManager.providedObjectField(this, index, this.productType);
    break;
  case 37:
    this.dnStateManager.providedObjectField(this, index, this.recommendedDepositAmount);
    break;
  case 38:
    this.dnStateManager.providedObjectField(this, index, this.savingsFees);
    break;
  case 39:
    this.dnStateManager.providedObjectField(this, index, this.templates);
    break;
  case 40:
    this.dnStateManager.providedBooleanField(this, index, this.withholdingTaxEnabled);
    break;
  default:
    throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(index).toString());
  }
}

    // Copies one field from another instance by number with plain assignment. References such as
    // the currency, template, fee and payment-date lists, the dates and the interest settings
    // objects end up shared between the two instances, not duplicated.
    protected final void dnCopyField(SavingsProduct objPC, int index)
{
  switch (index)
  {
  case 0:
    this.accountingMethod = objPC.accountingMethod;
    break;
  case 1:
    this.activated = objPC.activated;
    break;
  case 2:
    this.allowArbitraryFees = objPC.allowArbitraryFees;
    break;
  case 3:
    this.allowOverdraft = objPC.allowOverdraft;
    break;
  case 4:
    this.collectInterestWhenLocked = objPC.collectInterestWhenLocked;
    break;
  case 5:
    this.creationDate = objPC.creationDate;
    break;
  case 6:
    this.currencies = objPC.currencies;
    break;
  case 7:
    this.defaultMaturityPeriod = objPC.defaultMaturityPeriod;
    break;
  case 8:
    this.defaultOpeningBalance = objPC.defaultOpeningBalance;
    break;
  case 9:
    this.description = objPC.description;
    break;
  case 10:
    this.dormancyPeriodDays = objPC.dormancyPeriodDays;
    break;
  case 11:
    this.encodedKey = objPC.encodedKey;
    break;
  case 12:
    this.forGroups = objPC.forGroups;
    break;
  case 13:
    this.forIndividuals = objPC.forIndividuals;
    break;
  case 14:
    this.id = objPC.id;
    break;
  case 15:
    this.idGeneratorType = objPC.idGeneratorType;
    break;
  case 16:
    this.idPattern = objPC.idPattern;
    break;
  case 17:
    this.interestAccruedAccountingMethod = objPC.interestAccruedAccountingMethod;
    break;
  case 18:
    this.interestCalculationBalance = objPC.interestCalculationBalance;
    break;
  case 19:
    this.interestDaysInYear = objPC.interestDaysInYear;
    break;
  case 20:
    this.interestPaidIntoAccount = objPC.interestPaidIntoAccount;
    break;
  case 21:
    this.interestPaymentDates = objPC.interestPaymentDates;
    break;
  case 22:
    this.interestPaymentPoint = objPC.interestPaymentPoint;
    break;
  case 23:
    this.interestRateSettings = objPC.interestRateSettings;
    break;
  case 24:
    this.lastModifiedDate = objPC.lastModifiedDate;
    break;
  case 25:
    this.lineOfCreditRequirement = objPC.lineOfCreditRequirement;
    break;
  case 26:
    this.maturityPeriodUnit = objPC.maturityPeriodUnit;
    break;
  case 27:
    this.maxMaturityPeriod = objPC.maxMaturityPeriod;
    break;
  case 28:
    this.maxOpeningBalance = objPC.maxOpeningBalance;
    break;
  case 29:
    this.maxOverdraftLimit = objPC.maxOverdraftLimit;
    break;
  case 30:
    this.maxWidthdrawlAmount = objPC.maxWidthdrawlAmount;
    break;
  case 31:
    this.minMaturityPeriod = objPC.minMaturityPeriod;
    break;
  case 32:
    this.minOpeningBalance = objPC.minOpeningBalance;
    break;
  case 33:
    this.name = objPC.name;
    break;
  case 34:
    this.overdraftDaysInYear = objPC.overdraftDaysInYear;
    break;
  case 35:
    this.overdraftInterestRateSettings = objPC.overdraftInterestRateSettings;
    break;
  case 36:
    this.productType = objPC.productType;
    break;
  case 37:
    this.recommendedDepositAmount = objPC.recommendedDepositAmount;
    break;
  case 38:
    this.savingsFees = objPC.savingsFees;
    break;
  case 39:
    this.templates = objPC.templates;
    break;
  case 40:
    this.withholdingTaxEnabled = objPC.withholdingTaxEnabled;
    break;
  default:
    throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(index).toString());
  }
}

    // Bulk copy from another SavingsProduct under the same manager. It checks, in order, that a
    // manager is present, that fieldNumbers is non-null, the argument's type and that the managers
    // match, then copies from the last listed number to the first.
    public void dnCopyFields(Object obj, int[] fieldNumbers)
{
  if (this.dnStateManager == null) {
    throw new IllegalStateException("state manager is null");
  }
  if (fieldNumbers == null) {
    throw new IllegalStateException("fieldNumbers is null");
  }
  if (!(obj instanceof SavingsProduct)) {
    throw new IllegalArgumentException(
      "object is not an object of type com.valbetra.savings.shared.model.SavingsProduct");
  }
  SavingsProduct other = (SavingsProduct)obj;
  // The two managers must be the same object; instances owned by different managers are refused.
  if (this.dnStateManager != other.dnStateManager) {
    throw new IllegalArgumentException("state managers do not match");
  }
  int i = fieldNumbers.length - 1;
  if (i >= 0) do
      dnCopyField(other, fieldNumbers[i]);
    while (--i >= 0);
}

    // Alphabetical field names whose positions define the field numbers; there are 41 entries,
    // matching dnGetManagedFieldCount.
    private static final String[] __dnFieldNamesInit()
{
  return new String[] { "accountingMethod", "activated", "allowArbitraryFees", "allowOverdraft", "collectInterestWhenLocked", "creationDate", "currencies", "defaultMaturityPeriod", "defaultOpeningBalance", "description", "dormancyPeriodDays", "encodedKey", "forGroups", "forIndividuals", "id", "idGeneratorType", "idPattern", "interestAccruedAccountingMethod", "interestCalculationBalance", "interestDaysInYear", "interestPaidIntoAccount", "interestPaymentDates", "interestPaymentPoint", "interestRateSettings", "lastModifiedDate", "lineOfCreditRequirement", "maturityPeriodUnit", "maxMaturityPeriod", "maxOpeningBalance", "maxOverdraftLimit", "maxWidthdrawlAmount", "minMaturityPeriod", "minOpeningBalance", "name", "overdraftDaysInYear", "overdraftInterestRateSettings", "productType", "recommendedDepositAmount", "savingsFees", "templates", "withholdingTaxEnabled" };
}

    // Type of each field in the same order as the names. Each name is resolved through
    // ___dn$loadClass, so a missing class aborts class initialization.
    private static final Class[] __dnFieldTypesInit()
{
  return new Class[] { ___dn$loadClass("com.valbetra.accounting.shared.model.AccountingMethod"), ___dn$loadClass("java.lang.Boolean"), Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.List"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.IdGeneratorType"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod"), ___dn$loadClass("com.valbetra.savings.shared.model.InterestCalculationBalance"), ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"), Boolean.TYPE, ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.savings.shared.model.InterestPaymentPoint"), ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement"), ___dn$loadClass("com.valbetra.savings.shared.model.MaturityPeriodUnit"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"), ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"), ___dn$loadClass("com.valbetra.savings.shared.model.SavingsType"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List"), ___dn$loadClass("java.util.List"), Boolean.TYPE };
}

    // One flag byte per field in dnFieldNames order, passed unchanged to registerClass in the
    // static block.
    private static final byte[] __dnFieldFlagsInit()
{
  return new byte[] { 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 10, 21 };
}

    // No persistable superclass contributes fields, so the count is 0.
    protected static int __dnGetInheritedFieldCount()
{
  return 0;
}

    // 41 managed fields, numbered 0 to 40, equal to the length of the names array.
    protected static int dnGetManagedFieldCount()
{
  return 41;
}

    // SavingsProduct has no persistable superclass, so this returns null.
    private static Class __dnPersistableSuperclassInit()
{
  return null;
}

    private Object dnSuperClone() throws CloneNotSupportedException
{
  SavingsProduct o = (SavingsProduct)super.clone();
  o.dnFlags = 0;
  o.dnStateManager = null;
  return o;
}

    // Custom serialization hook: dnPreSerialize lets an attached manager act on the instance
    // before defaultWriteObject writes the non-transient fields. dnDetachedState is written, but
    // dnStateManager and dnFlags are not.
    private void writeObject(ObjectOutputStream out)
  throws IOException
{
  dnPreSerialize();
  out.defaultWriteObject();
}

    // Read helper pattern shared by every field except encodedKey and templates. When managed
    // (dnFlags above 0, manager present) and the field is not loaded, the manager supplies the
    // value. When detached with bit 0 clear in the loaded BitSet, the read throws
    // JDODetachedFieldAccessException. Otherwise the raw field is returned.
    private static AccountingMethod dnGetaccountingMethod(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 0)))
    return (AccountingMethod)objPC.dnStateManager.getObjectField(objPC, 0, objPC.accountingMethod);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(0))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"accountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.accountingMethod;
}

    // Write helper pattern. With dnFlags 0 or no manager, the field is assigned directly, and a
    // detached copy also sets bit 0 in the modified BitSet so dnIsDirty reports the change.
    // Otherwise the manager receives the old and new values through setObjectField.
    private static void dnSetaccountingMethod(SavingsProduct objPC, AccountingMethod val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.accountingMethod = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(0);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 0, objPC.accountingMethod, val);
  }
}

    // Field 1; the result may be null, and isActivated passes it on unchanged.
    private static Boolean dnGetactivated(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 1)))
    return (Boolean)objPC.dnStateManager.getObjectField(objPC, 1, objPC.activated);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(1))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"activated\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.activated;
}

    // Field 1; null is stored as given.
    private static void dnSetactivated(SavingsProduct objPC, Boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.activated = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(1);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 1, objPC.activated, val);
  }
}

    // Field 2, a primitive, so an unloaded managed read goes through getBooleanField.
    private static boolean dnGetallowArbitraryFees(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 2)))
    return objPC.dnStateManager.getBooleanField(objPC, 2, objPC.allowArbitraryFees);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(2))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"allowArbitraryFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.allowArbitraryFees;
}

    private static void dnSetallowArbitraryFees(SavingsProduct objPC, boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.allowArbitraryFees = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(2);
  }
  else {
    objPC.dnStateManager.setBooleanField(objPC, 2, objPC.allowArbitraryFees, val);
  }
}

    // Field 3, read by isAllowOverdraft.
    private static boolean dnGetallowOverdraft(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 3)))
    return objPC.dnStateManager.getBooleanField(objPC, 3, objPC.allowOverdraft);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(3))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"allowOverdraft\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.allowOverdraft;
}

    private static void dnSetallowOverdraft(SavingsProduct objPC, boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.allowOverdraft = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(3);
  }
  else {
    objPC.dnStateManager.setBooleanField(objPC, 3, objPC.allowOverdraft, val);
  }
}

    // Field 4, read by isCollectInterestWhenLocked.
    private static boolean dnGetcollectInterestWhenLocked(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 4)))
    return objPC.dnStateManager.getBooleanField(objPC, 4, objPC.collectInterestWhenLocked);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(4))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"collectInterestWhenLocked\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.collectInterestWhenLocked;
}

    private static void dnSetcollectInterestWhenLocked(SavingsProduct objPC, boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.collectInterestWhenLocked = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(4);
  }
  else {
    objPC.dnStateManager.setBooleanField(objPC, 4, objPC.collectInterestWhenLocked, val);
  }
}

    // Field 5, read by getCreationDate and therefore by touch.
    private static Date dnGetcreationDate(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 5)))
    return (Date)objPC.dnStateManager.getObjectField(objPC, 5, objPC.creationDate);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(5))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.creationDate;
}

    private static void dnSetcreationDate(SavingsProduct objPC, Date val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.creationDate = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(5);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 5, objPC.creationDate, val);
  }
}

    // Field 6, the currency list, which is also mutated in place by addCurrency.
    private static List dnGetcurrencies(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 6)))
    return (List)objPC.dnStateManager.getObjectField(objPC, 6, objPC.currencies);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(6))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"currencies\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.currencies;
}

    private static void dnSetcurrencies(SavingsProduct objPC, List val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.currencies = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(6);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 6, objPC.currencies, val);
  }
}

    // Field 7, the default maturity period.
    private static Integer dnGetdefaultMaturityPeriod(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 7)))
    return (Integer)objPC.dnStateManager.getObjectField(objPC, 7, objPC.defaultMaturityPeriod);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(7))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"defaultMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.defaultMaturityPeriod;
}

    private static void dnSetdefaultMaturityPeriod(SavingsProduct objPC, Integer val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.defaultMaturityPeriod = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(7);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 7, objPC.defaultMaturityPeriod, val);
  }
}

    // Field 8; hasDefaulOpeningBalance reads it directly.
    private static BigDecimal dnGetdefaultOpeningBalance(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 8)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 8, objPC.defaultOpeningBalance);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(8))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"defaultOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.defaultOpeningBalance;
}

    private static void dnSetdefaultOpeningBalance(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.defaultOpeningBalance = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(8);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 8, objPC.defaultOpeningBalance, val);
  }
}

    // Field 9; string fields go through getStringField on the managed path.
    private static String dnGetdescription(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 9)))
    return objPC.dnStateManager.getStringField(objPC, 9, objPC.description);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(9))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"description\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.description;
}

    private static void dnSetdescription(SavingsProduct objPC, String val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.description = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(9);
  }
  else {
    objPC.dnStateManager.setStringField(objPC, 9, objPC.description, val);
  }
}

    // Field 10; isAutomaticallySetAccountsAsDormant is derived from its null state.
    private static Integer dnGetdormancyPeriodDays(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 10)))
    return (Integer)objPC.dnStateManager.getObjectField(objPC, 10, objPC.dormancyPeriodDays);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(10))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"dormancyPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.dormancyPeriodDays;
}

    private static void dnSetdormancyPeriodDays(SavingsProduct objPC, Integer val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.dormancyPeriodDays = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(10);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 10, objPC.dormancyPeriodDays, val);
  }
}

    // The identity field 11 is returned directly, without the loaded check or the detached check
    // applied to every other field.
    private static String dnGetencodedKey(SavingsProduct objPC)
{
  return objPC.encodedKey;
}

    private static void dnSetencodedKey(SavingsProduct objPC, String val)
{
  if (objPC.dnStateManager == null)
    objPC.encodedKey = val;
  else {
    objPC.dnStateManager.setStringField(objPC, 11, objPC.encodedKey, val);
  }
  if (objPC.dnIsDetached())
    ((BitSet)objPC.dnDetachedState[3]).set(11);
}

    // Field 12; isForGroups maps a null result to false.
    private static Boolean dnGetforGroups(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 12)))
    return (Boolean)objPC.dnStateManager.getObjectField(objPC, 12, objPC.forGroups);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(12))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"forGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.forGroups;
}

    private static void dnSetforGroups(SavingsProduct objPC, Boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.forGroups = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(12);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 12, objPC.forGroups, val);
  }
}

    // Field 13; isForIndividuals maps a null result to false.
    private static Boolean dnGetforIndividuals(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 13)))
    return (Boolean)objPC.dnStateManager.getObjectField(objPC, 13, objPC.forIndividuals);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(13))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.forIndividuals;
}

    private static void dnSetforIndividuals(SavingsProduct objPC, Boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.forIndividuals = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(13);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 13, objPC.forIndividuals, val);
  }
}

    // Field 14, the user-defined id.
    private static String dnGetid(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 14)))
    return objPC.dnStateManager.getStringField(objPC, 14, objPC.id);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(14))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.id;
}

    private static void dnSetid(SavingsProduct objPC, String val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.id = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(14);
  }
  else {
    objPC.dnStateManager.setStringField(objPC, 14, objPC.id, val);
  }
}

    // Field 15, the ID generation mode.
    private static IdGeneratorType dnGetidGeneratorType(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 15)))
    return (IdGeneratorType)objPC.dnStateManager.getObjectField(objPC, 15, objPC.idGeneratorType);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(15))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.idGeneratorType;
}

    private static void dnSetidGeneratorType(SavingsProduct objPC, IdGeneratorType val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.idGeneratorType = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(15);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 15, objPC.idGeneratorType, val);
  }
}

    // Field 16, the ID pattern.
    private static String dnGetidPattern(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 16)))
    return objPC.dnStateManager.getStringField(objPC, 16, objPC.idPattern);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(16))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.idPattern;
}

    private static void dnSetidPattern(SavingsProduct objPC, String val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.idPattern = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(16);
  }
  else {
    objPC.dnStateManager.setStringField(objPC, 16, objPC.idPattern, val);
  }
}

    // Field 17, read by getInterestAccruedAccountingMethod.
    private static InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 17)))
    return (InterestAccruedAccountingMethod)objPC.dnStateManager.getObjectField(objPC, 17, objPC.interestAccruedAccountingMethod);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(17))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestAccruedAccountingMethod;
}

    private static void dnSetinterestAccruedAccountingMethod(SavingsProduct objPC, InterestAccruedAccountingMethod val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestAccruedAccountingMethod = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(17);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 17, objPC.interestAccruedAccountingMethod, val);
  }
}

    // Field 18; hasInterestSettings depends on it being non-null.
    private static InterestCalculationBalance dnGetinterestCalculationBalance(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 18)))
    return (InterestCalculationBalance)objPC.dnStateManager.getObjectField(objPC, 18, objPC.interestCalculationBalance);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(18))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestCalculationBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestCalculationBalance;
}

    private static void dnSetinterestCalculationBalance(SavingsProduct objPC, InterestCalculationBalance val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestCalculationBalance = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(18);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 18, objPC.interestCalculationBalance, val);
  }
}

    // Field 19, the days-in-year method for interest.
    private static DaysInYearMethod dnGetinterestDaysInYear(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 19)))
    return (DaysInYearMethod)objPC.dnStateManager.getObjectField(objPC, 19, objPC.interestDaysInYear);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(19))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestDaysInYear\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestDaysInYear;
}

    private static void dnSetinterestDaysInYear(SavingsProduct objPC, DaysInYearMethod val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestDaysInYear = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(19);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 19, objPC.interestDaysInYear, val);
  }
}

    // Field 20; isInterestRateIsFixed depends on it.
    private static boolean dnGetinterestPaidIntoAccount(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 20)))
    return objPC.dnStateManager.getBooleanField(objPC, 20, objPC.interestPaidIntoAccount);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(20))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestPaidIntoAccount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestPaidIntoAccount;
}

    private static void dnSetinterestPaidIntoAccount(SavingsProduct objPC, boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestPaidIntoAccount = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(20);
  }
  else {
    objPC.dnStateManager.setBooleanField(objPC, 20, objPC.interestPaidIntoAccount, val);
  }
}

    // Field 21, the interest payment dates list.
    private static List dnGetinterestPaymentDates(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 21)))
    return (List)objPC.dnStateManager.getObjectField(objPC, 21, objPC.interestPaymentDates);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(21))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestPaymentDates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestPaymentDates;
}

    private static void dnSetinterestPaymentDates(SavingsProduct objPC, List val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestPaymentDates = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(21);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 21, objPC.interestPaymentDates, val);
  }
}

    // Field 22, the interest payment point.
    private static InterestPaymentPoint dnGetinterestPaymentPoint(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 22)))
    return (InterestPaymentPoint)objPC.dnStateManager.getObjectField(objPC, 22, objPC.interestPaymentPoint);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(22))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestPaymentPoint\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestPaymentPoint;
}

    private static void dnSetinterestPaymentPoint(SavingsProduct objPC, InterestPaymentPoint val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestPaymentPoint = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(22);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 22, objPC.interestPaymentPoint, val);
  }
}

    // Field 23; most interest delegates call this helper directly rather than the public getter.
    private static InterestProductSettings dnGetinterestRateSettings(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 23)))
    return (InterestProductSettings)objPC.dnStateManager.getObjectField(objPC, 23, objPC.interestRateSettings);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(23))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.interestRateSettings;
}

    private static void dnSetinterestRateSettings(SavingsProduct objPC, InterestProductSettings val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.interestRateSettings = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(23);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 23, objPC.interestRateSettings, val);
  }
}

    // Field 24, updated on every touch.
    private static Date dnGetlastModifiedDate(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 24)))
    return (Date)objPC.dnStateManager.getObjectField(objPC, 24, objPC.lastModifiedDate);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(24))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.lastModifiedDate;
}

    private static void dnSetlastModifiedDate(SavingsProduct objPC, Date val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.lastModifiedDate = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(24);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 24, objPC.lastModifiedDate, val);
  }
}

    // Field 25, the line of credit requirement.
    private static LineOfCreditRequirement dnGetlineOfCreditRequirement(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 25)))
    return (LineOfCreditRequirement)objPC.dnStateManager.getObjectField(objPC, 25, objPC.lineOfCreditRequirement);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(25))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.lineOfCreditRequirement;
}

    private static void dnSetlineOfCreditRequirement(SavingsProduct objPC, LineOfCreditRequirement val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.lineOfCreditRequirement = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(25);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 25, objPC.lineOfCreditRequirement, val);
  }
}

    // Field 26, the unit for the maturity periods.
    private static MaturityPeriodUnit dnGetmaturityPeriodUnit(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 26)))
    return (MaturityPeriodUnit)objPC.dnStateManager.getObjectField(objPC, 26, objPC.maturityPeriodUnit);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(26))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"maturityPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.maturityPeriodUnit;
}

    private static void dnSetmaturityPeriodUnit(SavingsProduct objPC, MaturityPeriodUnit val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.maturityPeriodUnit = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(26);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 26, objPC.maturityPeriodUnit, val);
  }
}

    // Field 27; hasTermLengthConstraints reads it.
    private static Integer dnGetmaxMaturityPeriod(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 27)))
    return (Integer)objPC.dnStateManager.getObjectField(objPC, 27, objPC.maxMaturityPeriod);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(27))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"maxMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.maxMaturityPeriod;
}

    private static void dnSetmaxMaturityPeriod(SavingsProduct objPC, Integer val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.maxMaturityPeriod = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(27);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 27, objPC.maxMaturityPeriod, val);
  }
}

    // Field 28; hasOpeningBalanceConstraints reads it.
    private static BigDecimal dnGetmaxOpeningBalance(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 28)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 28, objPC.maxOpeningBalance);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(28))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"maxOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.maxOpeningBalance;
}

    private static void dnSetmaxOpeningBalance(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.maxOpeningBalance = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(28);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 28, objPC.maxOpeningBalance, val);
  }
}

    // Field 29, shared by the BigDecimal and Money overdraft limit accessors.
    private static BigDecimal dnGetmaxOverdraftLimit(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 29)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 29, objPC.maxOverdraftLimit);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(29))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"maxOverdraftLimit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.maxOverdraftLimit;
}

    private static void dnSetmaxOverdraftLimit(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.maxOverdraftLimit = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(29);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 29, objPC.maxOverdraftLimit, val);
  }
}

    // Field 30; hasMaxWithdrawlAmountConstraints reads it.
    private static BigDecimal dnGetmaxWidthdrawlAmount(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 30)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 30, objPC.maxWidthdrawlAmount);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(30))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"maxWidthdrawlAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.maxWidthdrawlAmount;
}

    private static void dnSetmaxWidthdrawlAmount(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.maxWidthdrawlAmount = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(30);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 30, objPC.maxWidthdrawlAmount, val);
  }
}

    // Field 31; hasTermLengthConstraints reads it.
    private static Integer dnGetminMaturityPeriod(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 31)))
    return (Integer)objPC.dnStateManager.getObjectField(objPC, 31, objPC.minMaturityPeriod);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(31))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"minMaturityPeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.minMaturityPeriod;
}

    private static void dnSetminMaturityPeriod(SavingsProduct objPC, Integer val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.minMaturityPeriod = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(31);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 31, objPC.minMaturityPeriod, val);
  }
}

    // Field 32; hasOpeningBalanceConstraints reads it.
    private static BigDecimal dnGetminOpeningBalance(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 32)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 32, objPC.minOpeningBalance);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(32))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"minOpeningBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.minOpeningBalance;
}

    private static void dnSetminOpeningBalance(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.minOpeningBalance = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(32);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 32, objPC.minOpeningBalance, val);
  }
}

    // Field 33, the product name.
    private static String dnGetname(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 33)))
    return objPC.dnStateManager.getStringField(objPC, 33, objPC.name);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(33))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"name\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.name;
}

    private static void dnSetname(SavingsProduct objPC, String val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.name = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(33);
  }
  else {
    objPC.dnStateManager.setStringField(objPC, 33, objPC.name, val);
  }
}

    // Field 34, the days-in-year method for overdraft interest.
    private static DaysInYearMethod dnGetoverdraftDaysInYear(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 34)))
    return (DaysInYearMethod)objPC.dnStateManager.getObjectField(objPC, 34, objPC.overdraftDaysInYear);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(34))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"overdraftDaysInYear\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.overdraftDaysInYear;
}

    private static void dnSetoverdraftDaysInYear(SavingsProduct objPC, DaysInYearMethod val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.overdraftDaysInYear = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(34);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 34, objPC.overdraftDaysInYear, val);
  }
}

    // Field 35; the overdraft checks and delegates read it, and it is null until created.
    private static InterestProductSettings dnGetoverdraftInterestRateSettings(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 35)))
    return (InterestProductSettings)objPC.dnStateManager.getObjectField(objPC, 35, objPC.overdraftInterestRateSettings);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(35))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"overdraftInterestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.overdraftInterestRateSettings;
}

    private static void dnSetoverdraftInterestRateSettings(SavingsProduct objPC, InterestProductSettings val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.overdraftInterestRateSettings = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(35);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 35, objPC.overdraftInterestRateSettings, val);
  }
}

    // Field 36; isTermProduct, isInvestorProduct and isInvestor compare it against SavingsType
    // values.
    private static SavingsType dnGetproductType(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 36)))
    return (SavingsType)objPC.dnStateManager.getObjectField(objPC, 36, objPC.productType);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(36))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"productType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.productType;
}

    private static void dnSetproductType(SavingsProduct objPC, SavingsType val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.productType = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(36);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 36, objPC.productType, val);
  }
}

    // Field 37; hasRecommendedDepositAmount reads it.
    private static BigDecimal dnGetrecommendedDepositAmount(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 37)))
    return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 37, objPC.recommendedDepositAmount);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(37))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"recommendedDepositAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.recommendedDepositAmount;
}

    private static void dnSetrecommendedDepositAmount(SavingsProduct objPC, BigDecimal val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.recommendedDepositAmount = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(37);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 37, objPC.recommendedDepositAmount, val);
  }
}

    // Field 38, the fee list, which is also in the "fees" fetch group.
    private static List dnGetsavingsFees(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 38)))
    return (List)objPC.dnStateManager.getObjectField(objPC, 38, objPC.savingsFees);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(38))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"savingsFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.savingsFees;
}

    private static void dnSetsavingsFees(SavingsProduct objPC, List val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.savingsFees = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(38);
  }
  else {
    objPC.dnStateManager.setObjectField(objPC, 38, objPC.savingsFees, val);
  }
}

    // Differs from the other read helpers in two ways. It asks the manager whenever one is
    // attached and the field is unloaded, without checking dnFlags. On a detached copy it also
    // allows the read when field 39 was set after detaching, not only when it was loaded.
    private static List dnGettemplates(SavingsProduct objPC)
{
  if ((objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 39)))
    return (List)objPC.dnStateManager.getObjectField(objPC, 39, objPC.templates);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(39)) && 
    (!((BitSet)objPC.dnDetachedState[3]).get(39))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"templates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.templates;
}

    // Always routes through an attached manager, whatever dnFlags holds, and marks field 39
    // modified whenever the instance is detached, after either branch.
    private static void dnSettemplates(SavingsProduct objPC, List val)
{
  if (objPC.dnStateManager == null)
    objPC.templates = val;
  else {
    objPC.dnStateManager.setObjectField(objPC, 39, objPC.templates, val);
  }
  if (objPC.dnIsDetached())
    ((BitSet)objPC.dnDetachedState[3]).set(39);
}

    // Field 40, read by hasWithholdingTaxEnabled.
    private static boolean dnGetwithholdingTaxEnabled(SavingsProduct objPC)
{
  if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && 
    (!objPC.dnStateManager.isLoaded(objPC, 40)))
    return objPC.dnStateManager.getBooleanField(objPC, 40, objPC.withholdingTaxEnabled);
  if ((objPC.dnIsDetached()) && 
    (!((BitSet)objPC.dnDetachedState[2]).get(40))) {
    throw new JDODetachedFieldAccessException(
      "You have just attempted to access field \"withholdingTaxEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
  }
  return objPC.withholdingTaxEnabled;
}

    private static void dnSetwithholdingTaxEnabled(SavingsProduct objPC, boolean val)
{
  if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
    objPC.withholdingTaxEnabled = val;
    if (objPC.dnIsDetached())
      ((BitSet)objPC.dnDetachedState[3]).set(40);
  }
  else {
    objPC.dnStateManager.setBooleanField(objPC, 40, objPC.withholdingTaxEnabled, val);
  }
}

    // Runs once when the class loads. It builds the name, type and flag tables, then registers the
    // class with EnhancementHelper together with an instance made by the public constructor. The
    // tables are assigned first because registerClass receives them. A class missing from the type
    // table aborts initialization with NoClassDefFoundError.
    static
  {
    dnFieldNames = __dnFieldNamesInit();
    dnFieldTypes = __dnFieldTypesInit();
    dnFieldFlags = __dnFieldFlagsInit();

    dnInheritedFieldCount = __dnGetInheritedFieldCount();

    dnPersistableSuperclass = __dnPersistableSuperclassInit();

    EnhancementHelper.registerClass(___dn$loadClass(
      "com.valbetra.savings.shared.model.SavingsProduct"), dnFieldNames, 
      dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, 
      new SavingsProduct());
  }
}
