/*
 * Holds the pieces of a disbursement (the transaction, the disbursed amount and the predefined
 * fees picked for it) so they can be passed around as one object. All three are set at
 * construction and can be replaced one at a time through the setters. Values are stored exactly as
 * given, with no null checks.
 */
package com.valbetra.loans.server.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.util.List;

public class PostDisbursementDetailsData {

  private LoanTransaction disburseTransaction;

  private Money disburseAmount;

  /**
   * The caller's list reference is stored, not copied, so a change made through either reference
   * shows up in both.
   */
  private List<PredefinedFeeInfo> selectedFees;

  public PostDisbursementDetailsData(LoanTransaction disburseTransaction, Money disburseAmount,
      List<PredefinedFeeInfo> selectedFees) {
    super();
    this.disburseTransaction = disburseTransaction;
    this.disburseAmount = disburseAmount;
    this.selectedFees = selectedFees;
  }

  /**
   * @return the disburseTransaction
   */
  public LoanTransaction getDisburseTransaction() {
    return disburseTransaction;
  }

  /**
   * @param disburseTransaction the disburseTransaction to set
   */
  public void setDisburseTransaction(LoanTransaction disburseTransaction) {
    this.disburseTransaction = disburseTransaction;
  }

  /**
   * @return the disburseAmount
   */
  public Money getDisburseAmount() {
    return disburseAmount;
  }

  /**
   * @param disburseAmount the disburseAmount to set
   */
  public void setDisburseAmount(Money disburseAmount) {
    this.disburseAmount = disburseAmount;
  }

  /**
   * @return the selectedFees
   */
  public List<PredefinedFeeInfo> getSelectedFees() {
    return selectedFees;
  }

  /**
   * @param selectedFees the selectedFees to set
   */
  public void setSelectedFees(List<PredefinedFeeInfo> selectedFees) {
    this.selectedFees = selectedFees;
  }

}
