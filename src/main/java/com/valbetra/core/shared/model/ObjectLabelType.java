package com.valbetra.core.shared.model;

/**
 * The kinds of entities an organization can label with its own names.
 */
public enum ObjectLabelType {
    CLIENT,
    GROUP,
    BRANCH,
    CENTRE;
}
