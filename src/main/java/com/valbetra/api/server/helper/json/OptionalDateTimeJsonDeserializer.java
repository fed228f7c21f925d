package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.ApiParamUtils;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Deserializes a date time string into a {@link Date}, returning null when no date time is
 * obtained from it.
 */
public class OptionalDateTimeJsonDeserializer implements JsonDeserializer<Date>
{
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // Only a primitive value is expected here; an object element makes getAsString throw.
        String dateJSON = json.getAsString();
        DateTime dateTime = ApiParamUtils.getDateTime(dateJSON);
        // Text that yields no date time becomes null rather than an error.
        if (dateTime != null)
        {
            return dateTime.toDate();
        }
        return null;
    }

}
