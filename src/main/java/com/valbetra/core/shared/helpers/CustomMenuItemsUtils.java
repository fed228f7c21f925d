/*
 * Decides which data item types the current user may work with in custom menus and whether a given
 * user may view items of a type. getAvailableMenuItemTypes calls the canView checks, which query
 * ValbetraUISecurity for the logged-in session, and adds a type only when its component, feature
 * and permission elements pass. canViewItems instead checks the User passed in, through a per-type
 * permission from getRequiredViewPermission, and treats a type with no mapped permission as
 * viewable. The two paths are independent, so a type can appear in one and be refused by the
 * other.
 */
package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.SecurityElement;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * Utility class to manage permissions and features for Custom Menu item types
 * 
 */
public class CustomMenuItemsUtils {

    /**
     * Gets the list of custom menu item types available for currently logged in user
     * 
     * @return List of available item types.
     */
    public static List<DataItemType> getAvailableMenuItemTypes() {
        // Types are added in a fixed order (clients, groups, loans, savings, activity, branches,
        // centres, users, messages), which is the order the returned list keeps.
        List<DataItemType> availableTypes = Lists.newArrayList();
        if (canViewClients()) {
            availableTypes.add(DataItemType.CLIENT);
        }

        if (canViewGroups()) {
            availableTypes.add(DataItemType.GROUP);
        }

        // Transaction and repayment types hang off loan access: without loan details neither is
        // offered.
        if (canViewLoansDetails()) {
            availableTypes.add(DataItemType.LOANS);

            if (canViewLoanTransactions()) {
                availableTypes.add(DataItemType.LOAN_TRANSACTION);
            }
            // REPAYMENT is added whenever loan details are viewable, with no auditing check,
            // unlike LOAN_TRANSACTION.
            availableTypes.add(DataItemType.REPAYMENT);
        }

        if (canViewDepositDetails()) {
            availableTypes.add(DataItemType.SAVINGS);

            // SAVINGS_TRANSACTION needs both deposit access and the transaction auditing feature;
            // savings has no repayment counterpart.
            if (canViewDepositTransactions()) {
                availableTypes.add(DataItemType.SAVINGS_TRANSACTION);
            }
        }

        if (canViewSystemActivities()) {
            availableTypes.add(DataItemType.ACTIVITY);
        }

        if (canViewBranches()) {
            availableTypes.add(DataItemType.BRANCH);
        }

        if (canViewCentres()) {
            availableTypes.add(DataItemType.CENTRE);
        }

        if (canViewUsers()) {
            availableTypes.add(DataItemType.USER);
        }

        if (canViewCommunicationDetails()) {
            availableTypes.add(DataItemType.NOTIFICATION_MESSAGE);
        }
        return availableTypes;
    }

    /**
     * Each check passes component and permission together in one array to checkElements, so access
     * depends on both the module being present and the user's right to view details.
     */
    public static boolean canViewClients() {
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.CLIENTS,
                Permissions.Permission.VIEW_CLIENT_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewGroups() {
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.GROUPS,
                Permissions.Permission.VIEW_GROUP_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewLoansDetails() {
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.LOANS,
                Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS })) {
            return true;
        }
        return false;
    }

    /**
     * The loan details check is repeated here so this method gives the right answer when called on
     * its own, not only from the nested branch above.
     */
    public static boolean canViewLoanTransactions() {
        if (canViewLoansDetails()
                && ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraFeature.TRANSACTION_AUDITING })) {
            return true;
        }
        return false;
    }

    public static boolean canViewDepositDetails() {
        // Deposits need three elements: the component, the feature and the savings account details
        // permission.
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.DEPOSITS, ValbetraFeature.DEPOSITS,
                Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewDepositTransactions() {
        if (canViewDepositDetails()
                && ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraFeature.TRANSACTION_AUDITING })) {
            return true;
        }
        return false;
    }

    public static boolean canViewSystemActivities() {
        // System activities require the audit permission together with the transaction auditing
        // feature, with no component element.
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { Permissions.Permission.AUDIT_TRANSACTIONS,
                ValbetraFeature.TRANSACTION_AUDITING })) {
            return true;
        }
        return false;
    }

    public static boolean canViewBranches() {
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.BRANCHES,
                Permissions.Permission.VIEW_BRANCH_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewCentres() {
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.CENTRES,
                Permissions.Permission.VIEW_CENTRE_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewUsers() {
        // Users are gated by permission alone, with no component or feature element.
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { Permissions.Permission.VIEW_USER_DETAILS })) {
            return true;
        }
        return false;
    }

    public static boolean canViewCommunicationDetails() {
        // Any one of email, SMS or webhook is enough here, because checkAnyElements is used
        // instead of checkElements.
        boolean hasAnyCommunicationFeature = ValbetraUISecurity.checkAnyElements(new SecurityElement[] {
                ValbetraFeature.EMAIL, ValbetraFeature.SMS, ValbetraFeature.WEBHOOK });

        if (hasAnyCommunicationFeature && ValbetraUISecurity.checkElements(new SecurityElement[] {
                Permissions.Permission.VIEW_COMMUNICATION_HISTORY })) {
            return true;
        }
        return false;
    }

    /**
     * Checks the supplied user rather than the session, and looks only at permissions, not
     * components or features.
     */
    public static boolean canViewItems(DataItemType dataItemType, User currentUser) {
        switch (dataItemType) {
            case LOAN_TRANSACTION:
                // Either permission suffices, so a user with only AUDIT_TRANSACTIONS can view
                // LOAN_TRANSACTION items even without loan account details.
                return currentUser.canAny(Lists.newArrayList(Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS,
                        Permissions.Permission.AUDIT_TRANSACTIONS));
            case SAVINGS_TRANSACTION:
                return currentUser.canAny(Lists.newArrayList(Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS,
                        Permissions.Permission.AUDIT_TRANSACTIONS));
            default:
                // Types without a dedicated view permission are always viewable
                Permissions.Permission requiredViewDataPermission = getRequiredViewPermission(dataItemType);
                if (requiredViewDataPermission == null) {
                    return true;
                }
                return currentUser.can(requiredViewDataPermission);
        }
    }

    /**
     * Returns the single permission that guards a type; null means no guard, which canViewItems
     * turns into true.
     */
    private static Permissions.Permission getRequiredViewPermission(DataItemType dataItemType) {
        switch (dataItemType) {
            case CLIENT:
                return Permissions.Permission.VIEW_CLIENT_DETAILS;
            case GROUP:
                return Permissions.Permission.VIEW_GROUP_DETAILS;
            // REPAYMENT shares the loan account permission, mirroring how
            // getAvailableMenuItemTypes offers it only with loans.
            case LOANS:
            case REPAYMENT:
                return Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS;
            case SAVINGS:
                return Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS;
            case ACTIVITY:
                return Permissions.Permission.AUDIT_TRANSACTIONS;
            case NOTIFICATION_MESSAGE:
                return Permissions.Permission.VIEW_COMMUNICATION_HISTORY;
            case BRANCH:
                return Permissions.Permission.VIEW_BRANCH_DETAILS;
            case CENTRE:
                return Permissions.Permission.VIEW_CENTRE_DETAILS;
            case USER:
                return Permissions.Permission.VIEW_USER_DETAILS;

            // Types not listed, for example TRANCHE or ATTACHMENT, get null and are therefore
            // viewable by any user in canViewItems.
            default:
                return null;
        }
    }
}
