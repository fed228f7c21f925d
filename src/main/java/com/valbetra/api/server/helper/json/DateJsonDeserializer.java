/*
 * Parses a JSON string into a Date at midnight using the format given at construction. Any failure
 * is turned into a JsonParseException that wraps an INVALID_DATE request error.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.model.DateDTO;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Json deserializator for dates having a custom format date.
 *  
 */
public class DateJsonDeserializer implements JsonDeserializer<Date> {

    private String dateTimeFormat;


    public DateJsonDeserializer(String dateTimeFormat) {
        this.dateTimeFormat = dateTimeFormat;
    }


    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            String dateJSON = json.getAsString();
            // Strings that JsonUtils.isNullDate treats as null dates give a null Date rather than
            // an error.
            if (JsonUtils.isNullDate(dateJSON)) {
                return null;
            }
            // Only the year, month and day taken into the DateDTO survive, so any time of day that
            // the format reads is dropped and the result is midnight of that day.
            DateDTO date = DateUtils.getDateDTO(dateJSON, dateTimeFormat);
            return DateUtils.toDateMidnight(date).toDate();
        } catch (Exception e) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(
                    ReturnCode.INVALID_DATE);
            throw new JsonParseException(invalidDateException);
        }
    }
}
