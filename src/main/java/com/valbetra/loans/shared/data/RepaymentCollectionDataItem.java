package com.valbetra.loans.shared.data;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * Class representing a loan repayment data item. A loan repayment data item is a set of data related to a scheduled
 * expected loan repayment
 */
public class RepaymentCollectionDataItem extends DataItem {

    private static final long serialVersionUID = 2428990215414045357L;

    /** As soon as a collection payment has been updated, set this flag to true */
    private boolean edited = false;

    /** Whether the paid amount is valid */
    private boolean isAmountPaidValid = true;

    public RepaymentCollectionDataItem() {
        super(DataItemType.REPAYMENT_COLLECTION);
    }

    @Override
    public String getEncodedKey() {
        // toString is called on the stored value, so ENCODED_KEY must hold a non-null value.
        return getValue(RepaymentCollectionDataField.ENCODED_KEY).toString();
    }

    @Override
    public void put(final Object column, final Object value) {
        // Resolves the column by name, so enum constants and matching strings both work. Any other
        // name throws IllegalArgumentException, and a null column throws NullPointerException.
        super.put(RepaymentCollectionDataField.valueOf(column.toString()), value);
    }

    @Override
    public Enum<?> getEnumValue(final DataField column, final Object value) {
        // The column lookup runs before the null check, so an unknown column throws even when
        // value is null.
        final RepaymentCollectionDataField loanColumn = RepaymentCollectionDataField.valueOf(column.toString());

        if (value == null) {
            return null;
        }

        switch (loanColumn) {
            case ACCOUNT_HOLDER_TYPE:
                // The value's string form must match an AccountHolderType constant name exactly.
                return AccountHolderType.valueOf(value.toString());

            default:
                return null;
        }

    }

    public AccountHolderType getAccountHolderType() {
        // The cast requires the stored value to already be an AccountHolderType; a string stored
        // under this field throws ClassCastException.
        return (AccountHolderType) getValue(RepaymentCollectionDataField.ACCOUNT_HOLDER_TYPE);
    }

    public Date getDatePaid() {

        final Object datePaid = getValue(RepaymentCollectionDataField.DATE_PAID);
        if (datePaid == null) {
            return null;
        }

        return (Date) datePaid;
    }

    public void setDatePaid(final Date newDate) {
        // Stores directly under the enum key, bypassing the name lookup in put.
        super.put(RepaymentCollectionDataField.DATE_PAID, newDate);
    }

    public Money getAmountPaid() {

        final Object amountPaid = getValue(RepaymentCollectionDataField.AMOUNT_PAID);
        if (amountPaid == null) {
            return null;
        }

        return (Money) amountPaid;
    }

    public void setAmountPaid(final Money newAmountPaid) {
        super.put(RepaymentCollectionDataField.AMOUNT_PAID, newAmountPaid);
    }

    /**
     * @param edited the edited flag to set
     */
    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    /**
     * @return the edited flag
     */
    public boolean isEdited() {
        return edited;
    }

    /**
     * @param isAmountPaidValid the isAmountPaidValid flag to set
     */
    public void setAmountPaidValid(boolean isAmountPaidValid) {
        this.isAmountPaidValid = isAmountPaidValid;
    }

    /**
     * @return the isAmountPaidValid flag
     */
    public boolean isAmountPaidValid() {
        return isAmountPaidValid;
    }

    /**
     * Returns the loan account key related to the repayment item
     * 
     * @return the loan account key as string
     */
    public String getLoanAccountKey() {
        // Like getEncodedKey, this requires a non-null LOAN_ACCOUNT_KEY value.
        return getValue(RepaymentCollectionDataField.LOAN_ACCOUNT_KEY).toString();
    }
}
