package com.valbetra.core.shared.model;

/**
 * The kinds of entities that can be searched for.
 */
public enum SearchType {
    BRANCH,
    CENTRE,
    CLIENT,
    CREDIT_OFFICER,
    GL_ACCOUNT,
    GROUP,
    LOAN_ACCOUNT,
    SAVINGS_ACCOUNT,
    USER;
}
