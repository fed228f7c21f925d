/*
 * Five general data areas that can be reset, tagged as DataResetItem values.
 */
package com.valbetra.core.shared.model;

public enum GeneralDataResetItem implements DataResetItem
{
  LOAN_PRODUCTS,
  SAVINGS_PRODUCTS,
  BRANCHES,
  CENTRES,
  ACCOUNTING
}
