/*
 * Persistent interest settings for credit arrangements and loan products. It holds a default rate,
 * minimum and maximum rates, floor and ceiling values, and an index source key, and extends the
 * base interest settings in its own table. Public getters and setters pass through static
 * accessors that check whether a DataNucleus state manager controls the object, whether it is
 * detached, and whether the field is loaded. The runtime moves values by absolute field number
 * (this class's relative number 0–5 plus the superclass's managed-field count) through the
 * replace, provide and copy methods. Other numbers are passed to the superclass. A static block
 * registers the field metadata when the class loads.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounts.shared.model.InterestBaseSettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Interest Rate Product Settings - default set of fields for credit arrangements and loan products
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class InterestProductSettings extends InterestBaseSettings implements Detachable, Persistable {

    private static final long serialVersionUID = -6909750316396411562L;

    /**
     * The encoded key of index source (can be variable rate) if any
     */
    @ForeignKey(name = "FK_INTERESTPRODUCTSETTINGS_INDEXRATESOURCE_ENCODEDKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATESOURCE", columns = @Column(name = "ENCODEDKEY"))
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.INDEX_SOURCE)
    private String indexSourceKey;

    /**
     * The default interest rate (used when fixed) or the default interest spread (used when variable rate)
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_INTEREST)
    private BigDecimal defaultInterestRate;

    /**
     * The minimum allowed interest rate for an credit arrangement
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_INTEREST)
    private BigDecimal minInterestRate;

    /**
     * The maximum allowed interest rate for an credit arrangement
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_INTEREST)
    private BigDecimal maxInterestRate;

    /**
     * This will have a floor value, that is the value below which the interest rate cannot be set.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_FLOOR_VALUE)
    private BigDecimal interestRateFloorValue = null;

    /**
     * This will have a ceiling value, that is the value above which the interest rate cannot be set.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_CEILING_VALUE)
    private BigDecimal interestRateCeilingValue = null;

    /**
     * Public accessors delegate to the static helpers so that lazy loading, detached-field checks
     * and change tracking apply; touching the field directly would bypass them.
     */
    public String getIndexSourceKey() {
        return dnGetindexSourceKey(this);
    }

    /**
     * Every setter goes through its static helper, so a managed object reports the write to its
     * state manager and a detached one records it as modified.
     */
    public void setIndexSourceKey(String indexSourceKey) {
        dnSetindexSourceKey(this, indexSourceKey);
    }

    public BigDecimal getDefaultInterestRate() {
        return dnGetdefaultInterestRate(this);
    }

    public void setDefaultInterestRate(BigDecimal defaultInterestRate) {
        dnSetdefaultInterestRate(this, defaultInterestRate);
    }

    public BigDecimal getMinInterestRate() {
        return dnGetminInterestRate(this);
    }

    public void setMinInterestRate(BigDecimal minInterestRate) {
        dnSetminInterestRate(this, minInterestRate);
    }

    public BigDecimal getMaxInterestRate() {
        return dnGetmaxInterestRate(this);
    }

    public void setMaxInterestRate(BigDecimal maxInterestRate) {
        dnSetmaxInterestRate(this, maxInterestRate);
    }

    public BigDecimal getInterestRateFloorValue() {
        return dnGetinterestRateFloorValue(this);
    }

    public void setInterestRateFloorValue(BigDecimal interestRateFloorValue) {
        dnSetinterestRateFloorValue(this, interestRateFloorValue);
    }

    public BigDecimal getInterestRateCeilingValue() {
        return dnGetinterestRateCeilingValue(this);
    }

    public void setInterestRateCeilingValue(BigDecimal interestRateCeilingValue) {
        dnSetinterestRateCeilingValue(this, interestRateCeilingValue);
    }

    /**
     * Initializes an interest product settings with null values for the rates
     * 
     * @return an interest setting product
     */
    public static InterestProductSettings newInstance() {
        // Passes null down the overload chain, so the default, minimum and maximum rates all start
        // as null.
        return newInstance(null);
    }

    /**
     * Initializes an interest product setting with just the default value set, the rest are set to null
     * 
     * @param defaultInterestRate - the default rate
     * 
     * @return an interest setting product
     */
    public static InterestProductSettings newInstance(BigDecimal defaultInterestRate) {
        // Delegates with null bounds, so only the default rate is set.
        return newInstance(defaultInterestRate, null, null);
    }

    /**
     * Initializes an interest product settings with the default interest rate and the given minimum and maximum
     * interest rates.
     * 
     * @param defaultInterestRate - the default interest rate. Can be null
     * @param minInterestRate - the minimum interest rate. Can be null
     * @param maxInterestRate - the maximum interest rate. Can be null
     * @return a new instance of the InterestProductSettings
     */
    public static InterestProductSettings newInstance(BigDecimal defaultInterestRate, BigDecimal minInterestRate, BigDecimal maxInterestRate) {

        // Only the default, minimum and maximum rates are assigned here; the floor, ceiling and
        // index source key keep their null initial values.
        InterestProductSettings interestRateSettings = new InterestProductSettings();
        // Uses the setters rather than field assignment, so these writes take the same bookkeeping
        // path as any later change.
        interestRateSettings.setDefaultInterestRate(defaultInterestRate);
        interestRateSettings.setMinInterestRate(minInterestRate);
        interestRateSettings.setMaxInterestRate(maxInterestRate);

        return interestRateSettings;

    }

	/**
	 * Clones through the superclass, then clears the flags and the state manager so the copy is
	 * not bound to the original's persistence context.
	 */
	private Object dnSuperClone() throws CloneNotSupportedException {
		InterestProductSettings o = (InterestProductSettings) super.clone();
		o.dnFlags = 0;
		o.dnStateManager = null;
		return o;
	}

	@Override
    public void dnMakeDirty(String fieldName) {
		// A managed object reports the change to its state manager first.
		if(dnStateManager != null) {
			dnStateManager.makeDirty(this, fieldName);
		}
		// The detached handling below only runs when there is no state manager but detached state
		// is retained.
		if(dnIsDetached() && fieldName != null) {
			String fldName = null;
			// A qualified name is cut to its last segment so it can match the simple names in
			// dnFieldNames, e.g. "a.b.minInterestRate" becomes "minInterestRate".
			if(fieldName.indexOf('.') >= 0)
				fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
			else
				fldName = fieldName;

			// Linear search over this class's six names. The relative index i is shifted by
			// dnInheritedFieldCount to reach the absolute bit; with 10 inherited fields,
			// maxInterestRate (i = 4) is bit 14.
			for(int i = 0; i < dnFieldNames.length; i++) {
				if(dnFieldNames[i].equals(fldName)) {
					// A field can be flagged as modified only if it was detached with the object
					// (slot 2); otherwise the call throws instead of setting the modified bit in
					// slot 3.
					if(((BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount))
						((BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
					else
						throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
					// A name found here is handled fully, so the superclass is not asked to search
					// its own names.
					return;
				}
			}
		}
		// Reached for a managed or transient object, a null name, or a name not found among this
		// class's fields, such as an inherited one.
		super.dnMakeDirty(fieldName);
    }

	@Override
    public boolean dnIsDetached() {
		// Detached means no state manager but retained detached state; an object with neither is
		// transient.
		if(this.dnStateManager == null && dnDetachedState != null)
			return true;
		return false;
	}

	@Override
    public Persistable dnNewInstance(StateManager sm) {
		// dnFlags of 1 makes the getters fetch unloaded fields from the state manager and the
		// setters write through it.
		InterestProductSettings result = new InterestProductSettings();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		return result;
	}

	@Override
    public Persistable dnNewInstance(StateManager sm, Object obj) {
		InterestProductSettings result = new InterestProductSettings();
		result.dnFlags = 1;
		result.dnStateManager = sm;
		// Also fills the key fields from the given object id before the instance is handed back.
		result.dnCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	@Override
    public void dnReplaceField(int index) {
		// Replace and provide both move values through the state manager, so they fail at once
		// without one.
		if(dnStateManager == null)
			throw new IllegalStateException("state manager is null");
		// Converts the absolute number to this class's relative number. Relative numbers follow
		// the alphabetical order of dnFieldNames, not declaration order. Any other value,
		// including numbers below dnInheritedFieldCount, belongs to a superclass field.
		switch(index - dnInheritedFieldCount) {
			case 0:
				this.defaultInterestRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
				break;
			case 1:
				this.indexSourceKey = dnStateManager.replacingStringField(this, index);
				break;
			case 2:
				this.interestRateCeilingValue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
				break;
			case 3:
				this.interestRateFloorValue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
				break;
			case 4:
				this.maxInterestRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
				break;
			case 5:
				this.minInterestRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
				break;
			default:
				super.dnReplaceField(index);
		}
	}

	@Override
    public void dnProvideField(int index) {
		if(dnStateManager == null)
			throw new IllegalStateException("state manager is null");
		// Uses the same numbering as dnReplaceField; each case hands the current in-memory value
		// to the state manager.
		switch(index - dnInheritedFieldCount) {
			case 0:
				dnStateManager.providedObjectField(this, index, this.defaultInterestRate);
				break;
			case 1:
				dnStateManager.providedStringField(this, index, this.indexSourceKey);
				break;
			case 2:
				dnStateManager.providedObjectField(this, index, this.interestRateCeilingValue);
				break;
			case 3:
				dnStateManager.providedObjectField(this, index, this.interestRateFloorValue);
				break;
			case 4:
				dnStateManager.providedObjectField(this, index, this.maxInterestRate);
				break;
			case 5:
				dnStateManager.providedObjectField(this, index, this.minInterestRate);
				break;
			default:
				super.dnProvideField(index);
		}
	}

	/**
	 * Copies one field straight from another instance without any state manager checks;
	 * dnCopyFields validates the pair before calling this.
	 */
	protected final void dnCopyField(InterestProductSettings obj, int index) {
		switch(index - dnInheritedFieldCount) {
			case 0:
				this.defaultInterestRate = obj.defaultInterestRate;
				break;
			case 1:
				this.indexSourceKey = obj.indexSourceKey;
				break;
			case 2:
				this.interestRateCeilingValue = obj.interestRateCeilingValue;
				break;
			case 3:
				this.interestRateFloorValue = obj.interestRateFloorValue;
				break;
			case 4:
				this.maxInterestRate = obj.maxInterestRate;
				break;
			case 5:
				this.minInterestRate = obj.minInterestRate;
				break;
			default:
				super.dnCopyField(obj, index);
		}
	}

	@Override
    public void dnCopyFields(Object obj, int[] indices) {
		if(dnStateManager == null)
			throw new IllegalStateException("state manager is null");
		if(indices == null)
			throw new IllegalStateException("fieldNumbers is null");
		// The source must be this type, because dnCopyField reads its private fields directly.
		if(!(obj instanceof InterestProductSettings))
			throw new IllegalArgumentException("object is not an object of type com.valbetra.admin.shared.model.InterestProductSettings");
		InterestProductSettings other = (InterestProductSettings) obj;
		// Both objects must share one state manager, so values only move within a single
		// persistence context.
		if(this.dnStateManager != other.dnStateManager)
			throw new IllegalArgumentException("state managers do not match");
		// Walks the index array from last to first; each number goes through dnCopyField, which
		// passes inherited numbers to the superclass.
		for(int i = indices.length - 1; i >= 0; --i)
			dnCopyField(other, indices[i]);
	}

	/**
	 * The names, types and flags arrays run parallel and share the relative index; all five
	 * statics are set once in the static block.
	 */
	private static final String[] dnFieldNames;
	private static final Class[] dnFieldTypes;
	private static final byte[] dnFieldFlags;
	private static final Class dnPersistableSuperclass;
	private static final int dnInheritedFieldCount;

	static {
		// dnInheritedFieldCount is set before registration, and every accessor offsets its field
		// number by it. The metadata is registered together with a prototype instance of this
		// class.
		dnFieldNames = __dnFieldNamesInit();
		dnFieldTypes = __dnFieldTypesInit();
		dnFieldFlags = __dnFieldFlagsInit();
		dnInheritedFieldCount = InterestProductSettings.__dnGetInheritedFieldCount();
		dnPersistableSuperclass = InterestProductSettings.__dnPersistableSuperclassInit();
		EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"),
			dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new InterestProductSettings());
	}

	private static final String[] __dnFieldNamesInit() {
		// This order defines the relative numbers used by every switch and accessor:
		// defaultInterestRate 0, indexSourceKey 1, ceiling 2, floor 3, max 4, min 5. Reordering
		// means changing all of them together.
		return new String[]{"defaultInterestRate", "indexSourceKey", "interestRateCeilingValue", "interestRateFloorValue", "maxInterestRate", "minInterestRate"};
	}

	private static final Class[] __dnFieldTypesInit() {
		// Types match the names one-to-one; only indexSourceKey is a String.
		return new Class[]{___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal")};
	}

	private static final byte[] __dnFieldFlagsInit() {
		// One flag byte per field, in the same order as the names.
		return new byte[]{21, 21, 21, 21, 21, 21};
	}

	protected static int __dnGetInheritedFieldCount() {
		// This class's fields are numbered after all fields managed by InterestBaseSettings.
		return InterestBaseSettings.dnGetManagedFieldCount();
	}

	protected static int dnGetManagedFieldCount() {
		// Adds this class's six fields to the parent's count; a parent with 10 fields gives 16,
		// with this class at 10–15.
		return 6 + InterestBaseSettings.dnGetManagedFieldCount();
	}

	private static Class __dnPersistableSuperclassInit() {
		return ___dn$loadClass("com.valbetra.accounts.shared.model.InterestBaseSettings");
	}

	public static Class ___dn$loadClass(String className)
	{
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
		// helper can be used inside static initialisers.
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	private static BigDecimal dnGetdefaultInterestRate(InterestProductSettings objPC) {
		// While managed (dnFlags above zero and a state manager present), an unloaded field is
		// fetched from the state manager, which also receives the current in-memory value.
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0 + dnInheritedFieldCount))
			return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 0 + dnInheritedFieldCount, objPC.defaultInterestRate);
		// A detached object may read only the fields detached with it; slot 2 of dnDetachedState
		// holds that set, and any other read throws.
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(0 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		// Reached when the object is transient, managed with the field loaded, or detached with
		// the field present.
		return objPC.defaultInterestRate;
	}

	private static void dnSetdefaultInterestRate(InterestProductSettings objPC, BigDecimal val) {
		// A managed write passes the old and new values to the state manager, which applies and
		// tracks the change.
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 0 + dnInheritedFieldCount, objPC.defaultInterestRate, val);
		}
		else {
			// Otherwise the value is assigned directly, and a detached object marks the field in
			// the modified set held in slot 3 of dnDetachedState.
			objPC.defaultInterestRate = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(0 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Same load and detached checks as the default-rate getter, for relative field 1, using the
	 * state manager's String-specific call.
	 */
	private static String dnGetindexSourceKey(InterestProductSettings objPC) {
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1 + dnInheritedFieldCount))
			return objPC.dnStateManager.getStringField(objPC, 1 + dnInheritedFieldCount, objPC.indexSourceKey);
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(1 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"indexSourceKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.indexSourceKey;
	}

	/**
	 * Same write path as the default-rate setter, for relative field 1, using the String-specific
	 * call.
	 */
	private static void dnSetindexSourceKey(InterestProductSettings objPC, String val) {
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 1 + dnInheritedFieldCount, objPC.indexSourceKey, val);
		}
		else {
			objPC.indexSourceKey = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(1 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Getter pattern for relative field 2, the ceiling value.
	 */
	private static BigDecimal dnGetinterestRateCeilingValue(InterestProductSettings objPC) {
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2 + dnInheritedFieldCount))
			return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 2 + dnInheritedFieldCount, objPC.interestRateCeilingValue);
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateCeilingValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestRateCeilingValue;
	}

	/**
	 * Setter pattern for relative field 2; a detached write sets bit 2 + dnInheritedFieldCount in
	 * the modified set.
	 */
	private static void dnSetinterestRateCeilingValue(InterestProductSettings objPC, BigDecimal val) {
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 2 + dnInheritedFieldCount, objPC.interestRateCeilingValue, val);
		}
		else {
			objPC.interestRateCeilingValue = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(2 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Getter pattern for relative field 3, the floor value.
	 */
	private static BigDecimal dnGetinterestRateFloorValue(InterestProductSettings objPC) {
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3 + dnInheritedFieldCount))
			return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 3 + dnInheritedFieldCount, objPC.interestRateFloorValue);
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateFloorValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestRateFloorValue;
	}

	/**
	 * Setter pattern for relative field 3, the floor value.
	 */
	private static void dnSetinterestRateFloorValue(InterestProductSettings objPC, BigDecimal val) {
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 3 + dnInheritedFieldCount, objPC.interestRateFloorValue, val);
		}
		else {
			objPC.interestRateFloorValue = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(3 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Getter pattern for relative field 4, the maximum rate.
	 */
	private static BigDecimal dnGetmaxInterestRate(InterestProductSettings objPC) {
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4 + dnInheritedFieldCount))
			return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 4 + dnInheritedFieldCount, objPC.maxInterestRate);
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(4 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxInterestRate;
	}

	/**
	 * Setter pattern for relative field 4, the maximum rate.
	 */
	private static void dnSetmaxInterestRate(InterestProductSettings objPC, BigDecimal val) {
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 4 + dnInheritedFieldCount, objPC.maxInterestRate, val);
		}
		else {
			objPC.maxInterestRate = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(4 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Getter pattern for relative field 5, the minimum rate, the last of this class's numbers.
	 */
	private static BigDecimal dnGetminInterestRate(InterestProductSettings objPC) {
		if(objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5 + dnInheritedFieldCount))
			return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 5 + dnInheritedFieldCount, objPC.minInterestRate);
		if(objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(5 + dnInheritedFieldCount)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"minInterestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.minInterestRate;
	}

	/**
	 * Setter pattern for relative field 5; numbers beyond it belong to any subclass.
	 */
	private static void dnSetminInterestRate(InterestProductSettings objPC, BigDecimal val) {
		if(objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 5 + dnInheritedFieldCount, objPC.minInterestRate, val);
		}
		else {
			objPC.minInterestRate = val;
			if(objPC.dnIsDetached()) {
				((BitSet)objPC.dnDetachedState[3]).set(5 + dnInheritedFieldCount);
			}
		}
	}
}
