package com.valbetra.api.server.helper;

import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.exception.MissingRequiredCustomFieldValue;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

/**
 * Maps the exceptions that the built API helpers catch (permission rules, custom field values, request parameters) to
 * their API error responses, as CommonApiErrorsHelper maps them. CommonApiErrorsHelper itself is left out of
 * the build (it needs ~140 exception classes of its own); its mappings for these exceptions are repeated here.
 */
public class ApiErrorResponseHelper {

    private ApiErrorResponseHelper() {}

    /**
     * @param exception the exception caught
     * @return proper error response based on the {@link Exception} passed in
     */
    public static ApiHandlerResponseImpl getErrorResponse(Exception exception) {
        if (exception instanceof NotAuthorizedException) {
            if (!StringUtils.isEmpty(exception.getMessage())) {
                return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse(exception.getMessage());
            }
            return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse();
        } else if (exception instanceof InvalidCustomFieldValueException) {
            return getErrorCode((InvalidCustomFieldValueException) exception);
        } else if (exception instanceof InvalidDependentCustomFieldValueException) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DEPENDENT_CUSTOM_FIELD_VALUE,
                    ((InvalidDependentCustomFieldValueException) exception).getCustomFieldId());
        } else if (exception instanceof DependentCustomFieldRequiredException) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.DEPENDENT_CUSTOM_FIELD_VALUE_REQUIRED,
                    ((DependentCustomFieldRequiredException) exception).getCustomFieldId());
        } else if (exception instanceof InvalidRequestParameterException) {
            InvalidRequestParameterException e = (InvalidRequestParameterException) exception;
            return ApiHandlerResponseImpl.badRequest(e.getReturnCode(), e.getErrorSource());
        } else if (exception instanceof InvalidCustomFieldException) {
            return getErrorCode((InvalidCustomFieldException) exception);
        } else if (exception instanceof MissingRequiredCustomFieldValue) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING,
                    ((MissingRequiredCustomFieldValue) exception).getCustomFieldId());
        } else if (exception instanceof InvalidClientStateException) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CLIENT_STATE);
        } else if (exception instanceof MissingCustomFieldEditRightsException) {
            return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse(
                    ((MissingCustomFieldEditRightsException) exception).getCustomFieldId());
        } else if (exception instanceof ObjectNotFoundException) {
            return ApiHandlerResponseImpl.notFound(ReturnCode.OBJECT_NOT_FOUND);
        } else {
            return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidCustomFieldValueException exception) {
        switch (exception.getReason()) {
            case MAX_LENGHT_EXCEEDED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MAX_CUSTOM_FIELD_VALUE_LENGTH_EXCEEDED,
                        exception.getCustomFieldId());
            case INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, exception.getCustomFieldId());
            case CUSTOM_FIELD_DEACTIVATED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_DEACTIVATED,
                        exception.getCustomFieldId());
            case INCONSISTENT_WITH_SET_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_VALUE_WITH_SET_TYPE,
                        exception.getCustomFieldId());
            case GROUP_INDEXES_NOT_CONSECUTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GROUPED_INDEXES_NOT_CONSECUTIVE,
                        exception.getCustomFieldId());
            case TO_MANY_VALUES_FOR_SAME_GROUPED_CUSTOM_FIELD:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.TO_MANY_VALUES_FOR_SAME_GROUPED_CUSTOM_FIELD, exception.getCustomFieldId());
            case INVALID_LINKED_ENTITY_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY,
                        exception.getCustomFieldId());
            case INVALID_FORMAT:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.INCONSISTENT_CUSTOM_FIELD_VALUE_WITH_PATTERN, exception.getCustomFieldId());
            case CUSTOM_FIELD_REQUIRED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING,
                        exception.getCustomFieldId());
            case DUPLICATE_CUSTOM_FIELD_VALUES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_CUSTOM_FIELD_VALUES,
                        exception.getCustomFieldId());
            case DUPLICATE_UNIQUE_VALUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_UNIQUE_VALUE,
                        exception.getCustomFieldId());
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidCustomFieldException e) {
        switch (e.getReason()) {
            case ID_NOT_UNIQUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            case NAME_NOT_UNIQUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_NAME_NOT_UNIQUE,
                        e.getCustomFieldId());
            case ID_TOO_LONG:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID, e.getCustomFieldId());
            case CUSTOM_FIELD_USAGE_CHANGE_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_USAGE_CHANGE_NOT_ALLOWED,
                        e.getCustomFieldId());
            case DATATYPE_OR_TYPE_CHANGED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATATYPE_OR_TYPE_CHANGED,
                        e.getCustomFieldId());
            case DUPLICATE_CUSTOM_FIELD_SELECTION_VALUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_CUSTOM_FIELD_VALUES, e.getCustomFieldId());
            case CUSTOM_FIELD_SET_NULL:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_SET_NULL, e.getCustomFieldId());
            case CUSTOM_FIELD_SET_CHANGE_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_SET_CHANGE_NOT_ALLOWED,
                        e.getCustomFieldId());
            case INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ENTITY_KEY,
                        e.getCustomFieldId());
            case INVALID_FORMAT_FOR_ID:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }
}
