package com.valbetra.loans.server.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds details that are needed for the activation of a loan account
 * 
 */
public class ActivateLoanAccountDetails {

  /** the loan account */
  private LoanAccount account;

  /** the loan product of the loan account */
  private LoanProduct product;

  /** the activation disbursement transaction */
  private LoanTransaction activationTransaction;

  /** the selected fees for activation */
  private List<PredefinedFeeInfo> selectedFees;

  /** the activation amount */
  private Money activationAmount;

  /** the date of activation */
  private DateTime activationDate;

  /** the first repayment date */
  private Date firstRepaymentDate;

  /** details about the imported loans */
  private ImportedLoanDetails importDetails;

  /** the notes */
  private String notes;

  /**
   * Leaves every field null until the setters are called.
   */
  public ActivateLoanAccountDetails() {}

  /**
   * References are stored as given and not copied. Later changes to the caller's fee list or
   * transaction show up in this object.
   */
  public ActivateLoanAccountDetails(LoanAccount account, LoanProduct product,
      LoanTransaction activationTransaction, List<PredefinedFeeInfo> feesSelectedOnDisbursement,
      Money activationAmount, DateTime activationDate, Date firstRepaymentDate,
      ImportedLoanDetails importDetails, String notes) {
    super();
    this.account = account;
    this.product = product;
    this.activationTransaction = activationTransaction;
    // The constructor parameter is named for fees chosen at disbursement but is stored as
    // selectedFees.
    this.selectedFees = feesSelectedOnDisbursement;
    this.activationAmount = activationAmount;
    // activationDate is a Joda DateTime while firstRepaymentDate is a java.util.Date, so callers
    // must convert between the two types.
    this.activationDate = activationDate;
    this.firstRepaymentDate = firstRepaymentDate;
    this.importDetails = importDetails;
    this.notes = notes;
  }

  /**
   * @return the account
   */
  public LoanAccount getAccount() {
    return account;
  }

  /**
   * @param account the account to set
   */
  public void setAccount(LoanAccount account) {
    this.account = account;
  }

  /**
   * @return the product
   */
  public LoanProduct getProduct() {
    return product;
  }

  /**
   * @param product the product to set
   */
  public void setProduct(LoanProduct product) {
    this.product = product;
  }

  /**
   * @return the activationTransaction
   */
  public LoanTransaction getActivationTransaction() {
    return activationTransaction;
  }

  /**
   * @param activationTransaction the activationTransaction to set
   */
  public void setActivationTransaction(LoanTransaction activationTransaction) {
    this.activationTransaction = activationTransaction;
  }

  /**
   * @return the selectedFees
   */
  public List<PredefinedFeeInfo> getSelectedFees() {
    // Returns the held list itself, so callers share it with this object.
    return selectedFees;
  }

  /**
   * @param selectedFees the selectedFees to set
   */
  public void setSelectedFees(List<PredefinedFeeInfo> selectedFees) {
    this.selectedFees = selectedFees;
  }

  /**
   * @return the activationAmount
   */
  public Money getActivationAmount() {
    return activationAmount;
  }

  /**
   * @param activationAmount the activationAmount to set
   */
  public void setActivationAmount(Money activationAmount) {
    this.activationAmount = activationAmount;
  }

  /**
   * @return the activationDate
   */
  public DateTime getActivationDate() {
    return activationDate;
  }

  /**
   * @param activationDate the activationDate to set
   */
  public void setActivationDate(DateTime activationDate) {
    this.activationDate = activationDate;
  }

  /**
   * @return the firstRepaymentDate
   */
  public Date getFirstRepaymentDate() {
    // Returns the held Date itself; Date is mutable, so changes made through this reference alter
    // this object's value.
    return firstRepaymentDate;
  }

  /**
   * @param firstRepaymentDate the firstRepaymentDate to set
   */
  public void setFirstRepaymentDate(Date firstRepaymentDate) {
    this.firstRepaymentDate = firstRepaymentDate;
  }

  /**
   * @return the importDetails
   */
  public ImportedLoanDetails getImportDetails() {
    return importDetails;
  }

  /**
   * @param importDetails the importDetails to set
   */
  public void setImportDetails(ImportedLoanDetails importDetails) {
    this.importDetails = importDetails;
  }

  /**
   * @return the notes
   */
  public String getNotes() {
    return notes;
  }

  /**
   * @param notes the notes to set
   */
  public void setNotes(String notes) {
    this.notes = notes;
  }


}
