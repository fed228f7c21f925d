/*
 * Builds an evaluator for a constraint from its filter element.
 */
package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomFilterConstraint;

/**
 * Evaluator factory for a CustomFilterConstraint
 * 
 */
public class CustomFilterConstraintEvaluatorFactory {

    private CustomFilterConstraintEvaluatorFactory() {
    }

    public static CustomFilterConstraintEvaluator create(CustomFilterConstraint constraint) {
        CustomFilterConstraintEvaluator evaluator = null;

        switch (constraint.getFilterElement()) {
            case EQUALS:
                evaluator = new EqualsCustomFilterConstraintEvaluator(constraint);
                break;
            // Only EQUALS produces an evaluator; any other element makes create return null, so
            // callers must check before calling eval.
            default:
                evaluator = null;

        }
        return evaluator;
    }

}
