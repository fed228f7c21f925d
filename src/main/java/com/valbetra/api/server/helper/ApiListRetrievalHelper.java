package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.ValbetraProperty;
import com.valbetra.core.server.util.ValbetraPropertiesUtil;
import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.organization.server.service.GetBranchesService;
import com.valbetra.organization.server.service.GetCentresService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

/**
 * A utility class that helps turn API list request filtering and paging parameters into {@link AssignmentsFilter}
 * instances and valid paging values, also validating them.
 */
@Singleton
public class ApiListRetrievalHelper {

    /**
     * Paging defaults are strings because the validated values are returned as strings. The limit
     * default and upper bound can be overridden by properties, but the offset default cannot.
     */
    public static final String DEFAULT_PAGINATION_OFFSET = "0";
    public static final String DEFAULT_PAGINATION_LIMIT = "50";
    public static final String UPPER_PAGINATION_LIMIT = "1000";

    private final UsersService usersService;
    private final GetBranchesService getBranchesService;
    private final GetCentresService getCentresService;

    /**
     * All three lookup services are injected once because this helper is a singleton.
     */
    @Inject
    public ApiListRetrievalHelper(UsersService usersService, GetBranchesService getBranchesService,
            GetCentresService getCentresService) {
        super();
        this.usersService = usersService;
        this.getBranchesService = getBranchesService;
        this.getCentresService = getCentresService;
    }

    /**
     * Acts as a filter for the data that is requested to be returned
     *
     * @param branchId The id of the branch whose entities we want to return in the response
     * @param creditOfficerUsername The credit officer assigned to the entities we want to return in the response
     * @return a filter object used in extracting info from the db
     * @throws InvalidRequestParameterException
     */
    public AssignmentsFilter getFilterForBranchAndCreditOfficer(String branchId, String creditOfficerUsername)
            throws InvalidRequestParameterException {
        // A null centre means no centre check and no centre key on the filter.
        return getAssignmentFilter(branchId, creditOfficerUsername, null);
    }
    /**
     * Acts as a filter for the data that is requested to be returned
     *
     * @param branchId The id of the branch whose entities we want to return in the response
     * @param creditOfficerUsername The credit officer assigned to the entities we want to return in the response
     * @param centreId The id of the centre, which must belong to the above branch (if any)
     * @return a filter object used in extracting info from the db
     * @throws InvalidRequestParameterException
     */
    public AssignmentsFilter getAssignmentFilter(String branchId, String creditOfficerUsername, String centreId)
            throws InvalidRequestParameterException {
        // Every argument is optional, and a null argument leaves its key unset. Lookups run in the
        // order branch, centre, user, so with several bad values the first one's code is reported.
        AssignmentsFilter filter = new AssignmentsFilter();
        Branch branch = null;
        Centre centre = null;

        if (branchId != null) {
            try {
                // Any exception here, including a NullPointerException when the lookup returns
                // null, becomes INVALID_BRANCH_ID.
                branch = getBranchesService.getBranchByIdDetached(branchId);
                filter.setBranchKey(branch.getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_BRANCH_ID);
            }
        }

        if (centreId != null) {
            try {
                centre = getCentresService.getCentreDetached(centreId, false);
                filter.setCentreKey(centre.getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_CENTRE_ID);
            }
        }
        // This runs only after both lookups succeed, so an unknown id is reported before any
        // mismatch. The check applies only when both a branch and a centre were given.
        if(branch != null && centre != null && !centre.getAssignedBranchKey().equals(branch.getEncodedKey()) ) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_CENTRE_WITH_BRANCH);
        }

        if (creditOfficerUsername != null) {
            try {
                filter.setUserKey(usersService.getUserByUserNameDetached(creditOfficerUsername).getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_USER_NAME);
            }
        }

        return filter;
    }

    /**
     * Acts as a filter for the data that is requested to be returned
     *
     * @param branchId The id of the branch whose entities we want to return in the response
     * @return a filter object used in extracting info from the db
     * @throws InvalidRequestParameterException
     */
    public AssignmentsFilter getFilterForBranch(String branchId) throws InvalidRequestParameterException {
        // This delegates with no credit officer, so no user key is set.
        return getFilterForBranchAndCreditOfficer(branchId, null);
    }

    /**
     * Returns a valid offset paging parameter by analyzing a potentially incorrect offset input
     *
     * @param offset the value recieved by the api endpoint
     * @return the corresponding valid value to be used in the search
     * @throws InvalidRequestParameterException if the provided offset does not have an acceptable value
     */
    public String getValidOffsetValue(String offset) throws InvalidRequestParameterException {
        // A missing offset means start from the first record.
        if (offset == null) {
            return DEFAULT_PAGINATION_OFFSET;
        }

        Integer offsetValue;
        try {
            // Empty, non-numeric or out-of-int-range text all land in the catch. parseInt accepts
            // a leading sign and zeros, so "+007" becomes "7".
            offsetValue = Integer.parseInt(offset);
        } catch (Exception e) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_PAGINATION_OFFSET_VALUE);
        }

        // Zero is a valid offset. Only negatives are out of bounds.
        if (offsetValue < 0) {
            throw new InvalidRequestParameterException(ReturnCode.OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE);
        }

        // The reparsed value is returned, not the raw input, so callers get a normalized number.
        return offsetValue.toString();
    }

    /**
     * Returns a valid paging parameter by analyzing a potentially incorrect limit input
     *
     * @param limit the value recieved by the api endpoint
     * @return the corresponding valid value to be used in the search
     * @throws InvalidRequestParameterException if the provided limit does not have an acceptable value
     */
    public String getValidLimitValue(String limit) throws InvalidRequestParameterException {
        if (limit == null) {
            // The default comes straight from the property or "50" and is not checked against the
            // upper bound.
            return getDefaultPaginationLimitValue();
        }

        Integer limitValue;
        try {
            limitValue = Integer.parseInt(limit);
        } catch (Exception e) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_PAGINATION_LIMIT_VALUE);
        }

        // Zero is accepted. With the built-in bound, "1000" passes and "1001" fails. The bound is
        // read from the property on every call.
        if (limitValue < 0 || limitValue > Integer.valueOf(getUpperPaginationLimitValue())) {
            throw new InvalidRequestParameterException(ReturnCode.OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE);
        }

        return limitValue.toString();
    }

    /**
     * Overrideable value for default paging limit to be used in the search
     *
     * @return {@link String} representation of the default limit parameter
     */
    private String getDefaultPaginationLimitValue() {
        return ValbetraPropertiesUtil.getPropertyOrDefault(ValbetraProperty.API_PAGINATION_DEFAULT,
                DEFAULT_PAGINATION_LIMIT);
    }

    /**
     * Overrideable value for upper paging limit to be used in the search
     *
     * @return {@link String} representation of the upper limit parameter
     */
    private String getUpperPaginationLimitValue() {
        return ValbetraPropertiesUtil.getPropertyOrDefault(ValbetraProperty.API_PAGINATION_MAX, UPPER_PAGINATION_LIMIT);
    }

    /**
     * Same validation as getValidLimitValue, returned as an int.
     */
    public int getValidLimitIntValue(String limit) throws InvalidRequestParameterException {
        String validLimit = getValidLimitValue(limit);
        return Integer.parseInt(validLimit);
    }

    /**
     * Same validation as getValidOffsetValue, returned as an int.
     */
    public int getValidOffsetIntValue(String offset) throws InvalidRequestParameterException {
        String validOffeset = getValidOffsetValue(offset);
        return Integer.parseInt(validOffeset);
    }
}
