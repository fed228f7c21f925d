/*
 * Parses a JSON string into a Date. With no formats given it uses ApiParamUtils.getDateTime;
 * otherwise it tries the constructor's Joda-Time patterns in order and keeps the first that
 * parses. A string that isNullDate accepts yields null. Any other string that does not parse
 * raises a JsonParseException wrapping an INVALID_DATE error that names the input.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.ApiParamUtils;
import com.valbetra.api.server.helper.ErrorSourceMessages;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Json deserializator for dates and times.
 *  
 */
public class DateTimeJsonDeserializer implements JsonDeserializer<Date> {

    /**
     * The accepted formats, tried in order; none means the formats of {@link ApiParamUtils#getDateTime(String)}
     */
    private final String[] formats;

    public DateTimeJsonDeserializer(String... formats) {
        this.formats = formats;
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        String dateJSON = json.getAsString();
        if (JsonUtils.isNullDate(dateJSON)) {
            return null;
        }
        // An empty varargs call to the constructor selects ApiParamUtils; any pattern given
        // replaces it completely.
        DateTime dateTime = formats.length == 0 ? ApiParamUtils.getDateTime(dateJSON) : parse(dateJSON);
        if (dateTime == null) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(
                    ReturnCode.INVALID_DATE, ErrorSourceMessages.isInvalid(dateJSON));
            throw new JsonParseException(invalidDateException);
        } else {
            return dateTime.toDate();
        }
    }

    private DateTime parse(String dateJSON) {
        for (String format : formats) {
            try {
                // parseDateTime throws IllegalArgumentException when the text does not match the
                // pattern, and forPattern throws it for a bad pattern; both cases move on to the
                // next pattern. withOffsetParsed keeps the offset read from the text, and toDate
                // gives the same instant either way.
                return DateTimeFormat.forPattern(format).withOffsetParsed().parseDateTime(dateJSON);
            } catch (IllegalArgumentException e) {
                // try the next format
            }
        }
        // Null when no pattern matches, which deserialize turns into the INVALID_DATE error.
        return null;
    }
}
