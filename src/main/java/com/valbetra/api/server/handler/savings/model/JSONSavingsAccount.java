/*
 * Wraps a SavingsAccount together with the custom field values sent or returned with it, and turns
 * a JSON object into a SavingsAccount. The wrapper's key is always the wrapped account's key, so
 * the account must be non-null before getEncodedKey is called. The nested deserializer parses its
 * input with a separate Gson instance that knows how to read dates, decimals, integers and the
 * listed account enums.
 */
package com.valbetra.api.server.handler.savings.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.api.server.helper.json.DateDTOJsonDeserializer;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.helper.json.JSONIntegerDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsType;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class JSONSavingsAccount implements IsJSONObject {

    private SavingsAccount savingsAccount;
    /**
     * Not set by the constructor, so this stays null until setCustomInformation is called.
     */
    private List<CustomFieldValue> customInformation;

    public JSONSavingsAccount(SavingsAccount savingsAccount) {
        this.savingsAccount = savingsAccount;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    public void setSavingsAccount(SavingsAccount savingsAccount) {
        this.savingsAccount = savingsAccount;
    }

    public SavingsAccount getSavingsAccount() {
        return savingsAccount;
    }

    @Override
    public String getEncodedKey() {
        // Delegates to the wrapped account; a null account makes this throw NullPointerException.
        return savingsAccount.getEncodedKey();
    }

    /**
     * Maps one JSON object to a SavingsAccount; the JsonDeserializationContext passed in is not
     * used for any field.
     */
    public static class SavingsAccountJsonDeserializer implements JsonDeserializer<SavingsAccount> {

        @Override
        public SavingsAccount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject throws IllegalStateException when the element is an array, a
            // primitive or JSON null.
            JsonObject jsonObject = json.getAsJsonObject();

            // A fresh builder on each call means only the adapters registered below apply to
            // nested fields. Because this deserializer is not registered on it, the inner fromJson
            // uses Gson's reflective reading of SavingsAccount instead of calling back into this
            // method.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            gsonBuilder.registerTypeAdapter(Integer.class, new JSONIntegerDeserializer());
            gsonBuilder.registerTypeAdapter(AccountHolderType.class, new EnumJsonDeserializer(AccountHolderType.class));
            gsonBuilder.registerTypeAdapter(DateDTO.class, new DateDTOJsonDeserializer());

            // Each listed enum field gets its own EnumJsonDeserializer bound to that enum class;
            // an enum type left off this list is read by Gson's default enum handling.
            gsonBuilder.registerTypeAdapter(SavingsType.class, new EnumJsonDeserializer(SavingsType.class));
            gsonBuilder.registerTypeAdapter(InterestRateSource.class, new EnumJsonDeserializer(InterestRateSource.class));
            gsonBuilder.registerTypeAdapter(InterestPaymentPoint.class, new EnumJsonDeserializer(InterestPaymentPoint.class));
            gsonBuilder.registerTypeAdapter(InterestRateReviewUnit.class, new EnumJsonDeserializer(InterestRateReviewUnit.class));
            gsonBuilder.registerTypeAdapter(AccountState.class, new EnumJsonDeserializer(AccountState.class));
            gsonBuilder.registerTypeAdapter(InterestChargeFrequencyMethod.class,
                    new EnumJsonDeserializer(InterestChargeFrequencyMethod.class));

            // Fields absent from the JSON keep whatever value a newly built SavingsAccount gives
            // them.
            SavingsAccount savingsAccount = gsonBuilder.create().fromJson(jsonObject, SavingsAccount.class);

            return savingsAccount;
        }
    }

}
