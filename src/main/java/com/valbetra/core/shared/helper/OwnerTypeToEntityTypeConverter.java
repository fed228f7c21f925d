package com.valbetra.core.shared.helper;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.User;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

/**
 * This class provides methods to help with converting the {@link OwnerType} to the entity type
 * 
 */
public class OwnerTypeToEntityTypeConverter {

    // utility class
    private OwnerTypeToEntityTypeConverter() {
    }

    /**
     * Returns the class of entity translated from given {@link OwnerType}.
     */
    public static Class<?> getEntityClass(OwnerType ownerType) {
        // A null owner type makes the switch throw NullPointerException. DEPOSIT_ACCOUNT maps to
        // the SavingsAccount class.
        switch (ownerType) {
            case BRANCH:
                return Branch.class;
            case CENTRE:
                return Centre.class;
            case CLIENT:
                return Client.class;
            case DEPOSIT_ACCOUNT:
                return SavingsAccount.class;
            case GROUP:
                return Group.class;
            case LOAN_ACCOUNT:
                return LoanAccount.class;
            case LOAN_PRODUCT:
                return LoanProduct.class;
            case SAVINGS_PRODUCT:
                return SavingsProduct.class;
            case USER:
                return User.class;
            // All the other types do not have implementation
        }
        // Owner types without a case end here and give null. Callers must check for null before
        // using the class, for example in reflection or queries.
        return null;
    }

}
