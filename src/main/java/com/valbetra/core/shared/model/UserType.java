/*
 * Enumerates three user kinds: administrator, teller and credit officer.
 */
package com.valbetra.core.shared.model;

public enum UserType {

    ADMIN,
    TELLER,
    CREDIT_OFFICER
}
