/*
 * Tests that Money compares by numeric value whatever the scale, both in hash sets and in its
 * comparison helpers, and that rounding gives an amount with the requested scale.
 */
package com.valbetra.core.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MoneyTest {

    @Test
    public void amountsAreEqualByValueWhateverTheirScale() {
        Money oneAndHalf = Money.from("1.5");
        Money sameValue = Money.from(new BigDecimal("1.500"));

        Set<Money> amounts = new HashSet<Money>();
        amounts.add(oneAndHalf);
        amounts.add(sameValue);
        amounts.add(Money.from("0.00"));
        amounts.add(Money.zero());
        // Four adds leave two elements, because 1.5 equals 1.500 and 0.00 equals zero. Plain
        // BigDecimal values would keep all four, since BigDecimal equals also compares scale.
        assertEquals(2, amounts.size());

        assertTrue(oneAndHalf.isEqual(sameValue) && oneAndHalf.isLessOrEqual(sameValue));
        // A null argument gives false rather than an exception.
        assertFalse(oneAndHalf.isEqual(null));
        assertFalse(Money.from("2.00").hasDecimals());
        assertTrue(Money.from("-0.01").hasDecimals() && Money.from("-0.01").isNegativeOrZero());

        // Rounding 10.125 to two places with HALF_UP rounds the dropped 5 up, giving 10.13.
        Money rounded = Money.from("10.125").setScale(2, RoundingMode.HALF_UP);
        assertEquals(new BigDecimal("10.13"), rounded.getAmount());
        assertEquals("10.13", rounded.toString());
    }
}
