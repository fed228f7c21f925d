package com.valbetra.accounting.shared.util;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLProductRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups of the GL accounting rules of a product
 */
public class ProductUtils {

    private ProductUtils() {
    }

    /**
     * Finds the rule of a product for a financial resource and a fee.
     *
     * @param product
     *            the product holding the rules
     * @param financialResource
     *            the financial resource of the rule
     * @param feeKey
     *            the key of the fee the rule is set for; null for the product's own rule
     * @return the first matching rule or null if there is none
     */
    public static GLAccountingRule getGLProductRule(HasGLProductRule product, GLFinancialResource financialResource,
            String feeKey) {
        for (GLAccountingRule rule : getGlProductRules(product, feeKey)) {
            if (rule.getFinancialResource() == financialResource) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Finds the rules of a product that are set for a fee.
     *
     * @param product
     *            the product holding the rules
     * @param feeKey
     *            the key of the fee; null for the product's own rules
     * @return the matching rules, never null
     */
    public static List<GLAccountingRule> getGlProductRules(HasGLProductRule product, String feeKey) {
        List<GLAccountingRule> rules = new ArrayList<GLAccountingRule>();
        if (product.getGlProductRules() == null) {
            return rules;
        }
        for (GLAccountingRule rule : product.getGlProductRules()) {
            if (feeKey == null ? rule.getPredefinedFeeKey() == null : feeKey.equals(rule.getPredefinedFeeKey())) {
                rules.add(rule);
            }
        }
        return rules;
    }
}
