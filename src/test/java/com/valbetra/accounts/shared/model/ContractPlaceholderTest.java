/*
 * Checks which contract placeholders getPlaceHolders offers for loan and for savings products, and
 * which receipt placeholders the LOAN_CREATED notification trigger offers for SMS and for email
 * templates.
 */
package com.valbetra.accounts.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.notifications.shared.model.TemplateTrigger;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.List;

import org.junit.Test;

/**
 * S4: the placeholders contracts offer per product type, and the placeholders notification templates offer per
 * trigger and template type.
 */
public class ContractPlaceholderTest {

    @Test
    public void loanProductOffersTheCommonAndLoanPlaceholders() {
        // A loan product gets the shared client name and the loan amount, but not the savings
        // maturity date or any security placeholder.
        List<ContractPlaceholder> loanPlaceholders = ContractPlaceholder.getPlaceHolders(ProductType.LOAN);
        assertTrue(loanPlaceholders.contains(ContractPlaceholder.CLIENT_NAME));
        assertTrue(loanPlaceholders.contains(ContractPlaceholder.LOAN_AMOUNT));
        assertFalse(loanPlaceholders.contains(ContractPlaceholder.MATURITY_DATE));
        assertFalse(loanPlaceholders.contains(ContractPlaceholder.SECURITY_NAME));
        // The loan amount placeholder is typed as money.
        assertEquals(DataType.MONEY, ContractPlaceholder.LOAN_AMOUNT.getPlaceholderDataType());

        // A savings product gets the maturity date and tax percent, but not the loan amount or the
        // security amount.
        List<ContractPlaceholder> savingsPlaceholders = ContractPlaceholder.getPlaceHolders(ProductType.SAVINGS);
        assertTrue(savingsPlaceholders.contains(ContractPlaceholder.MATURITY_DATE));
        assertTrue(savingsPlaceholders.contains(ContractPlaceholder.TAX_PERCENT));
        assertFalse(savingsPlaceholders.contains(ContractPlaceholder.LOAN_AMOUNT));
        assertFalse(savingsPlaceholders.contains(ContractPlaceholder.SECURITY_AMOUNT));
    }

    @Test
    public void smsTemplatesLeaveOutTheLongPlaceholdersOfTheirTrigger() {
        // SMS templates of this trigger keep short placeholders such as the account ID but leave
        // out the repayment schedule.
        List<TransactionReceiptPlaceholder> sms = TemplateTrigger.LOAN_CREATED.getAvailablePlaceholders(TemplateType.SMS);
        assertTrue(sms.contains(TransactionReceiptPlaceholder.ACCOUNT_ID));
        assertFalse(sms.contains(TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE));

        List<TransactionReceiptPlaceholder> email = TemplateTrigger.LOAN_CREATED.getAvailablePlaceholders(TemplateType.EMAIL);
        assertTrue(email.contains(TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE));
        // The email list is exactly one entry longer than the SMS list and contains the schedule,
        // so the schedule is the only placeholder that SMS drops for this trigger.
        assertEquals(sms.size() + 1, email.size());
        // The current date-time placeholder is typed DATE; there is no separate date-time type.
        assertEquals(DataType.DATE, TransactionReceiptPlaceholder.CURRENT_DATE_TIME.getPlaceholderDataType());
    }
}
