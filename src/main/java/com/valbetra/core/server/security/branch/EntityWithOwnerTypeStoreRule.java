package com.valbetra.core.server.security.branch;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.IdentificationDocument;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.validator.HasEntityWithOwnerTypeAndKey;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import javax.jdo.PersistenceManager;

/**
 * Validates that the user may act on the entity that owns something (a document, a comment …), given by owner type and
 * encoded key: the entity must exist and the user must be able to manage its branch.
 */
@Singleton
public class EntityWithOwnerTypeStoreRule {

    private final PMFProvider pmfProvider;

    @Inject
    public EntityWithOwnerTypeStoreRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param owner the owner type and the encoded key of the owning entity
     * @throws ObjectNotFoundException if the owning entity does not exist
     * @throws NotAuthorizedException if the user cannot manage the branch of the owning entity
     */
    public void validate(ValidationContext context, HasEntityWithOwnerTypeAndKey owner)
            throws NotAuthorizedException, ObjectNotFoundException {
        validate(context.getTenantId(), context.getUser(), owner.getOwnerType(), owner.getEntityKey());
    }

    void validate(String tenantId, User user, OwnerType ownerType, String entityKey)
            throws NotAuthorizedException, ObjectNotFoundException {
        if (ownerType == null) {
            throw new ObjectNotFoundException();
        }
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        try {
            Object entity = BranchAccessUtils.getEntity(pm, getEntityClass(ownerType), entityKey);
            BranchAccessUtils.validateBranchAccess(user, BranchAccessUtils.getAssignedBranchKey(entity));
        } finally {
            pm.close();
        }
    }

    private static Class<?> getEntityClass(OwnerType ownerType) {
        switch (ownerType) {
            case CLIENT:
                return Client.class;
            case GROUP:
                return Group.class;
            case LOAN_PRODUCT:
                return LoanProduct.class;
            case SAVINGS_PRODUCT:
                return SavingsProduct.class;
            case CENTRE:
                return Centre.class;
            case BRANCH:
                return Branch.class;
            case USER:
                return User.class;
            case LOAN_ACCOUNT:
                return LoanAccount.class;
            case DEPOSIT_ACCOUNT:
                return SavingsAccount.class;
            case ID_DOCUMENT:
                return IdentificationDocument.class;
            case LINE_OF_CREDIT:
                return LineOfCredit.class;
            case GL_JOURNAL_ENTRY:
                return GLJournalEntry.class;
            default:
                throw new IllegalArgumentException("Unknown owner type " + ownerType);
        }
    }
}
