/*
 * Holds the principal payment settings (payment method, ceiling, floor, and whether interest
 * counts towards the floor) as a persistable, detachable entity that carries the DataNucleus
 * enhancement members in its own source. The public getters and setters go through static dn
 * accessor helpers. While a StateManager is attached, these helpers let it lazy-load fields and
 * track changes; on a detached copy they check and mark the BitSets in dnDetachedState instead.
 * The StateManager drives the instance through dnReplaceStateManager, dnReplaceFields,
 * dnProvideFields and dnCopyFields, all keyed by the field indices 0 to 4 that the static block
 * registers with EnhancementHelper. Activity auditing identifies the entity by its encoded key.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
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
 * The principal payment settings shared by loan products ({@code PrincipalPaymentProductSettings}) and loan accounts
 * ({@link PrincipalPaymentAccountSettings}): how the principal of each repayment is determined and the limits that
 * apply to it.
 * <p>
 * This class is enhanced in source (datanucleus-core 4.1.17), as its pre-enhanced subclass
 * {@code PrincipalPaymentProductSettings} relies on the enhanced members of its superclass.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public abstract class PrincipalPaymentBaseSettings implements Serializable, Cloneable, Detachable, Persistable, ActivityAuditableEntity {

    private static final long serialVersionUID = -4512860324657703417L;

    /**
     * Primary key generated as a UUID hex string; it is field index 0 and the only key of the
     * single-field StringId identity.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * How the principal of each repayment is determined
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_METHOD)
    private PrincipalPaymentMethod principalPaymentMethod = PrincipalPaymentMethod.FLAT;

    /**
     * The highest principal that a repayment may have
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_CEILING_VALUE)
    private BigDecimal principalCeilingValue;

    /**
     * The lowest principal that a repayment may have
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_PAYMENT_FLOOR_VALUE)
    private BigDecimal principalFloorValue;

    /**
     * Whether the interest counts towards the floor amount
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INCLUDE_INTEREST_IN_FLOOR_AMOUNT)
    private Boolean includeInterestInFloorAmount = Boolean.FALSE;

    /**
     * Non-null only while a StateManager manages this instance; being transient, a deserialized
     * copy has none and, with dnDetachedState present, counts as detached.
     */
    protected transient StateManager dnStateManager;

    /**
     * Zero until dnReplaceStateManager attaches a first manager or replacingFlags updates it; the
     * getters consult the manager only when it is above zero, and the setters write straight to
     * the field when it is zero.
     */
    protected transient byte dnFlags;

    /**
     * Detached state as read in this class: [0] object id, [1] version, [2] BitSet of fields
     * loaded at detach, [3] BitSet of fields changed since; not transient, so it is written along
     * with a detached copy.
     */
    protected Object[] dnDetachedState;

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        // Reads the key field directly, with no lazy load or detached-field check, so a new
        // instance that has not been persisted yet returns null.
        return dnGetencodedKey(this);
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        // The name is the same key string that getEntityKey returns.
        return dnGetencodedKey(this);
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.PRINCIPAL_PAYMENT_SETTINGS;
    }

    public PrincipalPaymentMethod getPrincipalPaymentMethod() {
        // Goes through the dn accessor, so an unloaded field is fetched from the StateManager and
        // a detached copy that did not detach this field throws rather than returning the
        // initializer default.
        return dnGetprincipalPaymentMethod(this);
    }

    public void setPrincipalPaymentMethod(PrincipalPaymentMethod principalPaymentMethod) {
        // Goes through the dn setter, so an attached manager records the change, or on a detached
        // copy the field is marked modified in dnDetachedState[3].
        dnSetprincipalPaymentMethod(this, principalPaymentMethod);
    }

    public BigDecimal getPrincipalCeilingValue() {
        // Field index 2; may be null when no ceiling is set.
        return dnGetprincipalCeilingValue(this);
    }

    public void setPrincipalCeilingValue(BigDecimal principalCeilingValue) {
        dnSetprincipalCeilingValue(this, principalCeilingValue);
    }

    public BigDecimal getPrincipalFloorValue() {
        // Field index 3; may be null when no floor is set.
        return dnGetprincipalFloorValue(this);
    }

    public void setPrincipalFloorValue(BigDecimal principalFloorValue) {
        dnSetprincipalFloorValue(this, principalFloorValue);
    }

    public Boolean isIncludeInterestInFloorAmount() {
        // Field index 1; returns the Boolean object, which is FALSE on a new instance but null if
        // null was set or stored.
        return dnGetincludeInterestInFloorAmount(this);
    }

    public void setIncludeInterestInFloorAmount(Boolean includeInterestInFloorAmount) {
        dnSetincludeInterestInFloorAmount(this, includeInterestInFloorAmount);
    }

    /**
     * Fills field 0 of the consumer from the StringId key; a null consumer or any other identity
     * type is rejected.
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
     * Sets encodedKey straight from a StringId identity, bypassing the accessors and any change
     * tracking.
     */
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId)oid;
        this.encodedKey = o.getKey();
    }
    /**
     * With single-field identity the id is built from the key (dnNewObjectIdInstance) and never
     * filled from the object, so both overloads throw.
     */
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object paramObject) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }
    /**
     * Attached: the manager answers; detached: dnDetachedState[0]; neither (a new transient
     * instance): null.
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
     * Same three cases as dnGetObjectId, with the version kept in dnDetachedState[1].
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
     * Lets an attached manager prepare the instance before writeObject serializes its fields; does
     * nothing without a manager.
     */
    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }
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
     * A detached copy is dirty when any bit is set in the modified BitSet, since BitSet.length()
     * is 0 only when no bit is set.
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
     * Notifies an attached manager first, then, only on a detached copy, keeps just the part of
     * the name after the last separator character and looks it up in dnFieldNames; an unknown name
     * changes nothing.
     */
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
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    // Example: principalFloorValue is index 3, so bit 3 of the modified set is
                    // marked only if bit 3 of the loaded set shows it was detached; otherwise the
                    // access exception below is thrown.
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
     * Builds the StringId from the current key and the runtime class, so an instance of a subclass
     * gets an id of that subclass.
     */
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }
    /**
     * A null key is rejected; otherwise the key is used as the String key of a StringId for the
     * runtime class.
     */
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
     * Walks the indices from last to first, handing each field's value to the manager through
     * dnProvideField; an empty array does nothing and null throws.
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
     * Walks the indices from first to last, taking each new value from the manager through
     * dnReplaceField; an empty array does nothing and null throws.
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
     * Refreshes dnFlags from the manager, which decides whether the accessors route through it.
     */
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }
    /**
     * Synchronized so that attaching and swapping managers cannot interleave. A first manager is
     * vetted by EnhancementHelper and sets dnFlags to 1; after that, the current manager decides
     * which manager to keep.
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
     * Lets the attached manager supply the new detached-state array from the current one; throws
     * without a manager.
     */
    public final synchronized void dnReplaceDetachedState() {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }
    /**
     * Detached means no manager but a detached-state array; a new transient instance has neither
     * and is not detached.
     */
    public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
            return true;
        }
        return false;
    }
    /**
     * The class is abstract, so no instance can be made here; both overloads throw, leaving
     * instantiation to a concrete subclass.
     */
    public Persistable dnNewInstance(StateManager sm) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }
    public Persistable dnNewInstance(StateManager sm, Object obj) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }
    /**
     * The indices follow the order of dnFieldNames (0 encodedKey, 1 includeInterestInFloorAmount,
     * 2 principalCeilingValue, 3 principalFloorValue, 4 principalPaymentMethod). The same
     * numbering is used by dnProvideField, dnCopyField, the isLoaded calls and the BitSet bits, so
     * it must change everywhere at once.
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
            this.includeInterestInFloorAmount = ((Boolean)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 2: 
            this.principalCeilingValue = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 3: 
            this.principalFloorValue = ((BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            break;
        case 4: 
            this.principalPaymentMethod = ((PrincipalPaymentMethod)this.dnStateManager.replacingObjectField(this, index));
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * Hands the raw value of the indexed field to the manager; needs an attached manager, and an
     * index outside 0 to 4 throws.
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
            this.dnStateManager.providedObjectField(this, index, this.includeInterestInFloorAmount);
            break;
        case 2: 
            this.dnStateManager.providedObjectField(this, index, this.principalCeilingValue);
            break;
        case 3: 
            this.dnStateManager.providedObjectField(this, index, this.principalFloorValue);
            break;
        case 4: 
            this.dnStateManager.providedObjectField(this, index, this.principalPaymentMethod);
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * Copies one raw field from another instance without accessors, lazy loading or dirty marking.
     */
    protected final void dnCopyField(PrincipalPaymentBaseSettings obj, int index) {
        switch (index) {
        case 0: 
            this.encodedKey = obj.encodedKey;
            break;
        case 1: 
            this.includeInterestInFloorAmount = obj.includeInterestInFloorAmount;
            break;
        case 2: 
            this.principalCeilingValue = obj.principalCeilingValue;
            break;
        case 3: 
            this.principalFloorValue = obj.principalFloorValue;
            break;
        case 4: 
            this.principalPaymentMethod = obj.principalPaymentMethod;
            break;
        default: 
            throw new IllegalArgumentException("out of field index :" + index);
        }
    }
    /**
     * Both instances must share this manager, so it only copies between objects it manages; the
     * indices are copied from last to first.
     */
    public void dnCopyFields(Object obj, int[] indices) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof PrincipalPaymentBaseSettings)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.PrincipalPaymentBaseSettings");
        }
        PrincipalPaymentBaseSettings other = (PrincipalPaymentBaseSettings)obj;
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
     * Static initializers run in textual order, so these parallel arrays, one entry per field
     * index, exist before the static block registers them.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();
    private static final Class dnPersistableSuperclass;
    /**
     * Zero for this class (see __dnGetInheritedFieldCount), so the bit positions in dnMakeDirty
     * equal the local indices.
     */
    private static final int dnInheritedFieldCount;

    private static final String[] __dnFieldNamesInit() {
        return new String[] { "encodedKey", "includeInterestInFloorAmount", "principalCeilingValue", "principalFloorValue", "principalPaymentMethod" };
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.accounts.shared.model.PrincipalPaymentMethod") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 24, 21, 21, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }
    /**
     * The five fields declared here, indices 0 to 4.
     */
    protected static int dnGetManagedFieldCount() {
        return 5;
    }

    /**
     * Null because no persistable superclass sits above this class.
     */
    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    static {
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // Registers the field names, types, flags and persistable superclass with
        // EnhancementHelper under this class.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentBaseSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, null);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so it can be
     * called from static initializers.
     */
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * dnPreSerialize lets an attached manager prepare the fields first; defaultWriteObject then
     * skips the transient manager and flags but writes dnDetachedState.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    /**
     * The only accessor with no manager or detach check; it returns the raw key.
     */
    private static String dnGetencodedKey(PrincipalPaymentBaseSettings objPC) {
        return objPC.encodedKey;
    }
    /**
     * Lazy load: when managed (flags above zero) and field 1 is not loaded, the manager supplies
     * the value, given the current one. A detached copy throws if bit 1 of the loaded BitSet is
     * clear. In every other case the raw field is returned.
     */
    private static Boolean dnGetincludeInterestInFloorAmount(PrincipalPaymentBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 1))) {
            return (Boolean)objPC.dnStateManager.getObjectField(objPC, 1, objPC.includeInterestInFloorAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"includeInterestInFloorAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.includeInterestInFloorAmount;
    }
    /**
     * Unmanaged or zero flags: the field is written directly and, on a detached copy, bit 1 is
     * marked modified so the change is known on reattach. Managed: the manager gets the old and
     * new values and the field is left to it.
     */
    private static void dnSetincludeInterestInFloorAmount(PrincipalPaymentBaseSettings objPC, Boolean val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.includeInterestInFloorAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(1);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 1, objPC.includeInterestInFloorAmount, val);
    }
    /**
     * Same lazy-load and detached checks as the other getters, for index 2.
     */
    private static BigDecimal dnGetprincipalCeilingValue(PrincipalPaymentBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 2))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 2, objPC.principalCeilingValue);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalCeilingValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalCeilingValue;
    }
    /**
     * Same direct-write or manager-routed logic as the other setters, for index 2.
     */
    private static void dnSetprincipalCeilingValue(PrincipalPaymentBaseSettings objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.principalCeilingValue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(2);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 2, objPC.principalCeilingValue, val);
    }
    /**
     * Same checks, for index 3.
     */
    private static BigDecimal dnGetprincipalFloorValue(PrincipalPaymentBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 3))) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 3, objPC.principalFloorValue);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalFloorValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalFloorValue;
    }
    /**
     * Same setter logic, for index 3.
     */
    private static void dnSetprincipalFloorValue(PrincipalPaymentBaseSettings objPC, BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.principalFloorValue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(3);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 3, objPC.principalFloorValue, val);
    }
    /**
     * Same checks, for index 4.
     */
    private static PrincipalPaymentMethod dnGetprincipalPaymentMethod(PrincipalPaymentBaseSettings objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 4))) {
            return (PrincipalPaymentMethod)objPC.dnStateManager.getObjectField(objPC, 4, objPC.principalPaymentMethod);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.principalPaymentMethod;
    }
    /**
     * Same setter logic, for index 4.
     */
    private static void dnSetprincipalPaymentMethod(PrincipalPaymentBaseSettings objPC, PrincipalPaymentMethod val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.principalPaymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet)objPC.dnDetachedState[3]).set(4);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 4, objPC.principalPaymentMethod, val);
    }
}
