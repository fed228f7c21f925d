package com.valbetra.accounting.shared.model.dataitem;

import com.valbetra.accounting.client.presenter.TrialBalanceReportView;
import com.valbetra.accounting.shared.model.HasZeroAmountFilterableValues;
import com.valbetra.accounting.shared.model.ZeroAmountFilterableDataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Data item representing Trial Balance Report item.
 *  
 */
public class TrialBalanceAccountingReportItem extends BaseAccountingReportItem implements HasZeroAmountFilterableValues {

  /**
   * Balance of the account at the start of the period
   */
  private BigDecimal openingBalance = BigDecimal.ZERO;

  /**
   * Balance of the account at the end of the period
   */
  private BigDecimal closingBalance = BigDecimal.ZERO;

  /**
   * Debit Amount of the account for the period given
   */
  private BigDecimal debitAmount = BigDecimal.ZERO;

  /**
   * Credit Amount of the account for the period given
   */
  private BigDecimal creditAmount = BigDecimal.ZERO;
  
  /**
   * Net Change Amount of the account for the period given
   */
  private BigDecimal netChangeAmount = BigDecimal.ZERO;

  /**
   * Gets the account balance at start of the period
   * 
   * @see #openingBalance
   */
  public BigDecimal getOpeningBalance() {
    // All five amounts start at BigDecimal.ZERO, so an amount never set reads as zero here and in
    // the filter map.
    return openingBalance;
  }

  /**
   * Gets the opening balance in Money format
   */
  public Money getMoneyOpeningBalance() {
    // Builds a new Money from the stored BigDecimal on every call. Changes made to the returned
    // Money do not reach this item.
    return Money.from(openingBalance);
  }

  /**
   * Replaces the zero default with whatever is passed, including null. Every Money getter then
   * converts that value.
   */
  public void setOpeningBalance(BigDecimal openingBalance) {
    this.openingBalance = openingBalance;
  }

  /**
   * Gets the account balance at end of the period
   * 
   * @see #closingBalance
   */
  public BigDecimal getClosingBalance() {
    return closingBalance;
  }

  /**
   * Gets the closing balance in Money format
   */
  public Money getMoneyClosingBalance() {
    return Money.from(closingBalance);
  }

  public void setClosingBalance(BigDecimal closingBalance) {
    this.closingBalance = closingBalance;
  }

  /**
   * Gets the Debit Amount for the period 
   *  
   * @see #debitAmount
   */
  public BigDecimal getDebitAmount() {
    return debitAmount;
  }

  /**
   * Gets the debit amount in Money format
   */
  public Money getMoneyDebitAmount() {
    return Money.from(debitAmount);
  }

  public void setDebitAmount(BigDecimal debitAmount) {
    this.debitAmount = debitAmount;
  }

  /**
   * Gets the Credit Amount for the period 
   * 
   * @see #creditAmount
   */
  public BigDecimal getCreditAmount() {
    return creditAmount;
  }

  /**
   * Gets the credit amount in Money format
   */
  public Money getMoneyCreditAmount() {
    return Money.from(creditAmount);
  }

  public void setCreditAmount(BigDecimal creditAmount) {
    this.creditAmount = creditAmount;
  }

  /**
   * Gets the Net Change Amount of the account for the period given
   * 
   * @see #netChangeAmount
   */
  public BigDecimal getNetChangeAmount() {
    return netChangeAmount;
  }

  /**
   * Gets the Net Change Amount of the account in Money format
   */
  public Money getMoneyNetChangeAmount() {
    return Money.from(netChangeAmount);
  }

  public void setNetChangeAmount(BigDecimal netChangeAmount) {
    this.netChangeAmount = netChangeAmount;
  }

  /**
   * Builds a new map on each call, with one entry for each of the five amount columns. A new
   * amount field that is not added here is ignored by zero-amount filtering.
   */
  @Override
  public Map<ZeroAmountFilterableDataField, Money> getZeroAmountFilterableFields() {
    Map<ZeroAmountFilterableDataField, Money> amounts = new HashMap<ZeroAmountFilterableDataField, Money>();
    // Keys are the report's column constants. Each column appears at most once, so a repeated put
    // would overwrite an earlier amount.
    amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.OPENING_BALANCE, getMoneyOpeningBalance());
    amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.DEBIT_AMOUNT, getMoneyDebitAmount());
    amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.CREDIT_AMOUNT, getMoneyCreditAmount());
    amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.NET_CHANGE, getMoneyNetChangeAmount());
    amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.CLOSING_BALANCE, getMoneyClosingBalance());
    return amounts;
  }
}
