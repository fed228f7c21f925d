package com.valbetra.notifications.shared.model;

/**
 * The events that trigger a message template, one for each {@link NotificationEvent}
 */
public enum MessageTemplateEvent {
    LOAN_REPAYMENT, LOAN_APPROVAL, REPAYMENT_REMINDER, ACCOUNT_IN_ARREARS, LOAN_DISBURSEMENT, SAVINGS_DEPOSIT,
    SAVINGS_APPROVAL, SAVINGS_WITHDRAWAL, PORTAL_ACTIVATED, PORTAL_PASSWORD_RESET
}
