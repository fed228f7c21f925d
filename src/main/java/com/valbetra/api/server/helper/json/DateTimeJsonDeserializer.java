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

/**
 * Json deserializator for dates and times.
 *  
 */
public class DateTimeJsonDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        String dateJSON = json.getAsString();
        if (JsonUtils.isNullDate(dateJSON)) {
            return null;
        }
        DateTime dateTime = ApiParamUtils.getDateTime(dateJSON);
        if (dateTime == null) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(
                    ReturnCode.INVALID_DATE, ErrorSourceMessages.isInvalid(dateJSON));
            throw new JsonParseException(invalidDateException);
        } else {
            return dateTime.toDate();
        }
    }
}
