package com.valbetra.activityfeed.shared.helper;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

/**
 * Tells whether two states of auditable entities stand for the same entity, so that their differences are recorded as
 * an edit rather than as a deletion and a creation.
 */
public class AuditableEntityHelper {

    private AuditableEntityHelper() {
    }

    /**
     * Two activity auditable entities are the same for audit when they are of the same type and have the same, non null,
     * key. Entities without a key are new, so they match nothing.
     */
    public static boolean equalsForAudit(ActivityAuditableEntity first, ActivityAuditableEntity second) {
        if (first == null || second == null) {
            return false;
        }
        return first.getEntityKey() != null && first.getEntityKey().equals(second.getEntityKey())
                && first.getEntityType() == second.getEntityType();
    }

    /**
     * Two field auditable entities are the same for audit when they have the same key. GL accounting rules are the same
     * when they are set for the same financial resource and the same fee, whatever their GL account, so that changing
     * the account of a rule is recorded as an edit of that rule.
     */
    public static boolean equalsForAudit(FieldAuditableEntity first, FieldAuditableEntity second) {
        if (first == null || second == null) {
            return false;
        }
        if (first instanceof GLAccountingRule && second instanceof GLAccountingRule) {
            return equalsForAudit((GLAccountingRule) first, (GLAccountingRule) second);
        }
        return first.getEntityKey() != null && first.getEntityKey().equals(second.getEntityKey());
    }

    private static boolean equalsForAudit(GLAccountingRule first, GLAccountingRule second) {
        String firstFeeKey = first.getPredefinedFeeKey();
        String secondFeeKey = second.getPredefinedFeeKey();
        return first.getFinancialResource() == second.getFinancialResource()
                && (firstFeeKey == null ? secondFeeKey == null : firstFeeKey.equals(secondFeeKey));
    }
}
