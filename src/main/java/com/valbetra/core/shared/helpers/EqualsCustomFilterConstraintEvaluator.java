/*
 * Tests a key/value pair against one constraint by exact, case-sensitive string equality; both the
 * field key and the value must match.
 */
package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomFilterConstraint;

/**
 * Simple evaluator equal (case sensitive)
 */
public class EqualsCustomFilterConstraintEvaluator implements CustomFilterConstraintEvaluator {

    private CustomFilterConstraint constraint;

    public EqualsCustomFilterConstraintEvaluator(CustomFilterConstraint constraint) {
        this.constraint = constraint;
    }

    @Override
    public boolean eval(String customFieldKey, String value) {
        // Null arguments give false, as equals is called on the constraint's strings.
        if (constraint.getCustomFieldKey().equals(customFieldKey) && constraint.getValue().equals(value)) {
            return true;
        }

        return false;
    }
}
