package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

/**
 * Enum type of operations that can happen on a {@link LoanAccount}
 *
 */
public enum LoanAccountOperationType implements FieldAuditableEntity {
    /**
     * getValue returns these numbers (1, 2, 3), so renumbering changes the order callers read.
     */
    APPLY_INTEREST(1), APPLY_FEES(2), APPLY_PENALTIES(3);

    /**
     * Type order
     */
    private int order;

    
    LoanAccountOperationType(final int order) {
        this.order = order;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.activityfeed.shared.model.FieldAuditableEntity#getEntityKey()
     */
    @Override
    public String getEntityKey() {
        // The key, name and name key all use toString, which for these constants is the constant
        // name. Renaming a constant therefore changes all three.
        return this.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.activityfeed.shared.model.FieldAuditableEntity#getEntityName()
     */
    @Override
    public String getEntityName() {
        return this.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.activityfeed.shared.model.FieldAuditableEntity#getDynamicFieldKey()
     */
    @Override
    public String getDynamicFieldKey() {
        // These operations have no dynamic field, so this is always null.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.activityfeed.shared.model.FieldAuditableEntity#getDynamicFieldNameKey()
     */
    @Override
    public String getDynamicFieldNameKey() {
        return this.toString();
    }

    /**
     * @return the type order
     */
    public int getValue() {
        return order;
    }
}
