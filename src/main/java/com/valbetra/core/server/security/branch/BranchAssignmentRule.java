package com.valbetra.core.server.security.branch;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.HasBranchAssignment;
import com.valbetra.organization.shared.model.Branch;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Validates that the user can manage the branch an entity is assigned to.
 */
@Singleton
public class BranchAssignmentRule {

    private final PMFProvider pmfProvider;

    @Inject
    public BranchAssignmentRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param entity the entity; its assigned branch is given by encoded key or id, and may be null (no branch)
     * @throws ObjectNotFoundException if the assigned branch does not exist
     * @throws NotAuthorizedException if the user cannot manage the assigned branch
     */
    @SuppressWarnings("unchecked")
    public void validate(ValidationContext context, HasBranchAssignment entity)
            throws NotAuthorizedException, ObjectNotFoundException {
        String branchKeyOrId = entity.getAssignedBranchKey();
        if (branchKeyOrId == null) {
            return;
        }
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            Query query = pm.newQuery(Branch.class, "encodedKey == keyParam || id == keyParam");
            query.declareParameters("String keyParam");
            List<Branch> branches = (List<Branch>) query.execute(branchKeyOrId);
            if (branches.isEmpty()) {
                throw new ObjectNotFoundException();
            }
            BranchAccessUtils.validateBranchAccess(context.getUser(), branches.get(0).getEncodedKey());
        } finally {
            pm.close();
        }
    }
}
