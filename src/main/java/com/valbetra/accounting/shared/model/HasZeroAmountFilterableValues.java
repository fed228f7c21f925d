package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.Map;

/**
 * An interface to be implemented by a object that provide values to be filtered when generating a Zero Amount query
 */
public interface HasZeroAmountFilterableValues {

    /**
     * @return a Map of every Zero Amount filterable data field
     */
    Map<ZeroAmountFilterableDataField, Money> getZeroAmountFilterableFields();
}
