/*
 * Holds one persistable record of granted permissions, a list of Permission enum values plus two
 * Boolean scope flags, and converts that list into a map or a set for lookups. The JDO annotations
 * let the record be stored, cached and detached; the "complete" fetch group and the default fetch
 * group both include the list, so it is loaded with the object. Callers either replace the list
 * outright or rebuild it in place from a map of flags. The nested enum tags each permission with a
 * PermissionCategory and a FieldUsage, which its static helpers use to filter the declared
 * constants.
 */
package com.valbetra.core.shared.model;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Contains a list of permissions, used to marry up these permissions with users
 * 
 */

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroup(name = "complete", members = @Persistent(name = "permissions"))
public class Permissions implements Serializable {

    /**
     * Needed because the class implements Serializable; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A list of API enabled permissions. Use this list to determine if a permission is accessible from the API
     */
    public static final List<Permission> API_PERMISSIONS = ImmutableList.of(
    // GENERAL
            Permission.AUDIT_TRANSACTIONS,
            // CURRENCIES
            Permission.VIEW_EXCHANGE_RATES, Permission.CREATE_EXCHANGE_RATE,
            // LOANS
            Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.CREATE_LOAN_ACCOUNT, Permission.EDIT_LOAN_ACCOUNT,
            Permission.APPROVE_LOANS, Permission.DIBURSE_LOANS, Permission.APPLY_LOAN_FEES,
            Permission.ENTER_REPAYMENT, Permission.EDIT_REPAYMENT_SCHEDULE, Permission.APPLY_LOAN_FEES,
            Permission.APPLY_LOAN_ADJUSTMENTS, Permission.BACKDATE_LOAN_TRANSACTIONS,
            Permission.APPLY_ACCRUED_LOAN_INTEREST, Permission.POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS,
            Permission.EDIT_PENALTY_RATE, Permission.VIEW_INVESTOR_FUNDS_DETAILS, Permission.CREATE_INVESTOR_FUNDS,
            Permission.EDIT_INVESTOR_FUNDS, Permission.DELETE_INVESTOR_FUNDS, Permission.REQUEST_LOAN_APPROVAL,
            Permission.EDIT_LOAN_TRANCHES, Permission.REJECT_LOANS, Permission.WRITE_OFF_LOAN_ACCOUNTS,
            Permission.CLOSE_LOAN_ACCOUNTS, Permission.LOCK_LOAN_ACCOUNTS, Permission.WITHDRAW_LOAN_ACCOUNTS,
            Permission.DELETE_LOAN_ACCOUNT, Permission.SET_DISBURSEMENT_CONDITIONS,
            Permission.RESCHEDULE_LOAN_ACCOUNT, Permission.REFINANCE_LOAN_ACCOUNT, Permission.EDIT_LOAN_TRANSACTIONS,
            Permission.BULK_LOAN_CORRECTIONS, Permission.EDIT_INTEREST_RATE, Permission.UNDO_LOAN_ACCOUNT_CLOSURE,
            Permission.UNDO_REJECT_LOANS, Permission.UNDO_WITHDRAW_LOAN_ACCOUNTS, Permission.LINK_ACCOUNTS,
            Permission.EDIT_PRINCIPAL_PAYMENT_ACTIVE_REVOLVING_CREDIT,
            // SAVINGS ACCOUNTS
            Permission.VIEW_SAVINGS_ACCOUNT_DETAILS, Permission.CREATE_SAVINGS_ACCOUNT, Permission.EDIT_SAVINGS_ACCOUNT,
            Permission.APPROVE_SAVINGS, Permission.MAKE_DEPOSIT, Permission.MAKE_WITHDRAWAL,
            Permission.BACKDATE_SAVINGS_TRANSACTIONS, Permission.APPLY_SAVINGS_ADJUSTMENTS, Permission.MAKE_TRANSFER,
            Permission.MAKE_INTER_CLIENTS_TRANSFERS, Permission.CLOSE_SAVINGS_ACCOUNTS,
            Permission.REOPEN_SAVINGS_ACCOUNT, Permission.APPLY_SAVINGS_FEES, Permission.DELETE_SAVINGS_ACCOUNT,
            Permission.POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS, Permission.EDIT_SAVINGS_TRANSACTIONS,
            Permission.BULK_DEPOSIT_CORRECTIONS, Permission.ACTIVATE_MATURITY,
            // SECURITIES
            Permission.VIEW_SECURITIES_DETAILS, Permission.CREATE_SECURITIES, Permission.EDIT_SECURITIES,
            Permission.DELETE_SECURITIES,
            // LINES OF CREDIT
            Permission.CREATE_LINES_OF_CREDIT, Permission.EDIT_LINES_OF_CREDIT, Permission.VIEW_LINE_OF_CREDIT_DETAILS,
            Permission.ADD_ACCOUNTS_TO_LINE_OF_CREDIT, Permission.REMOVE_ACCOUNTS_FROM_LINE_OF_CREDIT,
            // PRODUCT SETTINGS
            Permission.VIEW_LOAN_PRODUCT_DETAILS, Permission.VIEW_SAVINGS_PRODUCT_DETAILS,
            // CLIENTS
            Permission.VIEW_CLIENT_DETAILS, Permission.CREATE_CLIENT, Permission.EDIT_CLIENT, Permission.DELETE_CLIENTS,
            // GROUPS
            Permission.VIEW_GROUP_DETAILS, Permission.CREATE_GROUP, Permission.EDIT_GROUP,
            Permission.CHANGE_CLIENT_TYPE, Permission.CHANGE_GROUP_TYPE,
            // CLIENT STATES AND ASSOCIATIONS
            Permission.APPROVE_CLIENT, Permission.REJECT_CLIENT, Permission.EXIT_CLIENT, Permission.BLACKLIST_CLIENT,
            Permission.UNDO_CLIENT_STATE_CHANGED, Permission.MANAGE_CLIENT_ASSOCIATION,
            Permission.MANAGE_GROUP_ASSOCIATION,
            // ACCOUNTING
            Permission.VIEW_ACCOUNTING_REPORTS, Permission.LOG_JOURNAL_ENTRIES,
            // DOCUMENTS
            Permission.VIEW_DOCUMENTS, Permission.CREATE_DOCUMENTS, Permission.EDIT_DOCUMENTS,
            Permission.DELETE_DOCUMENTS,
            // TASKS
            Permission.VIEW_TASK, Permission.CREATE_TASK, Permission.EDIT_TASK, Permission.DELETE_TASK,
            // USERS
            Permission.CREATE_USER,
            // INTELLIGENCE
            Permission.VIEW_INTELLIGENCE, Permission.CREATE_INDEX_RATE,
            // COMMENTS
            Permission.VIEW_COMMENTS, Permission.CREATE_COMMENTS, Permission.EDIT_COMMENTS,
            // COMMUNICATION
            Permission.VIEW_COMMUNICATION_HISTORY, Permission.DOWNLOAD_BACKUPS);

    /**
     * A list of permissions used by the Admin navigation.
     */
    public static final Permission[] ADMIN_PERMISSIONS = { Permission.CREATE_BRANCH, Permission.EDIT_BRANCH,
            Permission.CREATE_CENTRE, Permission.EDIT_CENTRE, Permission.CREATE_COMMUNICATION_TEMPLATES,
            Permission.EDIT_COMMUNICATION_TEMPLATES, Permission.CREATE_REPORTS, Permission.EDIT_REPORTS };

    // use UUID to generate the key
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The list of permissions assigned for this particular user
     * 
     * Initialized to an empty list so that it is never null on a new instance.
     * 
     */
    @Persistent(defaultFetchGroup = "true")
    private List<Permission> permissions = new ArrayList<Permission>();

    /**
     * Defaults to true on a new instance, so a record that never sets it grants access to all
     * branches.
     */
    @Persistent
    private Boolean canManageAllBranches = true;

    /**
     * Also defaults to true; it is a Boolean rather than a boolean, so it can hold null if a
     * caller sets null, and any caller that unboxes it would then throw a NullPointerException.
     */
    @Persistent
    private Boolean canManageEntitiesAssignedToOtherOfficers = true;

    /**
     * JDO needs a no-argument constructor to create instances when loading records; the field
     * initialisers supply the empty list and the two true flags.
     */
    public Permissions() {
    }

    /**
     * The key is filled in by the UUIDHEX value strategy when the object is made persistent, so on
     * a new transient instance this is normally null.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * A list of permissions assigned to this user
     * 
     * @param permissions
     */
    public void setPermissions(List<Permission> permissions) {
        // Stores the given list itself, not a copy, so later changes by the caller show up here,
        // and setPermissions(HashMap) will clear and refill this same list object. Passing null
        // makes getPermissionsMap, getPermissionSet and setPermissions(HashMap) throw a
        // NullPointerException.
        this.permissions = permissions;
    }

    /**
     * Returns the live list, so adding to or removing from the result changes this object's
     * permissions directly.
     */
    public List<Permission> getPermissions() {
        return permissions;
    }

    /**
     * The list of permissions in map format with the boolean to determine access
     * 
     * @return map representation of the permission list
     * 
     */
    public HashMap<Permission, Boolean> getPermissionsMap() {
        // A fresh map is built on each call, so edits to the result do not affect the stored list.
        HashMap<Permission, Boolean> permissionMap = new HashMap<Permission, Boolean>();

        // Every entry is stored with the value true, so the map never contains false; duplicates
        // in the list collapse to one key and an empty list gives an empty map. For example,
        // [VIEW_CLIENT_DETAILS, EDIT_CLIENT, VIEW_CLIENT_DETAILS] yields two keys, both true.
        for (Permission permission : this.permissions) {
            permissionMap.put(permission, true);
        }

        return permissionMap;
    }

    /**
     * Returns the permissions as a set of the enum Permission
     * 
     * @return The set of Permission enumeration
     */
    public HashSet<Permission> getPermissionSet() {
        // Copies into a new set on each call, so repeated permissions appear once, the list's
        // order is lost, and the stored list is left untouched.
        HashSet<Permission> permissionSet = new HashSet<Permission>();
        for (Permission permission : this.permissions) {
            permissionSet.add(permission);
        }
        return permissionSet;
    }

    /**
     * The list of permissions in map format with the boolean to determine access
     * 
     * @param permissions
     *            the map representation
     * 
     */
    public void setPermissions(HashMap<Permission, Boolean> permissions) {
        // Clears the current list in place instead of assigning a new one, so any list object
        // passed earlier to setPermissions(List) is emptied too; if that list is unmodifiable,
        // this call throws UnsupportedOperationException.
        this.permissions.clear();
        // Entries are added in HashMap key order, not the order the caller put them in, so the
        // resulting list order is not predictable.
        for (Permission permission : permissions.keySet()) {
            // check if the permission is false - if so don't add it
            Boolean addPermission = permissions.get(permission);
            // Both null and false values are skipped, so only keys mapped to true survive. For
            // example, {VIEW_CLIENT_DETAILS=true, EDIT_CLIENT=false, DELETE_CLIENTS=null} leaves
            // just [VIEW_CLIENT_DETAILS].
            if (addPermission != null && addPermission) {
                this.permissions.add(permission);
            }
        }

    }

    /**
     * A maintenance flag indicating that a user has access to all the branches
     */
    public Boolean getCanManageAllBranches() {
        // Returns the boxed flag as stored; it is true by default but can be null after
        // setCanManageAllBranches(null).
        return canManageAllBranches;
    }

    /**
     * Accepts null without a check; nothing here validates or normalises the value.
     */
    public void setCanManageAllBranches(Boolean canManageAllBranches) {
        this.canManageAllBranches = canManageAllBranches;
    }

    /**
     * Like the branch flag, this defaults to true and is returned as stored, null included.
     */
    public Boolean getCanManageEntitiesAssignedToOtherOfficers() {
        return this.canManageEntitiesAssignedToOtherOfficers;
    }

    /**
     * Accepts any Boolean value, null included, without validation.
     */
    public void setCanManageEntitiesAssignedToOtherOfficers(Boolean canManageEntitiesAssignedToOtherOfficers) {
        this.canManageEntitiesAssignedToOtherOfficers = canManageEntitiesAssignedToOtherOfficers;
    }

    /**
     * 
     * This enum provide all the permissions. The permissions are limited by the type of user (Field officer, support
     * administrator etc). This gets driven by the security manager.
     * 
     */
    public static enum Permission implements SecurityElement, HasParentPermissionCategory {

        /*
         * NOTE: ALWAYS ADD NEW ENTRIES TO THE BOTTOM OF THE LIST, SO THAT THE ORDINALS OF THE EXISTING ENUM VALUES DO
         * NOT CHANGE.
         */

        // ACCESS RIGHTS
        AUDIT_TRANSACTIONS(PermissionCategory.GENERAL),

        /**
         * The comment permissions belong to the GENERAL category, so
         * getPermissionsByCategory(GENERAL) returns them along with AUDIT_TRANSACTIONS,
         * CREATE_INDEX_RATE and DOWNLOAD_BACKUPS.
         */
        VIEW_COMMENTS(PermissionCategory.GENERAL),
        CREATE_COMMENTS(PermissionCategory.GENERAL),
        EDIT_COMMENTS(PermissionCategory.GENERAL),
        DELETE_COMMENTS(PermissionCategory.GENERAL),

        CREATE_INDEX_RATE(PermissionCategory.GENERAL),

        DOWNLOAD_BACKUPS(PermissionCategory.GENERAL),

        // CURRENCIES
        VIEW_EXCHANGE_RATES(PermissionCategory.CURRENCIES),
        CREATE_EXCHANGE_RATE(PermissionCategory.CURRENCIES),

        // CENTRES
        VIEW_CENTRE_DETAILS(PermissionCategory.CENTRES),
        CREATE_CENTRE(PermissionCategory.CENTRES),
        EDIT_CENTRE(PermissionCategory.CENTRES),

        // BRANCHES
        VIEW_BRANCH_DETAILS(PermissionCategory.BRANCHES),
        CREATE_BRANCH(PermissionCategory.BRANCHES),
        EDIT_BRANCH(PermissionCategory.BRANCHES),

        // COMMUNICATION TEMPLATES
        CREATE_COMMUNICATION_TEMPLATES(PermissionCategory.COMMUNICATION_TEMPLATES),
        EDIT_COMMUNICATION_TEMPLATES(PermissionCategory.COMMUNICATION_TEMPLATES),

        /**
         * Messaging and history permissions share the COMMUNICATION_TEMPLATES category with the
         * template create and edit permissions.
         */
        SEND_MANUAL_SMS(PermissionCategory.COMMUNICATION_TEMPLATES),
        SEND_MANUAL_EMAIL(PermissionCategory.COMMUNICATION_TEMPLATES),
        VIEW_COMMUNICATION_HISTORY(PermissionCategory.COMMUNICATION_TEMPLATES),
        RESEND_FAILED_MESSAGES(PermissionCategory.COMMUNICATION_TEMPLATES),

        // PRODUCTS
        VIEW_LOAN_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),
        VIEW_SAVINGS_PRODUCT_DETAILS(PermissionCategory.PRODUCTS),
        CREATE_PRODUCT_DOCUMENT_TEMPLATES(PermissionCategory.PRODUCTS),
        EDIT_PRODUCT_DOCUMENT_TEMPLATES(PermissionCategory.PRODUCTS),
        DELETE_PRODUCT_DOCUMENT_TEMPLATES(PermissionCategory.PRODUCTS),
        // CLIENTS
        VIEW_CLIENT_DETAILS(PermissionCategory.CLIENTS),
        CREATE_CLIENT(PermissionCategory.CLIENTS),
        EDIT_CLIENT(PermissionCategory.CLIENTS),
        DELETE_CLIENTS(PermissionCategory.CLIENTS),

        APPROVE_CLIENT(PermissionCategory.CLIENTS),
        REJECT_CLIENT(PermissionCategory.CLIENTS),
        EXIT_CLIENT(PermissionCategory.CLIENTS),
        BLACKLIST_CLIENT(PermissionCategory.CLIENTS),
        UNDO_CLIENT_STATE_CHANGED(PermissionCategory.CLIENTS),
        EDIT_CLIENT_ID(PermissionCategory.CLIENTS),
        CHANGE_CLIENT_TYPE(PermissionCategory.CLIENTS),
        MANAGE_CLIENT_ASSOCIATION(PermissionCategory.CLIENTS),

        // GROUPS
        VIEW_GROUP_DETAILS(PermissionCategory.GROUPS),
        CREATE_GROUP(PermissionCategory.GROUPS),
        EDIT_GROUP(PermissionCategory.GROUPS),
        DELETE_GROUP(PermissionCategory.GROUPS),
        CHANGE_GROUP_TYPE(PermissionCategory.GROUPS),
        MANAGE_GROUP_ASSOCIATION(PermissionCategory.GROUPS),

        // LINES OF CREDIT
        VIEW_LINE_OF_CREDIT_DETAILS(PermissionCategory.LINES_OF_CREDIT),
        CREATE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
        EDIT_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
        ADD_ACCOUNTS_TO_LINE_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
        REMOVE_ACCOUNTS_FROM_LINE_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
        CLOSE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),
        DELETE_LINES_OF_CREDIT(PermissionCategory.LINES_OF_CREDIT),

        // LOANS
        VIEW_LOAN_ACCOUNT_DETAILS(PermissionCategory.LOAN_ACCOUNTS),
        CREATE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
        EDIT_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
        DELETE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),

        ENTER_REPAYMENT(PermissionCategory.LOAN_ACCOUNTS),
        EDIT_REPAYMENT_SCHEDULE(PermissionCategory.LOAN_ACCOUNTS),

        APPROVE_LOANS(PermissionCategory.LOAN_ACCOUNTS),
        REQUEST_LOAN_APPROVAL(PermissionCategory.LOAN_ACCOUNTS),
        DIBURSE_LOANS(PermissionCategory.LOAN_ACCOUNTS),
        WITHDRAW_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        UNDO_WITHDRAW_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        SET_LOAN_INCOMPLETE(PermissionCategory.LOAN_ACCOUNTS),
        REJECT_LOANS(PermissionCategory.LOAN_ACCOUNTS),
        UNDO_REJECT_LOANS(PermissionCategory.LOAN_ACCOUNTS),

        CLOSE_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        WRITE_OFF_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        PAY_OFF_LOAN(PermissionCategory.LOAN_ACCOUNTS),
        UNDO_LOAN_ACCOUNT_CLOSURE(PermissionCategory.LOAN_ACCOUNTS),
        REVERSE_LOAN_ACCOUNT_WRITE_OFF(PermissionCategory.LOAN_ACCOUNTS),

        REFINANCE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),
        RESCHEDULE_LOAN_ACCOUNT(PermissionCategory.LOAN_ACCOUNTS),

        APPLY_ACCRUED_LOAN_INTEREST(PermissionCategory.LOAN_ACCOUNTS),
        APPLY_LOAN_FEES(PermissionCategory.LOAN_ACCOUNTS),
        APPLY_LOAN_ADJUSTMENTS(PermissionCategory.LOAN_ACCOUNTS),
        BACKDATE_LOAN_TRANSACTIONS(PermissionCategory.LOAN_ACCOUNTS),
        LINK_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        COLLECT_GUARANTIES(PermissionCategory.LOAN_ACCOUNTS),
        /**
         * The securities permissions are tagged LOAN_ACCOUNTS, so a LOAN_ACCOUNTS category lookup
         * includes them even though API_PERMISSIONS groups them under their own heading.
         */
        VIEW_SECURITIES_DETAILS(PermissionCategory.LOAN_ACCOUNTS),
        CREATE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),
        EDIT_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),
        DELETE_SECURITIES(PermissionCategory.LOAN_ACCOUNTS),

        LOCK_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),
        POST_TRANSACTIONS_ON_LOCKED_LOAN_ACCOUNTS(PermissionCategory.LOAN_ACCOUNTS),

        EDIT_LOAN_TRANCHES(PermissionCategory.LOAN_ACCOUNTS),

        EDIT_PENALTY_RATE(PermissionCategory.LOAN_ACCOUNTS),

        SET_DISBURSEMENT_CONDITIONS(PermissionCategory.LOAN_ACCOUNTS),

        EDIT_LOAN_TRANSACTIONS(PermissionCategory.LOAN_ACCOUNTS),
        BULK_LOAN_CORRECTIONS(PermissionCategory.LOAN_ACCOUNTS),

        EDIT_INTEREST_RATE(PermissionCategory.LOAN_ACCOUNTS),

        EDIT_PRINCIPAL_PAYMENT_ACTIVE_REVOLVING_CREDIT(PermissionCategory.LOAN_ACCOUNTS),

        // SAVINGS
        VIEW_SAVINGS_ACCOUNT_DETAILS(PermissionCategory.SAVINGS_ACCOUNTS),
        CREATE_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
        EDIT_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
        DELETE_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),

        MAKE_DEPOSIT(PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_WITHDRAWAL(PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_EARLY_WITHDRAWALS(PermissionCategory.SAVINGS_ACCOUNTS),

        APPROVE_SAVINGS(PermissionCategory.SAVINGS_ACCOUNTS),
        ACTIVATE_MATURITY(PermissionCategory.SAVINGS_ACCOUNTS),
        CLOSE_SAVINGS_ACCOUNTS(PermissionCategory.SAVINGS_ACCOUNTS),
        APPLY_SAVINGS_FEES(PermissionCategory.SAVINGS_ACCOUNTS),
        REOPEN_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),

        APPLY_SAVINGS_ADJUSTMENTS(PermissionCategory.SAVINGS_ACCOUNTS),
        LOCK_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
        UNLOCK_SAVINGS_ACCOUNT(PermissionCategory.SAVINGS_ACCOUNTS),
        REVERSE_SAVINGS_ACCOUNT_WRITE_OFF(PermissionCategory.SAVINGS_ACCOUNTS),

        BACKDATE_SAVINGS_TRANSACTIONS(PermissionCategory.SAVINGS_ACCOUNTS),

        MAKE_TRANSFER(PermissionCategory.SAVINGS_ACCOUNTS),
        MAKE_INTER_CLIENTS_TRANSFERS(PermissionCategory.SAVINGS_ACCOUNTS),

        POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS(PermissionCategory.SAVINGS_ACCOUNTS),
        APPLY_ACCRUED_SAVINGS_INTEREST(PermissionCategory.SAVINGS_ACCOUNTS),

        EDIT_SAVINGS_TRANSACTIONS(PermissionCategory.SAVINGS_ACCOUNTS),
        BULK_DEPOSIT_CORRECTIONS(PermissionCategory.SAVINGS_ACCOUNTS),

        // DOCUMENTS
        VIEW_DOCUMENTS(PermissionCategory.DOCUMENTS),
        CREATE_DOCUMENTS(PermissionCategory.DOCUMENTS),
        EDIT_DOCUMENTS(PermissionCategory.DOCUMENTS),
        DELETE_DOCUMENTS(PermissionCategory.DOCUMENTS),

        // TASKS
        VIEW_TASK(PermissionCategory.TASKS),
        CREATE_TASK(PermissionCategory.TASKS),
        EDIT_TASK(PermissionCategory.TASKS),
        DELETE_TASK(PermissionCategory.TASKS),

        /**
         * VIEW_INTELLIGENCE is tagged REPORTING, so it comes back with the report permissions from
         * a REPORTING category lookup.
         */
        VIEW_INTELLIGENCE(PermissionCategory.REPORTING),

        VIEW_REPORTS(PermissionCategory.REPORTING),
        CREATE_REPORTS(PermissionCategory.REPORTING),
        EDIT_REPORTS(PermissionCategory.REPORTING),
        DELETE_REPORTS(PermissionCategory.REPORTING),
        // ACCOUNTING
        MANAGE_ACCOUNTS(PermissionCategory.ACCOUNTING),
        LOG_JOURNAL_ENTRIES(PermissionCategory.ACCOUNTING),
        VIEW_ACCOUNTING_REPORTS(PermissionCategory.ACCOUNTING),
        MAKE_ACCOUNTING_CLOSURE(PermissionCategory.ACCOUNTING),
        APPLY_ACCOUNTING_ADJUSTMENTS(PermissionCategory.ACCOUNTING),

        // TELLER
        OPEN_TILL(PermissionCategory.TELLERING),
        CLOSE_TILL(PermissionCategory.TELLERING),
        ADD_CASH(PermissionCategory.TELLERING),
        REMOVE_CASH(PermissionCategory.TELLERING),

        // INVESTORS
        VIEW_INVESTOR_FUNDS_DETAILS(PermissionCategory.INVESTOR_FUNDS),
        CREATE_INVESTOR_FUNDS(PermissionCategory.INVESTOR_FUNDS),
        EDIT_INVESTOR_FUNDS(PermissionCategory.INVESTOR_FUNDS),
        DELETE_INVESTOR_FUNDS(PermissionCategory.INVESTOR_FUNDS),

        // USERS
        CREATE_USER(PermissionCategory.USERS),
        EDIT_USER(PermissionCategory.USERS),
        /**
         * The semicolon ends the constant list; new constants go just before it, with the comma
         * moved, to keep the ordinal positions the note above asks for.
         */
        VIEW_USER_DETAILS(PermissionCategory.USERS);

        // Please note that enums with "fields" need to have the permissions listed from the older to the newer in order
        // to preserve their ordinal position.
        private FieldUsage fieldUsage;
        /**
         * Final and set once by the constructor; it stays null only for constants built with the
         * FieldUsage constructor.
         */
        private final PermissionCategory category;

        /**
         * Each constant declared above uses this constructor, so each has a non-null category and
         * is marked FieldUsage.ACTIVE.
         */
        private Permission(final PermissionCategory category) {
            this.category = category;
            this.fieldUsage = FieldUsage.ACTIVE;
        }

        /**
         * A constant built this way has a null category, so getPermissionsByCategory never returns
         * it and getParentPermissionCategory reports null for it.
         */
        private Permission(final FieldUsage fieldUsage) {
            category = null;
            this.fieldUsage = fieldUsage;
        }

        /**
         * Returns all Permissions values that are still active in the system. Use this to display Permissions to the
         * user
         */
        public static List<Permission> getActiveValues() {
            // A new list is built on each call, so callers may change the result without affecting
            // the enum.
            final List<Permission> activeValues = new ArrayList<Permissions.Permission>();
            // values() yields constants in declaration order, so the result keeps that order,
            // minus those whose FieldUsage is not active. A constant with a null fieldUsage would
            // cause a NullPointerException here.
            for (final Permission type : Permission.values()) {
                if (type.fieldUsage.isActive()) {
                    activeValues.add(type);
                }
            }
            return activeValues;
        }

        /**
         * Filters getActiveValues rather than values(), so a permission with a matching category
         * but an inactive FieldUsage is left out.
         */
        public static ArrayList<Permission> getPermissionsByCategory(final PermissionCategory category) {
            final ArrayList<Permission> values = new ArrayList<Permission>();
            for (final Permission permission : getActiveValues()) {
                // Enum constants are compared by identity; the null check means passing a null
                // category returns an empty list instead of matching constants that have no
                // category. For example, if all are active, LINES_OF_CREDIT returns its seven
                // constants, from VIEW_LINE_OF_CREDIT_DETAILS to DELETE_LINES_OF_CREDIT, in
                // declaration order.
                if (permission.category != null && permission.category == category) {
                    values.add(permission);
                }
            }
            return values;
        }

        /**
         * Returns true if the permission isn't used by Permissions enum anymore
         */
        public boolean isUnused() {
            // True only for UNUSED or INACTIVE and false for a null fieldUsage; it checks
            // FieldUsage values directly instead of calling isActive, so the two tests are
            // separate.
            return fieldUsage != null && (fieldUsage == FieldUsage.UNUSED || fieldUsage == FieldUsage.INACTIVE);
        }

        /**
         * Marks every constant as a permission element for code that handles SecurityElement
         * values generically.
         */
        @Override
        public SecurityElementType getType() {
            return SecurityElementType.PERMISSION;
        }

        @Override
        public PermissionCategory getParentPermissionCategory() {
            return category;
        }

        /**
         * Always false, which tells HasParentPermissionCategory users that a Permission is a leaf
         * under a category and never a category itself.
         */
        @Override
        public boolean isPermissionCategory() {
            return false;
        }
    }
}
