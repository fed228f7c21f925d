package com.valbetra.api.server.handler.loan.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.handler.loan.deserializer.LoanAccountJsonDeserializer;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.RescheduleLoanParameters;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Gson deserializer for reschedule and restructure requests, kept as one instance per Guice
 * injector. It parses the whole JSON object with a Gson of its own, where reschedule types go
 * through the enum deserializer, dates through the date-time deserializer and loan accounts
 * through the injected LoanAccountJsonDeserializer. The action, restructure details and loan
 * account therefore all land in one JSONRestructureEntity.
 */
@Singleton
public class RescheduleEntityJsonDeserializer implements JsonDeserializer<JSONRestructureEntity> {

    private final LoanAccountJsonDeserializer loanAccountJsonDeserializer;

    @Inject
    public RescheduleEntityJsonDeserializer(
            LoanAccountJsonDeserializer loanAccountJsonDeserializer) {
        this.loanAccountJsonDeserializer = loanAccountJsonDeserializer;
    }

        @Override
        public JSONRestructureEntity deserialize(final JsonElement json, final Type arg1,
                final JsonDeserializationContext arg2) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(RescheduleLoanParameters.RescheduleType.class,
                    new EnumJsonDeserializer<>(RescheduleLoanParameters.RescheduleType.class));
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            // Gson also reads the fields inherited from JSONLoanAccount, so the nested loanAccount
            // object goes to the injected deserializer. No BigDecimal adapter is registered here,
            // so the write-off and top-up amounts use Gson's built-in number handling.
            gsonBuilder.registerTypeAdapter(LoanAccount.class, loanAccountJsonDeserializer);
            JSONRestructureEntity entity =
                    gsonBuilder.create().fromJson(jsonObject, JSONRestructureEntity.class);

            return entity;
        }
}
