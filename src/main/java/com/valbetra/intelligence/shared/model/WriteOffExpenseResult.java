/*
 * Mutable holder that pairs a product key with the write-off expense computed for it; both values
 * are stored as given, with no checks for null or sign.
 */
package com.valbetra.intelligence.shared.model;

import java.math.BigDecimal;

public class WriteOffExpenseResult {
    private String     productKey;
    /**
     * Held as a BigDecimal, so the amount keeps an exact decimal value and scale.
     */
    private BigDecimal writeOffExpense;

    public WriteOffExpenseResult(String productKey, BigDecimal writeOffExpense) {
        this.productKey = productKey;
        this.writeOffExpense = writeOffExpense;
    }

    public String getProductKey(){
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public BigDecimal getWriteOffExpense() {
        return writeOffExpense;
    }

    public void setWriteOffExpense(BigDecimal writeOffExpense) {
        this.writeOffExpense = writeOffExpense;
    }

}
