package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * @see LoanAccount
 */
@PersistenceCapable(detachable = "true")
public class LoanGroup implements Serializable, Loan, HasAccountHolderKeyAndType, HasDisbursementCapabilities, HasEncodedKey, CanBeTouched,
        Detachable, Persistable {

	private static final long serialVersionUID = 7104337211353575426L;
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    
	
	@Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "true")
    private Group group = null;

    @Persistent
    private String name;
    
	@Persistent(nullValue = NullValue.EXCEPTION, defaultFetchGroup = "false", mappedBy = "loanGroup")
    private List<LoanAccount> accounts = null;
    
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;
    
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;
    
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;
    private static final byte[] dnFieldFlags;
    private static final Class dnPersistableSuperclass;
    private static final Class[] dnFieldTypes;
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final int dnInheritedFieldCount;

    static {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanGroup());
    }
    

    /** Sets the creation date if not yet set, and always the last modified date */
    @Override
	public void touch(Date touchDate) {
		if (dnGetcreationDate(this) == null) {
			dnSetcreationDate(this, touchDate);
		}
		dnSetlastModifiedDate(this, touchDate);
	}
    
    /**
     * @return encoded key
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return group information
     */
    public Group getGroup() {
		return dnGetgroup(this);
	}

    /**
     * @param group assign
     */
    public void setGroup(Group group) {
		dnSetgroup(this, group);
	}

    /**
     * @return the loan accounts
     */
    public List<LoanAccount> getAccounts() {
		return dnGetaccounts(this);
	}

    /**
     * @param accounts to set
     */
    public void setAccounts(List<LoanAccount> accounts) {
		dnSetaccounts(this, accounts);
	}

    /**
     * @return last modified date
     */
    public Date getLastModifiedDate() {
		return dnGetlastModifiedDate(this);
	}

    /** 
     * sets notes
     * @param notes
     */
    public void setNotes(String notes) {
        dnSetnotes(this, notes);
    } 
    
    /**
     * @return notes
     */
    public String getNotes() {
        return dnGetnotes(this);
    }
    
    /**
     * @return creation date
     */
    public Date getCreationDate() {
		return dnGetcreationDate(this);
	}
    
    /**
	 * Get the account state
	 */
	public AccountState getState() {
	    if (hasActiveAccounts()) {
	        if (hasAccountsInArrears()) {
	            return AccountState.ACTIVE_IN_ARREARS;
	        } else {
	            return AccountState.ACTIVE;
	        }
	    }
	    
	    if (!allAccountsAreClosed()) {
	    	
	    	// the overall state should be the same of the 
			// member with the lowest state
	    	AccountState lowestAccontState = null;
	    	
	    	for (Account account : (List<Account>) dnGetaccounts(this)) {
				if (lowestAccontState == null || account.getAccountState().ordinal()<lowestAccontState.ordinal()) {
					lowestAccontState = account.getAccountState();
				}
			}
	    	
	    	return lowestAccontState;
	    } else {
	        if (hasWrittenOffAccounts()) {
	            return AccountState.CLOSED_WRITTEN_OFF;
	        }
	        
	        // group loan accounts that have not yet been created are considered pending approval
	        if (dnGetaccounts(this) == null || dnGetaccounts(this).isEmpty()) {
	            return AccountState.PENDING_APPROVAL;
	        }
	        
	        return ((LoanAccount) dnGetaccounts(this).get(0)).getAccountState();
	    }
	}
    
    /**
     * @return the loan account sub state. Usually means why a loan account is closed.
     */
    public AccountState getSubState() {

    	if (dnGetaccounts(this) == null || dnGetaccounts(this).isEmpty()) {
    		return null;
    	}

    	// if there is a locked state, this takes precedence
    	AccountState lockedSubState  = getLockedSubState();
    	if (lockedSubState != null) {
            return lockedSubState;
        }

    	// NB: Things like "partially disbursed" take precedence to
    	// withdrawn: the group isn't actually closed, where all accounts
    	// are closed.
    	if (isPartiallyDisbursed()) {
            return AccountState.PARTIALLY_DISBURSED;
        }

    	if (wasReschduled()) {
    		return AccountState.RESCHEDULED;
        }

        if (wasRefinanced()) {
    		return AccountState.REFINANCED;
        }

        // Get remaining states one by one and check if
        // all loan accounts have same state.
        List<AccountState> allClosedStates = AccountStateUtils.getClosedLoanAccountStates();
    	
    	for (AccountState subState : allClosedStates ) {
    		if (subState.isLoanSubState() && allAccountsAreClosed(subState)) {
    			return subState;
    		}
    	}

    	return null;
    }
    
    /**
     * @return true is there is at least one account that is written of
     */
    public Boolean hasWrittenOffAccounts() {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (account.getAccountState()==AccountState.CLOSED_WRITTEN_OFF) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * @return true if it has any closed accounts
     */
    public boolean hasClosedAccounts() {
    	if (dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0) {
    		for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
    			if (account.isClosed()) {
    				return true;
    			}
    		}
    	}
    	return false;
    }
    
    /**
     * @return true is there is at least one account that is locked
     */
    public boolean hasLockedAccounts() {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (account.isLocked()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * @return true is all loan accounts are closed
     */
    public boolean allAccountsAreClosed() {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (!account.isClosed()) {
                    return false;
                }
            }
        }
        return true;    	
    }
    
    
    /**
     * @param subState to check whether all loan accounts have the same state
     * @return true is all loan accounts have a same sub state
     */
    public boolean allAccountsAreClosed(AccountState subState) {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (!account.isClosed() || account.getAccountSubState()!=subState) {
                    return false;
                }
            }
        }
        return true;    	
    }
    
    /**
     * @return true is all loan accounts are locked
     */
    public boolean allAccountsAreLocked() {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (!account.isLocked()) {
                    return false;
                }
            }
        }
        return true;    	
    }
    
    /**
     * Gets the locked sub state if all accounts are locked 
     * and all accounts have the same subState or returns
     * the general locked state.
     * @return the locked sub state or null if some accounts are not locked
     */
    private AccountState getLockedSubState() {
	    if (!allAccountsAreLocked()) {
	    	return null;
	    }

	    Set<AccountState> lockedStates = new HashSet<AccountState>();

	    for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	    	lockedStates.add(account.getSubState());
	    }

	    if (lockedStates.size() == 1) {
	    	return lockedStates.iterator().next();
	    } else {
	    	AccountState defaultLockedState = AccountState.LOCKED;
	    	return defaultLockedState;
	    }
    }
    
    /**
     * @return true is there is at least one account that is active
     */
    public boolean hasActiveAccounts() {
        if (dnGetaccounts(this)!=null && dnGetaccounts(this).size()>0) {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                if (account.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

	public boolean isClosed() {
		return (allAccountsAreClosed());
	}

	public boolean isClosedWithdrawn() {
		return allAccountsAreClosed(AccountState.WITHDRAWN);
	}
	
    public boolean isLocked() {
    	return allAccountsAreLocked();
    }

	public boolean isActive() {
		Boolean isActive=false;
        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
        	isActive=isActive|account.isActive();
        }
        
        return isActive;
	}
    
    public Money getPrincipalBalance(){
        Money principalDue=Money.zero();
        if (dnGetaccounts(this)!=null) {
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	if (!account.isClosed()) {
					principalDue=principalDue.add(account.getPrincipalBalance());
	        	}
			}
        }
        return principalDue;
    }

    public Money getPrincipalPaid(){
        Money principalPaid=Money.zero();
        if (dnGetaccounts(this)!=null) {
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
	        	principalPaid=principalPaid.add(account.getPrincipalPaid());
	        	
			}
        }
        return principalPaid;
    }
    
    /**
     * @return true is there is at least one account is in arrears
     */
    public boolean hasAccountsInArrears() {
        if (dnGetaccounts(this)!=null) {
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            if (account.isInArrears()) {
	                return true;
	            } 
	        }
        }
        return false;
    }

    public Money getInterestBalance(){
        Money interestDue=Money.zero();
        if (dnGetaccounts(this)!=null) {
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
				interestDue=interestDue.add(account.getInterestBalance());
	        	
			}
        }
        return interestDue;
    	
    }

    public Money getInterestPaid(){
        Money interestPaid=Money.zero();
        if (dnGetaccounts(this)!=null) {
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
				interestPaid=interestPaid.add(account.getInterestPaid());
	        	
			}
        }
        return interestPaid;
    }
    
    
    public Money getPrincipalDue(){
        Money principalDue=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
        	   principalDue=principalDue.add(account.getPrincipalDue());
			}
        }
        return principalDue;
    }

    public Money getInterestDue(){
        Money interestDue=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
	        	interestDue=interestDue.add(account.getInterestDue());
			}
        }
        
        return interestDue;
    }

    public Money getTotalDue(){
        Money totalDue=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            if (account.isClosed()){
	                continue;
	            }
	        	
	        	totalDue=totalDue.add(account.getTotalDue());
			}
        }
        return totalDue;
    }

    public Money getTotalPaid(){
        Money totalPaid=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	        	
	        	totalPaid=totalPaid.add(account.getTotalPaid());
			}
        }
        return totalPaid;
    }

    public Money getBalance(){
        Money totalBalance=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            
	            totalBalance=totalBalance.add(account.getTotalBalance());
	        }
        }
        return totalBalance;
    }
    
    public List<String> getAccountHolderKeys() {
        List<String> keys = new ArrayList<String>();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            keys.add(account.getAccountHolderKey());
	        }
        }
        return keys;
    }
    
    public void setName(String name) {
        dnSetname(this, name);
    }

    public String getName() {
        
        return dnGetname(this);
    }

    public Money getTotalBalanceOutstanding(){
        Money totalBalance=Money.zero();
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            
	            totalBalance=totalBalance.add(account.getTotalBalanceOutstanding());
	        }
        }
        return totalBalance;
    }
    
    /**
     * @return the sum of the loan amounts of all accounts
     */
    public Money getLoanAmount() {
        
        Money loanAmount=Money.from(0);
        if (dnGetaccounts(this)!=null){
	        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
	            loanAmount=loanAmount.add(account.getLoanAmount());
	        }
        }
        return loanAmount;
    }

    public Boolean isInArrears() {
        Boolean isInArrears=false;
        for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
        	isInArrears=isInArrears|account.isInArrears();
        }
        
        return isInArrears;
    }

    public Boolean isPendingApproval(){
        Boolean isPendingApproval=false;

        if(dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0)
        {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                isPendingApproval=isPendingApproval|(account.getAccountState()==AccountState.PENDING_APPROVAL);
            }
        }
        else
        {
         //Consider as pending approval group loan accounts that have not yet been created.
            isPendingApproval = true;
        }

        return isPendingApproval;
    }

    public Boolean isPartialApplication()
    {
        Boolean isPartialApplication=false;
        if(dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0)
        {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                isPartialApplication=isPartialApplication|(account.getAccountState()==AccountState.PARTIAL_APPLICATION);
            }
        }
        return isPartialApplication;
    }    

    public Boolean isApproved(){
        Boolean isApproved=false;
        
        if(dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0)
        {
            for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
                isApproved=isApproved|(account.getAccountState()==AccountState.APPROVED);
            }
        }
        return isApproved;
    }


    public boolean isPartiallyDisbursed() {
		boolean isPartiallyDisbursed = hasActiveAccounts();

		if (dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0) {
			for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
				if (account.isActive()) {
					isPartiallyDisbursed &= account.isPartiallyDisbursed();
				}
			}
			return isPartiallyDisbursed;
		}

		return false;
	}

	public boolean wasApproved() {
		if (dnGetaccounts(this) == null || dnGetaccounts(this).isEmpty()) {
			return false;
		}
		boolean wasApproved = true;
		for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
			wasApproved &= account.wasApproved();
		}
		return wasApproved;
	}

    public boolean wasReschduled() {
		boolean wasRescheduled = true;

		if (dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0) {
			for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
				wasRescheduled &= account.wasRescheduled();
			}
			return wasRescheduled;
		}

		return false;
	}

    public boolean wasRefinanced() {
		boolean wasRefinanced = true;

		if (dnGetaccounts(this) != null && dnGetaccounts(this).size() > 0) {
			for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
				wasRefinanced &= account.wasRefinanced();
			}
			return wasRefinanced;
		}

		return false;
	}

    /**
	 * @return true if any of the group accounts is not closed and has a
	 *         positive balance
	 */
	public boolean hasPositiveBalance() {
		if (dnGetaccounts(this) != null) {
			for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
				if (!account.isClosed() && account.hasPositiveBalance()) {
					return true;
				}
			}
		}

		return false;
	}

    /**
	 * @return true if any of the group accounts has a positive fees balance
	 */
	public boolean hasFeesBalance() {
		if (dnGetaccounts(this) != null) {
			for (LoanAccount account : (List<LoanAccount>) dnGetaccounts(this)) {
				if (account.getFeesBalance().isPositive()) {
					return true;
				}
			}
		}

		return false;
	}

    /**
	 * Checks whether the account states differ.
	 * 
	 * @return true if the accounts have more than one state, skipping closed accounts.
	 */
	public boolean hasDifferentStates() {
		return hasDifferentStates(true);
	}

    /**
	 * Checks whether the account states differ.
	 * 
	 * @param ignoreClosedAccounts
	 *            flag whether to ignore or not closed accounts
	 * 
	 * @return true if the accounts have more than one state.
	 */
	public boolean hasDifferentStates(boolean ignoreClosedAccounts) {
		if (dnGetaccounts(this) != null) {
			Set<AccountState> accountStates = new HashSet<AccountState>();

			for (Account account : (List<Account>) dnGetaccounts(this)) {
				if (ignoreClosedAccounts && account.isClosed()) {
					continue;
				}
				accountStates.add(account.getAccountState());
			}

			return accountStates.size() > 1;
		} else {
			return false;
		}
	}

    /**
     * for group loans,  the owner of the loan is always the group that hold the accounts
     */
    public String getOwnerKey() {
        return dnGetgroup(this).getEncodedKey();
    }

    public AccountHolderType getOwnerType() {
        return AccountHolderType.GROUP;
    }

    public LoanType getLoanType() {
        return LoanType.HYBRID_GROUP;
    }

	/**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public void dnCopyKeyFieldsFromObjectId(
    Persistable.ObjectIdFieldConsumer fc,
    java.lang.Object oid)
  {
    if (fc == null)
      throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
    if (!(oid instanceof org.datanucleus.identity.StringId))
      throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
    org.datanucleus.identity.StringId o =
      (org.datanucleus.identity.StringId) oid;
    fc.storeStringField(2, o.getKey());
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  protected void dnCopyKeyFieldsFromObjectId (java.lang.Object oid)
  {
    if (!(oid instanceof org.datanucleus.identity.StringId))
      throw new ClassCastException
      ("key class is not org.datanucleus.identity.StringId or null");
    org.datanucleus.identity.StringId key =
      (org.datanucleus.identity.StringId)oid;
    this.encodedKey = key.getKey();
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public void dnCopyKeyFieldsToObjectId(java.lang.Object oid)
  {
    throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fc, java.lang.Object oid)
  {
    throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public final java.lang.Object dnGetObjectId()
  {
    if (this.dnStateManager != null)
      return this.dnStateManager.getObjectId(this);
    else if (!dnIsDetached())
      return null;
    else
      return this.dnDetachedState[0];
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public final java.lang.Object dnGetVersion()
  {
    if (this.dnStateManager != null)
      return this.dnStateManager.getVersion(this);
    else if (!dnIsDetached())
      return null;
    else
      return this.dnDetachedState[1];
  }

  /**
   * This method is automatically generated and should not be called.
   */
  protected final void dnPreSerialize()
  {
    if (this.dnStateManager != null)
      this.dnStateManager.preSerialize(this);
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the ExecutionContext of the object
   * @@DataNucleus.Generated
   */
  public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext()
  {
    return this.dnStateManager != null ? this.dnStateManager.getExecutionContext(this):null;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the Object id of the Transactional instance.
   * @@DataNucleus.Generated
   */
  public final java.lang.Object dnGetTransactionalObjectId()
  {
    return this.dnStateManager != null ? this.dnStateManager.getTransactionalObjectId(this):null;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return whether the object has been deleted
   * @@DataNucleus.Generated
   */
  public final boolean dnIsDeleted()
  {
    return this.dnStateManager != null ? this.dnStateManager.isDeleted(this):false;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return whether the object is dirty
   * @@DataNucleus.Generated
   */
  public final boolean dnIsDirty()
  {
    if (this.dnStateManager != null) return this.dnStateManager.isDirty(this);
    else if (!dnIsDetached())
      return false;
    else
    {
      if (((java.util.BitSet)this.dnDetachedState[3]).length() > 0)
        return true;
      else
        return false;
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @return whether the object is new
   * @@DataNucleus.Generated
   */
  public final boolean dnIsNew()
  {
    return this.dnStateManager != null ? this.dnStateManager.isNew(this):false;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return whether the object is persistent
   * @@DataNucleus.Generated
   */
  public final boolean dnIsPersistent()
  {
    return this.dnStateManager != null ? this.dnStateManager.isPersistent(this):false;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return whether the object is transactional
   * @@DataNucleus.Generated
   */
  public final boolean dnIsTransactional()
  {
    return this.dnStateManager != null ? this.dnStateManager.isTransactional(this):false;
  }

  /**
   * This method is automatically generated and should not be called.
   * @param fieldName name of the field that is being marked dirty
   * @@DataNucleus.Generated
   */
  public void dnMakeDirty(java.lang.String fieldName)
  {
    if (this.dnStateManager != null) this.dnStateManager.makeDirty(this, fieldName);
    if (dnIsDetached() && fieldName != null) {
      java.lang.String fldName = null;
      if (fieldName.indexOf('.')>=0)
        fldName = fieldName.substring(fieldName.lastIndexOf('.')+1);
      else
        fldName = fieldName;
      for (int i=0; i<dnFieldNames.length; ++i)
      {
        if (dnFieldNames[i].equals(fldName))
        {
          if (((java.util.BitSet)this.dnDetachedState[2]).get(i+dnInheritedFieldCount))
          {
            ((java.util.BitSet)this.dnDetachedState[3]).set(i+dnInheritedFieldCount);
            return;
          }
          else
          {
            throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access a field/property that hasn't"+
                " been detached. Please detach it first before performing this operation");
          }
        }
      }
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @return object id instance
   * @@DataNucleus.Generated
   */
  public java.lang.Object dnNewObjectIdInstance()
  {
    return new org.datanucleus.identity.StringId(this.getClass(), this.encodedKey);
  }

  /**
   * This method is automatically generated and should not be called.
   * @return object id instance
   * @@DataNucleus.Generated
   */
  public java.lang.Object dnNewObjectIdInstance(java.lang.Object key)
  {
    if (key == null)
    {
      throw new IllegalArgumentException("key is null");
    }
    else if (!(key instanceof java.lang.String))
    {
      return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String) key);
    }
    return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String) key);
  }

  /**
   * This method is automatically generated and should not be called.
   * @param fieldNumbers the numbers of the fields to provide
   * @@DataNucleus.Generated
   */
  public final void dnProvideFields(int[] fieldNumbers)
  {
    if (fieldNumbers == null) {
      throw new IllegalArgumentException("argment is null");
    }

    for (int i = fieldNumbers.length - 1; i >= 0; --i)
    {
      dnProvideField(fieldNumbers[i]);
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @param fieldNumbers the numbers of the fields to replace
   * @@DataNucleus.Generated
   */
  public final void dnReplaceFields(int[] fieldNumbers)
  {
    if (fieldNumbers == null)
      throw new IllegalArgumentException ("argument is null");
    int count = fieldNumbers.length;
    if (count > 0) {
      for (int i = 0; i < count; i++)
      {
        dnReplaceField(fieldNumbers[i]);
      }

    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public final void dnReplaceFlags()
  {
    if (this.dnStateManager != null)
      this.dnFlags = this.dnStateManager.replacingFlags(this);
  }

  /**
   * This method is automatically generated and should not be called.
   * @param sm the source StateManager
   * @@DataNucleus.Generated
   */
  public final synchronized void dnReplaceStateManager(
    org.datanucleus.enhancement.StateManager sm)
  {
    if (this.dnStateManager != null)
      this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
    else {
      org.datanucleus.enhancer.EnhancementHelper.checkAuthorizedStateManager(sm);
      this.dnStateManager = sm;
      this.dnFlags = 1;
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  public final synchronized void dnReplaceDetachedState()
  {
    if (this.dnStateManager == null)
      throw new java.lang.IllegalStateException("state manager is null");
    this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
  }

  /**
   * This method is automatically generated and should not be called.
   * @return dnIsDetached
   * @@DataNucleus.Generated
   */
  public boolean dnIsDetached() {
    if (this.dnStateManager == null && this.dnDetachedState != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @param sm state manager
   * @@DataNucleus.Generated
   */
  public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm)
  {
    LoanGroup result = new LoanGroup();
    result.dnFlags = 1;
    result.dnStateManager = sm;
    return result;
  }

  /**
   * This method is automatically generated and should not be called.
   * @param sm state manager
   * @param oid object id
   * @@DataNucleus.Generated
   */
  public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm, java.lang.Object oid)
  {
    LoanGroup result = new LoanGroup();
    result.dnFlags = 1;
    result.dnStateManager = sm;
    result.dnCopyKeyFieldsFromObjectId (oid);
    return result;
  }

  /**
   * This method is automatically generated and should not be called.
   * @param index the field number to replace
   * @@DataNucleus.Generated
   */
  public void dnReplaceField (int index)
  {
    if (this.dnStateManager == null)
      throw new IllegalStateException ("state manager is null");
    switch (index) {
    case 0: this.accounts = ((java.util.List)this.dnStateManager.replacingObjectField(this, index));
      break;
    case 1: this.creationDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
      break;
    case 2: this.encodedKey = this.dnStateManager.replacingStringField(this, index);
      break;
    case 3: this.group = ((Group)this.dnStateManager.replacingObjectField(this, index));
      break;
    case 4: this.lastModifiedDate = ((Date)this.dnStateManager.replacingObjectField(this, index));
      break;
    case 5: this.name = this.dnStateManager.replacingStringField(this, index);
      break;
    case 6: this.notes = this.dnStateManager.replacingStringField(this, index);
      break;
    default: throw new java.lang.IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @param index the field number to provide
   * @@DataNucleus.Generated
   */
  public void dnProvideField(int index)
  {
    if (this.dnStateManager == null)
      throw new IllegalStateException ("state manager is null");
    switch (index) {
    case 0: this.dnStateManager.providedObjectField(this, index, this.accounts);
      break;
    case 1: this.dnStateManager.providedObjectField(this, index, this.creationDate);
      break;
    case 2: this.dnStateManager.providedStringField(this, index, this.encodedKey);
      break;
    case 3: this.dnStateManager.providedObjectField(this, index, this.group);
      break;
    case 4: this.dnStateManager.providedObjectField(this, index, this.lastModifiedDate);
      break;
    case 5: this.dnStateManager.providedStringField(this, index, this.name);
      break;
    case 6: this.dnStateManager.providedStringField(this, index, this.notes);
      break;
    default: throw new java.lang.IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @param obj the object from which to copy
   * @param index the field number to copy
   * @@DataNucleus.Generated
   */
  protected final void dnCopyField(LoanGroup obj, int index)
  {
    switch (index) {
    case 0: this.accounts = obj.accounts;
      break;
    case 1: this.creationDate = obj.creationDate;
      break;
    case 2: this.encodedKey = obj.encodedKey;
      break;
    case 3: this.group = obj.group;
      break;
    case 4: this.lastModifiedDate = obj.lastModifiedDate;
      break;
    case 5: this.name = obj.name;
      break;
    case 6: this.notes = obj.notes;
      break;
    default: throw new java.lang.IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @param obj the object from which to copy
   * @param indices the numbers of the fields to copy
   * @@DataNucleus.Generated
   */
  public void dnCopyFields(Object obj, int[] indices)
  {
    if (this.dnStateManager == null)
      throw new IllegalStateException("state manager is null");
    if (indices == null)
      throw new IllegalStateException("fieldNumbers is null");
    if (!(obj instanceof LoanGroup))
      throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanGroup");
    LoanGroup other = (LoanGroup)obj;
    if (this.dnStateManager != other.dnStateManager)
      throw new IllegalArgumentException("state managers do not match");
    int i = indices.length - 1;
    if (i >= 0)
      do {
        dnCopyField(other, indices[i]);
        --i; } while (i >= 0);
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the field names
   * @@DataNucleus.Generated
   */
  private static final java.lang.String[] __dnFieldNamesInit()
  {
    return new java.lang.String[] { "accounts", "creationDate", "encodedKey", "group", "lastModifiedDate", "name", "notes" };
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the list of Field Types
   * @@DataNucleus.Generated
   */
  private static final java.lang.Class[] __dnFieldTypesInit() {
    return new java.lang.Class[] { ___dn$loadClass("java.util.List"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.clients.shared.model.Group"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String") };
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the field flags
   * @@DataNucleus.Generated
   */
  private static final byte[] __dnFieldFlagsInit()
  {
    return new byte[] { 10, 21, 24, 21, 21, 21, 21 };
  }

  /**
   * This method is automatically generated and should not be called.
   * @return inherited field count
   * @@DataNucleus.Generated
   */
  protected static int __dnGetInheritedFieldCount() {
    return 0;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return managed field count
   * @@DataNucleus.Generated
   */
  protected static int dnGetManagedFieldCount()
  {
    return 7;
  }

  /**
   * This method is automatically generated and should not be called.
   * @return the persistable super class
   * @@DataNucleus.Generated
   */
  private static java.lang.Class __dnPersistableSuperclassInit() {
    return null;
  }

  /**
   * This method is automatically generated and should not be called.
   * @param className the class name to be loaded
   * @@DataNucleus.Generated
   */
  public static java.lang.Class ___dn$loadClass(java.lang.String className)
  {
    try { return Class.forName(className); } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * This method is automatically generated and should not be called.
   * @throws CloneNotSupportedException
   * @@DataNucleus.Generated
   */
  private java.lang.Object dnSuperClone() throws java.lang.CloneNotSupportedException {
    LoanGroup copy = (LoanGroup)super.clone();
    copy.dnFlags = 0;
    copy.dnStateManager = null;
    return copy;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    dnPreSerialize();
    stream.defaultWriteObject();
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static java.util.List dnGetaccounts(LoanGroup objPC)
  {
    if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 0)))
      return (java.util.List)objPC.dnStateManager.getObjectField(objPC, 0, objPC.accounts);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(0)) && (!((java.util.BitSet)objPC.dnDetachedState[3]).get(0)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.accounts;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetaccounts(LoanGroup objPC, java.util.List val)
  {
    if (objPC.dnStateManager == null)
    {
      objPC.accounts = val;
    }
    else
    {
      objPC.dnStateManager.setObjectField(objPC, 0, objPC.accounts, val);
    }
    if (objPC.dnIsDetached())
      ((java.util.BitSet)objPC.dnDetachedState[3]).set(0);
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static Date dnGetcreationDate(LoanGroup objPC)
  {
    if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 1)))
      return (Date)objPC.dnStateManager.getObjectField(objPC, 1, objPC.creationDate);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(1)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.creationDate;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetcreationDate(LoanGroup objPC, Date val)
  {
    if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null))
    {
      objPC.creationDate = val;
      if (objPC.dnIsDetached())
        ((java.util.BitSet)objPC.dnDetachedState[3]).set(1);
    }
    else
    {
      objPC.dnStateManager.setObjectField(objPC, 1, objPC.creationDate, val);
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static java.lang.String dnGetencodedKey(LoanGroup objPC)
  {
    return objPC.encodedKey;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetencodedKey(LoanGroup objPC, java.lang.String val)
  {
    if (objPC.dnStateManager == null)
    {
      objPC.encodedKey = val;
    }
    else
    {
      objPC.dnStateManager.setStringField(objPC, 2, objPC.encodedKey, val);
    }
    if (objPC.dnIsDetached())
      ((java.util.BitSet)objPC.dnDetachedState[3]).set(2);
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static Group dnGetgroup(LoanGroup objPC)
  {
    if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 3)))
      return (Group)objPC.dnStateManager.getObjectField(objPC, 3, objPC.group);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(3)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"group\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.group;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetgroup(LoanGroup objPC, Group val)
  {
    if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null))
    {
      objPC.group = val;
      if (objPC.dnIsDetached())
        ((java.util.BitSet)objPC.dnDetachedState[3]).set(3);
    }
    else
    {
      objPC.dnStateManager.setObjectField(objPC, 3, objPC.group, val);
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static Date dnGetlastModifiedDate(LoanGroup objPC)
  {
    if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 4)))
      return (Date)objPC.dnStateManager.getObjectField(objPC, 4, objPC.lastModifiedDate);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(4)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.lastModifiedDate;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetlastModifiedDate(LoanGroup objPC, Date val)
  {
    if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null))
    {
      objPC.lastModifiedDate = val;
      if (objPC.dnIsDetached())
        ((java.util.BitSet)objPC.dnDetachedState[3]).set(4);
    }
    else
    {
      objPC.dnStateManager.setObjectField(objPC, 4, objPC.lastModifiedDate, val);
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static java.lang.String dnGetname(LoanGroup objPC)
  {
    if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 5)))
      return objPC.dnStateManager.getStringField(objPC, 5, objPC.name);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(5)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"name\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.name;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetname(LoanGroup objPC, java.lang.String val)
  {
    if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null))
    {
      objPC.name = val;
      if (objPC.dnIsDetached())
        ((java.util.BitSet)objPC.dnDetachedState[3]).set(5);
    }
    else
    {
      objPC.dnStateManager.setStringField(objPC, 5, objPC.name, val);
    }
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static java.lang.String dnGetnotes(LoanGroup objPC)
  {
    if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 6)))
      return objPC.dnStateManager.getStringField(objPC, 6, objPC.notes);
    if ((objPC.dnIsDetached()) && (!((java.util.BitSet)objPC.dnDetachedState[2]).get(6)))
      throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    return objPC.notes;
  }

  /**
   * This method is automatically generated and should not be called.
   * @@DataNucleus.Generated
   */
  private static void dnSetnotes(LoanGroup objPC, java.lang.String val)
  {
    if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null))
    {
      objPC.notes = val;
      if (objPC.dnIsDetached())
        ((java.util.BitSet)objPC.dnDetachedState[3]).set(6);
    }
    else
    {
      objPC.dnStateManager.setStringField(objPC, 6, objPC.notes, val);
    }
  }
}
