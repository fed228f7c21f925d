/*
 * Checks the Gson deserializer for reschedule requests. A well-formed request must become an
 * action, restructure details with a principal write-off, and a new LoanAccount. Bad values inside
 * the loan account must make Gson throw a JsonParseException whose cause is an
 * InvalidRequestParameterException. That cause carries the API return code and an error source
 * naming the bad value.
 */
package com.valbetra.api.server.handler.loan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.inject.Guice;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.loans.shared.model.LoanAccount;

import java.math.BigDecimal;

import org.joda.time.LocalDate;
import org.junit.Test;

public class RescheduleEntityJsonDeserializerTest {

    /**
     * The deserializer comes from a Guice injector created without modules, so its dependencies
     * come from Guice's just-in-time bindings.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(JSONRestructureEntity.class,
                    Guice.createInjector().getInstance(RescheduleEntityJsonDeserializer.class))
            .create();

    @Test
    public void rescheduleRequestIsParsedIntoTheNewLoanAccountAndTheWriteOffs() {
        // Numbers arrive as JSON strings and the period unit in lowercase. The deserializer must
        // parse them into an Integer, a BigDecimal and the MONTHS constant.
        JSONRestructureEntity entity = gson.fromJson("{\"action\":\"RESCHEDULE\","
                + "\"loanAccount\":{\"loanName\":\"Rescheduled\",\"repaymentInstallments\":\"18\","
                + "\"repaymentPeriodUnit\":\"months\",\"interestRate\":\"4.5\","
                + "\"disbursementDetails\":{\"expectedDisbursementDate\":\"2026-05-04\"}},"
                + "\"restructureDetails\":{\"principalWriteOff\":\"250.00\"}}", JSONRestructureEntity.class);

        assertEquals("RESCHEDULE", entity.getAction());
        // "250.00" is compared by value, so the scale of the parsed BigDecimal does not matter.
        assertEquals(0, new BigDecimal("250").compareTo(entity.getRestructureDetails().getPrincipalWriteOff()));
        LoanAccount account = entity.getLoanAccount();
        assertEquals("Rescheduled", account.getLoanName());
        assertEquals(Integer.valueOf(18), account.getRepaymentInstallments());
        assertEquals(LoanAccount.RepaymentPeriodUnit.MONTHS, account.getRepaymentPeriodUnit());
        assertEquals(0, new BigDecimal("4.5").compareTo(account.getInterestRate()));
        // The date is parsed into a java.util.Date. Comparing it as a LocalDate checks only the
        // calendar day, not the time of day.
        assertEquals(new LocalDate(2026, 5, 4), LocalDate.fromDateFields(account.getExpectedDisbursementDate()));
    }

    @Test
    public void malformedDatesAndUnknownEnumValuesAreRefusedWithTheirReturnCodes() {
        // An impossible month and day give INVALID_DATE with the raw text in the error source. An
        // unknown unit gives INVALID_PARAMETERS naming the enum. A non-numeric count gives
        // INVALID_PARAMETERS with the invalid value.
        assertRefused("{\"loanAccount\":{\"disbursementDetails\":{\"expectedDisbursementDate\":\"2026-13-45\"}}}", ReturnCode.INVALID_DATE,
                "2026-13-45 is invalid");
        assertRefused("{\"loanAccount\":{\"repaymentPeriodUnit\":\"fortnights\"}}", ReturnCode.INVALID_PARAMETERS,
                "RepaymentPeriodUnit");
        assertRefused("{\"loanAccount\":{\"repaymentInstallments\":\"twelve\"}}", ReturnCode.INVALID_PARAMETERS,
                "invalid value:\"twelve\"");
    }

    private void assertRefused(String json, ReturnCode expected, String errorSource) {
        try {
            gson.fromJson(json, JSONRestructureEntity.class);
            // fail throws an AssertionError, which the JsonParseException catch does not take, so
            // an accepted request fails the test.
            fail("accepted: " + json);
        } catch (JsonParseException e) {
            // A cause of any other type makes the cast throw, which also fails the test.
            InvalidRequestParameterException cause = (InvalidRequestParameterException) e.getCause();
            assertEquals(expected, cause.getReturnCode());
            assertEquals(errorSource, cause.getErrorSource());
        }
    }
}
