package com.valbetra.core.server.security.branch;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.validator.HasDataFieldAndEntityKey;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;

import javax.jdo.PersistenceManager;

/**
 * Validates that the user may edit the value of a field of an entity (a loan or savings account, a client, a group …):
 * the entity must exist, the user must be able to manage its branch and, for a custom field, be allowed to edit it.
 */
@Singleton
public class FieldActionRule {

    private final PMFProvider pmfProvider;

    @Inject
    public FieldActionRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param field the field and the encoded key of the entity whose field is edited
     * @throws ObjectNotFoundException if the entity does not exist
     * @throws NotAuthorizedException if the user cannot manage the entity's branch or may not edit the custom field
     */
    public void validate(ValidationContext context, HasDataFieldAndEntityKey field)
            throws NotAuthorizedException, ObjectNotFoundException {
        DataField dataField = field.getDataField();
        Class<?> entityClass = getEntityClass(dataField);
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            Object entity = BranchAccessUtils.getEntity(pm, entityClass, field.getTargetKey());
            BranchAccessUtils.validateBranchAccess(context.getUser(), BranchAccessUtils.getAssignedBranchKey(entity));
        } finally {
            pm.close();
        }
        if (dataField instanceof CustomDataField
                && !((CustomDataField) dataField).getCustomField().isEditableBy(context.getUser())) {
            throw new NotAuthorizedException();
        }
    }

    private static Class<?> getEntityClass(DataField dataField) {
        switch (dataField.getDataItemType()) {
            case LOANS:
                return LoanAccount.class;
            case SAVINGS:
                return SavingsAccount.class;
            case CLIENT:
                return Client.class;
            case GROUP:
                return Group.class;
            case BRANCH:
                return Branch.class;
            case CENTRE:
                return Centre.class;
            case USER:
                return User.class;
            default:
                throw new IllegalArgumentException("No entity for fields of " + dataField.getDataItemType());
        }
    }
}
