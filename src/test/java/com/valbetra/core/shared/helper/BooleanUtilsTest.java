/*
 * Checks the string form used for booleans and its localized yes/no display. getBooleanValue reads
 * back the form that getBooleanString writes and returns null for other spellings, while
 * getYesNoString accepts either a string or a boolean.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valbetra.core.server.i18n.ValbetraLocaleProxy;
import com.valbetra.core.shared.model.Language;

import org.junit.Test;

public class BooleanUtilsTest {

    @Test
    public void booleanStringsConvertAndReadAsLocalizedYesOrNo() {
        assertEquals(Boolean.TRUE, BooleanUtils.getBooleanValue(BooleanUtils.getBooleanString(true)));
        assertEquals(Boolean.FALSE, BooleanUtils.getBooleanValue("FALSE"));
        // Parsing is case sensitive: "FALSE" is read, but lower-case "true" gives null.
        assertNull(BooleanUtils.getBooleanValue("true"));

        // The locale must be started before getYesNoString runs. Stopping it in finally keeps
        // English from leaking into other tests.
        ValbetraLocaleProxy.start(Language.ENGLISH);
        try {
            // Unlike getBooleanValue, this string overload accepts lower-case "true".
            assertEquals("Yes", BooleanUtils.getYesNoString("true"));
            assertEquals("No", BooleanUtils.getYesNoString(false));
        } finally {
            ValbetraLocaleProxy.stop();
        }
    }
}
