package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.core.server.service.GetAssignmentConstraintsService;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.HasAssignments;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.organization.shared.rpc.exception.AssignmentRequiredException;
import com.valbetra.organization.shared.rpc.exception.InconsistentAssignmentsException;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.Transaction;

/**
 * Checks a branch, centre and credit officer assignment in two stages: the keys must agree with
 * each other and with stored data, then the tenant's required-assignment settings must be met.
 */
@Singleton
public class ValidateAssignmentsHelper {

    private final GetAssignmentConstraintsService getAssignmentConstraintsService;

    @Inject
    public ValidateAssignmentsHelper(final GetAssignmentConstraintsService getAssignmentConstraintsService) {
        this.getAssignmentConstraintsService = getAssignmentConstraintsService;
    }

    /**
     * Validates the assignments of <code>assignmentEntity</code>
     * 
     * @param ttx The {@link TenantTransaction} in which the assignment validation is to be performed
     * @param assignmentEntity The entity for which the assignments need to be validated
     * @throws InconsistentAssignmentsException If the assignments of <code>assignmentEntity</code> are not valid
     * @throws AssignmentRequiredException If there are required assignments configured for the type of
     *             <code>assignmentEntity</code> but some of them are missing
     * 
     * @see #validateAssignments(TenantTransaction, String, String, String)
     */
    public void validateAssignments(final TenantTransaction ttx, final HasAssignments assignmentEntity)
            throws InconsistentAssignmentsException, AssignmentRequiredException {
        // Any of the three keys may be null, meaning that level is unassigned.
        final String branchKey = assignmentEntity.getAssignedBranchKey();
        final String centreKey = assignmentEntity.getAssignedCentreKey();
        final String userKey = assignmentEntity.getAssignedUserKey();
        validateAssignments(ttx, branchKey, centreKey, userKey);
    }

    /**
     * Validates the assignments given the keys of the branch, centre and user that are to be assigned
     * 
     * @param ttx The {@link TenantTransaction} in which the assignment validation is to be performed
     * @param branchKey The key of the branch to assign.
     * @param centreKey The key of the centre to assign.
     * @param userKey The key of the user to assign.
     * @throws InconsistentAssignmentsException If the assignments it receives are not consistent
     * @throws AssignmentRequiredException If there are required assignments configured but some of them are
     *             missing
     * 
     * @see #validateAssignmentsConsistency(TenantTransaction, String, String, String)
     */
    public void validateAssignments(final TenantTransaction ttx,
                                    final String branchKey,
                                    final String centreKey,
                                    final String userKey)
            throws InconsistentAssignmentsException, AssignmentRequiredException {

        // Consistency is checked first, so a set that is both inconsistent and incomplete raises
        // InconsistentAssignmentsException. A set with all keys null passes this step and is then
        // checked only against the required assignments.
        validateAssignmentsConsistency(ttx, branchKey, centreKey, userKey);
        validateRequiredAssignments(ttx, branchKey, centreKey, userKey);
    }

    /**
     * Validates the assignments given the keys of the branch, centre and user that are to be assigned
     * 
     * @param ttx The {@link TenantTransaction} in which the assignment validation is to be performed
     * @param branchKey The key of the branch to assign.
     * @param centreKey The key of the centre to assign.
     * @param userKey The key of the user to assign.
     * @throws InconsistentAssignmentsException If the assignments it receives are not consistent
     */
    private void validateAssignmentsConsistency(final TenantTransaction ttx,
                                                final String branchKey,
                                                final String centreKey,
                                                final String userKey)
            throws InconsistentAssignmentsException {

        final Transaction tx = ttx.getTx();
        // no assignments at all is valid
        if ((branchKey == null) && (centreKey == null) && (userKey == null)) {
            // Returns only from the consistency check; the caller still applies the
            // required-assignment rules.
            return;
        } else if (((centreKey != null) || (userKey != null)) && (branchKey == null)) {
            // if a centre or creditOfficer is given, a branch is needed
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INVALID_BRANCH);
        }

        // check if the assigned branch, centre or creditOfficer exists
        final Branch branch = getBranch(tx, branchKey);
        // These return null both for a null key and for a key with no stored object, so the checks
        // below look at the key as well to tell the two apart.
        final Centre centre = getCentre(tx, centreKey);
        final User user = getUser(tx, userKey);
        // branchKey cannot be null here because the guard above rejects that case, so null means
        // no stored branch has this key.
        if (branch == null) {
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INVALID_BRANCH);
        }
        if ((centreKey != null) && (centre == null)) {
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INVALID_CENTRE);
        }
        // A given user must exist and be a credit officer. A null key is accepted here.
        if (((userKey != null) && (user == null)) || ((user != null) && !user.isCreditOfficer())) {
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INVALID_CREDIT_OFFICER);
        }

        // check if the centre, creditOfficer are consistent with the branch
        validateAssignmentConsistency(branch, centre, user);
    }

    /**
     * Validates all the required assignments
     * 
     * @param ttx The {@link TenantTransaction} in which the validation is performed
     * @param branchKey The key of the assigned branch
     * @param centreKey The key of the assigned centre
     * @param userKey The key of the assigned credit officer
     * @throws AssignmentRequiredException If any of the required assignments is blank
     */
    private void validateRequiredAssignments(final TenantTransaction ttx,
                                             final String branchKey,
                                             final String centreKey,
                                             final String userKey)
            throws AssignmentRequiredException {

        // Keys are tested with StringUtils.isBlank here, while the consistency check treats only
        // null as absent.
        final List<AssignmentConstraints> requiredAssignments = getAssignmentConstraintsService
                .getRequiredAssignmentConstraints(ttx.getTx());
        // All missing assignments are collected so one exception reports every missing level, not
        // just the first.
        final List<AssignmentRequiredException.Reason> reasons = new ArrayList<AssignmentRequiredException.Reason>();
        if (requiredAssignments.contains(AssignmentConstraints.BRANCH) && StringUtils.isBlank(branchKey)) {
            reasons.add(AssignmentRequiredException.Reason.MISSING_BRANCH_ASSIGNMENT);
        }
        if (requiredAssignments.contains(AssignmentConstraints.CENTRE) && StringUtils.isBlank(centreKey)) {
            reasons.add(AssignmentRequiredException.Reason.MISSING_CENTRE_ASSIGNMENT);
        }
        if (requiredAssignments.contains(AssignmentConstraints.CREDIT_OFFICER) && StringUtils.isBlank(userKey)) {
            reasons.add(AssignmentRequiredException.Reason.MISSING_CREDIT_OFFICER_ASSIGNMENT);
        }
        if (!reasons.isEmpty()) {
            throw new AssignmentRequiredException(reasons);
        }
    }

    /**
     * Validates the consistency of a branch-centre-creditOfficer pair.
     * 
     * @param branch The Branch object to check
     * @param centre The Centre object to check
     * @param creditOfficer The User (credit officer) object to check
     * @throws InconsistentAssignmentsException If the three are not valid
     */
    private void validateAssignmentConsistency(final Branch branch,
                                               final Centre centre,
                                               final User creditOfficer)
            throws InconsistentAssignmentsException {
        // if a centre is given, it must be linked to the branch
        if ((centre != null) && !branch.getEncodedKey().equals(centre.getAssignedBranchKey())) {
            // branch is never null here because the caller has already rejected a missing branch.
            // Only the centre's and user's own branch keys are compared; the centre and user are
            // not compared with each other.
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INCONSISTENT_BRANCH_CENTRE);
        }
        // if a creditOfficer is given, it must be linked to the branch
        if ((creditOfficer != null) && !branch.getEncodedKey().equals(creditOfficer.getAssignedBranchKey())) {
            throw new InconsistentAssignmentsException(InconsistentAssignmentsException.Reason.INCONSITENT_BRANCH_CREDIT_OFFICER);
        }
    }

    /**
     * Returns a {@link Branch} from an encoded key.
     * 
     * @param tx The {@link Transaction}
     * @param branchKey The encoded key of the {@link Branch} to retrieve
     * @return The Branch object or NULL if the object doesn't exist
     */
    private Branch getBranch(final Transaction tx, final String branchKey) {
        try {
            // There is no null check on the key because the only caller reaches this line with a
            // non-null branchKey. JDOObjectNotFoundException for a missing object is turned into a
            // null return.
            return tx.getPersistenceManager().getObjectById(Branch.class, branchKey);
        } catch (final JDOObjectNotFoundException e) {
            // OK, don't do anything
        }

        // the branch doesn't exist
        return null;
    }

    /**
     * Returns a {@link Centre} from its encoded key.
     * 
     * @param tx The {@link Transaction}
     * @param centreKey The encoded key of the {@link Centre} to retrieve. Can be NULL, in which case <code>null</code>
     *            is returned
     * @return The Centre object or NULL if the object doesn't exist or <code>centreKey</code> is NULL
     */
    private Centre getCentre(final Transaction tx, final String centreKey) {
        // A null key skips the lookup and is reported the same way as a missing object.
        if (centreKey != null) {
            try {
                return tx.getPersistenceManager().getObjectById(Centre.class, centreKey);
            } catch (final JDOObjectNotFoundException e) {
                // OK, don't do anything
            }
        }

        // the centre doesn't exist or centreKey is NULL
        return null;
    }

    /**
     * Returns a {@link User} from its encoded key.
     * 
     * @param tx The {@link Transaction}
     * @param userKey The encoded key of the {@link User} to retrieve. Can be NULL, in which case <code>null</code> is
     *            returned
     * @return The User object or NULL if the object doesn't exist or <code>userKey</code> is NULL
     */
    private User getUser(final Transaction tx, final String userKey) {
        if (userKey != null) {
            try {
                return tx.getPersistenceManager().getObjectById(User.class, userKey);
            } catch (final JDOObjectNotFoundException e) {
                // OK, don't do anything
            }
        }

        // the user doesn't exist or userKey is NULL
        return null;
    }
}
