package com.valbetra.api.server.helper;

import com.google.gson.JsonObject;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.HasId;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ApiParamUtils {

    /**
     * Names are matched case-insensitively by a linear scan, and only the first value of a
     * repeated parameter is returned. If keys differ only by case, map iteration order decides
     * which one wins.
     */
    public static String get(String param, Map<String, String[]> params) {
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase(param)) {
                return params.get(key)[0];
            }
        }
        return null;
    }

    public static Boolean getAsBoolean(String param, Map<String, String[]> params) {
        String value = get(param, params);
        // Boolean.valueOf gives false for null or any text other than "true" in any case, and
        // never returns null.
        return Boolean.valueOf(value);
    }

    public static void remove(String param, Map<String, String[]> params) {
        // The iterator's remove is used so entries can be deleted during the scan. Every case
        // variant of the name is removed.
        for (Iterator<java.util.Map.Entry<String, String[]>> it = params.entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry<String, String[]> entry = it.next();
            if (entry.getKey().equalsIgnoreCase(param)) {
                it.remove();
            }
        }
    }

    /**
     * Verifies if all params are not null or empty String value
     * 
     * @param params the parameters that need to be checked
     * @return true if all params are not null or empty String value, false otherwise
     */
    public static boolean verifyAllParams(String... params) {
        // An empty argument list counts as all present.
        for (String param : params) {
            if (StringUtils.isEmpty(param)) {
                return false;
            }
        }

        return true;
    }

    /**
     * This stops at the first missing name, so the order of paramNames decides which one is
     * reported.
     */
    public static ApiHandlerResponse validateParams(Map<String, String[]> params, String... paramNames) {
        for (String param : paramNames) {
            if (StringUtils.isEmpty(get(param, params))) {
                return ApiHandlerResponseImpl.requiredParameter(param);
            }
        }
        return ApiHandlerResponseImpl.successResponse();
    }

    public static boolean isEmpty(Map<String, String[]> params) {
        if (params == null || params.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Verifies if any of the parameters are not null or not an empty String value
     * 
     * @param params the parameters that need to be checked
     * @return true if at least one of the parameters is not null or not an empty String value, false otherwise
     */
    public static boolean verifyAnyParams(String... params) {
        int paramsFound = 0;
        for (String param : params) {
            // Whitespace-only values count as absent here.
            if (param != null && !param.trim().isEmpty()) {
                paramsFound++;
            }
        }

        return paramsFound > 0;
    }

    /**
     * Parses a string into a dateTime object and strips the time information off
     *
     * @param dateString the string to be parsed
     * @return a {@link DateTime} instance or null if the provided string coulnd not be parsed
     */
    public static DateTime getDate(String dateString) {

        DateTime date = formatDate(dateString, "yyyy-MM-dd");

        return date;
    }

    /**
     * Parses a string into a dateTime object
     *
     * @param dateString the string to be parsed
     * @return a {@link DateTime} instance or null if the provided string coulnd not be parsed
     */
    public static DateTime getDateTime(String dateString) {

        // Joda parseDateTime must consume the whole string, so one input matches at most one
        // pattern. Values with an offset are converted to UTC, while the other two patterns keep
        // the clock time and drop the zone.
        DateTime date = formatDateWithoutRemovingTimezone(dateString, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (date != null)
            date = DateUtils.toUtc(date);

        if (date == null) {
            date = formatDate(dateString, "yyyy-MM-dd'T'HH:mm:ss");
        }
        if (date == null) {
            date = formatDate(dateString, "yyyy-MM-dd");
        }

        return date;
    }

    private static DateTime formatDate(String dateString, String format) {
        // Null or empty input returns null without parsing.
        if (dateString == null || dateString.isEmpty()) {
            return null;
        }

        try {
            DateTime date = formatDateWithoutRemovingTimezone(dateString, format);
            // Any exception, whether from parsing or from stripping the zone, falls through to
            // null.
            return DateUtils.stripTimeZone(date);
        } catch (Exception e) {
            // just ignore until we go through all formats then return null
        }
        return null;
    }

    private static DateTime formatDateWithoutRemovingTimezone(String dateString, String format) {
        if (dateString == null || dateString.isEmpty()) {
            return null;
        }

        try {
            DateTimeFormatter parser = DateTimeFormat.forPattern(format);
            // withOffsetParsed keeps the offset read from the text as the result's zone instead of
            // converting to the default zone.
            DateTime date = parser.withOffsetParsed().parseDateTime(dateString);
            return date;
        } catch (Exception e) {
            // just ignore until we go through all formats then return null
        }
        return null;
    }

    /**
     * Normal getParameter methods with null value when given field is not found We want to return a
     * {@link ReturnCode#INVALID_FULL_DETAILS} error when value is present but wrong
     *
     * @param params the parameter map
     * @return {@link ReturnCode#SUCCESS} if paramter valid or not present {@link ReturnCode#INVALID_FULL_DETAILS} if
     *         finds full details parameter but value is invalid
     */
    public static ReturnCode validateLoadFullDetailsParam(Map<String, String[]> params) {
        String fullDetails = get("fullDetails", params);
        if (fullDetails != null) {
            // Only "true" or "false", in any case, are accepted. An absent parameter is a success.
            if (!fullDetails.equalsIgnoreCase("true") && !fullDetails.equalsIgnoreCase("false")) {
                return ReturnCode.INVALID_FULL_DETAILS;
            }
        }
        return ReturnCode.SUCCESS;
    }

    /**
     * Go through some common amount validations and return a valid code on how current amount string value failed
     */
    public static ReturnCode validateMoneyAmount(String amount) {

        // A missing amount gets a different code than a blank one.
        if (amount == null) {
            return ReturnCode.INVALID_PARAMETERS;
        }

        if (amount.trim().length() == 0) {
            return ReturnCode.INVALID_AMOUNT;
        }

        try {
            Money amountMoney = Money.from(amount);

            // Zero and negative amounts are rejected.
            if (amountMoney == null || amountMoney.isNegativeOrZero()) {
                return ReturnCode.INVALID_AMOUNT;
            }
        } catch (Exception ex) {
            return ReturnCode.INVALID_AMOUNT;
        }

        return ReturnCode.SUCCESS;
    }

    public static boolean isJSONParam(Map<String, String[]> params) {
        // This is an exact-case key lookup, unlike get. Presence alone counts, even with an empty
        // value.
        if (params.get("json") == null) {
            return false;
        }

        return true;
    }

    public static boolean validateIdAndEncodedKeyMatch(HasId objectFromJSON, HasId objectFromDataBase) {
        // An encoded key is compared whenever one is given, even if empty. An id is compared only
        // when non-empty, so a JSON object with neither always matches.
        if (objectFromJSON.getEncodedKey() != null
                && !objectFromJSON.getEncodedKey().equals(objectFromDataBase.getEncodedKey())) {
            return false;
        }

        if (objectFromJSON.getId() != null && !objectFromJSON.getId().isEmpty()) {
            if (!objectFromJSON.getId().equals(objectFromDataBase.getId())) {
                return false;
            }
        }

        return true;

    }

    public static boolean validateDate(String date) {
        DateTime dateTime = getDate(date);
        if (dateTime != null) {
            // Only the date part is parsed, and the range rule itself lives in DateUtils.
            return DateUtils.isDateInRange(dateTime);
        } else {
            return false;
        }
    }

    public static boolean validateDate(Date date) {
        // Time of day is dropped before validation.
        String formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        return validateDate(formattedDate);
    }

    /**
     * Checks if encoded key and id fields from JSON are populated
     *
     * @param encodedKey is the encoded key from JSON
     * @param identifier is the Id from JSON
     * @return true if it's a creation request , false if it's update request
     */
    public static boolean isNewEntity(String encodedKey, String identifier) {
        // This is a creation only when both are blank. Either value being present makes it an
        // update.
        if (StringUtils.isBlank(encodedKey) && StringUtils.isBlank(identifier)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean validateInt(String number) {
        try {
            // A null or out-of-int-range value throws here and yields false.
            Integer.parseInt(number);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The map must be mutable. Every entry is moved into the JSON object using its first value, so
     * afterwards the map holds only the "json" entry.
     */
    public static void convertTokensToJsonObject(Map<String, String[]> params) {
        JsonObject jsonObject = new JsonObject();
        Iterator<Map.Entry<String, String[]>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String[]> entry = iterator.next();
            jsonObject.addProperty(entry.getKey(), get(entry.getKey(), params));
            iterator.remove();
        }

        for (String key : params.keySet()) {
            jsonObject.addProperty(key, get(key, params));
        }

        params.put("json", new String[] { jsonObject.toString() });
    }

    public static ReturnCode validateDecimalAmount(String amountString) {
        if (StringUtils.isBlank(amountString)) {
            return ReturnCode.INVALID_AMOUNT;
        }
        try {
            // BigDecimal accepts exponent forms such as "1E+3". Zero and negatives pass, unlike
            // validateMoneyAmount.
            new BigDecimal(amountString);
        } catch (Exception ex) {
            return ReturnCode.INVALID_AMOUNT;
        }

        return ReturnCode.SUCCESS;

    }

    public static BigDecimal getDecimalAmount(String amountString) {
        // This throws on invalid or null input, so callers should run validateDecimalAmount first.
        return new BigDecimal(amountString);
    }

}
