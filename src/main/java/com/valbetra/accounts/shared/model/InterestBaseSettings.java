/*
 * Holds the interest settings shared by products and accounts, and implements the DataNucleus
 * Persistable and Detachable contract itself. Each public getter and setter goes through a private
 * static dn accessor. That accessor asks the state manager when the object is managed, checks the
 * detached-state bitsets when it is detached, and otherwise reads or writes the field directly.
 * The eight managed fields are numbered 0 to 7 by their alphabetical position in dnFieldNames, not
 * by declaration order; dnReplaceField, dnProvideField, dnCopyField, the accessors and the bitsets
 * all share that numbering. The static initializer registers these tables with EnhancementHelper
 * when the class loads.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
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
 * The interest settings shared by products ({@code InterestProductSettings}) and accounts
 * ({@link InterestAccountSettings}): the interest rate source and terms, the tiers, the charge frequency and the review
 * period of index rates.
 * <p>
 * This class is enhanced in source (datanucleus-core 4.1.17), as its pre-enhanced subclass
 * {@code InterestProductSettings} relies on the enhanced members of its superclass.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public abstract class InterestBaseSettings implements Serializable, Detachable, Persistable, ActivityAuditableEntity {

    private static final long serialVersionUID = 2358124735713208046L;

    /**
     * Field number 0 and the only identity field, so the object id is a StringId wrapping this
     * UUID-hex key; the 32-character column holds the generated value.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The source of the interest rate: fixed or index based
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    /**
     * Whether one rate applies or the rate depends on the balance tiers
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_TERMS)
    private InterestRateTerms interestRateTerms = InterestRateTerms.FIXED;

    /**
     * The tiers of the interest rate, ordered by their ending balance
     */
    @Persistent(defaultFetchGroup = "true", dependentElement = "true")
    @Order(column = "INDEX")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_TIERS)
    private List<InterestRateTier> interestRateTiers;

    /**
     * How often the interest is charged
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency = InterestChargeFrequencyMethod.getDefaultInterestChargeFrequency();

    /**
     * The number of units for the {@link #interestChargeFrequency} (e.g. every X days)
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY_COUNT)
    private Integer interestChargeFrequencyCount = 1;

    /**
     * The unit of the period after which an index interest rate is reviewed
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit;

    /**
     * The number of {@link #interestRateReviewUnit}s after which an index interest rate is reviewed
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount;

    /**
     * Non-null only while a state manager manages the object; being transient, it is never
     * serialized, so a deserialized copy starts unmanaged. Only dnReplaceStateManager assigns it.
     */
    protected transient StateManager dnStateManager;

    /**
     * Transient flag byte tested by the accessors: reads and writes go through the state manager
     * only while this is positive and a state manager is present. dnReplaceStateManager sets it to
     * 1 on first attach, and dnReplaceFlags refreshes it.
     */
    protected transient byte dnFlags;

    /**
     * Serialized with the object, unlike the two fields above. Slot 0 holds the object id and slot
     * 1 the version. Slot 2 is a BitSet of the field numbers detached with the object, and slot 3
     * a BitSet of those changed since. A non-null array with no state manager is what dnIsDetached
     * treats as detached.
     */
    protected Object[] dnDetachedState;

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        // Reads the key through dnGetencodedKey, which, unlike the other accessors, never consults
        // the state manager or the detached bitsets, so it cannot throw for an unloaded or
        // undetached field.
        return dnGetencodedKey(this);
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        return dnGetencodedKey(this);
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.INTEREST_RATE_SETTINGS;
    }

    public InterestRateSource getInterestRateSource() {
        // Like every public getter here, this may load the value through the state manager when
        // the object is managed and the field is not yet loaded. It throws
        // JDODetachedFieldAccessException when the object was detached without this field.
        return dnGetinterestRateSource(this);
    }

    public void setInterestRateSource(InterestRateSource interestRateSource) {
        // Like every public setter here, a managed object passes the old and new values to the
        // state manager so the change is recorded. A detached object stores the value and sets the
        // field's bit in the modified BitSet, slot 3.
        dnSetinterestRateSource(this, interestRateSource);
    }

    public InterestRateTerms getInterestRateTerms() {
        return dnGetinterestRateTerms(this);
    }

    /**
     * @return <code>true</code> if the interest rate depends on the balance tiers
     */
    public boolean hasTieredInteresRateTerms() {
        // Uses the same accessor as getInterestRateTerms, so the same loading and detach rules
        // apply; a null terms value gives false.
        return dnGetinterestRateTerms(this) == InterestRateTerms.TIERED;
    }

    /**
     * The accessor returns a raw List, hence the suppression. Without a state manager the caller
     * gets the stored list itself, so an in-place change on a detached object does not set its
     * modified bit; call setInterestRateTiers or dnMakeDirty to mark it.
     */
    @SuppressWarnings("unchecked")
    public List<InterestRateTier> getInterestRateTiers() {
        return dnGetinterestRateTiers(this);
    }

    public void setInterestRateTiers(List<InterestRateTier> interestRateTiers) {
        dnSetinterestRateTiers(this, interestRateTiers);
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return dnGetinterestChargeFrequency(this);
    }

    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnSetinterestChargeFrequency(this, interestChargeFrequency);
    }

    public Integer getInterestChargeFrequencyCount() {
        return dnGetinterestChargeFrequencyCount(this);
    }

    public void setInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnSetinterestChargeFrequencyCount(this, interestChargeFrequencyCount);
    }

    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return dnGetinterestRateReviewUnit(this);
    }

    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
    }

    public Integer getInterestRateReviewCount() {
        // The review count and unit have no initial value, so they stay null until set, unlike the
        // charge frequency count, which starts at 1.
        return dnGetinterestRateReviewCount(this);
    }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        dnSetinterestRateReviewCount(this, interestRateReviewCount);
    }

    /**
     * Passes the key of a StringId to the consumer as field number 0; a null consumer or any other
     * id class is rejected.
     */
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId)oid;
        fc.storeStringField(0, o.getKey());
    }
    /**
     * Writes encodedKey directly, without the state manager; a null oid also fails the instanceof
     * test and throws ClassCastException.
     */
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId)oid;
        this.encodedKey = o.getKey();
    }
    /**
     * With single-field identity the id is built from the key (see dnNewObjectIdInstance), not
     * filled from fields, so both overloads always throw.
     */
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object paramObject) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    /**
     * Three cases: a managed object gets the id from the state manager; an object with neither a
     * state manager nor detached state returns null; a detached object returns slot 0 of
     * dnDetachedState.
     */
    public final Object dnGetObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[0];
    }
    /**
     * Same three cases as dnGetObjectId, with the version read from slot 1.
     */
    public final Object dnGetVersion() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[1];
    }
    /**
     * Called first in writeObject so that a managed object's state manager sees the object before
     * default serialization; it does nothing when the object is unmanaged.
     */
    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }
    /**
     * This and the following status queries return null or false whenever no state manager is
     * present, so transient and detached objects report not new, not deleted, not persistent and
     * not transactional.
     */
    public final ExecutionContextReference dnGetExecutionContext() {
        return this.dnStateManager != null ? this.dnStateManager.getExecutionContext(this) : null;
    }
    public final Object dnGetTransactionalObjectId() {
        return this.dnStateManager != null ? this.dnStateManager.getTransactionalObjectId(this) : null;
    }
    public final boolean dnIsDeleted() {
        return this.dnStateManager != null ? this.dnStateManager.isDeleted(this) : false;
    }
    /**
     * A detached object is dirty when its modified BitSet in slot 3 has any bit set, since
     * BitSet.length() is zero only when no bit is set; a transient object is never dirty.
     */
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
    /**
     * With a state manager, the name is handed to it. Because dnIsDetached requires no state
     * manager, the detached branch runs only when there is none. A name matching no entry of
     * dnFieldNames is ignored silently, while a known field that was not detached throws.
     */
    public void dnMakeDirty(String fieldName) {
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && fieldName != null) {
            String fldName = null;
            // Keeps only the text after the last occurrence of the separator character, so a
            // qualified name still matches a bare entry of dnFieldNames.
            if (fieldName.indexOf(46) >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            } else {
                fldName = fieldName;
            }
            // A match at position i is field number i + dnInheritedFieldCount, which is 0 here.
            // For example, "interestRateTerms" at position 6 sets bit 6 of slot 3, provided bit 6
            // of slot 2 is set.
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
    /**
     * Builds the single-field StringId from the runtime class and the current key, so the id of a
     * subclass instance names the subclass.
     */
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }
    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String)key);
        }
        return new StringId(getClass(), (String)key);
    }
    /**
     * Walks the indices from last to first, so [1, 5] provides field 5 and then field 1; an empty
     * array does nothing and a null one throws.
     */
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
    /**
     * Unlike dnProvideFields, this walks the indices in array order, so [1, 5] replaces field 1
     * and then field 5.
     */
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
    /**
     * Lets the state manager reset dnFlags; without one, the flags keep their current value.
     */
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }
    /**
     * Synchronized, so concurrent calls on one object run one at a time. When the object is
     * already managed, the current state manager returns the replacement, which may differ from
     * sm. Otherwise sm must pass the EnhancementHelper authorization check, and dnFlags becomes 1,
     * which satisfies the dnFlags > 0 test in the getters.
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (this.dnStateManager != null) {
            this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            this.dnStateManager = sm;
            this.dnFlags = 1;
        }
    }
    /**
     * The state manager builds the new detached-state array from the current one; calling this on
     * an unmanaged object throws.
     */
    public final synchronized void dnReplaceDetachedState() {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }
    /**
     * An object with neither a state manager nor detached state is transient. One with a state
     * manager counts as attached even if it still holds detached state.
     */
    public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
            return true;
        }
        return false;
    }
    /**
     * The class is abstract, so both factory overloads always throw and instances must come from a
     * concrete subclass.
     */
    public Persistable dnNewInstance(StateManager sm) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }
    public Persistable dnNewInstance(StateManager sm, Object obj) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }
    /**
     * The state manager supplies a value for the numbered field, and this writes it straight into
     * the field. Numbers follow dnFieldNames, so 5 sets interestRateSource; numbers outside 0 to 7
     * throw, as does a call without a state manager.
     */
    public void dnReplaceField(int index) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
        case 0: 
            this.encodedKey = this.dnStateManager.replacingStringField(this, index);
            break;
        case 1: 
            this.interestChargeFrequency = ((InterestChargeFrequencyMethod)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 2: 
            this.interestChargeFrequencyCount = ((Integer)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 3: 
            this.interestRateReviewCount = ((Integer)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 4: 
            this.interestRateReviewUnit = ((InterestRateReviewUnit)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 5: 
            this.interestRateSource = ((InterestRateSource)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 6: 
            this.interestRateTerms = ((InterestRateTerms)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 7: 
            this.interestRateTiers = ((List)this.dnStateManager.replacingObjectField(this, index));
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * The reverse of dnReplaceField: hands the numbered field's current value to the state
     * manager, using the string variant for the key and the object variant for every other field.
     */
    public void dnProvideField(int index) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
        case 0: 
            this.dnStateManager.providedStringField(this, index, this.encodedKey);
            break;
        case 1: 
            this.dnStateManager.providedObjectField(this, index, this.interestChargeFrequency);
            break;
        case 2: 
            this.dnStateManager.providedObjectField(this, index, this.interestChargeFrequencyCount);
            break;
        case 3: 
            this.dnStateManager.providedObjectField(this, index, this.interestRateReviewCount);
            break;
        case 4: 
            this.dnStateManager.providedObjectField(this, index, this.interestRateReviewUnit);
            break;
        case 5: 
            this.dnStateManager.providedObjectField(this, index, this.interestRateSource);
            break;
        case 6: 
            this.dnStateManager.providedObjectField(this, index, this.interestRateTerms);
            break;
        case 7: 
            this.dnStateManager.providedObjectField(this, index, this.interestRateTiers);
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * Copies one raw field from another instance, bypassing the accessors and change tracking of
     * both objects; dnCopyFields is its caller here.
     */
    protected final void dnCopyField(InterestBaseSettings obj, int index) {
        switch (index) {
        case 0: 
            this.encodedKey = obj.encodedKey;
            break;
        case 1: 
            this.interestChargeFrequency = obj.interestChargeFrequency;
            break;
        case 2: 
            this.interestChargeFrequencyCount = obj.interestChargeFrequencyCount;
            break;
        case 3: 
            this.interestRateReviewCount = obj.interestRateReviewCount;
            break;
        case 4: 
            this.interestRateReviewUnit = obj.interestRateReviewUnit;
            break;
        case 5: 
            this.interestRateSource = obj.interestRateSource;
            break;
        case 6: 
            this.interestRateTerms = obj.interestRateTerms;
            break;
        case 7: 
            this.interestRateTiers = obj.interestRateTiers;
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * Both objects must share the same non-null state manager. Fields are copied from the last
     * index to the first, as in dnProvideFields. A null array raises IllegalStateException rather
     * than IllegalArgumentException.
     */
    public void dnCopyFields(Object obj, int[] indices) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof InterestBaseSettings)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.accounts.shared.model.InterestBaseSettings");
        }
        InterestBaseSettings other = (InterestBaseSettings)obj;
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
    /**
     * The order of this array defines the field numbers used throughout. Adding or reordering a
     * managed field means updating, together, this array, the types and flags arrays,
     * dnGetManagedFieldCount, the three switch statements and the numbered accessors.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();
    /**
     * One flag byte per field, in the same order as dnFieldNames, passed to
     * EnhancementHelper.registerClass.
     */
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();
    /**
     * With no persistable superclass and no inherited fields, this class is the root of its
     * persistable hierarchy and its numbers start at 0. dnGetManagedFieldCount reports its 8
     * fields, which a subclass can use as the offset for its own numbers.
     */
    private static final Class dnPersistableSuperclass;
    private static final int dnInheritedFieldCount;

    private static final String[] __dnFieldNamesInit() {
        return new String[] { "encodedKey", "interestChargeFrequency", "interestChargeFrequencyCount", "interestRateReviewCount", "interestRateReviewUnit", "interestRateSource", "interestRateTerms", "interestRateTiers" };
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateTerms"), ___dn$loadClass("java.util.List") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 24, 21, 21, 21, 21, 21, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }
    protected static int dnGetManagedFieldCount() {
        return 8;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    static {
        // Static initializers run in textual order, so the three tables above are already set when
        // registerClass reads them; moving this block above their declarations would register null
        // tables.
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.accounts.shared.model.InterestBaseSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, null);
    }

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so the method can be used
     * in static field initializers; a missing field type therefore fails class initialization.
     */
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * dnPreSerialize runs before defaultWriteObject, so the state manager sees the object before
     * its fields are written. dnStateManager and dnFlags are transient and skipped, while
     * dnDetachedState is written along with the persistent fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    /**
     * A plain field read, used by getEntityKey and getEntityName.
     */
    private static String dnGetencodedKey(InterestBaseSettings objPC) {
        return objPC.encodedKey;
    }
    /**
     * When unmanaged, this writes the field; when managed, it gives the old and new keys to the
     * state manager. The detached check afterwards can only be true in the unmanaged case, where
     * it sets bit 0 of the modified BitSet.
     */
    private static void dnSetencodedKey(InterestBaseSettings objPC, String val) {
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        } else {
            objPC.dnStateManager.setStringField(objPC, 0, objPC.encodedKey, val);
        }
        if (objPC.dnIsDetached()) {
            ((BitSet)objPC.dnDetachedState[3]).set(0);
        }
    }
    /**
     * Shared getter pattern, here for field 1. A managed object with positive flags fetches an
     * unloaded value from the state manager, passing the current field value. A detached object
     * whose bit 1 is clear in slot 2 throws. Otherwise the field is returned as is, which is also
     * the path for transient objects.
     */
    private static InterestChargeFrequencyMethod dnGetinterestChargeFrequency(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 1))) {
            return (InterestChargeFrequencyMethod)objPC.dnStateManager.getObjectField(objPC, 1, objPC.interestChargeFrequency);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequency\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestChargeFrequency;
    }
    /**
     * Shared setter pattern, here for field 1. With zero flags or no state manager, the field is
     * written directly and, when detached, bit 1 of slot 3 is set. Otherwise the state manager
     * gets the old and new values and performs the write.
     */
    private static void dnSetinterestChargeFrequency(InterestBaseSettings objPC, InterestChargeFrequencyMethod val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestChargeFrequency = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(1);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 1, objPC.interestChargeFrequency, val);
    }
    /**
     * Getter pattern for field 2, the charge frequency count, which starts at 1 on a new object.
     */
    private static Integer dnGetinterestChargeFrequencyCount(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 2))) {
            return (Integer)objPC.dnStateManager.getObjectField(objPC, 2, objPC.interestChargeFrequencyCount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequencyCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestChargeFrequencyCount;
    }
    /**
     * Setter pattern for field 2; when detached it sets bit 2 of the modified BitSet.
     */
    private static void dnSetinterestChargeFrequencyCount(InterestBaseSettings objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestChargeFrequencyCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(2);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 2, objPC.interestChargeFrequencyCount, val);
    }
    /**
     * Getter pattern for field 3, the review count, which is null on a new object.
     */
    private static Integer dnGetinterestRateReviewCount(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 3))) {
            return (Integer)objPC.dnStateManager.getObjectField(objPC, 3, objPC.interestRateReviewCount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewCount;
    }
    /**
     * Setter pattern for field 3; when detached it sets bit 3 of the modified BitSet.
     */
    private static void dnSetinterestRateReviewCount(InterestBaseSettings objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRateReviewCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(3);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 3, objPC.interestRateReviewCount, val);
    }
    /**
     * Getter pattern for field 4, the review unit, also null on a new object.
     */
    private static InterestRateReviewUnit dnGetinterestRateReviewUnit(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 4))) {
            return (InterestRateReviewUnit)objPC.dnStateManager.getObjectField(objPC, 4, objPC.interestRateReviewUnit);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewUnit;
    }
    /**
     * Setter pattern for field 4; when detached it sets bit 4.
     */
    private static void dnSetinterestRateReviewUnit(InterestBaseSettings objPC, InterestRateReviewUnit val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRateReviewUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(4);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 4, objPC.interestRateReviewUnit, val);
    }
    /**
     * Getter pattern for field 5, the rate source, which starts as FIXED_INTEREST_RATE.
     */
    private static InterestRateSource dnGetinterestRateSource(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 5))) {
            return (InterestRateSource)objPC.dnStateManager.getObjectField(objPC, 5, objPC.interestRateSource);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(5))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateSource;
    }
    /**
     * Setter pattern for field 5; when detached it sets bit 5.
     */
    private static void dnSetinterestRateSource(InterestBaseSettings objPC, InterestRateSource val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRateSource = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(5);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 5, objPC.interestRateSource, val);
    }
    /**
     * Getter pattern for field 6, read by both getInterestRateTerms and hasTieredInteresRateTerms.
     */
    private static InterestRateTerms dnGetinterestRateTerms(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 6))) {
            return (InterestRateTerms)objPC.dnStateManager.getObjectField(objPC, 6, objPC.interestRateTerms);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(6))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateTerms\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateTerms;
    }
    /**
     * Setter pattern for field 6; when detached it sets bit 6.
     */
    private static void dnSetinterestRateTerms(InterestBaseSettings objPC, InterestRateTerms val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRateTerms = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(6);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 6, objPC.interestRateTerms, val);
    }
    /**
     * Getter pattern for field 7, returning the tiers as a raw List, which is why
     * getInterestRateTiers suppresses the unchecked warning.
     */
    private static List dnGetinterestRateTiers(InterestBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 7))) {
            return (List)objPC.dnStateManager.getObjectField(objPC, 7, objPC.interestRateTiers);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(7))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateTiers\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateTiers;
    }
    /**
     * Setter pattern for field 7; it replaces the list reference as a whole and, when detached,
     * sets bit 7.
     */
    private static void dnSetinterestRateTiers(InterestBaseSettings objPC, List val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.interestRateTiers = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(7);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 7, objPC.interestRateTiers, val);
    }
}
