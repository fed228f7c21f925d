package com.valbetra.api.server.handler.loan.deserializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.handler.guarantees.model.JSONGuarantees;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.helper.json.JSONIntegerDeserializer;
import com.valbetra.loans.shared.model.LoanAccount;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Json deserializer for loan accounts sent to the API: dates, amounts and integers are read by the API's
 * deserializers, and the values of the enum fields of {@link LoanAccount} by {@link EnumJsonDeserializer}, so that an
 * invalid value is refused with an InvalidRequestParameterException as the cause of the JsonParseException.
 */
@Singleton
public class LoanAccountJsonDeserializer implements JsonDeserializer<LoanAccount> {

    @Inject
    public LoanAccountJsonDeserializer() {
    }

    @Override
    public LoanAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
        gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
        gsonBuilder.registerTypeAdapter(Integer.class, new JSONIntegerDeserializer());
        gsonBuilder.registerTypeAdapter(Guaranty.class, new JSONGuarantees.GuarantyJsonDeserializer());
        EnumJsonDeserializer.registerForEnumFields(gsonBuilder, LoanAccount.class);

        return gsonBuilder.create().fromJson(jsonObject, LoanAccount.class);
    }
}
