package com.valbetra.accounts.shared.model;

/**
 * The kind of entity owning an account: a client or a group.
 */
public enum AccountHolderType {
    CLIENT,
    GROUP
}
