/*
 * Holds one savings record as a DataItem of type SAVINGS keyed by SavingsDataField constants, with
 * typed getters and a setter for a few of those fields.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

public class SavingsDataItem extends DataItem {

    private static final long serialVersionUID = 4572662396394122970L;

    public SavingsDataItem() {
        super(DataItemType.SAVINGS);
    }

    @Override
    public void put(Object columnVal, Object value) {
        // custom field value columns carry a "CFV" prefix instead of a native field name
        if (columnVal.toString().startsWith("CFV")) {
          putCustomFieldValue((String) columnVal, value);
        } else {
          // Any other column name must equal a SavingsDataField constant name exactly, or valueOf
          // throws IllegalArgumentException; for example "BALANCE" resolves but "balance" does
          // not.
          super.put(SavingsDataField.valueOf(columnVal.toString()), value);
        }
      }

    @Override
    public String getEncodedKey() {
        // If the stored ENCODED_KEY value is null, calling toString on it throws
        // NullPointerException.
        return getValue(SavingsDataField.ENCODED_KEY).toString();
    }

    public AccountHolderType getAccountHolderType() {
        return (AccountHolderType) getValue(SavingsDataField.ACCOUNT_HOLDER_TYPE);
    }

    public Date getDatePaid() {
        Object datePaid = getValue(SavingsDataField.DATE_PAID);
        if (datePaid == null) {
            return null;
        }
        return (Date) datePaid;
    }
    
    public void setDatePaid(Date newDate) {
        // Calls super.put with the enum key directly, skipping the prefix check and the name
        // lookup in the overriding put.
        super.put(SavingsDataField.DATE_PAID, newDate);
    }
    
    public Money getDepositAmount() {
        Object depositAmount = getValue(SavingsDataField.DEPOSIT_AMOUNT);
        if (depositAmount == null) {
            return null;
        }
        return (Money) depositAmount;
    }
    
}
