/*
 * Holds one journal-entry row keyed by GLJournalEntryDataField, plus flags for manual entry,
 * reversal and a generated transaction id. Every write passes through the DataField overload of
 * put, which stores zero debit and credit amounts as null. getMoneyValue then hands that null back
 * unchanged rather than turning it into zero. The typed getters parse stored values by their
 * string form.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;

import java.util.EnumSet;
import java.util.Set;

/**
 * dataItem that is used for storage of glJournalEntryItem data
 */
public class GLJournalEntryDataItem extends DataItem {
    private static final long serialVersionUID = -2233003891394136286L;
    
    /**
     * The only two columns whose zero amounts are swapped for null on write.
     */
    private final static Set<GLJournalEntryDataField> CREDIT_OR_DEBIT = EnumSet.of(GLJournalEntryDataField.CREDIT, GLJournalEntryDataField.DEBIT);
    
    private boolean isManualEntry;
    private boolean wasReversed;
    private boolean hasGeneratedTransactionId;

    public GLJournalEntryDataItem() {
        super(DataItemType.JOURNAL_ENTRY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void put(Object columnVal, Object value) {
        // The column is resolved by constant name, so columnVal's toString must exactly match a
        // GLJournalEntryDataField name such as "DEBIT", or valueOf throws
        // IllegalArgumentException.
        put(GLJournalEntryDataField.valueOf(columnVal.toString()), value);
    }
    
    @Override
    public void put(DataField dataField, Object value) {
        // For CREDIT or DEBIT the value must be a non-null Money; for example a debit of 0.00 is
        // stored as null, while 5.00 is stored as given.
        if (CREDIT_OR_DEBIT.contains(dataField)) {
            value = zeroToNull((Money) value); // don't put in data items zero values for debit/credit
        }
        super.put(dataField, value);
    }
    
    private static Money zeroToNull(Money value) {
        // Compares by value with Money.isEqual, so a zero amount in any form maps to null.
        return value.isEqual(Money.zero()) ? null : value;
    }
    
    @Override
    public Money getMoneyValue(DataField column, Object value) {
        return value == null ? null : (Money) value; // don't translate zero to null values to zero after they were stored in the data item structure as null
    }

    public void setIsManualEntry(boolean isManualEntry) {
        this.isManualEntry = isManualEntry;
    }

    public boolean isManualEntry() {
        return isManualEntry;
    }

    public void setWasReversed(boolean wasReversed) {
        this.wasReversed = wasReversed;
    }

    public boolean wasReversed() {
        return wasReversed;
    }

    public boolean hasGeneratedTransactionId() {
        return hasGeneratedTransactionId;
    }

    public void setHasGeneratedTransactionId(boolean hasGeneratedTransactionId) {
        this.hasGeneratedTransactionId = hasGeneratedTransactionId;
    }

    @Override
    public String getEncodedKey() {
        // The item's key is read from the ENTRY_KEY column, not ENCODED_KEY, and it must be
        // present, since toString is called on it.
        return getValue(GLJournalEntryDataField.ENTRY_KEY).toString();
    }
    
    public ProductType getProductType() {
    	// The stored value's string form must name a ProductType constant; the same rule holds for
    	// the GL account type and transaction id getters below.
    	return ProductType.valueOf(getValue(GLJournalEntryDataField.PRODUCT_TYPE).toString());
    }
    
    public GLAccountType getGLAccountType() {
        return GLAccountType.valueOf(getValue(GLJournalEntryDataField.GL_ACCOUNT_TYPE).toString());
    }
    public String getTransactionId() {
    	return getValue(GLJournalEntryDataField.TRANSACTION_ID).toString();
    }
}
