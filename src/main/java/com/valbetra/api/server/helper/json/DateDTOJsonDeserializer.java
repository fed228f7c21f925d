/*
 * Builds a DateDTO from a JSON object that holds dayOfMonth and monthOfYear members and an
 * optional year member.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.core.shared.model.DateDTO;

import java.lang.reflect.Type;

public class DateDTOJsonDeserializer implements JsonDeserializer<DateDTO> {

    private static final String DAY_OF_MONTH_STRING_VALUE = "dayOfMonth"; //$NON-NLS-1$
    private static final String MONTH_OF_YEAR_STRING_VALUE = "monthOfYear"; //$NON-NLS-1$
    private static final String YEAR_STRING_VALUE = "year"; //$NON-NLS-1$

    @Override
    public DateDTO deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {

        // If the day or month member is missing, get returns null and getAsInt throws
        // NullPointerException, so both members must be present.
        JsonObject jsonObject = json.getAsJsonObject();

        // DAY OF MONTH is a mandatory attribute
        int dayOfMonth = jsonObject.get(DAY_OF_MONTH_STRING_VALUE).getAsInt();
        // MONTH OF YEAR is a mandatory attribute
        int monthOfYear = jsonObject.get(MONTH_OF_YEAR_STRING_VALUE).getAsInt();
        // YEAR is an optional attribute
        int year = 0;
        // Without a year member the DTO gets 0: {"dayOfMonth":5,"monthOfYear":3} yields year 0,
        // month 3, day 5.
        if (jsonObject.get(YEAR_STRING_VALUE) != null) {
            year = jsonObject.get(YEAR_STRING_VALUE).getAsInt();
        }

        // The constructor takes year, month and day, the reverse of the order they are read in
        // above; no range check is made here, so a month of 13 passes through.
        return new DateDTO(year, monthOfYear, dayOfMonth);
    }
}
