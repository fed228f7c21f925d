/*
 * Lists the two states a GL accounts closure can be in: pending or approved.
 */
package com.valbetra.accounting.shared.model;

public enum GLAccountsClosureState {

    PENDING,
    APPROVED;		
}
