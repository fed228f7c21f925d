/*
 * Persistable filter record that holds an ordered list of filter constraints plus a
 * CustomConfigurationInfo carrying the name, user key, sharing flag, dates, view type and list
 * position. Every HasCustomConfigurationInfo method delegates to that info object and falls back
 * to a no-op or a default value when it is null. All field reads and writes go through the static
 * dnGet/dnSet accessors, which route through the DataNucleus StateManager while the object is
 * managed, check the detached-field BitSet when it is detached, and touch the raw field otherwise.
 * The remaining dn methods implement the Persistable and Detachable contracts by numbering the
 * three fields 0 to 2 in name order (customConfigurationInfo, encodedKey, filterConstraints), and
 * the switch statements, BitSets and registration tables must all agree on that numbering.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Detachable, so an instance can leave its persistence context and still track in dnDetachedState
 * which fields were loaded and which were changed.
 */
@PersistenceCapable(detachable = "true")
public class CustomFilter implements Serializable, HasCustomConfigurationInfo, Detachable, Persistable {

    @SuppressWarnings( "unused" )
    private static final long serialVersionUID = -9093553662376492492l;

    /**
     * Datastore-generated UUID hex key stored in a 32-character column; it is also the
     * single-field identity that the object-id methods wrap in a StringId.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Persisting a null list raises an exception, which is why the field starts as an empty list;
     * elements are dependent on this filter and the list is fetched with it by default.
     */
    @Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<CustomFilterConstraint> filterConstraints = new ArrayList<CustomFilterConstraint>();

    @Persistent(defaultFetchGroup = "true")
    private CustomConfigurationInfo customConfigurationInfo;

    /**
     * Default constructor.
     */
    public CustomFilter() {
        // Starts with a fresh configuration info so the delegating configuration methods act on it
        // instead of falling back to their defaults.
        this(new CustomConfigurationInfo());
    }

    /**
     * Constructor.
     * 
     * @param customConfigurationInfo
     */
    public CustomFilter(CustomConfigurationInfo customConfigurationInfo) {
        this.customConfigurationInfo = customConfigurationInfo;
    }

    /**
     * Reads the key straight from the field, with no state-manager or detached-field check, unlike
     * the other getters.
     */
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    @Override
    public void setConfigurationUserKey(String userKey) {
        // Each configuration method first checks that the info is present; for setters a missing
        // info makes the call a silent no-op.
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).setUserKey(userKey);
    }

    @Override
    public String getConfigurationUserKey() {
        if (!this.hasCustomConfigurationInfo()) {
            return null;
        }
        return dnGetcustomConfigurationInfo(this).getUserKey();
    }

    @Override
    public void setConfigurationName(String name) {
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).setName(name);
    }

    @Override
    public String getConfigurationName() {
        if (!this.hasCustomConfigurationInfo()) {
            return null;
        }
        return dnGetcustomConfigurationInfo(this).getName();
    }

    @Override
    public void setConfigurationShared(boolean shared) {
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).setShared(shared);
    }

    /**
     * Returns a boxed Boolean but falls back to false rather than null when no configuration info
     * exists, unlike the other getters here.
     */
    @Override
    public Boolean isConfigurationShared() {
        if (!this.hasCustomConfigurationInfo()) {
            return false;
        }
        return dnGetcustomConfigurationInfo(this).isShared();
    }

    @Override
    public void touchConfiguration(Date date) {
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).touch(date);
    }

    @Override
    public Date getConfigurationCreationDate() {
        if (!this.hasCustomConfigurationInfo()) {
            return null;
        }
        return dnGetcustomConfigurationInfo(this).getCreationDate();
    }

    @Override
    public Date getConfigurationLastModifiedDate() {
        if (!this.hasCustomConfigurationInfo()) {
            return null;
        }
        return dnGetcustomConfigurationInfo(this).getLastModifiedDate();
    }

    @Override
    public void setConfigurationDataViewType(DataViewType viewType) {
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).setDataViewType(viewType);
    }

    @Override
    public DataViewType getConfigurationDataViewType() {
        if (!this.hasCustomConfigurationInfo()) {
            return null;
        }
        return dnGetcustomConfigurationInfo(this).getDataViewType();
    }

    @Override
    public void setConfigurationIndexInList(int index) {
        if (!this.hasCustomConfigurationInfo()) {
            return;
        }
        dnGetcustomConfigurationInfo(this).setIndexInList(index);
    }

    @Override
    public int getConfigurationIndexInList() {
        // -1 stands for no position when the configuration info is missing.
        if (!this.hasCustomConfigurationInfo()) {
            return -1;
        }
        return dnGetcustomConfigurationInfo(this).getIndexInList();
    }

    /**
     * Goes through the managed getter, so on a managed object this can load field 0, and on a
     * detached object without that field it throws JDODetachedFieldAccessException instead of
     * returning false.
     */
    private boolean hasCustomConfigurationInfo() {
        return dnGetcustomConfigurationInfo(this) != null;
    }

    /**
     * @param filterConstraints the filterConstraints to set
     */
    public void setFilterConstraints(List<CustomFilterConstraint> filterConstraints) {
        // Stores the caller's list through the managed setter, which passes the change to the
        // state manager when one is active or marks field 2 modified when detached.
        dnSetfilterConstraints(this, filterConstraints);
    }

    /**
     * @return the filterConstraints
     */
    public List<CustomFilterConstraint> getFilterConstraints() {
        return dnGetfilterConstraints(this);
    }

    /**
     * @param customConfigurationInfo the customConfigurationInfo to set
     */
    public void setCustomConfigurationInfo(CustomConfigurationInfo customConfigurationInfo) {
        dnSetcustomConfigurationInfo(this, customConfigurationInfo);
    }

    /**
     * @return the customConfigurationInfo
     */
    public CustomConfigurationInfo getCustomConfigurationInfo() {
        return dnGetcustomConfigurationInfo(this);
    }

    /**
     * Null while the object is transient or detached; set when the runtime takes the object over
     * through dnReplaceStateManager or dnNewInstance.
     */
    protected transient StateManager dnStateManager;
    /**
     * A nonzero value together with a state manager makes the getters and setters route through
     * the manager; it is set to 1 on takeover and 0 on clone.
     */
    protected transient byte dnFlags;
    /**
     * When detached, index 0 holds the object id, 1 the version, 2 a BitSet of fields included in
     * the detach and 3 a BitSet of fields modified since.
     */
    protected Object[] dnDetachedState;

    private static final byte[] dnFieldFlags = {21,24,5};
    private static final Class dnPersistableSuperclass;
    /**
     * The type and name tables are indexed by field number and must stay in the same order as the
     * switch cases below.
     */
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    /**
     * Zero because there is no persistable superclass, so BitSet positions equal the local field
     * numbers.
     */
    private static final int dnInheritedFieldCount;

    static {
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        // Registers the field tables and a default-constructed instance with the runtime as soon
        // as the class loads.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.core.shared.model.CustomFilter"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new CustomFilter());
    }

    /**
     * Passes the key from a StringId to the consumer as field 1, encodedKey; any other id type is
     * rejected with ClassCastException.
     */
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null)
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        if (!(oid instanceof org.datanucleus.identity.StringId))
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)oid;
        fc.storeStringField(1, o.getKey());
    }

    /**
     * Seeds encodedKey from an existing id for dnNewInstance(sm, obj); a null or non-StringId id
     * throws ClassCastException.
     */
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if ((oid instanceof org.datanucleus.identity.StringId)) {
        	org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)oid;
            this.encodedKey = o.getKey();
        }
        else {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
    }

    /**
     * The identity is encodedKey alone, so copying key fields into an existing id object is always
     * rejected here.
     */
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /**
     * Managed objects ask the state manager, detached objects answer from the saved state, and
     * transient objects return null.
     */
    public final Object dnGetObjectId() {
        return (dnStateManager != null) ? dnStateManager.getObjectId(this) : (dnIsDetached()) ? dnDetachedState[0] : null;
    }

    public final Object dnGetVersion() {
        return (dnStateManager != null) ? dnStateManager.getVersion(this) : (dnIsDetached()) ? dnDetachedState[1] : null;
    }

    protected final void dnPreSerialize() {
        if (dnStateManager != null)
            dnStateManager.preSerialize(this);
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        return (dnStateManager != null) ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return (dnStateManager != null) ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        return (dnStateManager != null) ? dnStateManager.isDeleted(this) : false;
    }

    /**
     * When detached, dirty means at least one bit is set in the modified BitSet; for example after
     * setFilterConstraints on a detached filter, bit 2 is set, length() is 3 and this returns
     * true.
     */
    public final boolean dnIsDirty() {
        return (dnStateManager != null) ? dnStateManager.isDirty(this) : (dnIsDetached()) ? (((BitSet)dnDetachedState[3]).length() > 0) : false;
    }

    public final boolean dnIsNew() {
        return (dnStateManager != null) ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return (dnStateManager != null) ? dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        return (dnStateManager != null) ? dnStateManager.isTransactional(this) : false;
    }

    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null)
            dnStateManager.makeDirty(this, fieldName);
        if (dnIsDetached() && fieldName != null)
         {
            // Only the part after the last occurrence of character 46 is compared with the field
            // names, so a qualified name and a bare name mark the same field.
            String fldName = null;
            if (fieldName.indexOf(46) >= 0)
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            else
                fldName = fieldName;
            // Linear search over the three names; a name that matches none returns without error.
            // Example: "filterConstraints" matches i=2, so bit 2 of the modified set is set, but
            // only if bit 2 of the detached set is present, otherwise it throws.
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName))
                 {
                    if (!((BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount))
                        throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                    ((BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    return;
                }
            }
        }
    }

    /**
     * Wraps the current encodedKey, which is still null until the key has been assigned.
     */
    public Object dnNewObjectIdInstance() {
        return new org.datanucleus.identity.StringId(this.getClass(),this.encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        if (key == null)
            throw new IllegalArgumentException("key is null");
        if (!(key instanceof java.lang.String)) {
            return new org.datanucleus.identity.StringId(this.getClass(),(java.lang.String)key);
        }
        return new org.datanucleus.identity.StringId(this.getClass(),(java.lang.String)key);
    }

    /**
     * Hands each listed field's current value to the state manager, walking the indices from last
     * to first.
     */
    public final void dnProvideFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("argment is null");
        for (int i = indices.length - 1; i >= 0; --i)
            dnProvideField(indices[i]);
    }

    /**
     * Overwrites each listed field with the value the state manager supplies, in the given order.
     */
    public final void dnReplaceFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("argument is null");
        int i = 0;
        for (int c = indices.length; i < c; ++i)
            dnReplaceField(indices[i]);
    }

    public final void dnReplaceFlags() {
        if (dnStateManager != null)
            dnFlags = dnStateManager.replacingFlags(this);
    }

    /**
     * Synchronized so two threads cannot install managers at once; an existing manager decides its
     * own replacement, while a first manager must pass the authorization check before flags become
     * 1.
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        }
        else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    /**
     * Only a managing state manager can produce the detached state, so calling this on an
     * unmanaged object throws.
     */
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    /**
     * Detached means no manager but a saved state array; a new transient object has neither, so it
     * does not count as detached.
     */
    public boolean dnIsDetached() {
        return dnStateManager == null && dnDetachedState != null;
    }

    /**
     * Builds a fresh instance already under the given manager with flags 1, the same setup a first
     * dnReplaceStateManager call gives, but without its authorization check.
     */
    public Persistable dnNewInstance(StateManager sm) {
    	CustomFilter result = new CustomFilter();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object obj) {
    	CustomFilter result = new CustomFilter();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * Each case number must match the field's position in dnFieldNames; any other number throws
     * IllegalArgumentException.
     */
    public void dnReplaceField(int index) {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
            case 0:
                this.customConfigurationInfo = (CustomConfigurationInfo)dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                this.encodedKey = dnStateManager.replacingStringField(this,index);
                break;
            case 2:
                this.filterConstraints = (List)dnStateManager.replacingObjectField(this, index);
                break;
            default:
                throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    public void dnProvideField(int index) {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
            case 0:
                dnStateManager.providedObjectField(this, index, this.customConfigurationInfo);
                break;
            case 1:
                dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, this.filterConstraints);
                break;
            default:
                throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    /**
     * Copies by reference, so after copying field 0 or 2 both instances share the same
     * configuration info or list.
     */
    protected final void dnCopyField(CustomFilter obj, int index) {
        switch (index) {
            case 0:
                this.customConfigurationInfo = obj.customConfigurationInfo;
                break;
            case 1:
                this.encodedKey = obj.encodedKey;
                break;
            case 2:
                this.filterConstraints = obj.filterConstraints;
                break;
            default:
                throw new IllegalArgumentException("out of field index :"+index);
        }
    }

    /**
     * Both instances must be under the same state manager; the listed fields are copied from the
     * other instance in reverse index order.
     */
    public void dnCopyFields(Object obj, int[] indices) {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (indices == null)
            throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof CustomFilter))
            throw new IllegalArgumentException("object is not an object of type com.valbetra.core.shared.model.CustomFilter");
        CustomFilter other = (CustomFilter) obj;
        if (dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");
        // Copy the indicated fields from the other instance
        for (int i = indices.length - 1; i >= 0; --i)
            dnCopyField(other, indices[i]);
    }

    /**
     * The names are in alphabetical order, and that order fixes the field numbers used throughout
     * the class.
     */
    private static final String[] __dnFieldNamesInit() {
        return new String[] {"customConfigurationInfo","encodedKey","filterConstraints"};
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] {___dn$loadClass("com.valbetra.core.shared.model.CustomConfigurationInfo"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.util.List")};
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] {21,24,5};
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    /**
     * Three managed fields and no inherited ones, so valid field numbers are 0 to 2.
     */
    protected static int dnGetManagedFieldCount() {
        return 3;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so static initialization fails with an
     * error instead of a checked exception.
     */
    static public Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The clone starts unmanaged with flags 0 and no state manager, while Object.clone copies the
     * field values and dnDetachedState shallowly.
     */
    private Object dnSuperClone() throws CloneNotSupportedException {
    	CustomFilter o = (CustomFilter) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Lets the state manager prepare the object before default serialization; dnDetachedState is
     * not transient, so a detached filter keeps its detached and modified sets across
     * serialization.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    @SuppressWarnings("unused")
    private static com.valbetra.core.shared.model.CustomConfigurationInfo dnGetcustomConfigurationInfo(CustomFilter objPC) {
        // Lazy-load path: a managed object whose field 0 is not loaded yet gets the value from the
        // state manager.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 0))
            return (com.valbetra.core.shared.model.CustomConfigurationInfo)objPC.dnStateManager.getObjectField(objPC, 0, objPC.customConfigurationInfo);
        // A detached object whose configuration info was left out of the detach throws instead of
        // returning an unloaded value.
        if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(0)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"customConfigurationInfo\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.customConfigurationInfo;
    }

    @SuppressWarnings("unused")
    private static void dnSetcustomConfigurationInfo(CustomFilter objPC, com.valbetra.core.shared.model.CustomConfigurationInfo val) {
        // When managed, the state manager receives the old and new values; otherwise the raw field
        // is set and, if detached, bit 0 of the modified set is marked.
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.customConfigurationInfo, val);
        else {
            objPC.customConfigurationInfo = val;
            if (objPC.dnIsDetached())
                ((BitSet)objPC.dnDetachedState[3]).set(0);
        }
    }

    @SuppressWarnings("unused")
    private static java.lang.String dnGetencodedKey(CustomFilter objPC) {
        return objPC.encodedKey;
    }

    @SuppressWarnings("unused")
    private static void dnSetencodedKey(CustomFilter objPC, java.lang.String val) {
        // Unlike the other setters, this marks the detached modified bit even after handing the
        // change to a state manager.
        if (objPC.dnStateManager == null)
           objPC.encodedKey = val;
        else
           objPC.dnStateManager.setStringField(objPC, 1, objPC.encodedKey, val);
        if (objPC.dnIsDetached())
          ((BitSet)objPC.dnDetachedState[3]).set(1);
    }

    @SuppressWarnings("unused")
    private static java.util.List dnGetfilterConstraints(CustomFilter objPC) {
        // Same lazy-load and detached checks as the configuration-info getter, applied to field 2.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 2))
            return (java.util.List)objPC.dnStateManager.getObjectField(objPC, 2, objPC.filterConstraints);
        if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(2)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"filterConstraints\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.filterConstraints;
    }

    @SuppressWarnings("unused")
    private static void dnSetfilterConstraints(CustomFilter objPC, java.util.List val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null))
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.filterConstraints, val);
        else {
            objPC.filterConstraints = val;
            if (objPC.dnIsDetached())
                ((BitSet)objPC.dnDetachedState[3]).set(2);
        }
    }
}
