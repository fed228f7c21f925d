/*
 * Two assignment types: one entity at a time, or in bulk.
 */
package com.valbetra.core.server.model;

/**
 * Types of assignment.
 * 
 */
public enum AccountHolderAssignmentType {
    SINGLE_ENTITY_ASSIGNMENT, BULK_ASSIGNMENT
}
