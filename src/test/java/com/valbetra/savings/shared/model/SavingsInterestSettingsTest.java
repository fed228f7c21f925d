/*
 * Tests how interest and overdraft interest settings are stored on savings accounts and products,
 * as read back through the account, the product and InterestProductSettingsUtils. The first test
 * switches the overdraft rate source and checks that one setter writes either the spread or the
 * rate, depending on that source. The second checks charge frequency, tiers and maximum rate on an
 * account and a product. The third checks which charge frequency methods belong to savings and to
 * loans, and which of them take a count.
 */
package com.valbetra.savings.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

/**
 * S2: the interest and overdraft interest settings of savings accounts and products, read through
 * {@link InterestProductSettingsUtils}; the interest charge frequency methods.
 */
public class SavingsInterestSettingsTest {

    @Test
    public void indexRateSpreadIsSetThroughSetOverdraftInterestRateOrSpread() {
        SavingsAccount account = new SavingsAccount("S1", "EUR");
        // A new account reports a fixed overdraft interest source before any overdraft settings
        // exist.
        assertTrue(account.hasFixedOverdraftInterestSource());
        // The settings are created before the source is set on them.
        account.createOverdraftInterestSettings();
        account.setOverdraftInterestRateSource(InterestRateSource.INDEX_INTEREST_RATE);

        // With an index source the value goes to the spread and the rate stays null.
        account.setOverdraftInterestRateOrSpread(new BigDecimal("2.5"));
        assertTrue(account.hasIndexOverdraftInterestSource());
        assertEquals(new BigDecimal("2.5"), account.getOverdraftInterestSpread());
        assertEquals(new BigDecimal("2.5"),
                InterestProductSettingsUtils.getInterestSpread(account.getOverdraftInterestSettings()));
        assertNull(account.getOverdraftInterestRate());

        account.setOverdraftInterestRateSource(InterestRateSource.FIXED_INTEREST_RATE);
        // After switching to a fixed source, the same setter writes the rate instead.
        account.setOverdraftInterestRateOrSpread(new BigDecimal("12"));
        assertEquals(new BigDecimal("12"), account.getOverdraftInterestRate());
        assertEquals(InterestRateSource.FIXED_INTEREST_RATE,
                InterestProductSettingsUtils.getInterestRateSource(account.getOverdraftInterestSettings()));
        // The regular interest settings were never created on this account, and the helper is
        // expected to return null for their source.
        assertNull(InterestProductSettingsUtils.getInterestRateSource(account.getInterestSettings()));
    }

    @Test
    public void chargeFrequencyAndTiersAreKeptByTheAccountAndProductSettings() {
        SavingsAccount account = new SavingsAccount("S2", "EUR");
        account.createInterestSettings();
        // Freshly created interest settings start at ANNUALIZED.
        assertEquals(InterestChargeFrequencyMethod.ANNUALIZED, account.getInterestChargeFrequency());
        account.setInterestChargeFrequency(InterestChargeFrequencyMethod.EVERY_X_DAYS);
        account.setInterestChargeFrequencyCount(7);
        // The method and its count come back together as one settings object, with the count as an
        // Integer.
        InterestChargeFrequencySettings frequency = account.getInterestChargeFrequencySettings();
        assertEquals(InterestChargeFrequencyMethod.EVERY_X_DAYS, frequency.getMethod());
        assertEquals(Integer.valueOf(7), frequency.getCount());
        assertFalse(account.hasTieredInterestRateTerms());

        SavingsProduct product = new SavingsProduct();
        // The third value is the maximum rate, as the last assertion reads it back as 5.
        product.setInterestRateSettings(InterestProductSettings.newInstance(new BigDecimal("3"), new BigDecimal("1"),
                new BigDecimal("5")));
        // One tier is kept, yet the terms stay FIXED and the product does not report tiered terms.
        product.setInterestRateTiers(Arrays.asList(new InterestRateTier(new BigDecimal("1000"), new BigDecimal("2"))));
        product.setInterestChargeFrequency(InterestChargeFrequencyMethod.EVERY_MONTH);
        assertFalse(product.hasTieredInterestRateTerms());
        assertEquals(InterestRateTerms.FIXED, product.getInterestRateTerms());
        assertEquals(1, product.getInterestRateTiers().size());
        assertEquals(InterestChargeFrequencyMethod.EVERY_MONTH, product.getInterestChargeFrequency());
        assertEquals(new BigDecimal("5"), InterestProductSettingsUtils.getMaxInterestRate(product.getInterestRateSettings()));
    }

    @Test
    public void onlySavingsUseEveryXDaysAndOnlyItTakesANumberOfUnits() {
        // EVERY_X_DAYS is a savings method but not a loan method, and EVERY_DAY is not offered for
        // savings.
        assertTrue(InterestChargeFrequencyMethod.getSavingsMethods().contains(InterestChargeFrequencyMethod.EVERY_X_DAYS));
        assertFalse(InterestChargeFrequencyMethod.getSavingsMethods().contains(InterestChargeFrequencyMethod.EVERY_DAY));
        assertFalse(InterestChargeFrequencyMethod.getLoanMethods().contains(InterestChargeFrequencyMethod.EVERY_X_DAYS));
        // EVERY_X_DAYS takes a number of units; EVERY_WEEK does not.
        assertTrue(InterestChargeFrequencyMethod.EVERY_X_DAYS.canHaveNumberOfUnits());
        assertFalse(InterestChargeFrequencyMethod.EVERY_WEEK.canHaveNumberOfUnits());
    }
}
