package com.valbetra.loans.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.rpc.validator.HasLoanRepayments;

import javax.jdo.PersistenceManager;

/**
 * Validates that the user may edit the repayment schedule of a loan account: the user needs the permission to edit
 * repayment schedules and must be able to manage the branch of the account the schedule belongs to.
 */
@Singleton
public class ValidateEditRepaymentScheduleRule {

    private final PMFProvider pmfProvider;

    @Inject
    public ValidateEditRepaymentScheduleRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param subject holds the edited schedule
     * @throws NotAuthorizedException if the user lacks the permission, cannot manage the branch of the account, or
     *             the account of the schedule does not exist
     */
    public void validate(ValidationContext context, HasLoanRepayments subject) throws NotAuthorizedException {
        User user = context.getUser();
        if (user == null || !user.can(Permission.EDIT_REPAYMENT_SCHEDULE)) {
            throw new NotAuthorizedException();
        }
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            LoanAccount account = (LoanAccount) BranchAccessUtils.getEntity(pm, LoanAccount.class,
                    subject.getLoanRepayments().getLoanKey());
            BranchAccessUtils.validateBranchAccess(user, account.getAssignedBranchKey());
        } catch (ObjectNotFoundException e) {
            throw new NotAuthorizedException();
        } finally {
            pm.close();
        }
    }
}
