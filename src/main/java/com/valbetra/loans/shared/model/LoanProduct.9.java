package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = { @Persistent(name = "templates") }) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String productName;

    
    /**
     * Short description of this product.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String productDescription;

    
    /**
     * The minimum amount of money that can be borrowed for a loan created from this product.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal minLoanAmount;

    
    /**
     * The unit of time for the repayment period of loans created from this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    
    /**
     * The minimum number of installments (a.k.a. statement periods, or repayments)
     * that a loan must have when created from this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer minNumInstallments;

    /**
     * The minimum grace period which can be set for a loan account of this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;

    
    /**
     * The minimum number of days between account activation and first repayment.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_FIRST_REPAYMENT_OFFSET)
    private Integer minFirstRepaymentDueDateOffset;
    
    /**
     * The rounding method which is applied to all monetary payment amounts.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_CURRENCY_ROUNDING)
    private RepaymentCurrencyRounding repaymentCurrencyRounding = RepaymentCurrencyRounding.NO_ROUNDING;
    
    @Persistent
    private RepaymentElementsRoundingMethod repaymentElementsRoundingMethod = RepaymentElementsRoundingMethod.NO_ROUNDING;
    
    /**
     * The {@link PaymentMethod} that is applied to this {@link LoanProduct}.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod = PaymentMethod.HORIZONTAL;

    /**
     * The {@link PrepaymentAcceptance} applied to this {@link LoanProduct}.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PREPAYMENT_ACCEPTANCE)
    private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

    /**
     * The order in which repayment elements will be allocated.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER)
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    
    /**
     * Lower bound for the penalty rate of loans.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_PENALTY_RATE)
    private BigDecimal minPenaltyRate;



    
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_PENALTY_RATE)
    private BigDecimal maxPenaltyRate;

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    // Field accessors: managed instances go through the state manager; detached instances
    // check the loaded-fields set on read and record modified fields on write.
    private static void dnSetmaxPenaltyRate(LoanProduct objPC, BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.maxPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(53);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 53, objPC.maxPenaltyRate, val);
        }
    }

    private static Integer dnGetminFirstRepaymentDueDateOffset(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 54)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 54, objPC.minFirstRepaymentDueDateOffset);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(54)) {
            return objPC.minFirstRepaymentDueDateOffset;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminFirstRepaymentDueDateOffset(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(54);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 54, objPC.minFirstRepaymentDueDateOffset, val);
        }
    }

    private static Integer dnGetminGracePeriod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 55)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 55, objPC.minGracePeriod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(55)) {
            return objPC.minGracePeriod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminGracePeriod(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minGracePeriod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(55);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 55, objPC.minGracePeriod, val);
        }
    }

    private static BigDecimal dnGetminLoanAmount(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 56)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 56, objPC.minLoanAmount);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(56)) {
            return objPC.minLoanAmount;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminLoanAmount(LoanProduct objPC, BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minLoanAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(56);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 56, objPC.minLoanAmount, val);
        }
    }

    private static Integer dnGetminNumInstallments(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 57)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 57, objPC.minNumInstallments);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(57)) {
            return objPC.minNumInstallments;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminNumInstallments(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minNumInstallments = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(57);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 57, objPC.minNumInstallments, val);
        }
    }

    private static BigDecimal dnGetminPenaltyRate(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 58)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 58, objPC.minPenaltyRate);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(58)) {
            return objPC.minPenaltyRate;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminPenaltyRate(LoanProduct objPC, BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(58);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 58, objPC.minPenaltyRate, val);
        }
    }

    private static PaymentMethod dnGetpaymentMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 59)) {
            return (PaymentMethod) objPC.dnStateManager.getObjectField(objPC, 59, objPC.paymentMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(59)) {
            return objPC.paymentMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetpaymentMethod(LoanProduct objPC, PaymentMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.paymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(59);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 59, objPC.paymentMethod, val);
        }
    }

    private static PrepaymentAcceptance dnGetprepaymentAcceptance(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 60)) {
            return (PrepaymentAcceptance) objPC.dnStateManager.getObjectField(objPC, 60, objPC.prepaymentAcceptance);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(60)) {
            return objPC.prepaymentAcceptance;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetprepaymentAcceptance(LoanProduct objPC, PrepaymentAcceptance val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.prepaymentAcceptance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(60);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 60, objPC.prepaymentAcceptance, val);
        }
    }

    private static PrincipalPaymentProductSettings dnGetprincipalPaymentSettings(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 61)) {
            return (PrincipalPaymentProductSettings) objPC.dnStateManager.getObjectField(objPC, 61, objPC.principalPaymentSettings);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(61)) {
            return objPC.principalPaymentSettings;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetprincipalPaymentSettings(LoanProduct objPC, PrincipalPaymentProductSettings val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.principalPaymentSettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(61);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 61, objPC.principalPaymentSettings, val);
        }
    }

    private static String dnGetproductDescription(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 62)) {
            return objPC.dnStateManager.getStringField(objPC, 62, objPC.productDescription);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(62)) {
            return objPC.productDescription;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productDescription\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductDescription(LoanProduct objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productDescription = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(62);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 62, objPC.productDescription, val);
        }
    }

    private static String dnGetproductName(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 63)) {
            return objPC.dnStateManager.getStringField(objPC, 63, objPC.productName);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(63)) {
            return objPC.productName;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductName(LoanProduct objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productName = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(63);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 63, objPC.productName, val);
        }
    }

    private static ProductSecuritySettings dnGetproductSecuritySettings(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 64)) {
            return (ProductSecuritySettings) objPC.dnStateManager.getObjectField(objPC, 64, objPC.productSecuritySettings);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(64)) {
            return objPC.productSecuritySettings;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productSecuritySettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductSecuritySettings(LoanProduct objPC, ProductSecuritySettings val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productSecuritySettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(64);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 64, objPC.productSecuritySettings, val);
        }
    }

    private static List dnGetrepaymentAllocationOrder(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 65)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 65, objPC.repaymentAllocationOrder);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(65)) {
            return objPC.repaymentAllocationOrder;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentAllocationOrder\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentAllocationOrder(LoanProduct objPC, List val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentAllocationOrder = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(65);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 65, objPC.repaymentAllocationOrder, val);
        }
    }

    private static RepaymentCurrencyRounding dnGetrepaymentCurrencyRounding(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 66)) {
            return (RepaymentCurrencyRounding) objPC.dnStateManager.getObjectField(objPC, 66, objPC.repaymentCurrencyRounding);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(66)) {
            return objPC.repaymentCurrencyRounding;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentCurrencyRounding\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentCurrencyRounding(LoanProduct objPC, RepaymentCurrencyRounding val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentCurrencyRounding = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(66);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 66, objPC.repaymentCurrencyRounding, val);
        }
    }

    private static RepaymentElementsRoundingMethod dnGetrepaymentElementsRoundingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 67)) {
            return (RepaymentElementsRoundingMethod) objPC.dnStateManager.getObjectField(objPC, 67, objPC.repaymentElementsRoundingMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(67)) {
            return objPC.repaymentElementsRoundingMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentElementsRoundingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentElementsRoundingMethod(LoanProduct objPC, RepaymentElementsRoundingMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentElementsRoundingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(67);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 67, objPC.repaymentElementsRoundingMethod, val);
        }
    }

    private static LoanAccount.RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 68)) {
            return (LoanAccount.RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 68, objPC.repaymentPeriodUnit);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(68)) {
            return objPC.repaymentPeriodUnit;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentPeriodUnit(LoanProduct objPC, LoanAccount.RepaymentPeriodUnit val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(68);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 68, objPC.repaymentPeriodUnit, val);
        }
    }
}
