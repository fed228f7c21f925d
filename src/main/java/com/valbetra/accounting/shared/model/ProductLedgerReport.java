package com.valbetra.accounting.shared.model;

import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;

import java.io.Serializable;
import java.util.List;

/***
 * Report holding information about products ledger.
 */
public class ProductLedgerReport implements Serializable, IsBackgroundTaskResultContent {

    private static final long serialVersionUID = -5640857419476251262L;

    /**
     * Has no initial value, unlike the lists of the other reports, so it is null until
     * setProductLedgers is called.
     */
    private List<ProductLedger> productLedgers;

    /**
     * @return the productLedgers
     */
    public List<ProductLedger> getProductLedgers() {
        return productLedgers;
    }

    /**
     * @param productLedgers the productLedgers to set
     */
    public void setProductLedgers(final List<ProductLedger> productLedgers) {
        this.productLedgers = productLedgers;
    }
}
