package com.valbetra.loans.shared.model;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({@FetchGroup(name = "templates", members = {@Persistent(name = "templates")})})
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";

    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = GracePeriodType.NONE;

    @Persistent
    @CaptureChanges(field = FieldChangeName.FUTURE_PAYMENTS_ACCEPTANCE)
    private FuturePaymentsMethod futurePaymentsAcceptance = FuturePaymentsMethod.NO_FUTURE_PAYMENTS;

    /**
     * Determines what model should be used for the interest calculation on this loan product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    /**
     * Determines what model should be used for the calculation of the balance when calculating
     * interest
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD;

    /**
     * Determines when interest is applied
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod = InterestApplicationMethod.ON_DISBURSEMENT;

    /*
     * How accrued interest is accounted for
     */
    @CaptureChanges(field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private InterestAccruedAccountingMethod interestAccruedAccountingMethod = InterestAccruedAccountingMethod.NONE;

    /**
     * Whether the product can be applied to individual clients
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_INDIVIDUALS)
    private Boolean forIndividuals = Boolean.TRUE;

    /**
     * Whether the product can be applied to pure groups
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_PURE_GROUPS)
    private Boolean forPureGroups = Boolean.FALSE;

    /**
     * Whether the product can be applied to hybrid groups
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_HYBRID_GROUPS)
    private Boolean forHybridGroups = Boolean.FALSE;

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;

	private static void dnSetencodedKey(LoanProduct objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.encodedKey = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 23,
					objPC.encodedKey, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(23);
		}
	}

	private static ArrayList dnGetfixedDaysOfMonth(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 24))) {
			return (ArrayList) objPC.dnStateManager.getObjectField(
					objPC, 24, objPC.fixedDaysOfMonth);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(24))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.fixedDaysOfMonth;
	}

	private static void dnSetfixedDaysOfMonth(LoanProduct objPC,
			ArrayList val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 24,
					objPC.fixedDaysOfMonth, val);
		} else {
			objPC.fixedDaysOfMonth = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(24);
			}
		}
	}

	private static Boolean dnGetforHybridGroups(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 25))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 25, objPC.forHybridGroups);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(25))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forHybridGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forHybridGroups;
	}

	private static void dnSetforHybridGroups(LoanProduct objPC,
			Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 25,
					objPC.forHybridGroups, val);
		} else {
			objPC.forHybridGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(25);
			}
		}
	}

	private static Boolean dnGetforIndividuals(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 26))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 26, objPC.forIndividuals);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(26))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forIndividuals;
	}

	private static void dnSetforIndividuals(LoanProduct objPC,
			Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 26,
					objPC.forIndividuals, val);
		} else {
			objPC.forIndividuals = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(26);
			}
		}
	}

	private static Boolean dnGetforPureGroups(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 27))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 27, objPC.forPureGroups);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(27))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forPureGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forPureGroups;
	}

	private static void dnSetforPureGroups(LoanProduct objPC, Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 27,
					objPC.forPureGroups, val);
		} else {
			objPC.forPureGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	private static FuturePaymentsMethod dnGetfuturePaymentsAcceptance(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 28))) {
			return (FuturePaymentsMethod) objPC.dnStateManager
					.getObjectField(objPC, 28,
							objPC.futurePaymentsAcceptance);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(28))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"futurePaymentsAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.futurePaymentsAcceptance;
	}

	private static void dnSetfuturePaymentsAcceptance(LoanProduct objPC,
			FuturePaymentsMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 28,
					objPC.futurePaymentsAcceptance, val);
		} else {
			objPC.futurePaymentsAcceptance = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(28);
			}
		}
	}

	private static GracePeriodType dnGetgracePeriodType(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 29))) {
			return (GracePeriodType) objPC.dnStateManager
					.getObjectField(objPC, 29, objPC.gracePeriodType);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(29))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.gracePeriodType;
	}

	private static void dnSetgracePeriodType(LoanProduct objPC,
			GracePeriodType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 29,
					objPC.gracePeriodType, val);
		} else {
			objPC.gracePeriodType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	private static String dnGetid(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 30))) {
			return objPC.dnStateManager.getStringField(objPC, 30,
					objPC.id);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(30))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.id;
	}

	private static void dnSetid(LoanProduct objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 30,
					objPC.id, val);
		} else {
			objPC.id = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	private static IdGeneratorType dnGetidGeneratorType(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 31))) {
			return (IdGeneratorType) objPC.dnStateManager
					.getObjectField(objPC, 31,
							objPC.idGeneratorType);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(31))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idGeneratorType;
	}

	private static void dnSetidGeneratorType(LoanProduct objPC,
			IdGeneratorType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 31,
					objPC.idGeneratorType, val);
		} else {
			objPC.idGeneratorType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	private static String dnGetidPattern(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 32))) {
			return objPC.dnStateManager.getStringField(objPC, 32,
					objPC.idPattern);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(32))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idPattern;
	}

	private static void dnSetidPattern(LoanProduct objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 32,
					objPC.idPattern, val);
		} else {
			objPC.idPattern = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(32);
			}
		}
	}

	private static InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 33))) {
			return (InterestAccruedAccountingMethod) objPC.dnStateManager
					.getObjectField(objPC, 33,
							objPC.interestAccruedAccountingMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(33))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestAccruedAccountingMethod;
	}

	private static void dnSetinterestAccruedAccountingMethod(
			LoanProduct objPC, InterestAccruedAccountingMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 33,
					objPC.interestAccruedAccountingMethod, val);
		} else {
			objPC.interestAccruedAccountingMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(33);
			}
		}
	}

	private static InterestApplicationMethod dnGetinterestApplicationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 34))) {
			return (InterestApplicationMethod) objPC.dnStateManager
					.getObjectField(objPC, 34,
							objPC.interestApplicationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(34))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestApplicationMethod;
	}

	private static void dnSetinterestApplicationMethod(LoanProduct objPC,
			InterestApplicationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 34,
					objPC.interestApplicationMethod, val);
		} else {
			objPC.interestApplicationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(34);
			}
		}
	}

	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 35))) {
			return (InterestBalanceCalculationMethod) objPC.dnStateManager
					.getObjectField(objPC, 35,
							objPC.interestBalanceCalculationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(35))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestBalanceCalculationMethod;
	}

	private static void dnSetinterestBalanceCalculationMethod(
			LoanProduct objPC, InterestBalanceCalculationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 35,
					objPC.interestBalanceCalculationMethod, val);
		} else {
			objPC.interestBalanceCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(35);
			}
		}
	}

	private static InterestCalculationMethod dnGetinterestCalculationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 36))) {
			return (InterestCalculationMethod) objPC.dnStateManager
					.getObjectField(objPC, 36,
							objPC.interestCalculationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(36))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestCalculationMethod;
	}

	private static void dnSetinterestCalculationMethod(LoanProduct objPC,
			InterestCalculationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 36,
					objPC.interestCalculationMethod, val);
		} else {
			objPC.interestCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(36);
			}
		}
	}

	private static InterestProductSettings dnGetinterestRateSettings(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 37))) {
			return (InterestProductSettings) objPC.dnStateManager
					.getObjectField(objPC, 37,
							objPC.interestRateSettings);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(37))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestRateSettings;
	}

	private static void dnSetinterestRateSettings(LoanProduct objPC,
			InterestProductSettings val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 37,
					objPC.interestRateSettings, val);
		} else {
			objPC.interestRateSettings = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(37);
			}
		}
	}

	private static Date dnGetlastModifiedDate(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 38))) {
			return (Date) objPC.dnStateManager.getObjectField(objPC,
					38, objPC.lastModifiedDate);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(38))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lastModifiedDate;
	}

	private static void dnSetlastModifiedDate(LoanProduct objPC, Date val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 38,
					objPC.lastModifiedDate, val);
		} else {
			objPC.lastModifiedDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(38);
			}
		}
	}
}
