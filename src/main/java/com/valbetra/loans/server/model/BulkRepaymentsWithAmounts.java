package com.valbetra.loans.server.model;

import com.valbetra.core.shared.model.Money;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper object that holds a map whose keys identify repayments and values are the amount
 * changes set for those repayments.
 *
 */
public class BulkRepaymentsWithAmounts {

  /**
   * a map between the repayment keys and the money amounts set for the repayments
   */
  private Map<String, Money> repaymentsWithAmounts = new HashMap<String, Money>();


  public BulkRepaymentsWithAmounts() {
    // nop default
  }

  /**
   * A repeated key replaces the earlier amount. HashMap accepts null keys and null amounts.
   */
  public void put(String repaymentKey, Money amountChangeForRepayment) {
    this.repaymentsWithAmounts.put(repaymentKey, amountChangeForRepayment);
  }

  /**
   * Returns null for a key that was never put.
   */
  public Money getAmountForRepayment(String repaymentKey) {
    return repaymentsWithAmounts.get(repaymentKey);
  }

  /**
   * Counts distinct keys.
   */
  public int getSize() {
    return repaymentsWithAmounts.size();
  }
  
  @Override
  public String toString() {
    return this.repaymentsWithAmounts.toString();
  }


}
