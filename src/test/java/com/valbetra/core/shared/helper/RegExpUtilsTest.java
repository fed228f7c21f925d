/*
 * Checks that an id template becomes an anchored regular expression in which each run of one
 * template character turns into its class with a repeat count, and that an empty template gives an
 * empty pattern.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegExpUtilsTest {

    @Test
    public void templateBecomesAnchoredPatternForGeneratedIds() {
        String regex = RegExpUtils.getRegexForTemplate("@@-###.$", "[A-Z]", "[0-9]", "[A-Z0-9]");

        // Trace: @@ becomes [A-Z]{2}, ### becomes [0-9]{3} and $ becomes [A-Z0-9]{1}. The literals
        // - and . become -{1} and an escaped \.{1}, so a template dot matches only a dot.
        assertEquals("^[A-Z]{2}-{1}[0-9]{3}\\.{1}[A-Z0-9]{1}$", regex);
        assertTrue("AB-123.X".matches(regex));
        // X stands where the literal dot is required.
        assertFalse("AB-123X9".matches(regex));
        // 1 is not a letter, so the @@ part fails.
        assertFalse("A1-123.X".matches(regex));
        assertEquals("", RegExpUtils.getRegexForTemplate("", "[A-Z]", "[0-9]", "[A-Z0-9]"));
    }
}
