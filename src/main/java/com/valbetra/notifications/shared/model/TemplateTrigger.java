/*
 * Defines the fixed set of events that can drive a template, and for each one the ordered list of
 * placeholders that a template for that event is offered. Each constant passes its placeholders to
 * the constructor, which stores them in a list owned by that constant. getAvailablePlaceholders
 * hands out a copy of that list, dropping the entries of LONG_PLACEHOLDERS when a template type is
 * given and it is not EMAIL. isLoanTrigger and isClientTrigger sort the constants into groups by
 * fixed identity checks. The lists are filled once, when the enum class is initialised, and
 * nothing here changes them afterwards.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Enum class representing all available triggers that can be configured for templates
 */
public enum TemplateTrigger {
    /**
     * Eight placeholders: the current date and time, the five recipient fields, and branch name
     * and address. There are no account, user or transaction entries, so getAvailablePlaceholders
     * offers only recipient and branch data for this trigger. Declaration order sets ordinal() and
     * the order of values(), so inserting a constant above others shifts their ordinals. Both
     * isLoanTrigger and isClientTrigger return false for MANUAL.
     */
    MANUAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Ten placeholders: MANUAL's eight in a different order, plus USER_NAME and
     * TRANSACTION_COMMENT. CLIENT_REJECTED declares exactly the same ten in the same order, but
     * the two lists are written out separately, so a change to one does not reach the other.
     * isClientTrigger returns true for this constant.
     */
    CLIENT_APPROVED(TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT),

    /**
     * Thirteen placeholders. The list matches LOAN_APPROVAL except that it has no
     * TRANSACTION_COMMENT. It also matches SAVINGS_CREATED, with REPAYMENT_SCHEDULE added at the
     * end. isLoanTrigger includes this constant.
     */
    LOAN_CREATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Identical to CLIENT_APPROVED in content and order (ten entries). It is the second of the two
     * constants for which isClientTrigger returns true.
     */
    CLIENT_REJECTED(TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT),

    /**
     * Thirty-six placeholders, the largest list among the constants that are not reversals. It
     * adds the split amounts PRINCIPAL_AMOUNT, INTEREST_AMOUNT, FEE_AMOUNT and PENALTY_AMOUNT,
     * plus REPAYMENT_SCHEDULE, to the transaction set used by LOAN_DISBURSEMENT.
     * LOAN_ACCOUNT_WRITE_OFF declares the same 36 entries in the same order.
     */
    LOAN_REPAYMENT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT, TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT,
            TransactionReceiptPlaceholder.INTEREST_AMOUNT, TransactionReceiptPlaceholder.FEE_AMOUNT,
            TransactionReceiptPlaceholder.PENALTY_AMOUNT, TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * LOAN_REPAYMENT's 36 entries in the same order, followed by LINKED_TRANSACTION_ID and
     * LINKED_TRANSACTION_DATE, for 38 in all. Only the four reversal constants carry this linked
     * pair, and each places it after a copy of its base trigger's list. Keep the base part in step
     * by hand when the base list changes.
     */
    LOAN_REPAYMENT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT, TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT,
            TransactionReceiptPlaceholder.INTEREST_AMOUNT, TransactionReceiptPlaceholder.FEE_AMOUNT,
            TransactionReceiptPlaceholder.PENALTY_AMOUNT, TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER, TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Fourteen placeholders: account, recipient, user, transaction date and comment, branch, and
     * REPAYMENT_SCHEDULE. LOAN_ACCOUNT_CLOSURE and LOAN_ACCOUNT_REJECTION repeat this list in the
     * same order.
     */
    LOAN_APPROVAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Same fourteen entries as LOAN_APPROVAL. Unlike SAVINGS_ACCOUNT_CLOSURE, it carries
     * REPAYMENT_SCHEDULE and has no INTEREST_ACCRUED.
     */
    LOAN_ACCOUNT_CLOSURE(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Same 36 placeholders as LOAN_REPAYMENT, in the same order, though the line breaks fall
     * differently. It has no linked-transaction pair, so a template for a write-off is not offered
     * LINKED_TRANSACTION_ID.
     */
    LOAN_ACCOUNT_WRITE_OFF(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER, TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER, TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Same fourteen entries, in the same order, as LOAN_APPROVAL and LOAN_ACCOUNT_CLOSURE.
     */
    LOAN_ACCOUNT_REJECTION(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Twenty placeholders. This is the only constant with REPAYMENT_TOTAL_BALANCE,
     * REPAYMENT_PRINCIPAL_BALANCE, REPAYMENT_INTEREST_BALANCE, FEE_DUE, PENALTY_DUE and
     * PAYMENT_DUE_DATE. It has no transaction entries at all, not even TRANSACTION_DATE, although
     * it keeps ACCOUNT_BALANCE, PRINCIPAL_BALANCE and REPAYMENT_SCHEDULE.
     */
    REPAYMENT_REMINDER(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE,TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_TOTAL_BALANCE, TransactionReceiptPlaceholder.REPAYMENT_PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_INTEREST_BALANCE, TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE, TransactionReceiptPlaceholder.PAYMENT_DUE_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Fourteen placeholders: LOAN_CREATED's thirteen plus ACCOUNT_BALANCE, placed after
     * ACCOUNT_NAME. It has none of the due-amount entries that REPAYMENT_REMINDER carries.
     */
    ACCOUNT_IN_ARREARS(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE,TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Thirty-one placeholders. This is LOAN_REPAYMENT's list without PRINCIPAL_AMOUNT,
     * INTEREST_AMOUNT, FEE_AMOUNT, PENALTY_AMOUNT and REPAYMENT_SCHEDULE (36 minus 5).
     * PRINCIPAL_BALANCE is kept.
     */
    LOAN_DISBURSEMENT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * LOAN_DISBURSEMENT's 31 entries followed by the linked-transaction pair, giving 33.
     * isLoanTrigger lists this constant separately from LOAN_DISBURSEMENT, so both must stay in
     * that check.
     */
    LOAN_DISBURSEMENT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Thirteen placeholders ending in ACTIVITY_TYPE. Only this constant and
     * SAVINGS_ACCOUNT_ACTIVITY carry that entry, and their two lists are identical in content and
     * order.
     */
    LOAN_ACCOUNT_ACTIVITY(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE),

    /**
     * Twelve placeholders: LOAN_CREATED's list without REPAYMENT_SCHEDULE. This constant and every
     * other SAVINGS_ constant fall outside both isLoanTrigger and isClientTrigger.
     */
    SAVINGS_CREATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Thirty placeholders: LOAN_DISBURSEMENT's 31 minus PRINCIPAL_BALANCE. It keeps the full
     * transaction set, including ACCOUNT_OPENING_BALANCE, CREDIT_AMOUNT, DEBIT_AMOUNT, ENTRY_DATE
     * and INTERNAL_TRANSFER.
     */
    SAVINGS_DEPOSIT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * SAVINGS_DEPOSIT's thirty entries followed by the linked-transaction pair, giving 32.
     */
    SAVINGS_DEPOSIT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Thirteen placeholders: LOAN_APPROVAL's list without REPAYMENT_SCHEDULE.
     * SAVINGS_ACCOUNT_ACTIVATED and SAVINGS_ACCOUNT_REJECTION declare the same thirteen in the
     * same order.
     */
    SAVINGS_APPROVAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Same thirteen entries as SAVINGS_APPROVAL.
     */
    SAVINGS_ACCOUNT_ACTIVATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * SAVINGS_APPROVAL's thirteen entries with INTEREST_ACCRUED appended, giving 14. Apart from
     * the two withdrawal constants, this is the only list with INTEREST_ACCRUED.
     */
    SAVINGS_ACCOUNT_CLOSURE(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED),

    /**
     * Same thirteen entries, in the same order, as SAVINGS_APPROVAL and SAVINGS_ACCOUNT_ACTIVATED.
     */
    SAVINGS_ACCOUNT_REJECTION(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Thirty-one placeholders: SAVINGS_DEPOSIT's thirty with INTEREST_ACCRUED inserted between
     * ENTRY_DATE and INTERNAL_TRANSFER. getAvailablePlaceholders returns them in exactly this
     * order.
     */
    SAVINGS_WITHDRAWAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * SAVINGS_WITHDRAWAL's 31 entries, INTEREST_ACCRUED included, followed by the
     * linked-transaction pair, giving 33.
     */
    SAVINGS_WITHDRAWAL_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER, TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Same thirteen entries as LOAN_ACCOUNT_ACTIVITY, ending in ACTIVITY_TYPE. Unlike that
     * constant, isLoanTrigger returns false here.
     */
    SAVINGS_ACCOUNT_ACTIVITY(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE),

    /**
     * Six placeholders: the five recipient fields and PASSWORD_URL. Those five recipient fields
     * appear in every constant of this enum. The two PORTAL_ constants are the only ones with
     * PASSWORD_URL, and the only ones without CURRENT_DATE_TIME and the branch fields.
     */
    PORTAL_ACTIVATED(TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.PASSWORD_URL),

    /**
     * The same six entries as PORTAL_ACTIVATED, but RECIPIENT_ID comes second here rather than
     * fifth, so the two returned lists differ in order. The semicolon ends the constant list, and
     * any new constant must be declared before it.
     */
    PORTAL_PASSWORD_RESET(TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.PASSWORD_URL);

    /**
     * Runs once per constant while the enum class is initialised, taking that constant's arguments
     * as a varargs array. The field initialiser written below still runs before this body, because
     * Java runs instance field initialisers after the implicit super call and before the rest of
     * the constructor. That is why the list already exists here. With no arguments the list stays
     * empty, and a placeholder passed twice would be stored twice.
     */
    TemplateTrigger(TransactionReceiptPlaceholder... placeholders) {
        // Arrays.asList wraps the varargs array without copying. addAll then copies each reference
        // into the constant's own ArrayList, keeping the argument order, so the stored list does
        // not depend on the array afterwards.
        availablePlaceholders.addAll(Arrays.asList(placeholders));
    }

    /**
     * One list per constant, private and written only by the constructor. Each enum constant is a
     * single instance shared by all callers, so handing out this list itself would let one
     * caller's change show up for everyone. getAvailablePlaceholders therefore returns a copy.
     */
    private ArrayList<TransactionReceiptPlaceholder> availablePlaceholders = new ArrayList<TransactionReceiptPlaceholder>();

    /**
     * Returns list of available placeholders for given TemplateTrigger and TemplateType combination
     *
     * @param forTemplateType The type of the template for which the requested placeholders are
     * @return List of available placeholders
     */
    public ArrayList<TransactionReceiptPlaceholder> getAvailablePlaceholders(TemplateType forTemplateType) {
        // The local variable has the same name as the field, so this.availablePlaceholders is
        // needed to reach the stored list. The ArrayList copy constructor gives a new list in the
        // same order, which the filtering below can change without touching the constant's own
        // list.
        ArrayList<TransactionReceiptPlaceholder> availablePlaceholders = new ArrayList<TransactionReceiptPlaceholder>(this.availablePlaceholders);
        // A null type and EMAIL both keep the full list; any other non-null type has the long
        // placeholders removed. For example, LOAN_REPAYMENT yields all 36 entries for EMAIL or
        // null. For another type it yields those 36 minus any that appear in LONG_PLACEHOLDERS,
        // with the rest in their declared order. removeAll removes every occurrence, so a
        // duplicate of a long placeholder would also be dropped.
        if (forTemplateType != null && forTemplateType != TemplateType.EMAIL) {
            // remove long placeholders for non-email templates
            availablePlaceholders.removeAll(Arrays.asList(TransactionReceiptPlaceholder.LONG_PLACEHOLDERS));
        }
        // A new list is built on every call, so callers may sort or edit the result freely.
        return availablePlaceholders;
    }

    /**
     * Returns true for exactly twelve constants: every LOAN_ constant plus REPAYMENT_REMINDER and
     * ACCOUNT_IN_ARREARS. It returns false for MANUAL, the client, savings and portal constants.
     * Membership is a fixed list rather than anything derived from a constant's name or
     * placeholders, so a new loan trigger must be added here or it will report false.
     */
    public boolean isLoanTrigger() {
        // Comparing with == is exact for enum constants, because each exists as a single instance.
        // this is never null inside the method, so no null check is needed.
        boolean isLoanTrigger = this == LOAN_REPAYMENT
                || this == LOAN_REPAYMENT_REVERSAL
                || this == LOAN_APPROVAL
                || this == REPAYMENT_REMINDER
                || this == LOAN_DISBURSEMENT
                || this == LOAN_DISBURSEMENT_REVERSAL
                || this == ACCOUNT_IN_ARREARS
                || this == LOAN_ACCOUNT_REJECTION
                || this == LOAN_ACCOUNT_CLOSURE
                || this == LOAN_ACCOUNT_WRITE_OFF
                || this == LOAN_CREATED
                || this == LOAN_ACCOUNT_ACTIVITY;

        // The result is computed into a local and then returned, the same outcome as returning the
        // expression directly as isClientTrigger does.
        return isLoanTrigger;
    }

    /**
     * Returns true only for CLIENT_APPROVED and CLIENT_REJECTED. No constant is both a client
     * trigger and a loan trigger, and thirteen constants are neither.
     */
    public boolean isClientTrigger() {
        return this == CLIENT_APPROVED
                || this == CLIENT_REJECTED;
    }
}
