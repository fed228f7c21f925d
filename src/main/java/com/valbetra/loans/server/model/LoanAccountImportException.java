package com.valbetra.loans.server.model;

/**
 * Exception thrown for known inconsistencies during loan account import
 * 
 */
public class LoanAccountImportException extends Exception {

  private static final long serialVersionUID = 1L;
  /**
   * The type of exception identifying the cause
   */
  public enum Type {
    INVALID_ACCOUNT, ID, INVALID_CLIENT_ID, INVALID_GROUP_ID, UNDEFINED_ACCOUNT_HOLDER, INVALID_PRODUCT_ID, INVALID_APPLICATION_DATE, INVALID_APPROVAL_DATE, INVALID_DISBURSAL_DATE, INVALID_REPAYMENT_START_DATE, INVALID_LOAN_LENGTH, INVALID_INTERST_RATE, INVALID_LOAN_AMOUNT, INVALID_AMOUNT_PAID, INCONSISTENT_SCHEDULE_PRINCIPAL_WITH_LOAN_AMOUNT,
  }

  /**
   * Null when the package-private no-arg constructor is used, so getType can return null.
   */
  private Type type;

  /* package access */
  LoanAccountImportException() {}

  /**
   * Constructor
   */
  public LoanAccountImportException(Type type) {
    // No message is passed to Exception, so getMessage returns null; the cause is carried only by
    // type.
    super();
    this.type = type;
  }

  /**
   * @return the type
   */
  public Type getType() {
    return type;
  }

}
