package com.valbetra.accounting.server.model;

/**
 * The direction of funds movement for a transfer between two branches.
 * 
 */
public enum InterBranchTransferType {

    /**
     * Funds are transferred from source branch to target branch
     */
    SOURCE_BRANCH_TO_TARGET_BRANCH,

    /**
     * Funds are transferred from target branch to source branch
     */
    TARGET_BRANCH_TO_SOURCE_BRANCH;
}
