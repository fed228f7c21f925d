/*
 * Tests how a savings product is configured and how it looks up its GL accounting rules. GL
 * lookups are checked over a list of rules told apart by financial resource and by an optional
 * predefined fee key. Boolean checks follow the settings: product type, accounting method, minimum
 * opening balance, and interest rate settings read together with whether interest is paid into the
 * account. Rules are built by the private factory.
 */
package com.valbetra.savings.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * S3: the configuration of a savings product and the lookup of its GL accounting rules.
 */
public class SavingsProductTest {

    @Test
    public void productFindsItsOwnAndItsFeesGLRules() {
        SavingsProduct product = new SavingsProduct();
        product.setProductType(SavingsType.FIXED_DEPOSIT);
        product.setAccountingMethod(AccountingMethod.CASH);
        GLAccountingRule feeIncome = rule(GLFinancialResource.FEE_INCOME, null);
        GLAccountingRule monthlyFeeIncome = rule(GLFinancialResource.FEE_INCOME, "monthlyFee");
        GLAccountingRule control = rule(GLFinancialResource.SAVINGS_CONTROL, null);
        // The keyed FEE_INCOME rule comes first, so the default lookup has to skip it to reach the
        // rule without a key.
        product.setGlProductRules(Arrays.asList(monthlyFeeIncome, feeIncome, control));

        assertSame(feeIncome, product.getDefaultGLProductRule(GLFinancialResource.FEE_INCOME));
        assertSame(monthlyFeeIncome, product.getGLProductRule(GLFinancialResource.FEE_INCOME, "monthlyFee"));
        // There is no control rule for the key "monthlyFee", so the lookup returns null.
        assertNull(product.getGLProductRule(GLFinancialResource.SAVINGS_CONTROL, "monthlyFee"));
        // A null key selects the rules without a fee key, in list order.
        assertEquals(Arrays.asList(feeIncome, control), product.getGlProductRules(null));

        // A fixed deposit is a term product but not an investor product, and its category is its
        // type.
        assertTrue(product.isTermProduct());
        assertFalse(product.isInvestorProduct());
        assertSame(SavingsType.FIXED_DEPOSIT, product.getProductCategory());
        assertTrue(product.isAccountingEnabled());
    }

    @Test
    public void constraintsAndFixedRatesFollowTheProductSettings() {
        SavingsProduct product = new SavingsProduct();
        assertFalse(product.hasOpeningBalanceConstraints());
        product.setMinOpeningBalance(Money.from("10"));
        // Setting a minimum opening balance of 10 is enough to create a constraint.
        assertTrue(product.hasOpeningBalanceConstraints());

        product.setAccountingMethod(AccountingMethod.NONE);
        assertFalse(product.isAccountingEnabled());

        // The last two values, 4 and 4.00, are equal in value though not in scale, and the rate
        // counts as fixed. Raising the maximum to 6 makes it not fixed.
        product.setOverdraftInterestRateSettings(InterestProductSettings.newInstance(null, new BigDecimal("4"),
                new BigDecimal("4.00")));
        assertTrue(product.isOverdraftInterestRateFixed());
        product.getOverdraftInterestRateSettings().setMaxInterestRate(new BigDecimal("6"));
        assertFalse(product.isOverdraftInterestRateFixed());

        // The same values of 2 count as a fixed rate only once interest is paid into the account.
        product.setInterestRateSettings(InterestProductSettings.newInstance(null, new BigDecimal("2"), new BigDecimal("2")));
        product.setInterestPaidIntoAccount(false);
        assertFalse(product.isInterestRateIsFixed());
        product.setInterestPaidIntoAccount(true);
        assertTrue(product.isInterestRateIsFixed());
    }

    /**
     * A rule with only its resource and its fee key set; a null key makes it a resource's default
     * rule.
     */
    private static GLAccountingRule rule(GLFinancialResource resource, String feeKey) {
        GLAccountingRule rule = new GLAccountingRule();
        rule.setFinancialResource(resource);
        rule.setPredefinedFeeKey(feeKey);
        return rule;
    }
}
