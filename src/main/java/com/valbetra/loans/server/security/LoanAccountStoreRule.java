package com.valbetra.loans.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.rpc.validator.HasLoanAccount;

/**
 * Validates that the user may store a loan account: the user must be able to manage the branch the account is
 * assigned to and, for an account already stored, the branch it is stored with.
 */
@Singleton
public class LoanAccountStoreRule {

    private final PMFProvider pmfProvider;

    @Inject
    public LoanAccountStoreRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param subject holds the loan account to store
     * @throws ObjectNotFoundException if there is no account, or it has a key that no stored account has
     * @throws NotAuthorizedException if the user cannot manage the branch of the account
     */
    public void validate(ValidationContext context, HasLoanAccount subject) throws NotAuthorizedException,
            ObjectNotFoundException {
        LoanAccount account = subject.getLoanAccount();
        if (account == null) {
            throw new ObjectNotFoundException();
        }
        BranchAccessUtils.validateStoreAccess(pmfProvider, context, LoanAccount.class, account.getEncodedKey(),
                account.getAssignedBranchKey());
    }
}
