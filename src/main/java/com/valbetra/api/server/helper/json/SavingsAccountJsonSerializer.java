/*
 * Serializes a SavingsAccount by first letting a Gson built for its runtime class produce the
 * default object, then adding or overwriting members from the account's getters. The currency code
 * is resolved through the injected currency service into a full currency object. The interest and
 * overdraft interest members are written only when the account reports that it has those settings.
 * Each added value is converted with JsonUtils using the same inherited Gson factory, so it is
 * built the same way as the rest of the tree.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.service.GetCurrencyService;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;

/**
 * Custom json serializer for {@link SavingsAccount} class
 */
@Singleton
public class SavingsAccountJsonSerializer extends BaseJsonSerializer<SavingsAccount> {

    /**
     * Injected lookup that turns the account's currency code into the currency object written
     * under the currency member.
     */
    private final GetCurrencyService getCurrencyService;

    private static final String CURRENCY_FIELD = "currency";
    private static final String INTEREST_RATE_FIELD = "interestRate";
    private static final String INTEREST_CHARGE_FREQUENCY_FIELD = "interestChargeFrequency";
    private static final String INTEREST_CHARGE_FREQUENCY_COUNT_FIELD = "interestChargeFrequencyCount";

    private static final String OVERDRAFT_INTEREST_RATE_FIELD = "overdraftInterestRate";
    private static final String OVERDRAFT_INTEREST_SPREAD_FIELD = "overdraftInterestSpread";
    private static final String OVERDRAFT_INTEREST_RATE_SOURCE_FIELD = "overdraftInterestRateSource";
    private static final String OVERDRAFT_INTEREST_CHARGE_FREQUENCY_FIELD = "overdraftInterestChargeFrequency";
    private static final String OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT_FIELD = "overdraftInterestChargeFrequencyCount";
    private static final String OVERDRAFT_INTEREST_RATE_REVIEW_UNIT_FIELD = "overdraftInterestRateReviewUnit";
    private static final String OVERDRAFT_INTEREST_RATE_REVIEW_COUNT_FIELD = "overdraftInterestRateReviewCount";

    @Inject
    public SavingsAccountJsonSerializer(GetCurrencyService getCurrencyService) {

        this.getCurrencyService = getCurrencyService;
    }

    @Override
    public JsonElement serialize(SavingsAccount account, Type type, JsonSerializationContext context) {

        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(account.getClass());
        Gson gson = gsonBuilder.create();

        JsonElement defaultJsonElement = gson.toJsonTree(account);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        // An empty code skips the lookup and leaves the default tree as produced; otherwise the
        // resolved currency is written under currency, replacing any member of that name.
        if (!StringUtils.isEmpty(account.getCurrencyCode())) {
            Currency currency = getCurrencyService.getCurrency(account.getCurrencyCode());
            addField(defaultJsonObject, CURRENCY_FIELD, JsonUtils.toJson(currency, getGsonBuildFactory()));
        }

        // Interest members are written only for accounts that report interest settings, so
        // accounts without them keep the default tree's members unchanged.
        if (account.hasInterestSettings()) {
            addField(defaultJsonObject, INTEREST_RATE_FIELD, account.getInterestRate());
            addField(defaultJsonObject, INTEREST_CHARGE_FREQUENCY_FIELD, account.getInterestChargeFrequency());
            addField(defaultJsonObject, INTEREST_CHARGE_FREQUENCY_COUNT_FIELD, account.getInterestChargeFrequencyCount());
        }

        // The seven overdraft members follow the same rule, gated on the overdraft interest
        // settings instead.
        if (account.hasOverdraftInterestSettings()) {
            addField(defaultJsonObject, OVERDRAFT_INTEREST_RATE_FIELD, account.getOverdraftInterestRate());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_SPREAD_FIELD, account.getOverdraftInterestSpread());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_RATE_SOURCE_FIELD, account.getOverdraftInterestRateSource());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_CHARGE_FREQUENCY_FIELD, account.getOverdraftInterestChargeFrequency());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT_FIELD, account.getOverdraftInterestChargeFrequencyCount());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_RATE_REVIEW_UNIT_FIELD, account.getOverdraftInterestRateReviewUnit());
            addField(defaultJsonObject, OVERDRAFT_INTEREST_RATE_REVIEW_COUNT_FIELD, account.getOverdraftInterestRateReviewCount());
        }

        return defaultJsonObject;
    }

    /**
     * JsonObject.add replaces an existing member with the same name, so each call overwrites a
     * field from the default tree rather than duplicating it.
     */
    private void addField(JsonObject jsonObject, String fieldName, Object value) {

        JsonElement jsonValue = JsonUtils.toJson(value, getGsonBuildFactory());
        jsonObject.add(fieldName, jsonValue);
    }
}
