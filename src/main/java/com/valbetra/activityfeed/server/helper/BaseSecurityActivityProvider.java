/*
 * Fills in the savings account and guarantor owner of an activity recorded for a security change,
 * after the base provider has created the activity. The guarantor key and type come from the
 * original object when one exists, else from the changed one, while the savings account key
 * prefers the changed object. The guarantor key then goes into either the client key or the group
 * key, depending on its holder type.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accountsecurity.shared.model.BaseSecurity;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;

public class BaseSecurityActivityProvider extends BaseActivityProvider {

    @Override
    protected void postCreateActivity(Activity activity, ActivityAuditableEntity originalObject, 
                                      ActivityAuditableEntity changedObject) {
        
        BaseSecurity originalSecurity = (BaseSecurity) originalObject;
        BaseSecurity changedSecurity = (BaseSecurity) changedObject;
        
        String guarantorKey = originalObject != null ? originalSecurity.getGuarantorKey() : changedSecurity.getGuarantorKey();
        AccountHolderType guarantorType = originalObject != null ? originalSecurity.getGuarantorType() : changedSecurity.getGuarantorType();
        String savingsAccountKey = (changedSecurity != null) ? changedSecurity.getSavingsAccountKey() : originalSecurity.getSavingsAccountKey();
        
        activity.setSavingsAccountKey(savingsAccountKey);
        setGuarantorOwnerKey(activity, guarantorKey, guarantorType);
    }

    private void setGuarantorOwnerKey(Activity activity, String guarantorKey, AccountHolderType guarantorType) {
        // Only CLIENT and GROUP holders are accepted; any other type stops activity creation with
        // an exception.
        switch (guarantorType) {
            case CLIENT:
                activity.setClientKey(guarantorKey);
                break;
            case GROUP:
                activity.setGroupKey(guarantorKey);
                break;
            default:
                throw new RuntimeException("Undefined guarantor type: " + guarantorType);
        }
    }
}
