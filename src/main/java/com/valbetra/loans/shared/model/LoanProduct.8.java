package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(@FetchGroup(name = "templates", members = { @Persistent(name = "templates") }))
public class LoanProduct implements Serializable, HasPredefinedFees,
        HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {


    /** loan product type */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;


    /** maximum amount of loans for loans of type noted by this loan product */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;

    /** the maximum number of disbursement tranches */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

    /** maximum number of installments of loans for loans of type noted by this loan product */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;

    /** maximum number of grace periods of loans of type noted by this loan product */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    /** maximum offset of the first repayment due date */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_FIRST_REPAYMENT_OFFSET)
    private Integer maxFirstRepaymentDueDateOffset;

    /** which method of late payment recalculation is used */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LATE_PAYMENTS_RECALCULATION_METHOD)
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod = LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS;

    /** how installments are marked as paid */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MARK_INSTALLMENTS_AS_PAID)
    private MarkInstallmentsAsPaidMethod markInstallmentsAsPaidMethod = DEFAULT_MARK_INSTALLMENTS_AS_PAID_METHOD;

    /** maximum penalty rate setting */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_PENALTY_RATE)
    private BigDecimal maxPenaltyRate;

    /** loan penalty calculation method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_CALCULATION_METHOD)
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /** loan account penalty grace period */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_TOLERANCE_PERIOD)
    private Integer loanPenaltyGracePeriod = 0;

    /** predefined fees of this loan product */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_FEES)
    private List<PredefinedFee> loanFees = null;

    /** lock period for accounts in arrears, in days */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOCK_ARREARS_ACCOUNTS_PERIOD_DAYS)
    private Integer lockPeriodDays;

    /** should an account have or be able to have a Line Of Credit */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.LINE_OF_CREDIT_METHOD)
    private LineOfCreditRequirement lineOfCreditRequirement = LineOfCreditRequirement.OPTIONAL;
    
	protected transient StateManager dnStateManager;

	protected transient byte dnFlags;

	protected Object[] dnDetachedState;
	
	private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 39))
		{
			return (LatePaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 39, objPC.latePaymentsRecalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(39))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.latePaymentsRecalculationMethod;
	}

	private static void dnSetlatePaymentsRecalculationMethod( LoanProduct objPC, LatePaymentRecalculationMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.latePaymentsRecalculationMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(39);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 39, objPC.latePaymentsRecalculationMethod, val);
		}
	}

	private static LineOfCreditRequirement dnGetlineOfCreditRequirement( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 40))
		{
			return (LineOfCreditRequirement) objPC.dnStateManager.getObjectField(objPC, 40, objPC.lineOfCreditRequirement);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(40))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lineOfCreditRequirement;
	}

	private static void dnSetlineOfCreditRequirement( LoanProduct objPC, LineOfCreditRequirement val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.lineOfCreditRequirement = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(40);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 40, objPC.lineOfCreditRequirement, val);
		}
	}

	private static String dnGetlinkableSavingsProductKey( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 41))
		{
			return objPC.dnStateManager.getStringField(objPC, 41, objPC.linkableSavingsProductKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(41))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkableSavingsProductKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.linkableSavingsProductKey;
	}

	private static void dnSetlinkableSavingsProductKey( LoanProduct objPC, String val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.linkableSavingsProductKey = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(41);
			}
		}
		else
		{
		    objPC.dnStateManager.setStringField( objPC, 41, objPC.linkableSavingsProductKey, val);
		}
	}

	private static List dnGetloanFees( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 42))
		{
			return (List) objPC.dnStateManager.getObjectField(objPC, 42, objPC.loanFees);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(42))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanFees;
	}

	private static void dnSetloanFees( LoanProduct objPC, List val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanFees = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(42);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 42, objPC.loanFees, val);
		}
	}

	private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 43))
		{
			return (LoanPenaltyCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 43, objPC.loanPenaltyCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(43))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanPenaltyCalculationMethod;
	}

	private static void dnSetloanPenaltyCalculationMethod( LoanProduct objPC, LoanPenaltyCalculationMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanPenaltyCalculationMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(43);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 43, objPC.loanPenaltyCalculationMethod, val);
		}
	}

	private static Integer dnGetloanPenaltyGracePeriod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 44))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 44, objPC.loanPenaltyGracePeriod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(44))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanPenaltyGracePeriod;
	}

	private static void dnSetloanPenaltyGracePeriod( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanPenaltyGracePeriod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(44);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 44, objPC.loanPenaltyGracePeriod, val);
		}
	}

	private static LoanProductType dnGetloanProductType( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 45))
		{
			return (LoanProductType) objPC.dnStateManager.getObjectField(objPC, 45, objPC.loanProductType);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(45))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanProductType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanProductType;
	}

	private static void dnSetloanProductType( LoanProduct objPC, LoanProductType val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanProductType = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(45);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 45, objPC.loanProductType, val);
		}
	}

	private static Integer dnGetlockPeriodDays( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 46))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 46, objPC.lockPeriodDays);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(46))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lockPeriodDays;
	}

	private static void dnSetlockPeriodDays( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.lockPeriodDays = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(46);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 46, objPC.lockPeriodDays, val);
		}
	}

	private static MarkInstallmentsAsPaidMethod dnGetmarkInstallmentsAsPaidMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 47))
		{
			return (MarkInstallmentsAsPaidMethod) objPC.dnStateManager.getObjectField(objPC, 47, objPC.markInstallmentsAsPaidMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(47))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"markInstallmentsAsPaidMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.markInstallmentsAsPaidMethod;
	}

	private static void dnSetmarkInstallmentsAsPaidMethod( LoanProduct objPC, MarkInstallmentsAsPaidMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.markInstallmentsAsPaidMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(47);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 47, objPC.markInstallmentsAsPaidMethod, val);
		}
	}

	private static Integer dnGetmaxFirstRepaymentDueDateOffset( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 48))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 48, objPC.maxFirstRepaymentDueDateOffset);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(48))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxFirstRepaymentDueDateOffset;
	}

	private static void dnSetmaxFirstRepaymentDueDateOffset( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxFirstRepaymentDueDateOffset = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(48);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 48, objPC.maxFirstRepaymentDueDateOffset, val);
		}
	}

	private static Integer dnGetmaxGracePeriod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 49))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 49, objPC.maxGracePeriod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(49))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxGracePeriod;
	}

	private static void dnSetmaxGracePeriod( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxGracePeriod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(49);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 49, objPC.maxGracePeriod, val);
		}
	}

	private static BigDecimal dnGetmaxLoanAmount( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 50))
		{
			return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 50, objPC.maxLoanAmount);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(50))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxLoanAmount;
	}

	private static void dnSetmaxLoanAmount( LoanProduct objPC, BigDecimal val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxLoanAmount = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(50);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 50, objPC.maxLoanAmount, val);
		}
	}

	private static Integer dnGetmaxNumInstallments( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 51))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 51, objPC.maxNumInstallments);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(51))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxNumInstallments;
	}

	private static void dnSetmaxNumInstallments( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxNumInstallments = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(51);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 51, objPC.maxNumInstallments, val);
		}
	}

	private static Integer dnGetmaxNumberOfDisbursementTranches( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 52))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 52, objPC.maxNumberOfDisbursementTranches);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(52))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumberOfDisbursementTranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxNumberOfDisbursementTranches;
	}

	private static void dnSetmaxNumberOfDisbursementTranches( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxNumberOfDisbursementTranches = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(52);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 52, objPC.maxNumberOfDisbursementTranches, val);
		}
	}

	private static BigDecimal dnGetmaxPenaltyRate( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 53))
		{
			return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 53, objPC.maxPenaltyRate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(53))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxPenaltyRate;
	}

}
