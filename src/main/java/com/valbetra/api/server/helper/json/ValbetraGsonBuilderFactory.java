/*
 * Builds the GsonBuilder instances used for API JSON output. Each has a fixed date pattern, the
 * cleanup exclusion rule and eleven custom serializers registered by exact type. Every time a
 * builder is made, the factory hands itself to each of those serializers. They then ask it for
 * their own nested builders and pass their own class as a type to leave out, so a serializer does
 * not pick itself up again. Callers can also add serialization-only exclusion strategies on top.
 */
package com.valbetra.api.server.helper.json;

import com.google.common.collect.Lists;
import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.inject.Inject;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.api.server.handler.customviews.model.CustomViewEntitiesSummaryWrapper;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a factory for GsonBuilder return custom serialisers and exclude strategies
 */
public class ValbetraGsonBuilderFactory {

    /**
     * The eleven serializers are injected once and reused for every builder; each one is both a
     * registered adapter and a client of this factory.
     */
    private final SavingsProductJsonSerializer savingsProductJsonSerializer;
    private final LoanProductJsonSerializer loanProductJsonSerializer;
    private final CustomFieldJsonSerializer customFieldJsonSerializer;
    private final BigDecimalJsonSerializer bigDecimalJsonSerializer;
    private final CustomFieldValuesJsonSerializer customFieldValuesJsonSerializer;
    private final JSONOrganizationJsonSerializer jsonOrganizationJsonSerializer;
    private final JsonCustomViewEntitiesSummaryWrapperSerializer jsonCustomViewEntitiesSummaryWrapperSerializer;
    private final JSONLoanAccountResponseSerializer jsonLoanAccountResponseSerializer;
    private final JSONTransactionDetailsResponseSerializer transactionDetailsResponseSerializer;
    private final SavingsAccountJsonSerializer savingsAccountJsonSerializer;
    private final RepaymentJsonSerializer repaymentJsonSerializer;

    /**
     * Guice supplies each serializer, and the constructor only stores them. The back-reference to
     * this factory is set later, when the first builder is created.
     */
    @Inject
    public ValbetraGsonBuilderFactory(SavingsProductJsonSerializer savingsProductJsonSerializer, LoanProductJsonSerializer loanProductJsonSerializer,
            BigDecimalJsonSerializer bigDecimalJsonSerializer, CustomFieldJsonSerializer customFieldJsonSerializer, CustomFieldValuesJsonSerializer customFieldValuesJsonSerializer,
            JSONOrganizationJsonSerializer jsonOrganizationJsonSerializer,
            JsonCustomViewEntitiesSummaryWrapperSerializer jsonCustomViewEntitiesSummaryWrapperSerializer,
            JSONLoanAccountResponseSerializer jsonLoanAccountResponseSerializer, JSONTransactionDetailsResponseSerializer transactionDetailsResponseSerializer, 
            SavingsAccountJsonSerializer savingsAccountJsonSerializer, RepaymentJsonSerializer repaymentJsonSerializer) {
        this.savingsProductJsonSerializer = savingsProductJsonSerializer;
        this.loanProductJsonSerializer = loanProductJsonSerializer;
        this.bigDecimalJsonSerializer = bigDecimalJsonSerializer;
        this.customFieldJsonSerializer = customFieldJsonSerializer;
        this.customFieldValuesJsonSerializer = customFieldValuesJsonSerializer;
        this.jsonOrganizationJsonSerializer = jsonOrganizationJsonSerializer;
        this.jsonCustomViewEntitiesSummaryWrapperSerializer = jsonCustomViewEntitiesSummaryWrapperSerializer;
        this.jsonLoanAccountResponseSerializer = jsonLoanAccountResponseSerializer;
        this.transactionDetailsResponseSerializer = transactionDetailsResponseSerializer;
        this.savingsAccountJsonSerializer = savingsAccountJsonSerializer;
        this.repaymentJsonSerializer = repaymentJsonSerializer;
    }
    /**
     * Get the list of Custom Type Adapters
     * 
     * @return the custom serializers mapped by the type they serialize
     */
    @SuppressWarnings("unchecked")
    private Map<Type, JsonSerializer<?>> getCustomTypesAdapter() {
        // A fresh map is built on each call, so these puts fix the registration set. Adding a
        // serializer needs an entry here and one in the list below.
        Map<Type, JsonSerializer<?>> adapters = new HashMap<Type, JsonSerializer<?>>();

        adapters.put(SavingsProduct.class, savingsProductJsonSerializer);
        adapters.put(LoanProduct.class, loanProductJsonSerializer);
        adapters.put(BigDecimal.class, bigDecimalJsonSerializer);
        adapters.put(CustomField.class, customFieldJsonSerializer);
        adapters.put(CustomFieldValue.class, customFieldValuesJsonSerializer);
        adapters.put(JSONOrganization.class, jsonOrganizationJsonSerializer);
        adapters.put(CustomViewEntitiesSummaryWrapper.class, jsonCustomViewEntitiesSummaryWrapperSerializer);
        adapters.put(JSONLoanAccountResponse.class, jsonLoanAccountResponseSerializer);
        adapters.put(TransactionDetails.class, transactionDetailsResponseSerializer);
        adapters.put(SavingsAccount.class, savingsAccountJsonSerializer);
        adapters.put(Repayment.class, repaymentJsonSerializer);
        
        // Every mapped serializer also appears in this list. One missing from it would not receive
        // the factory from the loop below.
        List<BaseJsonSerializer<?>> serializers = Lists.<BaseJsonSerializer<?>>newArrayList(
        		savingsProductJsonSerializer, 
        		loanProductJsonSerializer, 
        		bigDecimalJsonSerializer, 
        		jsonOrganizationJsonSerializer,
        		jsonCustomViewEntitiesSummaryWrapperSerializer,
        		jsonLoanAccountResponseSerializer,
                transactionDetailsResponseSerializer,
                customFieldJsonSerializer,
                customFieldValuesJsonSerializer,
                savingsAccountJsonSerializer,
                repaymentJsonSerializer
        		);

        // This runs on every builder creation, so a serializer holds whichever factory most
        // recently built a builder. It always happens before any Gson from that builder can invoke
        // the serializer.
        for ( BaseJsonSerializer<?> serializer: serializers ) {
        	serializer.setGsonBuildFactory(this);
        }
        
        return adapters;
    }

    /**
     * Create a GsonBuilder with default serialisers (custom fields json serializers and date
     * format)
     * 
     * @return a GsonBuilder with custom serialisers
     */
    public GsonBuilder createGsonBuilder(Type... excludeTypes) {
        // The pattern writes seconds and a numeric zone offset. setExclusionStrategies applies the
        // cleanup rule to both serialization and deserialization.
        GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setExclusionStrategies(new ExclusionStrategy[] { new JsonCleanupStrategy() });

        // Passing no types registers all eleven adapters. Serializers pass their own class so
        // their nested Gson falls back to default field mapping for that type.
        registerCustomAdaptors(gsonBuilder, excludeTypes);

        return gsonBuilder;
    }

    /**
     * Create a GsonBuilder with default serialisers (custom fields json serializers and date
     * format) and set serialization strategies
     * 
     * @return a GsonBuilder with custom serialisers and strategies
     */
    public GsonBuilder createGsonBuilderWithSerializationStrategies(List<ExclusionStrategy> serializationExclusionStrategies) {

        // These strategies are added only to this outer builder. Custom serializers build their
        // own nested builders through createGsonBuilder, so the fields they serialize are not
        // filtered by them.
        GsonBuilder builder = createGsonBuilder();

        // The list must be non-null, which JsonUtils.toJson checks before calling. An empty list
        // gives the same builder as createGsonBuilder().
        for (ExclusionStrategy strategy : serializationExclusionStrategies)
            builder.addSerializationExclusionStrategy(strategy);

        return builder;
    }

    /***
     * Register the custom type adapters for Gson, except the excluded types
     * 
     * @param gsonBuilder
     * @param excludeTypeAdaptors
     */
    private void registerCustomAdaptors(GsonBuilder gsonBuilder, Type... excludeTypeAdaptors) {
        // Matching uses equals on Type, so only the exact excluded classes are skipped. A subclass
        // or superclass of an excluded type keeps its adapter.
        List<Type> excludeTypes = Arrays.asList(excludeTypeAdaptors);

        Map<Type, JsonSerializer<?>> customTypesAdapter = getCustomTypesAdapter();

        for (Type type : customTypesAdapter.keySet()) {
            if (!excludeTypes.contains(type)) {
                // registerTypeAdapter binds a serializer to exactly this type, not to its
                // subtypes.
                gsonBuilder.registerTypeAdapter(type, customTypesAdapter.get(type));
            }
        }
    }
}
