package com.valbetra.core.shared.model;

/**
 * Which branch of a user a users filter uses.
 */
public enum BranchKeyType {
    ASSIGNED;
}
