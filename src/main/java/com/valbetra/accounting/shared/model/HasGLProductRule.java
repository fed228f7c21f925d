package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.List;

/**
 * Interface for products with GL rules
 */
public interface HasGLProductRule extends HasInterestAccruedAccountingMethod {

    /**
     * Implementations also carry the interest accrued accounting method inherited from
     * HasInterestAccruedAccountingMethod.
     */
    String getEncodedKey();

    /**
     * @return the glProductRules
     */
    List<GLAccountingRule> getGlProductRules();

    /**
     * @param glProductRules the glProductRules to set
     */
    void setGlProductRules(List<GLAccountingRule> glProductRules);

    /**
     * Get the default GL Product rule for specified <br>
     * {@link GLFinancialResource}
     * 
     * @param financialResource
     * @return default GlProductRule for a financial resource
     */
    GLAccountingRule getDefaultGLProductRule(GLFinancialResource financialResource);

    /**
     * 
     * @param financialResource
     * @param key
     * @return GlProductRule for a financialResource
     */
    GLAccountingRule getGLProductRule(GLFinancialResource financialResource,
            String key);

    /**
     * 
     * @param glAccountCode
     * @return GlProductRules for a glAccountCode
     */
    List<GLAccountingRule> getGlProductRules(String glAccountCode);

    /**
     * @return the accountingMethod
     */
    AccountingMethod getAccountingMethod();

    /**
     * @param accountingMethod the accountingMethod to set
     */
    void setAccountingMethod(AccountingMethod accountingMethod);

    String getProductKey();

    String getName();

    /**
     * Product type is what resources and actions are matched against through their product type
     * lists.
     */
    ProductType getTypeOfProduct();

    /**
     * Returns a boxed Boolean, so unboxing it directly fails if an implementation returns null.
     */
    Boolean isActivated();
}
