package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@FetchGroups( {
	@FetchGroup(
		name = "guarantees",
		members = {
			@Persistent( name = "guarantees")}),
	@FetchGroup(
		name = "funds",
		members = {
			@Persistent( name = "funds")}),
	@FetchGroup(
	        name = "full_fetch_group",
	        fetchGroups = {"guarantees", "funds"},
	        members = {}),
            @FetchGroup(
                name = "migrationEvent",
                fetchGroups = {"guarantees", "funds"},
                members = {
                    @Persistent( name = "migrationEvent")}),
    } )
@PersistenceCapable( detachable = "true" )
public class LoanAccount 
implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan,
Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit,
HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable
{
	/**
	 * human readable ID
	 */
	@Persistent
	@Unique
	@Column( jdbcType="VARCHAR", length = 32)
	private String id = "";
	
	@Persistent
	@Column( length = 50, scale = 10)
	private BigDecimal interestBalance = new BigDecimal(0);

	@Persistent
	@Column( length = 50, scale = 10)
	private BigDecimal feesDue = new BigDecimal(0);
	
	@Persistent
	@Column( length = 50, scale = 10)
	private BigDecimal feesPaid = new BigDecimal(0);
	
	/**
	 * Flag indicating whether this loan account has a custom schedule created.
	 */
	@Persistent
	private boolean hasCustomSchedule = false;	
	
    @Persistent( defaultFetchGroup = "true")
    @CaptureChanges( field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer>                 fixedDaysOfMonth           = null;
	
	@Persistent
	@CaptureChanges( field = FieldChangeName.GRACE_PERIOD)
	private Integer gracePeriod = new Integer(0); //no grace period by default
	
    @Persistent
    @CaptureChanges( field = FieldChangeName.GRACE_PERIOD_TYPE)
	private GracePeriodType gracePeriodType = null;
	
	/**
	 * the interval at which the interest for the loan account is charged
	 */
	@Persistent
	@CaptureChanges( field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
	private InterestChargeFrequencyMethod interestChargeFrequency; 
	
	/**
	 * the interest calculation method for the loan account
	 */
	@Persistent
	@CaptureChanges( field = FieldChangeName.INTEREST_CALCULATION_METHOD)
	private InterestCalculationMethod interestCalculationMethod;
	
	/**
	 * the interest balance calculation method for the loan account
	 */
	@Persistent
	@CaptureChanges( field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
	private InterestBalanceCalculationMethod interestBalanceCalculationMethod = 
		InterestBalanceCalculationMethod.PRINCIPAL_ONLY;
	
	/**
	 * the interest application method for the loan account
	 */
	@Persistent
	@CaptureChanges( field = FieldChangeName.INTEREST_APPLICATION_METHOD)
	private InterestApplicationMethod interestApplicationMethod;
	
	/**
	 * the investor funds interest commission
	 */
	@Persistent
	@Column( length = 50, scale = 20)
	@CaptureChanges( field = FieldChangeName.INVESTOR_FUNDS_INTEREST_COMMISSION)
	private BigDecimal interestCommission = null;
	
	// persistence state used by the enhanced field accessors below
	protected transient StateManager dnStateManager;
	protected transient byte dnFlags;
	protected Object[] dnDetachedState;
	private static BigDecimal dnGetfeesDue(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,22))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,22,objPC.feesDue);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(22))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.feesDue;
	}
	private static void dnSetfeesDue(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 22, objPC.feesDue, newVal);
	    }else
	    {
	        objPC.feesDue = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(22);
	        }
	    }
	}
	private static BigDecimal dnGetfeesPaid(LoanAccount objPC)  {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,23))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,23,objPC.feesPaid);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(23))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.feesPaid;
	}
	private static void dnSetfeesPaid(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 23, objPC.feesPaid, newVal);
	    }else
	    {
	        objPC.feesPaid = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(23);
	        }
	    }
	}
	private static ArrayList dnGetfixedDaysOfMonth(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,24))))
	        {
	            return (ArrayList)objPC.dnStateManager.getObjectField(objPC,24,objPC.fixedDaysOfMonth);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(24))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.fixedDaysOfMonth;
	}
	private static void dnSetfixedDaysOfMonth(LoanAccount objPC, ArrayList newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 24, objPC.fixedDaysOfMonth, newVal);
	    }else
	    {
	        objPC.fixedDaysOfMonth = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(24);
	        }
	    }
	}
	private static List dnGetfunds(LoanAccount objPC) {
	        if((objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,25))))
	        {
	            return (List)objPC.dnStateManager.getObjectField(objPC,25,objPC.funds);
	        }
	        if((objPC.dnIsDetached()) && ((!(((BitSet)objPC.dnDetachedState[2]).get(25))) && (!(((BitSet)objPC.dnDetachedState[3]).get(25)))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"funds\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.funds;
	}
	private static void dnSetfunds(LoanAccount objPC, List newVal)
	{
	    if(objPC.dnStateManager == null){
	        objPC.funds = newVal;
	    }else
	    {
	        objPC.dnStateManager.setObjectField(objPC, 25, objPC.funds, newVal);
	    }
	    if(objPC.dnIsDetached())
	    {
	        BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	        bitSet.set(25);
	    }
	}
	private static Integer dnGetgracePeriod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,26))))
	        {
	            return (Integer)objPC.dnStateManager.getObjectField(objPC,26,objPC.gracePeriod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(26))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.gracePeriod;
	}
	private static void dnSetgracePeriod(LoanAccount objPC, Integer newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 26, objPC.gracePeriod, newVal);
	    }else
	    {
	        objPC.gracePeriod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(26);
	        }
	    }
	}
	private static GracePeriodType dnGetgracePeriodType(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,27))))
	        {
	            return (GracePeriodType)objPC.dnStateManager.getObjectField(objPC,27,objPC.gracePeriodType);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(27))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.gracePeriodType;
	}
	private static void dnSetgracePeriodType(LoanAccount objPC, GracePeriodType newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 27, objPC.gracePeriodType, newVal);
	    }else
	    {
	        objPC.gracePeriodType = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(27);
	        }
	    }
	}
	private static List dnGetguarantees(LoanAccount objPC) {
	        if((objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,28))))
	        {
	            return (List)objPC.dnStateManager.getObjectField(objPC,28,objPC.guarantees);
	        }
	        if((objPC.dnIsDetached()) && ((!(((BitSet)objPC.dnDetachedState[2]).get(28))) && (!(((BitSet)objPC.dnDetachedState[3]).get(28)))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"guarantees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.guarantees;
	}
	private static void dnSetguarantees(LoanAccount objPC, List newVal)
	{
	    if(objPC.dnStateManager == null){
	        objPC.guarantees = newVal;
	    }else
	    {
	        objPC.dnStateManager.setObjectField(objPC, 28, objPC.guarantees, newVal);
	    }
	    if(objPC.dnIsDetached())
	    {
	        BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	        bitSet.set(28);
	    }
	}
	private static boolean dnGethasCustomSchedule(LoanAccount objPC){
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,29))))
	        {
	            return objPC.dnStateManager.getBooleanField(objPC,29,objPC.hasCustomSchedule);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(29))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"hasCustomSchedule\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.hasCustomSchedule;
	}
	private static void dnSethasCustomSchedule(LoanAccount objPC, boolean newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setBooleanField(objPC, 29, objPC.hasCustomSchedule, newVal);
	    }else
	    {
	        objPC.hasCustomSchedule = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(29);
	        }
	    }
	}
	private static String dnGetid(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,30))))
	        {
	            return objPC.dnStateManager.getStringField(objPC,30,objPC.id);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(30))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.id;
	}
	private static void dnSetid(LoanAccount objPC, String newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setStringField(objPC, 30, objPC.id, newVal);
	    }else
	    {
	        objPC.id = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(30);
	        }
	    }
	}
	private static InterestApplicationMethod dnGetinterestApplicationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,31))))
	        {
	            return (InterestApplicationMethod)objPC.dnStateManager.getObjectField(objPC,31,objPC.interestApplicationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(31))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestApplicationMethod;
	}
	private static void dnSetinterestApplicationMethod(LoanAccount objPC, InterestApplicationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 31, objPC.interestApplicationMethod, newVal);
	    }else
	    {
	        objPC.interestApplicationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(31);
	        }
	    }
	}
	private static BigDecimal dnGetinterestBalance(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,32))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,32,objPC.interestBalance);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(32))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestBalance;
	}
	private static void dnSetinterestBalance(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 32, objPC.interestBalance, newVal);
	    }else
	    {
	        objPC.interestBalance = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(32);
	        }
	    }
	}
	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,33))))
	        {
	            return (InterestBalanceCalculationMethod)objPC.dnStateManager.getObjectField(objPC,33,objPC.interestBalanceCalculationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(33))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestBalanceCalculationMethod;
	}
	private static void dnSetinterestBalanceCalculationMethod(LoanAccount objPC, InterestBalanceCalculationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 33, objPC.interestBalanceCalculationMethod, newVal);
	    }else
	    {
	        objPC.interestBalanceCalculationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(33);
	        }
	    }
	}
	private static InterestCalculationMethod dnGetinterestCalculationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,34))))
	        {
	            return (InterestCalculationMethod)objPC.dnStateManager.getObjectField(objPC,34,objPC.interestCalculationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(34))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestCalculationMethod;
	}
	private static void dnSetinterestCalculationMethod(LoanAccount objPC, InterestCalculationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 34, objPC.interestCalculationMethod, newVal);
	    }else
	    {
	        objPC.interestCalculationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(34);
	        }
	    }
	}
	private static InterestChargeFrequencyMethod dnGetinterestChargeFrequency(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,35))))
	        {
	            return (InterestChargeFrequencyMethod)objPC.dnStateManager.getObjectField(objPC,35,objPC.interestChargeFrequency);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(35))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequency\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestChargeFrequency;
	}
	private static void dnSetinterestChargeFrequency(LoanAccount objPC, InterestChargeFrequencyMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 35, objPC.interestChargeFrequency, newVal);
	    }else
	    {
	        objPC.interestChargeFrequency = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(35);
	        }
	    }
	}
	private static BigDecimal dnGetinterestCommission(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,36))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,36,objPC.interestCommission);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(36))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCommission\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestCommission;
	}
	private static void dnSetinterestCommission(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 36, objPC.interestCommission, newVal);
	    }else
	    {
	        objPC.interestCommission = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(36);
	        }
	    }
	}
}
