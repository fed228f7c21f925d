package com.valbetra.core.shared.security;

import com.google.common.collect.Lists;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.clients.shared.model.ExtendedGroupSummary;
import com.valbetra.clients.shared.model.IdentificationDocumentTemplate;
import com.valbetra.core.client.formatter.MoneyFormatter;
import com.valbetra.core.client.formatter.MoneyShorthandFormatter;
import com.valbetra.core.client.helpers.CustomFieldSetsManager;
import com.valbetra.core.client.helpers.LabelFactory;
import com.valbetra.core.client.presenter.CommonFiltersPresenter;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CurrencyExchangeRate;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.formatter.NumberFormatter;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.CustomPreference;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.ValbetraServices;
import com.valbetra.core.shared.model.ObjectLabel;
import com.valbetra.core.shared.model.ObjectLabelType;
import com.valbetra.core.shared.model.ObjectLabelValueType;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.SecuritySettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.core.shared.model.UserPreferences;
import com.valbetra.core.shared.model.UserSummary;
import com.valbetra.core.shared.model.custompreference.CustomPreferenceViewType;
import com.valbetra.dashboard.shared.model.Dashboard;
import com.valbetra.docs.shared.model.DocumentClickAction;
import com.valbetra.extensions.shared.model.ExtensionLocation;
import com.valbetra.extensions.shared.model.ValbetraApp;
import com.valbetra.intelligence.shared.model.ImportedReport;
import com.valbetra.loans.shared.model.filter.RepaymentsFilter;
import com.valbetra.notifications.shared.model.MessageTemplate;
import com.valbetra.notifications.shared.model.TemplateType;
import com.valbetra.organization.shared.model.BranchSummary;
import com.valbetra.organization.shared.model.CentreSummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.customware.gwt.dispatch.client.DispatchAsync;

/**
 * Singleton which holds the User and Org related information
 */
public class SessionInfo implements Serializable, IsSessionInfo {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 7545954545071780099L;

    // singleton instance
    private static SessionInfo instance = null;

    // event bus necessary for various helpers
    private SimpleEventBus eventBus;

    // serial dispatch necessary for various helpers
    private DispatchAsync dispatcher;

    // org
    private Currency orgCurrency = null;
    private String orgName;

    private String tenantId;

    // current branch (if any)
    private String branchKey = null;
    private List<CurrencyExchangeRate> foreignCurrencies;

    private User user = null;
    private HashMap<Permissions.Permission, Boolean> permissionsMap;

    private List<BranchSummary> branchSummaries;
    private List<CentreSummary> centreSummaries;
    private List<UserSummary> userSummaries;
    private List<ExtendedGroupSummary> groupSummaries;

    private ArrayList<ObjectLabel> objectLabels;

    // true if the system needs to be read only mode
    private boolean isLocked = false;
    private boolean dataMigrationInProgress = false;
    private boolean sandboxEnvironment = false;

    // services the org is using
    private ValbetraServices valbetraServices;
    // offset from UTC of the server_timezone
    private int serverTimezoneOffset;

    private GeneralSettings.DecimalSeperator decimalSeperator;

    private List<IdentificationDocumentTemplate> idDocumentTemaplates;

    private List<ValbetraApp> activeApps;

    private boolean isEmailNotificationEnabled;
    private boolean isSMSNotificationEnabled;
    private boolean isWebHookNotificationEnabled;

    private SecuritySettings securitySettings;
    private NumberFormatter numberFormatter;
    private MoneyShorthandFormatter moneyShorthandFormatter;
    private MoneyFormatter moneyFormatter;

    private String portalDomain;

    private RepaymentsFilter.RepaymentCollectionPerspective repaymentCollectionPerspective;
    private String UUID;
    private String csrfToken;

    /**
     * Starts as an empty list, so component checks work before the components are set.
     */
    private List<ValbetraComponent> enabledComponents = new ArrayList<>();

    /**
     * A LinkedHashMap, so data item types keep the order in which they were added.
     */
    private LinkedHashMap<DataItemType, ArrayList<ImportedReport>> importedReportsMap =
            new LinkedHashMap<DataItemType, ArrayList<ImportedReport>>();

    private CustomFieldSetsManager customFieldSetsManager;

    private List<TransactionChannel> transacionChannels = new ArrayList<>();
    private String defaultTransactionChannelKey;

    private String defaultClientRoleKey;
    private List<ClientRole> clientRoles = new ArrayList<>();

    private String defaultGroupRoleKey;
    private List<ClientRole> groupRoles = new ArrayList<>();

    private List<AssignmentConstraints> assignmentConstraints = new ArrayList<>();

    /**
     * Starts as an empty map, so searchMessageTemplate fails until templates are set.
     */
    private Map<TemplateType, Map<String, MessageTemplate>> messageTemplateNames = new LinkedHashMap<>();

    private long documentsMaxSize;

    /**
     * the date pattern for reports, etc
     */
    private String datePattern;
    /**
     * the date time pattern for reports, etc
     */
    private String dateTimePattern;

    /**
     * The timezone used in organization
     */
    private String organizationTimezone;

    /**
     * Is Portal enabled for this tenant.
     */
    private boolean isPortalEnabled;

    /**
     * If the trace should be displayed in the Feedback Form sumbission dialog
     */
    private boolean showTraceInFeedbackFormSumissionDialog;

    /**
     * Polling interval used by the background worker in the client
     */
    private Integer backgroundWorkerPollingInterval;

    private DocumentClickAction attachmentClickAction;

    /**
     * Protected so that instances come from get(), or from subclasses.
     */
    protected SessionInfo() {}

    /**
     * Creates the instance on the first call; every later call returns the same object, so state
     * set through it is shared by all callers.
     */
    public static SessionInfo get() {
        if (instance == null) {
            instance = new SessionInfo();
        }

        return instance;
    }

    /**
     * The cached formatter gets the current separator on every call. A later setDecimalSeperator
     * therefore takes effect without replacing the instance.
     */
    public NumberFormatter getNumberFormatter() {
        if (numberFormatter == null) {
            numberFormatter = new NumberFormatter(decimalSeperator);
        } else {
            numberFormatter.setDecimalSeperator(decimalSeperator);
        }

        return numberFormatter;
    }

    public MoneyShorthandFormatter getMoneyShorthandFormatter() {
        if (moneyShorthandFormatter == null) {
            moneyShorthandFormatter = new MoneyShorthandFormatter();
        }

        return moneyShorthandFormatter;
    }

    /**
     * The formatter is created once and cached. Later calls re-apply the current number formatter
     * and org currency, so a changed decimal separator or org currency reaches the cached
     * instance. The org currency must be set before the first call, because its code is read here.
     */
    public MoneyFormatter getMoneyFormatter() {
        if (moneyFormatter == null) {
            moneyFormatter = MoneyFormatter.newInstance(getOrgCurrency().getCode());
        } else {
            moneyFormatter.setNumberFormatter(getNumberFormatter());
            moneyFormatter.setCurrency(getOrgCurrency());
        }

        return moneyFormatter;
    }

    /**
     * Returns the {@link MoneyFormatter} for the given {@link Currency}.
     * It reuses the session formatter if the given currency represents the
     * organization default currency, otherwise it creates a new formatter for the given currency.
     * 
     * @param customCurrency currency for which to get the {@link MoneyFormatter}
     * @return the appropriate {@link MoneyFormatter} for the given {@link Currency}.
     */
    public MoneyFormatter getMoneyFormatter(Currency customCurrency) {
        // if it's the default currency of the organization, reuse the session formatter
        if (customCurrency.equals(getOrgCurrency())) {
            return getMoneyFormatter();
        }

        // else create a new formatter for this currency
        return new MoneyFormatter(getNumberFormatter(), getMoneyShorthandFormatter(), customCurrency);
    }

    public Currency getOrgCurrency() {
        return orgCurrency;
    }

    /**
     * The org currency must be set before this is called, because its code is read directly.
     */
    public String getOrgCurrencyCode() {
        return orgCurrency.getCode();
    }

    public void setOrgCurrency(Currency orgCurrency) {
        this.orgCurrency = orgCurrency;
    }

    public boolean getIsPortalEnabled() {
        return isPortalEnabled;
    }

    public void setIsPortalEnabled(boolean isPortalEnabled) {
        this.isPortalEnabled = isPortalEnabled;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * The permissions map is captured here from the user's permissions, and userCan reads only
     * this captured map. If the user's permissions object is replaced later, call setUser again. A
     * null user fails here, so log-in data must be complete before this call.
     */
    public void setUser(User user) {
        this.user = user;
        this.permissionsMap = user.getPermissions().getPermissionsMap();
    }

    public User getUser() {
        return user;
    }

    public String getUserKey() {
        if (user != null) {
            return user.getEncodedKey();
        }
        return null;
    }

    /**
     * A null or empty assigned branch key both mean the user has no branch. A user must be set.
     */
    public boolean userBelongsToBranch() {
        return user.getAssignedBranchKey() != null && !user.getAssignedBranchKey().isEmpty();
    }

    public HashMap<Permissions.Permission, Boolean> getPermissions() {
        return this.permissionsMap;
    }

    /**
     * The administrator check comes before the map lookup, so administrators are granted every
     * permission even when it is absent from the map. A permission missing from the map counts as
     * denied. Needs setUser to have run.
     */
    public boolean userCan(Permissions.Permission permission) {

        // administrators can always do everything
        if (user.isAdministrator()) {
            return true;
        }
        if (permissionsMap.containsKey(permission)) {
            return permissionsMap.get(permission);
        }
        return false;
    }

    /**
     * Checks if the user has enable at least one of the permissions.
     * 
     * @param permission the permissions to check
     */
    public boolean userCanEither(Permissions.Permission... permission) {
        // Delegates to the list overload. That overload asks the user object, not the permissions
        // map that userCan reads.
        return userCanEither(Lists.newArrayList(permission));
    }

    /**
     * Checks if the user has enable at least one of the permissions given as parameter.
     * 
     * @return true if the user has at least one permission enabled from the list, false otherwise
     */
    public boolean userCanEither(List<Permissions.Permission> permission) {
        return user.canAny(permission);
    }

    /**
     * Checks if the user has enable all the permissions received as parameters.
     * 
     * @param permission the permissions to check
     */
    public boolean userCanAll(Permissions.Permission... permission) {
        // Returns true only when every listed permission is granted. For example, if 2 of 3 are
        // granted, count is 2 against a length of 3, so the result is false. An empty argument
        // list gives 0 == 0 and returns true. Administrators pass every userCan check, so they
        // always get true.
        int count = 0;
        for (Permissions.Permission p : permission) {
            if (userCan(p)) {
                count++;
            }
        }

        if (count == permission.length) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The services must be set before any feature check.
     */
    public boolean isFeatureEnabled(ValbetraFeature feature) {
        return valbetraServices.isFeatureEnabled(feature);
    }

    public boolean isComponentEnabled(ValbetraComponent component) {
        // The components list starts empty, so every component reads as disabled until the list is
        // set. Setting null here would make this call fail.
        return getEnabledComponents().contains(component);
    }

    /**
     * Trial mode is defined only by whether a trial expiry date is present.
     */
    public boolean inTrialMode() {
        return valbetraServices.getTrialExpiryDate() != null;
    }

    public Date getTrialExpiryDate() {
        return valbetraServices.getTrialExpiryDate();
    }

    public Integer getMaxNumClients() {
        return valbetraServices.getMaxClients();
    }

    public Integer getMaxNumUsers() {
        return valbetraServices.getMaxUsers();
    }

    /**
     * Sets the server timezone offset
     */
    public void setServerTimezoneOffset(int serverTimezoneOffset) {
        this.serverTimezoneOffset = serverTimezoneOffset;
    }

    public int getServerTimezoneOffset() {
        return serverTimezoneOffset;
    }

    /**
     * Sets valbetra services
     */
    public void setValbetraServices(ValbetraServices valbetraServices) {
        this.valbetraServices = valbetraServices;
    }

    /**
     * Set the current branch
     * 
     * @param branchKey
     */
    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    /**
     * Returns the encoded key of the current branch. If null, all branches are selected.
     */
    public String getBranchKey() {
        return this.branchKey;
    }

    /**
     * @return {@code true} if the user can only view their own specific branch
     */
    public boolean userCanViewOnlyOwnBranch() {

        // Requires the managed branches list to be non-null, because isEmpty is called on it
        // directly. A user with at least one managed branch is not limited to their own branch.
        return !userCanViewAllBranches() && user.getManagedBranches().isEmpty();
    }

    /**
     * @return {@code true} if he user can view all branches
     */
    public boolean userCanViewAllBranches() {
        // Administrators, or holders of the manage-all-branches permission.
        return (user.isAdministrator() || user.getPermissions().getCanManageAllBranches());
    }

    /**
     * @return {@code true} if the user can manage the given branch, based on the
     *         manage all branches permission, the managed branches and the assigned branch of the user.
     */
    public boolean userCanManageBranch(String branchKey) {
        // Only the manage-all-branches permission is checked here, not administrator status.
        // getUserSummariesForAllBranchesThatTheLoggedUserCanManage checks userCanViewAllBranches
        // first, and that check does cover administrators.
        boolean canManageBranch = user.getPermissions().getCanManageAllBranches();
        if (canManageBranch) {
            return true;
        }

        // A null managed-branches list is treated as no managed branches.
        for (UserManagedBranch userManagedBranch : CollectionUtils.emptyIfNull(user.getManagedBranches())) {
            if (userManagedBranch.getBranchKey().equals(branchKey)) {
                return true;
            }
        }

        // An empty or null assigned key never matches, so a user without an assigned branch gets
        // no access through assignment.
        if (!StringUtils.isEmpty(user.getAssignedBranchKey()) && user.getAssignedBranchKey()
                .equals(branchKey)) {
            return true;
        }

        return false;
    }

    /**
     * @return {@code true} if the current user is an administrator
     */
    public boolean userIsAdmin() {
        // Safe to call before log-in: a missing user counts as not an administrator.
        if (user != null) {
            return user.isAdministrator();
        }
        return false;
    }

    /**
     * Unlike userIsAdmin, this requires a logged-in user.
     */
    public boolean userHasAdminRights() {

        if (user.isAdministrator()) {
            return true;
        }

        // Any one of the admin permissions is enough.
        if (userCanEither(Permissions.ADMIN_PERMISSIONS)) {
            return true;
        }

        return false;
    }

    /**
     * Set the locked state of the system.
     */
    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * @return true if the system is in Lock Out mode
     */
    public boolean isLocked() {
        return this.isLocked;
    }

    /**
     * Sets the branch summaries
     */
    public void setBranchSummaries(List<BranchSummary> branchSummaries) {
        this.branchSummaries = branchSummaries;
    }

    public List<ExtendedGroupSummary> getGroupSummaries() {
        return groupSummaries;
    }

    public void setGroupSummaries(List<ExtendedGroupSummary> groupsSummaries) {
        this.groupSummaries = groupsSummaries;
    }

    /**
     * Will return the current branch summary (if any is selected) or all branch summaries
     */
    public List<BranchSummary> getBranchSummaries(boolean returnAllBranches) {
        // A null branch key means the all-branches view. In that view, or when all branches are
        // requested, the stored list itself is returned, so changes made by the caller change the
        // session data.
        if (branchKey == null || returnAllBranches) {
            return branchSummaries;
        }

        // go through all branches and return only the one that is currently selected
        for (BranchSummary summary : branchSummaries) {
            // The matching branch comes back as a fixed-size single-element list from
            // Arrays.asList, so callers cannot add to it. A selected key that matches no known
            // branch yields an empty list.
            if (summary.getEncodedKey()
                    .equals(branchKey)) {
                return Arrays.asList(summary);
            }
        }

        // the selected branch is not among the known branches
        return new ArrayList<>();
    }

    /**
     * Requires the branch summaries to be set.
     */
    public List<BranchSummary> getActiveBranchSummaries() {
        List<BranchSummary> activeBranches = new ArrayList<>();
        for (BranchSummary summary : branchSummaries) {
            if (summary.getBranchState() == BranchState.ACTIVE) {
                activeBranches.add(summary);
            }
        }

        return activeBranches;
    }

    /**
     * Sets the user summaries
     */
    public void setUserSummaries(List<UserSummary> userSummaries) {
        this.userSummaries = userSummaries;
    }

    /**
     * Returns the user summaries
     */
    public List<UserSummary> getUserSummaries(boolean onlyActive) {
        List<UserSummary> summaries = new ArrayList<>();

        // API-only users are excluded whatever the value of onlyActive.
        for (UserSummary summary : userSummaries) {

            // filter users with API Access Right, they obviously cannot be branch managers
            if (summary.hasOnlyApiAccessRight()) {
                continue;
            }

            if (onlyActive) {
                if (summary.getUserState()
                        .isActive()) {
                    summaries.add(summary);
                }
            } else {
                summaries.add(summary);
            }
        }

        return summaries;
    }

    /**
     * Returns the user summaries for the given branch.
     * 
     * @param branchKey the branch key
     * @param onlyActive filter for only active users
     */
    public List<UserSummary> getUserSummariesForBranch(String branchKey, boolean onlyActive) {
        // A user is kept if assigned to the branch or able to manage it. The assigned branch key
        // is compared with equals, so it must not be null. getUnassignedOfficers shows that
        // unassigned users are matched by an empty key.
        List<UserSummary> summaries = new ArrayList<UserSummary>();

        for (UserSummary summary : userSummaries) {

            // if the user is not in the branch and cannot manage it, skip them
            if (!summary.getAssignedBranchKey()
                    .equals(branchKey)
                    && !summary.canManageBranch(branchKey)) {
                continue;
            }

            // filter users with API Access Right, they obviously cannot be branch managers
            if (summary.hasOnlyApiAccessRight()) {
                continue;
            }

            if (onlyActive) {
                if (summary.getUserState()
                        .isActive()) {
                    summaries.add(summary);
                }
            } else {
                summaries.add(summary);
            }
        }

        return summaries;
    }

    /**
     * Returns all users for all the branches that logged in user can manage.<br/>
     * <b>See also</b>:
     * <ul>
     * <li>{@link SessionInfo#getUserSummariesForBranch(String, boolean)}</li>
     * <li>{@link SessionInfo#getBranchSummaries(boolean)}</li>
     * </ul>
     * 
     * @param onlyActive filter for only active users
     * @return the list of all user summaries this user can manage
     */
    public List<UserSummary> getUserSummariesForAllBranchesThatTheLoggedUserCanManage(boolean onlyActive) {
        // The LinkedHashSet drops repeats by UserSummary equality and keeps first-seen branch
        // order. A user can appear under several branches, for example assigned to branch A and
        // managing branch B. That user is listed once, in A's position.
        Set<UserSummary> summaries = new LinkedHashSet<UserSummary>();
        // All branches are scanned regardless of the branch selected in the top bar.
        for (BranchSummary branchSummary : getBranchSummaries(true)) {
            // Users who can view all branches get every branch. Other users get only the branches
            // they can manage through permission, managed branches or assignment.
            if (!userCanViewAllBranches() && !userCanManageBranch(branchSummary.getEncodedKey())) {
                continue;
            }
            summaries.addAll(getUserSummariesForBranch(branchSummary.getEncodedKey(), onlyActive));
        }

        return new ArrayList<UserSummary>(summaries);
    }

    /**
     * Returns the credit officers for the given branch.
     */
    public List<UserSummary> getCreditOfficersSummariesForBranch(String branchKey, boolean onlyActive) {
        List<UserSummary> summaries = new ArrayList<>();

        // Unlike getUserSummariesForBranch, only the assigned branch counts here; managing the
        // branch is not enough. API-only users are not filtered out in this method.
        for (UserSummary summary : userSummaries) {
            if (!summary.isCreditOfficer()) {
                continue;
            }

            // if the officer is not in the branch, skip them
            if (!summary.getAssignedBranchKey()
                    .equals(branchKey)) {
                continue;
            }

            if (onlyActive) {
                if (summary.getUserState()
                        .isActive()) {
                    summaries.add(summary);
                }
            } else {
                summaries.add(summary);
            }
        }

        return summaries;
    }

    /**
     * Gets all the groups corresponding to the given filter params.
     * 
     * @param filterSearchOptions an instance containing the various parameters to filter for
     * @return a list of {@link ExtendedGroupSummary} objects matching the filter criteria.
     */
    public List<ExtendedGroupSummary> getGroupSummaries(CommonFiltersPresenter.FilterSearchOptions filterSearchOptions) {
        List<ExtendedGroupSummary> summaries = new ArrayList<>();

        for (ExtendedGroupSummary summary : groupSummaries) {
            // Each criterion applies only when its search flag is set, and all set criteria must
            // match. If no flag is set, every group is returned. For example, a branch search for
            // B combined with a centre search for C keeps only groups assigned to both B and C.
            if ((filterSearchOptions.isBranchSearch() && !StringUtils.areEqual(filterSearchOptions.getBranchKey(),
                    summary.getAssignedBranchKey()))
                    || (filterSearchOptions.isCentreSearch() && !StringUtils.areEqual(
                            filterSearchOptions.getCentreKey(), summary.getAssignedCentreKey()))
                    || (filterSearchOptions.isCreditOfficerSearch() && !StringUtils.areEqual(
                            filterSearchOptions.getCreditOfficerKey(), summary.getAssignedUserKey()))) {
                continue;
            }

            summaries.add(summary);
        }

        return summaries;
    }

    /**
     * Get the list of credit officers that have no assigned branch
     */
    public List<UserSummary> getUnassignedOfficers(boolean onlyActive) {
        // The empty string matches officers whose assigned branch key is empty. That is how an
        // unassigned officer is represented.
        return getCreditOfficersSummariesForBranch("", onlyActive);
    }

    /**
     * Check if a credit officer is logged in with its assigned branch also selected in the top
     * header
     * 
     * @return true if a credit officer with assigned branch is logged in and has the assigned branch
     *         also selected in the top header
     */
    public boolean creditOfficerLoggedInWithAssignedBranchSelected() {
        // The null check comes first, so the all-branches view never counts as the officer's
        // branch selected. A user must be logged in.
        boolean hasItsBranchSelected = getBranchKey() != null && getBranchKey().equals(getUser().getAssignedBranchKey());
        return getUser().isCreditOfficer()
                && hasItsBranchSelected;
    }

    /**
     * Checks if the top bar is showing all branches or is branch specific.
     */
    public boolean isAllBranchesViewSelected() {
        return branchKey == null;
    }

    /**
     * Check if all branches are selected and the branch component is enabled
     */
    public boolean isBranchComponentEnabled() {
        // Both conditions must hold, so a selected branch hides the branch component even when the
        // component is enabled.
        return isAllBranchesViewSelected()
                && ValbetraUISecurity.checkComponents(new ValbetraComponent[] {ValbetraComponent.BRANCHES});
    }

    /**
     * Sets the decimal seperator to be used
     */
    public void setDecimalSeperator(GeneralSettings.DecimalSeperator decimalSeperator) {
        this.decimalSeperator = decimalSeperator;
    }

    public GeneralSettings.DecimalSeperator getDecimalSeperator() {
        return decimalSeperator;
    }

    /**
     * Sets the centre summaries of the org
     */
    public void setCentreSummaries(List<CentreSummary> centreSummaries) {
        this.centreSummaries = centreSummaries;
    }

    public List<CentreSummary> getCentreSummaries() {
        return centreSummaries;
    }

    /**
     * Searches the {@link CentreSummary}s and returns the one with the key passed in.
     * 
     * @param centreKey the key of the centre to be found
     * @return the desired centre if found, null otherwise
     */
    public CentreSummary findCentreByKey(String centreKey) {
        // Returns null when no centre has the key. The centre list must be set.
        for (CentreSummary summary : centreSummaries) {
            if (summary.getEncodedKey()
                    .equals(centreKey)) {
                return summary;
            }
        }
        return null;
    }

    /**
     * Returns only active centres for the given branch
     * 
     * @param branchKey the branch key for which to get the centres.
     * @return the list of active centres in the given branch key.
     */
    public List<CentreSummary> getActiveCentreSummariesForBranch(String branchKey) {
        return getCentreSummariesForBranch(branchKey, true);
    }

    /**
     * Returns the active and inactive centres for the given branch
     * 
     * @param branchKey the branch key for which to get the centres.
     * @return the list of all centres in the given branch key.
     */
    public List<CentreSummary> getCentreSummariesForBranch(String branchKey) {
        return getCentreSummariesForBranch(branchKey, false);
    }

    /**
     * Returns all the centres for the given branch
     * 
     * @param branchKey the branch key for which to get the centres.
     * @param returnOnlyActive return only active centres if true, or all centres if false.
     * @return the list of centres in the given branch key.
     */
    private List<CentreSummary> getCentreSummariesForBranch(String branchKey, boolean returnOnlyActive) {
        List<CentreSummary> summaries = new ArrayList<>();
        // A null or empty branch key, or centres not loaded yet, gives an empty list rather than
        // an error.
        if (branchKey == null || branchKey.isEmpty() || (centreSummaries == null)) {
            return summaries;
        }

        for (CentreSummary summary : centreSummaries) {

            // if the centre is not in the branch, skip it
            String assignedBranchKey = summary.getAssignedBranchKey();
            CentreState centreState = summary.getCentreState();

            // The centre's assigned branch key is compared with equals, so it must be non-null.
            if (assignedBranchKey.equals(branchKey)) {
                if (!returnOnlyActive) {
                    summaries.add(summary);
                } else {
                    if (centreState.isActive()) {
                        summaries.add(summary);
                    }
                }
            }
        }

        return summaries;
    }

    /**
     * Searches the {@link CentreSummary}s and returns the one with the key passed in if it's
     * inactive.
     * 
     * @param centreKey the key of the centre to be found.
     * @return the desired centre if found and inactive, null otherwise.
     */
    public CentreSummary searchDeactivatedCentre(String centreKey) {
        // Returns null when centres are not loaded or the list is empty.
        if (CollectionUtils.isNotEmpty(centreSummaries)) {
            for (CentreSummary summary : centreSummaries) {

                String encodedKey = summary.getEncodedKey();
                CentreState centreState = summary.getCentreState();

                if (encodedKey.equals(centreKey) && centreState.isInactive()) {
                    return summary;
                }
            }
        }

        return null;
    }

    /**
     * Searches for an inactive {@link BranchSummary} with the key passed in.
     * 
     * @param branchKey the desired branch's key
     * @return the desired branch, if found and inactive, null otherwise.
     */
    public BranchSummary searchDeactivatedBranch(String branchKey) {
        // Returns null both for unknown keys and for branches that are not inactive.
        BranchSummary summary = getBranchByKey(branchKey);
        if (summary != null) {
            BranchState branchState = summary.getBranchState();

            if (branchState == BranchState.INACTIVE) {
                return summary;
            }
        }

        return null;
    }

    /**
     * Flags is a data migration is in progress or not
     * 
     * @param dataMigrationInProgress
     */
    public void setDataMigrationInProgress(boolean dataMigrationInProgress) {
        this.dataMigrationInProgress = dataMigrationInProgress;
    }

    public boolean isDataMigrationInProgress() {
        return dataMigrationInProgress;
    }

    /**
     * Set the global event bus.
     * 
     * @param eventBus
     */
    public void setEventBus(SimpleEventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Return the global event bus.
     * 
     * @return the global eventbus
     */
    public SimpleEventBus getEventBus() {
        return eventBus;
    }

    /**
     * Return the global dispatcher.
     * 
     * @return the GWT-Dispatch dispatchAsync
     */
    public DispatchAsync getDispatcher() {
        return dispatcher;
    }

    /**
     * Set the dispatcher
     * 
     * @param dispatcher
     */
    public void setDispatcher(DispatchAsync dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setSandboxEnvironment(boolean sandboxEnvironment) {
        this.sandboxEnvironment = sandboxEnvironment;
    }

    public boolean isSandboxEnvironment() {
        return sandboxEnvironment;
    }

    public UserPreferences getUserPreferences() {
        return user.getPreferences();
    }

    public List<CustomPreference> getUserCustomPreferences(final CustomPreferenceViewType customPreferencesViewType) {
        return CollectionsFilter.filter(user.getPreferences()
                .getUserCustomPreferences(), new CollectionsFilter.Predicate<CustomPreference>() {

                    @Override
                    public boolean evaluate(CustomPreference item) {
                        return item.getPreferenceViewType() == customPreferencesViewType;
                    }
                });
    }

    public Dashboard getDefaultDashboard() {
        return getUserPreferences().getDefaultDashboard();
    }

    public void setDefaultDashboard(Dashboard defaultDashboard) {
        getUserPreferences().setDefaultDashboard(defaultDashboard);
    }

    /**
     * Sets the id document templates list
     */
    public void setIdDocumentTemaplates(List<IdentificationDocumentTemplate> idDocumentTemaplates) {
        this.idDocumentTemaplates = idDocumentTemaplates;
    }

    public List<IdentificationDocumentTemplate> getIdDocumentTemaplates() {
        return idDocumentTemaplates;
    }

    /**
     * Sets the object labels
     */
    public void setObjectLabels(ArrayList<ObjectLabel> objectLabels) {
        this.objectLabels = objectLabels;
    }

    /**
     * Returns the formatted object label.
     */
    public String getObjectLabelValue(ObjectLabelType type, ObjectLabelValueType valueType) {
        // The first label of the matching type is used. If no label has that type, the result is
        // an empty string. A value type not handled by the switch falls through, the loop
        // continues, and the search ends in an empty string. The labels must be set before this is
        // called.
        for (ObjectLabel objectLabel : objectLabels) {
            if (objectLabel.getType()
                    .equals(type)) {
                switch (valueType) {
                    case SINGULAR:
                        return objectLabel.getSingularValue();
                    case PLURAL:
                        return objectLabel.getPluralValue();
                }
            }
        }
        return "";
    }

    public List<ValbetraApp> getAppsFor(ExtensionLocation location) {
        List<ValbetraApp> apps = new ArrayList<>();
        // Without active apps, the result is an empty list.
        if (activeApps != null) {
            for (ValbetraApp activeApp : activeApps) {
                if (activeApp.getExtensionPoints()
                        .containsKey(location)) {
                    apps.add(activeApp);
                }
            }
        }
        return apps;
    }

    public void setActiveApps(List<ValbetraApp> activeApps) {
        this.activeApps = activeApps;
    }

    public List<ValbetraApp> getActiveApps() {
        return this.activeApps;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Sets {@link SecuritySettings}
     * 
     */
    public void setSecuritySettings(final SecuritySettings securitySettings) {
        this.securitySettings = securitySettings;
    }

    /**
     * @return {@link SecuritySettings}
     */
    public SecuritySettings getSecuritySettings() {
        return securitySettings;
    }

    /**
     * return {@link ObjectLabelFormatter}
     * 
     * @return {@link ObjectLabelFormatter}
     */
    @Override
    public ObjectLabelFormatter getObjectLabelFormatter() {
        return LabelFactory.getObjectLabelFormatter();
    }

    /**
     * sets portal domain
     * 
     * @param portalDomain
     */
    public void setPortalDomain(String portalDomain) {
        this.portalDomain = portalDomain;
    }

    public String getPortalDomain() {
        return portalDomain;
    }

    /**
     * Method for getting user preference for displaying 'On Page Help' in UI
     */
    public boolean isHelpEnabled() {
        // When there are no preferences, help defaults to shown. A user must still be set, because
        // preferences are read from the user.
        return this.getUserPreferences() == null ? true : this.getUserPreferences()
                .isHelpEnabled();
    }

    /**
     * @return the repaymentCollectionPerspective
     */
    public RepaymentsFilter.RepaymentCollectionPerspective getRepaymentCollectionPerspective() {
        return repaymentCollectionPerspective;
    }

    /**
     * @param repaymentCollectionPerspective the repaymentCollectionPerspective to set
     */
    public void setRepaymentCollectionPerspective(RepaymentsFilter.RepaymentCollectionPerspective repaymentCollectionPerspective) {
        this.repaymentCollectionPerspective = repaymentCollectionPerspective;
    }

    /**
     * @return the UUID
     */
    public String getUUID() {
        return UUID;
    }

    /**
     * @param uUID the UUID to set
     */
    public void setUUID(String uUID) {
        UUID = uUID;
    }

    /**
     * Set the foreign currencies information
     * 
     * @param nonBaseCurrencies
     */
    public void setForeignCurrenciesExchangeRates(List<CurrencyExchangeRate> nonBaseCurrencies) {
        this.foreignCurrencies = nonBaseCurrencies;
    }

    /**
     * Returns foreign currencies exchange rates
     * 
     * @return
     */
    public List<CurrencyExchangeRate> getForeignCurrenciesExchangeRates() {
        return this.foreignCurrencies;
    }

    /**
     * @return the enabledComponents
     */
    public List<ValbetraComponent> getEnabledComponents() {
        return enabledComponents;
    }

    /**
     * @param enabledComponents the enabledComponents to set
     */
    public void setEnabledComponents(List<ValbetraComponent> enabledComponents) {
        this.enabledComponents = enabledComponents;
    }

    /**
     * @return the importedReportsMap
     */
    public LinkedHashMap<DataItemType, ArrayList<ImportedReport>> getImportedReportsMap() {
        return importedReportsMap;
    }

    /**
     * @param importedReportsMap the importedReportsMap to set
     */
    public void setImportedReportsMap(LinkedHashMap<DataItemType, ArrayList<ImportedReport>> importedReportsMap) {
        this.importedReportsMap = importedReportsMap;
    }

    /**
     * Getter for custom fields set manager.
     */
    public CustomFieldSetsManager getCustomFieldSetsManager() {
        // The manager is built with the dispatcher and event bus that are set at the moment of the
        // first call, so both must be set before then. Setting either one later does not rebuild
        // the manager; call removeCustomFieldSetsManager to force a new one.
        if (customFieldSetsManager == null) {
            customFieldSetsManager = new CustomFieldSetsManager(dispatcher, eventBus);
        }
        return customFieldSetsManager;
    }

    /**
     * The next getCustomFieldSetsManager call builds a fresh manager from the current dispatcher
     * and event bus.
     */
    public void removeCustomFieldSetsManager() {
        this.customFieldSetsManager = null;
    }

    /**
     * Get the current list of {@link TransactionChannel}s.
     * 
     * @return the current list transaction channels.
     */
    public List<TransactionChannel> getTransactionChannels() {
        return transacionChannels;
    }

    /**
     * @return the list of transaction channels that are activated
     */
    public List<TransactionChannel> getActivatedTransactionChannels() {
        List<TransactionChannel> activeChannels = new ArrayList<TransactionChannel>();

        // Requires the channel list to be non-null. It starts as an empty list.
        for (TransactionChannel channel : transacionChannels) {
            if (channel.isActivated())
                activeChannels.add(channel);
        }

        return activeChannels;
    }

    /**
     * Sets the list of transaction channels.
     * 
     * @param transacionChannels the channels list to set.
     */
    public void setTransacionChannels(List<TransactionChannel> transacionChannels) {
        this.transacionChannels = transacionChannels;
    }

    /**
     * @return the default transaction channel
     */
    public TransactionChannel getDefaultTransactionChannel() {

        // With no default key set, returns null without scanning the channels.
        if (defaultTransactionChannelKey == null) {
            return null;
        }

        for (TransactionChannel channel : transacionChannels) {

            String channelKey = channel.getEncodedKey();
            // Channels without a key are skipped so the comparison cannot fail on them. If no
            // channel matches, null is returned.
            if (channelKey == null) {
                continue;
            }

            if (channelKey.equals(defaultTransactionChannelKey)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * @return the default transaction channel for tellering section.
     */
    public TransactionChannel getDefaultTelleringTransactionChannel() {
        // Currently the same channel as the general default.
        return getDefaultTransactionChannel();
    }

    /**
     * @return {@link TransactionChannel#getEncodedKey()}
     */
    public String getDefaultTransactionChannelKey() {
        return defaultTransactionChannelKey;
    }

    /**
     * @param defaultTransactionChannelKey
     *        {@link TransactionChannel#getEncodedKey()}
     */
    public void setDefaultTransactionChannelKey(String defaultTransactionChannelKey) {
        this.defaultTransactionChannelKey = defaultTransactionChannelKey;
    }

    public String getDefaultClientRoleKey() {
        return defaultClientRoleKey;
    }

    public void setDefaultClientRoleKey(String defaultClientRoleKey) {
        this.defaultClientRoleKey = defaultClientRoleKey;
    }

    public List<ClientRole> getClientRoles() {
        return clientRoles;
    }

    public void setClientRoles(List<ClientRole> clientRoles) {
        this.clientRoles = clientRoles;
    }

    public String getDefaultGroupRoleKey() {
        return defaultGroupRoleKey;
    }

    public void setDefaultGroupRoleKey(String defaultGroupRoleKey) {
        this.defaultGroupRoleKey = defaultGroupRoleKey;
    }

    public List<ClientRole> getGroupRoles() {
        return groupRoles;
    }

    public void setGroupRoles(List<ClientRole> clientRoles) {
        this.groupRoles = clientRoles;
    }

    public List<AssignmentConstraints> getAssignmentConstraints() {
        return this.assignmentConstraints;
    }

    public void setAssignmentConstraints(List<AssignmentConstraints> assignmentConstraints) {
        this.assignmentConstraints = assignmentConstraints;
    }

    public Map<TemplateType, Map<String, MessageTemplate>> getMessageTemplatesNames() {
        return messageTemplateNames;
    }

    public void setMessageTemplateNames(Map<TemplateType, Map<String, MessageTemplate>> messageTemplateNames) {
        this.messageTemplateNames = messageTemplateNames;
    }
    
    /**
     * Searches specific templates map by TemplateType and than find 
     * a template with templateKey
     * 
     * @param templateType
     * @param templateKey
     * @return {@link MessageTemplate}
     */
    public MessageTemplate searchMessageTemplate(TemplateType templateType, String templateKey) {
        // The template type must have an entry in the map, because the inner map is dereferenced
        // directly. A key missing from that inner map returns null.
        return messageTemplateNames.get(templateType)
                .get(templateKey);
    }

    /**
     * Search branch following centre key
     * 
     * @param centreKey
     * @return {@link BranchSummary}
     */
    public BranchSummary getBranchByCentreKey(final String centreKey) {
        // The centre key must belong to a known centre, because the search result is dereferenced
        // directly.
        CentreSummary centreSummary = CollectionsFilter.find(getCentreSummaries(),
                new CollectionsFilter.Predicate<CentreSummary>() {
                    public boolean evaluate(CentreSummary item) {
                        return item.getEncodedKey()
                                .equals(centreKey);
                    }
                });
        return getBranchByKey(centreSummary.getAssignedBranchKey());
    }

    /**
     * Search branch following credit officer key
     * 
     * @param officerKey
     * @return {@link BranchSummary}
     */
    public BranchSummary getBranchByOfficerKey(final String officerKey) {
        // Only active credit officers are searched, and API-only users are already excluded by
        // getUserSummaries. An unknown, inactive or non-officer key returns null.
        UserSummary userSummary = CollectionsFilter.find(getUserSummaries(true),
                new CollectionsFilter.Predicate<UserSummary>() {
                    public boolean evaluate(UserSummary item) {
                        return item.getUserEncodedKey()
                                .equals(officerKey)
                                && item.isCreditOfficer();
                    }
                });
        if (userSummary == null) {
            return null;
        }
        return getBranchByKey(userSummary.getAssignedBranchKey());
    }

    /**
     * Search branch following branch key
     * 
     * @param branchKey
     * @return {@link BranchSummary}
     */
    public BranchSummary getBranchByKey(final String branchKey) {
        // Searches every branch, not only the selected one. A key with no match gives null, which
        // callers such as searchDeactivatedBranch check for.
        BranchSummary branchSummary = CollectionsFilter.find(getBranchSummaries(true),
                new CollectionsFilter.Predicate<BranchSummary>() {

                    public boolean evaluate(BranchSummary item) {
                        return item.getEncodedKey()
                                .equals(branchKey);
                    }
                });
        return branchSummary;
    }

    /**
     * Search clientRole following client role key
     * 
     * @param clientRoleKey
     * @return {@link ClientRole}
     */
    public ClientRole getClientRole(final String clientRoleKey) {
        // Returns null if no role has the key. Every role key must be non-null.
        for (ClientRole role : clientRoles) {
            if (role.getEncodedKey()
                    .equals(clientRoleKey)) {
                return role;
            }
        }
        return null;
    }

    /**
     * Search group role following role key
     */
    public ClientRole getGrouptRole(final String clientRoleKey) {
        // Returns null if no group role has the key. Every role key must be non-null.
        for (ClientRole role : groupRoles) {
            if (role.getEncodedKey()
                    .equals(clientRoleKey)) {
                return role;
            }
        }
        return null;
    }

    /**
     * @return is email notification enabled
     */
    public boolean isEmailNotificationEnabled() {
        return isEmailNotificationEnabled;
    }

    /**
     * @param isEmailNotificationEnabled
     */
    public void setEmailNotificationEnabled(boolean isEmailNotificationEnabled) {
        this.isEmailNotificationEnabled = isEmailNotificationEnabled;
    }

    /**
     * @return is sms notifications enabled
     */
    public boolean isSMSNotificationEnabled() {
        return isSMSNotificationEnabled;
    }

    /**
     * @param isSMSNotificationEnabled
     */
    public void setSMSNotificationEnabled(boolean isSMSNotificationEnabled) {
        this.isSMSNotificationEnabled = isSMSNotificationEnabled;
    }

    /**
     * @return is web hook notification enabled
     */
    public boolean isWebHookNotificationEnabled() {
        return isWebHookNotificationEnabled;
    }

    /**
     * @param isWebHookNotificationEnabled
     */
    public void setWebHookNotificationEnabled(boolean isWebHookNotificationEnabled) {
        this.isWebHookNotificationEnabled = isWebHookNotificationEnabled;
    }

    /**
     * @return the documentsMaxSize
     */
    public long getDocumentsMaxSize() {
        return documentsMaxSize;
    }

    /**
     * @param documentsMaxSize the documentsMaxSize to set
     */
    public void setDocumentsMaxSize(long documentsMaxSize) {
        this.documentsMaxSize = documentsMaxSize;
    }

    /**
     * @return the datePattern
     */
    public String getDatePattern() {
        return this.datePattern;
    }

    /**
     * Sets the datePattern
     */
    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    /**
     * @return the dateTimePattern
     */
    public String getDateTimePattern() {
        return dateTimePattern;
    }

    /**
     * Sets the dateTimePattern
     */
    public void setDateTimePattern(String dateTimePattern) {
        this.dateTimePattern = dateTimePattern;
    }

    /**
     * @return the DateFormat instance
     */
    public DateTimeFormat getDateFormat() {
        // With no pattern set this returns null, so callers must handle a missing format.
        if (datePattern == null) {
            return null;
        }
        return DateTimeFormat.getFormat(datePattern);
    }

    /**
     * @return the DateFormat instance
     */
    public DateTimeFormat getDateTimeFormat() {
        // With no pattern set this returns null, so callers must handle a missing format.
        if (dateTimePattern == null) {
            return null;
        }
        return DateTimeFormat.getFormat(dateTimePattern);
    }

    /**
     * Getter
     * 
     * @return the organizationTimezone
     */
    public String getOrganizationTimezone() {
        return organizationTimezone;
    }

    /**
     * Setter
     * 
     * @param organizationTimezone the organizationTimezone to set
     */
    public void setOrganizationTimezone(String organizationTimezone) {
        this.organizationTimezone = organizationTimezone;
    }

    /**
     * Getter
     * 
     * @return the showTraceInFeedbackFormSumissionDialog
     */
    public boolean isShowTraceInFeedbackFormSumissionDialog() {
        return showTraceInFeedbackFormSumissionDialog;
    }

    /**
     * @param showTraceInFeedbackFormSumissionDialog the showTraceInFeedbackFormSumissionDialog to
     *        set
     */
    public void setShowTraceInFeedbackFormSumissionDialog(boolean showTraceInFeedbackFormSumissionDialog) {
        this.showTraceInFeedbackFormSumissionDialog = showTraceInFeedbackFormSumissionDialog;
    }

    /**
     * Returns the CSRF token passed on from the server.
     * 
     * @return the CSRF token
     */
    public String getCsrfToken() {
        return csrfToken;
    }

    /**
     * Stores the CSRF token.
     * 
     * @param csrfToken the CSRF token received from the server
     */
    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    /**
     * Polling interval used by the background worker in the client
     */
    public Integer getBackgroundWorkerPollingInterval() {
        return backgroundWorkerPollingInterval;
    }

    /**
     * @see {@link #getBackgroundWorkerPollingInterval()}
     */
    public void setBackgroundWorkerPollingInterval(Integer backgroundWorkerPollingInterval) {
        this.backgroundWorkerPollingInterval = backgroundWorkerPollingInterval;
    }

    public DocumentClickAction getAttachmentClickAction() {
		return this.attachmentClickAction;
	}

    /**
     * @see {@link #getAttachmentClickAction()}
     */
	public void setAttachmentClickAction(DocumentClickAction attachmentClickAction) {
		this.attachmentClickAction = attachmentClickAction;
	}
}
