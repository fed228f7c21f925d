package com.valbetra.loans.server.model;

import com.valbetra.loans.shared.model.LoanTransactionType;

/**
 * Holds the information of a loan transaction read from an import file.
 */
public class LoanTransactionImportDetails {

  /** the type of the imported transaction */
  private LoanTransactionType type;

  /**
   * @return the type
   */
  public LoanTransactionType getType() {
    return type;
  }
}
