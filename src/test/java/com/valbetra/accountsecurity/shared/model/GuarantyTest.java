/*
 * Checks how a Guaranty copies itself and reports its entity name and target type for each
 * guaranty kind. It also checks that InvestorFund, a guaranty of the investor kind, covers a loan
 * once the fund amounts add up to the loan amount, and that two funds are equal only while all
 * their compared fields match.
 */
package com.valbetra.accountsecurity.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accountsecurity.shared.helper.InvestorFundsUtils;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * S5: guarantees and investor funds securing a loan account.
 */
public class GuarantyTest {

    @Test
    public void guarantiesAreCopiedAndAuditedByTheirType() {
        // A guarantor guaranty is filled field by field so that the copy constructor has every
        // value to carry over.
        Guaranty guaranty = new Guaranty(Guaranty.GuarantyType.GUARANTOR);
        guaranty.setGuarantorKey("client1");
        guaranty.setGuarantorType(AccountHolderType.CLIENT);
        guaranty.setSavingsAccountKey("savings1");
        guaranty.setAmount(Money.from("300"));

        // For a guarantor guaranty, the entity name is the guarantor key, so the copy must keep
        // the key, the holder type and the amount of 300.
        Guaranty copy = new Guaranty(guaranty);
        assertEquals("client1", copy.getEntityName());
        assertEquals(AccountHolderType.CLIENT, copy.getGuarantorType());
        assertEquals(0, copy.getAmount().compareTo(Money.from("300")));
        assertEquals(TargetType.GUARANTOR, copy.getEntityType());

        // For an asset guaranty, the entity name is the asset name and the target type is ASSET.
        Guaranty asset = new Guaranty(Guaranty.GuarantyType.ASSET);
        asset.setAssetName("Car");
        assertEquals("Car", asset.getEntityName());
        assertEquals(TargetType.ASSET, asset.getEntityType());

        // A plain Guaranty of the INVESTOR kind has no target type and must throw a
        // RuntimeException. The AssertionError thrown when it does not is an Error, so it passes
        // through the catch and fails the test.
        try {
            new Guaranty(Guaranty.GuarantyType.INVESTOR).getEntityType();
            throw new AssertionError("An investor guaranty has no target type");
        } catch (RuntimeException expected) {
            // the investor type belongs to InvestorFund
        }
    }

    @Test
    public void investorFundsCoverTheLoanWhenTheirSumReachesItsAmount() {
        InvestorFund first = fund("600");
        InvestorFund second = fund("400");
        // InvestorFund sets its own kind to INVESTOR and maps to the INVESTOR_FUND target.
        assertEquals(Guaranty.GuarantyType.INVESTOR, first.getType());
        assertEquals(TargetType.INVESTOR_FUND, first.getEntityType());

        // 600 plus 400 covers exactly 1000, but not 1000.01. An empty list covers nothing.
        assertTrue(InvestorFundsUtils.isAllAmountCovered(Money.from("1000"), Arrays.asList(first, second)));
        assertFalse(InvestorFundsUtils.isAllAmountCovered(Money.from("1000.01"), Arrays.asList(first, second)));
        assertFalse(InvestorFundsUtils.isAllAmountCovered(Money.from("1000"), Collections.<InvestorFund>emptyList()));

        // Funds built with the same fields are equal, and changing only the interest commission
        // makes them unequal.
        InvestorFund same = fund("600");
        assertEquals(first, same);
        same.setInterestCommission(new BigDecimal("1.5"));
        assertNotEquals(first, same);
    }

    /**
     * All funds share the same investor key, holder type and savings key; only the amount differs.
     */
    private static InvestorFund fund(String amount) {
        InvestorFund fund = new InvestorFund();
        fund.setGuarantorKey("investor");
        fund.setGuarantorType(AccountHolderType.CLIENT);
        fund.setSavingsAccountKey("investorSavings");
        fund.setAmount(Money.from(amount));
        return fund;
    }
}
