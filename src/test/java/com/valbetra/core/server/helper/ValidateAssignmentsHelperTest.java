/*
 * Checks ValidateAssignmentsHelper against branches, centres and users stored in the
 * test_assignments tenant. A first transaction stores two branches with a centre each and two
 * users. A second transaction makes one user the credit officer of the south branch, and every
 * check runs inside it through a TenantTransaction. Matching or empty assignments pass; each wrong
 * combination must raise InconsistentAssignmentsException with its own Reason. Once general
 * settings demand a centre and a credit officer, a branch-only assignment must raise
 * AssignmentRequiredException naming both; the second transaction is rolled back at the end.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.organization.shared.rpc.exception.AssignmentRequiredException;
import com.valbetra.organization.shared.rpc.exception.InconsistentAssignmentsException;
import com.valbetra.organization.shared.rpc.exception.InconsistentAssignmentsException.Reason;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;
import javax.jdo.datastore.JDOConnection;

import org.junit.Test;

/**
 * V4: the branch, centre and credit officer assignments checked against the entities stored on MariaDB.
 */
public class ValidateAssignmentsHelperTest {

    /**
     * A single injector per test instance; both the helper and PMFProvider come from it.
     */
    private final Injector injector = Guice.createInjector();
    private final ValidateAssignmentsHelper helper = injector.getInstance(ValidateAssignmentsHelper.class);

    @Test
    public void assignmentsMustExistAndBelongToTheBranchAndTheRequiredOnesMustBeGiven() throws Exception {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM("test_assignments");
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // Clears general settings left by earlier runs, so the checks before the settings
            // stored below run without those constraints.
            pm.newQuery(GeneralSettings.class).deletePersistentAll();
            Branch north = pm.makePersistent(new Branch("North"));
            Branch south = pm.makePersistent(new Branch("South"));
            Centre northCentre = pm.makePersistent(new Centre("North centre", north.getEncodedKey()));
            Centre southCentre = pm.makePersistent(new Centre("South centre", south.getEncodedKey()));
            User clerk = pm.makePersistent(new User());
            User officer = pm.makePersistent(new User());
            // Committed so the rows exist for the direct SQL update and for the helper's reads in
            // the next transaction.
            tx.commit();

            tx.begin();
            // Under JDO, this native connection must be closed before the PM is used again, which
            // is why the close sits in the finally block.
            JDOConnection connection = pm.getDataStoreConnection();
            // User has no setters for these: the credit officer of the south branch is written directly
            try (PreparedStatement update = ((Connection) connection.getNativeConnection()).prepareStatement(
                    "UPDATE `USER` SET isCreditOfficer = 1, assignedBranchKey = ? WHERE encodedKey = ?")) {
                update.setString(1, south.getEncodedKey());
                update.setString(2, officer.getEncodedKey());
                update.executeUpdate();
            } finally {
                connection.close();
            }
            // The level-two cache may still hold the officer as first stored; evicting it makes
            // the helper read the updated row.
            pm.getPersistenceManagerFactory().getDataStoreCache().evictAll();
            TenantTransaction ttx = new TenantTransaction("test_assignments", tx);

            // Passing no assignment at all is accepted, as is the south branch with its own centre
            // and its own credit officer.
            helper.validateAssignments(ttx, null, null, null);
            helper.validateAssignments(ttx, south.getEncodedKey(), southCentre.getEncodedKey(), officer.getEncodedKey());
            // A centre given without a branch counts as INVALID_BRANCH, and so does a branch key
            // that matches no branch.
            assertInconsistent(Reason.INVALID_BRANCH, ttx, null, northCentre.getEncodedKey(), null);
            assertInconsistent(Reason.INVALID_BRANCH, ttx, "nobranch", null, null);
            assertInconsistent(Reason.INVALID_CENTRE, ttx, north.getEncodedKey(), "nocentre", null);
            // The clerk was never made a credit officer, so naming it gives INVALID_CREDIT_OFFICER
            // even with no centre given.
            assertInconsistent(Reason.INVALID_CREDIT_OFFICER, ttx, north.getEncodedKey(), null, clerk.getEncodedKey());
            // The centre here and the officer below both exist but belong to south, while north is
            // the branch given.
            assertInconsistent(Reason.INCONSISTENT_BRANCH_CENTRE, ttx, north.getEncodedKey(), southCentre.getEncodedKey(),
                    null);
            assertInconsistent(Reason.INCONSITENT_BRANCH_CREDIT_OFFICER, ttx, north.getEncodedKey(), null,
                    officer.getEncodedKey());

            // Stored in the still open second transaction, so the helper sees it and the final
            // rollback removes it.
            GeneralSettings settings = new GeneralSettings();
            settings.getAssignmentConstraints().addAll(Arrays.asList(AssignmentConstraints.CENTRE,
                    AssignmentConstraints.CREDIT_OFFICER));
            pm.makePersistent(settings);
            try {
                helper.validateAssignments(ttx, north.getEncodedKey(), null, null);
                fail("the missing required assignments were accepted");
            } catch (AssignmentRequiredException e) {
                // The order of the list is part of the check: the centre reason comes first, then
                // the credit officer one.
                assertEquals(Arrays.asList(AssignmentRequiredException.Reason.MISSING_CENTRE_ASSIGNMENT,
                        AssignmentRequiredException.Reason.MISSING_CREDIT_OFFICER_ASSIGNMENT), e.getReasons());
            }
        } finally {
            // The second transaction is still active here, or the first one is after a failure;
            // rolling back undoes the SQL update and the settings.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    /**
     * Fails the test when the assignments are accepted. An AssignmentRequiredException is not
     * caught here, so it ends the test as an error.
     */
    private void assertInconsistent(Reason reason, TenantTransaction ttx, String branchKey, String centreKey,
            String userKey) throws AssignmentRequiredException {
        try {
            helper.validateAssignments(ttx, branchKey, centreKey, userKey);
            fail("the assignments were accepted");
        } catch (InconsistentAssignmentsException e) {
            assertEquals(reason, e.getReason());
        }
    }
}
