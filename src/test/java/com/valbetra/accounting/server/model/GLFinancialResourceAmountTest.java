/*
 * Checks two rules of GLFinancialResourceAmount: when two amounts count as posting to the same GL
 * resource, and how an amount flips its entry side and adds up money put into it.
 */
package com.valbetra.accounting.server.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.core.shared.model.Money;

import org.junit.Test;

/**
 * Rules of the posting amounts: when two amounts post to the same GL resource, entry side switching and amount adding.
 */
public class GLFinancialResourceAmountTest {

    @Test
    public void sameResourceNeedsSameResourceSideAndFee() {
        GLFinancialResource resource = GLFinancialResource.PORTFOLIO_CONTROL;
        GLFinancialResourceAmount plain = new GLFinancialResourceAmount(EntryType.DEBIT, resource, Money.from("10"));
        GLFinancialResourceAmount fee = new GLFinancialResourceAmount(EntryType.DEBIT, resource, Money.from("10"), "fee1");

        // Same side, same resource and no fee key match even though the amounts differ (10 against
        // 99), so the amount takes no part in the match.
        assertTrue(plain.isSameGLFinancialResource(new GLFinancialResourceAmount(EntryType.DEBIT, resource, Money.from("99"))));
        assertTrue(fee.isSameGLFinancialResource(new GLFinancialResourceAmount(EntryType.DEBIT, resource, Money.from("1"), "fee1")));
        // A null argument is reported as no match rather than raising an error.
        assertFalse(plain.isSameGLFinancialResource(null));
        // A fee key on only one side breaks the match in both directions, and two different fee
        // keys ("fee1" and "fee2") also do not match.
        assertFalse(plain.isSameGLFinancialResource(fee));
        assertFalse(fee.isSameGLFinancialResource(plain));
        assertFalse(fee.isSameGLFinancialResource(new GLFinancialResourceAmount(EntryType.DEBIT, resource, Money.from("1"), "fee2")));
        // The entry side and the resource each count: CREDIT against DEBIT fails, and so does
        // FUND_SOURCE against PORTFOLIO_CONTROL.
        assertFalse(plain.isSameGLFinancialResource(new GLFinancialResourceAmount(EntryType.CREDIT, resource, Money.from("10"))));
        assertFalse(plain.isSameGLFinancialResource(
                new GLFinancialResourceAmount(EntryType.DEBIT, GLFinancialResource.FUND_SOURCE, Money.from("10"))));
    }

    @Test
    public void switchesSideAndAddsAmounts() {
        GLFinancialResourceAmount amount = new GLFinancialResourceAmount(EntryType.DEBIT, GLFinancialResource.PORTFOLIO_CONTROL,
                Money.zero());
        // Each call flips the side, so two calls bring a DEBIT amount back to DEBIT.
        amount.switchEntryType();
        assertEquals(EntryType.CREDIT, amount.getEntryType());
        amount.switchEntryType();
        assertEquals(EntryType.DEBIT, amount.getEntryType());

        // Starting from zero, 7.5 and then 2.5 add up to 10. compareTo checks only the value, not
        // its representation.
        amount.putOrAddAmount(Money.from("7.5"));
        amount.putOrAddAmount(Money.from("2.5"));
        assertEquals(0, amount.getAmount().compareTo(Money.from("10")));
    }
}
