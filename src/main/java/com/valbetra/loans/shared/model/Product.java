package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounts.shared.model.HasTemplates;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.HasName;
import com.valbetra.linesofcredit.shared.model.HasLineOfCreditRequirement;

import java.util.List;

/**
 * Abstraction of all types of products. !!!
 * Provides common methods for all products to avoid type checks. Consider adding only those methods
 * that do not require additional information about type of the product. !!!
 */
public interface Product extends HasGLProductRule, HasLineOfCreditRequirement, HasTemplates, HasEncodedKey, HasName {


    /**
     * Declared here so callers can read fees and category without checking the concrete product
     * type. Keep additions independent of the product type.
     */
    public List<PredefinedFee> getFees();

    public ProductCategory getProductCategory();

}
