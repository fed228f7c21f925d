package com.valbetra.core.shared.helpers;

/**
 * Generic CustomFilterConstrain evaluator interface
 * 
 */
public interface CustomFilterConstraintEvaluator {
    /**
     * Both sides arrive as strings, and each implementation decides how to compare them.
     */
    public boolean eval(String leftExpr, String rightExpr);
}
