/*
 * Serializable pair of a target type and a string key that together point at one entity. No
 * constructor is declared, so both fields start null and are set only through the setters.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Represents a generic transaction target
 */
public class GenericTransactionTarget implements Serializable {

  /**
   * Stored serialized instances only read back while this value stays the same.
   */
  private static final long serialVersionUID = -3762910518069337959L;

  /**
   * Kinds of entity a target can point at.
   */
  public enum TargetType {
    CLIENT, GROUP, BRANCH, LOAN_PRODUCT, LOAN_ACCOUNT, SAVINGS_PRODUCT, SAVINGS_ACCOUNT, USER,
    CENTRE, TASK, DOCUMENT, GLACCOUNT, GLACCOUNTSCLOSURE, GL_JOURNAL_ENTRY, LOAN_GROUP,
    AUDITABLE_ENTITY, PREDEFINED_FEE, LOAN_TRANCHE, HOLIDAY,
    ORGANIZATION_SETTINGS, GUARANTOR, ASSET, INTEREST_RATE_SETTINGS,
    LOAN_PRODUCT_SECURITY_SETTINGS, LINE_OF_CREDIT, PREDEFINED_FEE_AMOUNT, REPAYMENT,
    DOCUMENT_TEMPLATE, INVESTOR_FUND, PRINCIPAL_PAYMENT_SETTINGS, DISBURSEMENT_DETAILS,
    TRANSACTION_DETAILS, CUSTOM_PREDEFINED_FEE, INTEREST_RATE_TIER, PRODUCT_ARREARS_SETTINGS,
    LOAN_TRANSACTION, SAVINGS_TRANSACTION, DECIMAL_INTERVAL_CONSTRAINTS, PERIOD_INTERVAL_SETTINGS,
    MESSAGE_TEMPLATE
  }

  /**
   * Says which kind of entity the key belongs to.
   */
  private TargetType type;
  /**
   * Key of the one entity of the given type.
   */
  private String key;

  /**
   * @return the type
   */
  public TargetType getType() {
    return type;
  }

  /**
   * @param type the type to set
   */
  public void setType(TargetType type) {
    this.type = type;
  }

  /**
   * @return the key
   */
  public String getKey() {
    return key;
  }

  /**
   * @param key the key to set
   */
  public void setKey(String key) {
    this.key = key;
  }

}
