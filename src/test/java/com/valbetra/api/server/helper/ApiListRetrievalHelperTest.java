/*
 * Checks ApiListRetrievalHelper's paging values. A missing limit or offset gets its default, and
 * text that isn't a whole number or that falls out of range is refused, each case with its own
 * ReturnCode.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import org.junit.Test;

public class ApiListRetrievalHelperTest {

    private final ApiListRetrievalHelper helper = Guice.createInjector().getInstance(ApiListRetrievalHelper.class);

    @Test
    public void missingPagingValuesGetTheDefaultsAndInvalidOrOutOfBoundsOnesAreRefused() throws Exception {
        // Missing values fall back to a limit of 50 and an offset of 0, returned as text.
        assertEquals("50", helper.getValidLimitValue(null));
        assertEquals("0", helper.getValidOffsetValue(null));
        // 1000 is the largest limit accepted; 1001 is already out of bounds.
        assertEquals(1000, helper.getValidLimitIntValue("1000"));
        assertRefused(() -> helper.getValidLimitValue("1001"), ReturnCode.OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE);
        assertRefused(() -> helper.getValidLimitValue("ten"), ReturnCode.INVALID_PAGINATION_LIMIT_VALUE);
        // "1.5" isn't a whole number and is refused as invalid, whereas "-3" parses but lies below
        // zero and is refused as out of bounds.
        assertRefused(() -> helper.getValidOffsetValue("1.5"), ReturnCode.INVALID_PAGINATION_OFFSET_VALUE);
        assertRefused(() -> helper.getValidOffsetValue("-3"), ReturnCode.OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE);
    }

    /**
     * A functional interface of its own, so the lambdas can throw the checked
     * InvalidRequestParameterException.
     */
    private interface PagingCall {
        String call() throws InvalidRequestParameterException;
    }

    private static void assertRefused(PagingCall call, ReturnCode expected) {
        try {
            call.call();
            fail("accepted, expected " + expected);
        } catch (InvalidRequestParameterException e) {
            assertEquals(expected, e.getReturnCode());
        }
    }
}
