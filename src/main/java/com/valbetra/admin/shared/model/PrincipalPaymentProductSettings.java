/*
 * Holds six persistent BigDecimal limits for a product's principal payment on top of the inherited
 * base settings: a default, a minimum and a maximum, each both as a flat amount and as a
 * percentage. The public getters and setters never touch these fields directly. Each goes through
 * a static accessor: while a state manager is attached, it asks the manager to load unloaded
 * values or reports the change, and while detached, it checks or marks bits in the detached state.
 * The state manager in turn reads and writes the fields by absolute number through dnProvideField,
 * dnReplaceField and dnCopyFields. That number is the field's position in the alphabetical
 * dnFieldNames order plus the count of fields the base class manages.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PrincipalPaymentBaseSettings;

import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Extends {@link PrincipalPaymentBaseSettings} with product specific fields
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class PrincipalPaymentProductSettings extends PrincipalPaymentBaseSettings implements Detachable, Persistable {

    /**
     * Fixes the serialization identity; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1025189289341060679L;

    // the default principal amount
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_PRINCIPAL_PAYMENT_FLAT_AMOUNT)
    private BigDecimal defaultAmount;

    // the minimum principal amount that can be set
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_PRINCIPAL_PAYMENT_FLAT_AMOUNT)
    private BigDecimal minAmount;

    // the maximum principal amount that can be set
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_PRINCIPAL_PAYMENT_FLAT_AMOUNT)
    private BigDecimal maxAmount;

    // the default principal percentage
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_PRINCIPAL_PAYMENT_PERCENTAGE)
    private BigDecimal defaultPercentage;

    // the minimum percentage that can be set
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_PRINCIPAL_PAYMENT_PERCENTAGE)
    private BigDecimal minPercentage;

    // the maximum percentage that can be set
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_PRINCIPAL_PAYMENT_PERCENTAGE)
    private BigDecimal maxPercentage;

    /**
     * the default principal amount
     */
    public Money getDefaultAmount() {
        // Reads through the managed accessor, so an unloaded value is fetched from the state
        // manager first, and then wraps the BigDecimal as Money.
        return Money.from(dnGetdefaultAmount(this));
    }

    /**
     * the default principal amount
     */
    public void setDefaultAmount(Money defaultAmount) {
        // Converts the Money to its BigDecimal amount and delegates, so both overloads share the
        // same change tracking.
        setDefaultAmount(BigDecimalUtils.getAmount(defaultAmount));
    }

    /**
     * the default principal amount
     */
    public void setDefaultAmount(BigDecimal defaultAmount) {

        // Writes through the managed accessor so that the state manager or the detached-state bits
        // learn of the change; assigning the field directly would skip that.
        dnSetdefaultAmount(this, defaultAmount);
    }

    /**
     * the minimum principal amount that can be set
     */
    public Money getMinAmount() {
        // Same read path as getDefaultAmount, for the minimum flat amount at local field number 4.
        return Money.from(dnGetminAmount(this));
    }

    /**
     * the minimum principal amount that can be set
     */
    public void setMinAmount(Money minAmount) {
        // Unwraps the Money and reuses the BigDecimal overload, so only one setter carries the
        // tracking logic.
        setMinAmount(BigDecimalUtils.getAmount(minAmount));
    }

    /**
     * the minimum principal amount that can be set
     */
    public void setMinAmount(BigDecimal minAmount) {

        dnSetminAmount(this, minAmount);
    }

    /**
     * the maximum principal amount that can be set
     */
    public Money getMaxAmount() {
        // maxAmount has local field number 2 under the alphabetical numbering, not its position
        // among the declarations.
        return Money.from(dnGetmaxAmount(this));
    }

    /**
     * the maximum principal amount that can be set
     */
    public void setMaxAmount(Money maxAmount) {
        setMaxAmount(BigDecimalUtils.getAmount(maxAmount));
    }

    /**
     * the maximum principal amount that can be set
     */
    public void setMaxAmount(BigDecimal maxAmount) {

        dnSetmaxAmount(this, maxAmount);
    }

    /**
     * the default principal percentage
     */
    public BigDecimal getDefaultPercentage() {
        // Returned as stored, with no Money wrapping, unlike the three amount getters.
        return dnGetdefaultPercentage(this);
    }

    /**
     * the default principal percentage
     */
    public void setDefaultPercentage(BigDecimal defaultPercentage) {

        dnSetdefaultPercentage(this, defaultPercentage);
    }

    /**
     * the minimum percentage that can be set
     */
    public BigDecimal getMinPercentage() {
        return dnGetminPercentage(this);
    }

    /**
     * the minimum percentage that can be set
     */
    public void setMinPercentage(BigDecimal minPercentage) {

        dnSetminPercentage(this, minPercentage);
    }

    /**
     * the maximum percentage that can be set
     */
    public BigDecimal getMaxPercentage() {
        return dnGetmaxPercentage(this);
    }

    /**
     * the maximum percentage that can be set
     */
    public void setMaxPercentage(BigDecimal maxPercentage) {

        dnSetmaxPercentage(this, maxPercentage);
    }

    /**
     * Marks a field as changed by name. The attached state manager is told first. If the object is
     * detached, the name is matched against this class's six fields before the base class gets it
     * for inherited ones.
     */
    @Override
    public void dnMakeDirty(String fieldname) {
        // Reporting to the state manager does not end the method; the detached checks and the base
        // call below still follow.
        if (dnStateManager != null) dnStateManager.makeDirty(this, fieldname);
        if (dnIsDetached() && fieldname != null) {
            String fldName = null;
            // Accepts qualified names by keeping only the part after the last dot; for example
            // "x.y.maxAmount" becomes "maxAmount".
            if (fieldname.indexOf('.') >= 0)
            {
                fldName = fieldname.substring(fieldname.lastIndexOf('.') + 1);
            }
            else
            {
                fldName = fieldname;
            }
            // Linear search over this class's field names; local position i maps to absolute
            // number i plus the inherited count.
            for (int i = 0; i < dnFieldNames.length; i++)
            {
                if (dnFieldNames[i].equals(fldName))
                {
                    // A set bit in element 2 means the field was included in the detached copy;
                    // only then may it be marked modified in element 3.
                    if (((java.util.BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount))
                    {
                        ((java.util.BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        // Returning here keeps the base class from searching for a name that
                        // belongs to this class.
                        return;
                    }
                    // A matching field that was not part of the detached copy cannot be marked
                    // dirty, so this throws instead.
                    throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
        // Reached for names not declared here, and also whenever the object is not detached, so
        // inherited fields get the same handling.
        super.dnMakeDirty(fieldname);
    }

    /**
     * Detached means no state manager but a retained detached state; an object with neither counts
     * as not detached.
     */
    @Override
    public boolean dnIsDetached() {

        // In order to know if it is detached we see if we have a Detached State
        if (dnStateManager == null && dnDetachedState != null) return true;
        return false;
    }

    /**
     * Creates a managed instance bound to sm; with dnFlags at 1 and a state manager set, the
     * getters check isLoaded before returning a field.
     */
    @Override
    public Persistable dnNewInstance(StateManager sm) {
        PrincipalPaymentProductSettings result = new PrincipalPaymentProductSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    @Override
    public Persistable dnNewInstance(StateManager sm, Object oid) {
        PrincipalPaymentProductSettings result = new PrincipalPaymentProductSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // Same as the one-argument form, but also fills the identity fields from oid.
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * The state manager pushes a value into a field by absolute number; for example, with 4
     * inherited fields, index 6 gives local number 2 and sets maxAmount.
     */
    @Override
    public void dnReplaceField(int index) {

        // Requires an attached state manager, since every value comes from it.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        switch (index - dnInheritedFieldCount)
        {
            case 0:
                this.defaultAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                return;
            case 1:
                this.defaultPercentage = (BigDecimal) dnStateManager.replacingObjectField(
                        this, index);
                return;
            case 2:
                this.maxAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                return;
            case 3:
                this.maxPercentage = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                return;
            case 4:
                this.minAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                return;
            case 5:
                this.minPercentage = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                return;
        }
        // Local numbers outside 0 to 5, including negative ones for inherited fields, fall through
        // to the base class.
        super.dnReplaceField(index);
    }

    /**
     * Reverse of dnReplaceField: hands the current value of the numbered field to the state
     * manager.
     */
    @Override
    public void dnProvideField(int index) {

        // Without a state manager there is nobody to receive the value, so this fails fast.
        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        switch (index - dnInheritedFieldCount)
        {
            case 0:
                dnStateManager.providedObjectField(this, index, this.defaultAmount);
                return;
            case 1:
                dnStateManager.providedObjectField(this, index, this.defaultPercentage);
                return;
            case 2:
                dnStateManager.providedObjectField(this, index, this.maxAmount);
                return;
            case 3:
                dnStateManager.providedObjectField(this, index, this.maxPercentage);
                return;
            case 4:
                dnStateManager.providedObjectField(this, index, this.minAmount);
                return;
            case 5:
                dnStateManager.providedObjectField(this, index, this.minPercentage);
                return;
        }
        // Inherited field numbers are provided by the base class.
        super.dnProvideField(index);
    }

    /**
     * Copies one field from another instance of this class by absolute number, with no
     * state-manager checks of its own; dnCopyFields performs those before calling it.
     */
    protected final void dnCopyField(PrincipalPaymentProductSettings obj, int index) {

        switch (index - dnInheritedFieldCount)
        {
            case 0:
                this.defaultAmount = obj.defaultAmount;
                return;
            case 1:
                this.defaultPercentage = obj.defaultPercentage;
                return;
            case 2:
                this.maxAmount = obj.maxAmount;
                return;
            case 3:
                this.maxPercentage = obj.maxPercentage;
                return;
            case 4:
                this.minAmount = obj.minAmount;
                return;
            case 5:
                this.minPercentage = obj.minPercentage;
                return;
        }
        super.dnCopyField(obj, index);
    }

    /**
     * Copies the listed fields from obj; both objects must be of this class and share the same
     * state manager.
     */
    @Override
    public void dnCopyFields(Object obj, int[] index) {

        if (dnStateManager == null) throw new IllegalStateException("state manager is null");
        if (index == null) throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof PrincipalPaymentProductSettings)) throw new IllegalArgumentException("object is not an object of type com.valbetra.admin.shared.model.PrincipalPaymentProductSettings");
        PrincipalPaymentProductSettings other = (PrincipalPaymentProductSettings) obj;
        // Copying between objects bound to different state managers is rejected.
        if (dnStateManager != other.dnStateManager) throw new IllegalArgumentException("state managers do not match");
        // Walks the number array from its last entry to its first; an empty array copies nothing.
        int cnt = index.length - 1;
        if (cnt >= 0)
        {
            do
            {
                dnCopyField(other, index[cnt]);
                cnt--;
            } while (cnt >= 0);
        }
    }

    /**
     * This order defines the local field numbers used by every switch and accessor constant in
     * this class; reordering or adding a name means changing them all together.
     */
    private final static String[] dnFieldNames = __dnFieldNamesInit();

    /**
     * One type per name, in the same order as dnFieldNames.
     */
    private final static Class[] dnFieldTypes = __dnFieldTypesInit();

    /**
     * One flag byte per field, in the same order as dnFieldNames.
     */
    private final static byte[] dnFieldFlags = __dnFieldFlagsInit();

    /**
     * Offset added to each local number, taken from the base class so that this class's numbers
     * start right after the inherited ones.
     */
    private final static int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    private final static java.lang.Class dnPersistableSuperclass = __dnPersistableSuperclassInit();

    /**
     * Runs after the static fields above are initialized, because they come first in the source,
     * so the registration sees filled arrays. It also registers a prototype instance.
     */
    static
    {
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.admin.shared.model.PrincipalPaymentProductSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new PrincipalPaymentProductSettings());
    }

    private static final String[] __dnFieldNamesInit() {
        return new String[] { "defaultAmount", "defaultPercentage", "maxAmount", "maxPercentage", "minAmount", "minPercentage" };
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 21, 21, 21, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return PrincipalPaymentBaseSettings.dnGetManagedFieldCount();
    }

    /**
     * Inherited count plus this class's six fields, the total that a subclass takes as its own
     * offset.
     */
    protected static int dnGetManagedFieldCount() {
        return 0 + (PrincipalPaymentBaseSettings.dnGetManagedFieldCount() + 6);
    }

    private static java.lang.Class __dnPersistableSuperclassInit() {
        return ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentBaseSettings");
    }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError, so it can be called from static field initializers.
     */
    public static java.lang.Class ___dn$loadClass(String s) {
        try
        {
            return java.lang.Class.forName(s);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Clones through the base class, then clears the flags and the state manager. With dnFlags at
     * 0 and no manager, the copy's accessors read and write its fields directly instead of going
     * through the original's state manager.
     */
    private java.lang.Object dnSuperClone()
            throws CloneNotSupportedException {

        PrincipalPaymentProductSettings o = (PrincipalPaymentProductSettings) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Read path shared by all six getters. A managed object whose field is not yet loaded gets the
     * value from the state manager. A detached object whose field was not detached throws. In
     * every other case the field is returned as is.
     */
    private static java.math.BigDecimal dnGetdefaultAmount(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 0 + dnInheritedFieldCount, objPC.defaultAmount);
        // Element 2 of the detached state records which fields were included at detach time.
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(0 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"defaultAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.defaultAmount;
    }

    /**
     * Write path shared by all six setters. When managed, the state manager receives the old and
     * new values, and the field is not assigned here. Otherwise the field is set, and if the
     * object is detached, its bit in element 3 is marked so the change is recorded.
     */
    private static void dnSetdefaultAmount(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 0 + dnInheritedFieldCount, objPC.defaultAmount, val);
        else
        {
            objPC.defaultAmount = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(0 + dnInheritedFieldCount);
        }
    }

    /**
     * Local number 1, between defaultAmount and maxAmount in the alphabetical order.
     */
    private static java.math.BigDecimal dnGetdefaultPercentage(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 1 + dnInheritedFieldCount, objPC.defaultPercentage);
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(1 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"defaultPercentage\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.defaultPercentage;
    }

    private static void dnSetdefaultPercentage(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 1 + dnInheritedFieldCount, objPC.defaultPercentage, val);
        else
        {
            objPC.defaultPercentage = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(1 + dnInheritedFieldCount);
        }
    }

    /**
     * Same pattern as dnGetdefaultAmount, with local number 2.
     */
    private static java.math.BigDecimal dnGetmaxAmount(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 2 + dnInheritedFieldCount, objPC.maxAmount);
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(2 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.maxAmount;
    }

    private static void dnSetmaxAmount(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 2 + dnInheritedFieldCount, objPC.maxAmount, val);
        else
        {
            objPC.maxAmount = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(2 + dnInheritedFieldCount);
        }
    }

    /**
     * Same pattern, with local number 3 for maxPercentage.
     */
    private static java.math.BigDecimal dnGetmaxPercentage(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 3 + dnInheritedFieldCount, objPC.maxPercentage);
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(3 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"maxPercentage\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.maxPercentage;
    }

    private static void dnSetmaxPercentage(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 3 + dnInheritedFieldCount, objPC.maxPercentage, val);
        else
        {
            objPC.maxPercentage = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(3 + dnInheritedFieldCount);
        }
    }

    /**
     * Local number 4: minAmount sorts after both max fields.
     */
    private static java.math.BigDecimal dnGetminAmount(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 4 + dnInheritedFieldCount, objPC.minAmount);
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(4 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"minAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.minAmount;
    }

    private static void dnSetminAmount(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 4 + dnInheritedFieldCount, objPC.minAmount, val);
        else
        {
            objPC.minAmount = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(4 + dnInheritedFieldCount);
        }
    }

    /**
     * Local number 5, the last of the six; its bit index is 5 plus the inherited count.
     */
    private static java.math.BigDecimal dnGetminPercentage(PrincipalPaymentProductSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5 + dnInheritedFieldCount)) return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 5 + dnInheritedFieldCount, objPC.minPercentage);
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(5 + dnInheritedFieldCount)) throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"minPercentage\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.minPercentage;
    }

    private static void dnSetminPercentage(PrincipalPaymentProductSettings objPC, java.math.BigDecimal val) {
        // The managed branch needs both a nonzero flag and a state manager; a clone from
        // dnSuperClone takes the direct branch.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) objPC.dnStateManager.setObjectField(objPC, 5 + dnInheritedFieldCount, objPC.minPercentage, val);
        else
        {
            objPC.minPercentage = val;
            if (objPC.dnIsDetached()) ((java.util.BitSet) objPC.dnDetachedState[3]).set(5 + dnInheritedFieldCount);
        }
    }

}
