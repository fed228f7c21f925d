package com.valbetra.loans.server.model;

import com.valbetra.core.shared.helper.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds information about expected repayments due for an imported loan.
 * 
 * 
 */
public class RepaymentImportDetails {

  /** the id of the loan account for which the repayment is imported */
  private String accountId;

  /** the due date */
  private Date dueDate;

  /** the expected principal for the due date */
  private BigDecimal principalExpected = BigDecimal.ZERO;

  /** the expected interest for the due date */
  private BigDecimal interestExpected = BigDecimal.ZERO;

  /** the expected fees for the due date */
  private BigDecimal feesExpected = BigDecimal.ZERO;

  /** the expected penalty for the due date */
  private BigDecimal penaltyExpected = BigDecimal.ZERO;

  /** the row number of this entry */
  private int rowNumber;

  /**
   * @return the accountId
   */
  public String getAccountId() {
    return accountId;
  }

  /**
   * @param accountId the accountId to set
   */
  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  /**
   * @return the rowNumber
   */
  public int getRowNumber() {
    // Stays 0 until set.
    return rowNumber;
  }

  /**
   * @param rowNumber the rowNumber to set
   */
  public void setRowNumber(int rowNumber) {
    this.rowNumber = rowNumber;
  }

  /**
   * @return the dueDate
   */
  public Date getDueDate() {
    return dueDate;
  }

  /**
   * @param dueDate the dueDate to set
   */
  public void setDueDate(Date dueDate) {
    this.dueDate = dueDate;
  }

  /**
   * @return the principalExpected
   */
  public BigDecimal getPrincipalExpected() {
    return principalExpected;
  }

  /**
   * @param principalExpected the principalExpected to set
   */
  public void setPrincipalExpected(BigDecimal principalExpected) {
    this.principalExpected = principalExpected;
  }

  /**
   * @return the interestExpected
   */
  public BigDecimal getInterestExpected() {
    return interestExpected;
  }

  /**
   * @param interestExpected the interestExpected to set
   */
  public void setInterestExpected(BigDecimal interestExpected) {
    this.interestExpected = interestExpected;
  }

  /**
   * @return the feesExpected
   */
  public BigDecimal getFeesExpected() {
    return feesExpected;
  }

  /**
   * @param feesExpected the feesExpected to set
   */
  public void setFeesExpected(BigDecimal feesExpected) {
    this.feesExpected = feesExpected;
  }

  /**
   * @return the penaltyExpected
   */
  public BigDecimal getPenaltyExpected() {
    return penaltyExpected;
  }

  /**
   * @param penaltiesExpected the penaltyExpected to set
   */
  public void setPenaltiesExpected(BigDecimal penaltiesExpected) {
    this.penaltyExpected = penaltiesExpected;
  }

  /**
   * Return true in case the repayment does not contain any amount expected
   */
  public boolean isPureGrace() {
    // True only when all four amounts are zero. Example: principal 0, interest 0, fees 0, penalty
    // 5 is not pure grace but is principal grace. Amounts start at zero, so unset ones count as
    // zero.
    return BigDecimalUtils.isZero(feesExpected) && BigDecimalUtils.isZero(interestExpected)
        && BigDecimalUtils.isZero(penaltyExpected) && BigDecimalUtils.isZero(principalExpected);
  }

  /**
   * Return true in case the repayment does not contain any principal amount expected
   */
  public boolean isPrincipalGrace() {
    // Checks principal only. Interest, fees or penalty may still be non-zero.
    return BigDecimalUtils.isZero(principalExpected);
  }
}
