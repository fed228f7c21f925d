package com.valbetra.loans.server.model;

import com.valbetra.loans.shared.model.LoanTransaction;

/**
 * Holds a transaction together with the amounts set for its bulk repayments
 * 
 *
 */
public class TransactionWithBulkRepayments {
  
  private LoanTransaction transaction;
  
  private BulkRepaymentsWithAmounts repaymentsWithAmounts;
  
  /**
   * References are stored as given. Later put calls on the same BulkRepaymentsWithAmounts show up
   * here.
   */
  public TransactionWithBulkRepayments(LoanTransaction transaction,
      BulkRepaymentsWithAmounts repaymentsWithAmounts) {
    super();
    this.transaction = transaction;
    this.repaymentsWithAmounts = repaymentsWithAmounts;
  }
  /**
   * @return the transaction
   */
  public LoanTransaction getTransaction() {
    return transaction;
  }
  /**
   * @param transaction the transaction to set
   */
  public void setTransaction(LoanTransaction transaction) {
    this.transaction = transaction;
  }
  /**
   * @return the repaymentsWithAmounts
   */
  public BulkRepaymentsWithAmounts getRepaymentsWithAmounts() {
    return repaymentsWithAmounts;
  }
  /**
   * @param repaymentsWithAmounts the repaymentsWithAmounts to set
   */
  public void setRepaymentsWithAmounts(BulkRepaymentsWithAmounts repaymentsWithAmounts) {
    this.repaymentsWithAmounts = repaymentsWithAmounts;
  }

  @Override
  public String toString() {
    
    // Throws NullPointerException if either field is null. The repayment map is printed first,
    // then the transaction on the next line.
    return repaymentsWithAmounts.toString() + "\n" + transaction.toString();
  }

}
