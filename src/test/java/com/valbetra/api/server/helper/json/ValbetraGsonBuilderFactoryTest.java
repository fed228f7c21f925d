/*
 * Checks that the Gson made from ValbetraGsonBuilderFactory writes the interest settings of a loan
 * product and of a savings account as fields of the object's own JSON. Each object is serialized
 * and parsed back with JsonParser. Each field is then read by name from the top-level JSON object.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;

import org.junit.Test;

public class ValbetraGsonBuilderFactoryTest {

    /**
     * One Gson serves the whole class; Guice builds the factory with no modules, and its builder
     * is created once.
     */
    private final Gson gson =
            Guice.createInjector().getInstance(ValbetraGsonBuilderFactory.class).createGsonBuilder().create();

    @Test
    public void loanProductAndSavingsAccountAreSerializedWithTheirInterestSettingsAtTopLevel() {
        LoanProduct product = new LoanProduct();
        product.setId("LP-1");
        product.setInterestRateSettings(InterestProductSettings.newInstance(new BigDecimal("7.50"), new BigDecimal("5"),
                new BigDecimal("10")));

        JsonObject productJson = JsonParser.parseString(gson.toJson(product)).getAsJsonObject();

        assertEquals("LP-1", productJson.get("id").getAsString());
        // The rate is written as 7.50 and read back as 7.5, so the trailing zero is dropped; 5 and
        // 10 keep their form.
        assertEquals("7.5", productJson.get("defaultInterestRate").getAsString());
        assertEquals("5", productJson.get("minInterestRate").getAsString());
        assertEquals("10", productJson.get("maxInterestRate").getAsString());

        SavingsAccount account = new SavingsAccount("S-1");
        account.createInterestSettings();
        // The interest settings are created before the rate is set; 2.250 is then expected back as
        // 2.25.
        account.setInterestRate(new BigDecimal("2.250"));

        JsonObject accountJson = JsonParser.parseString(gson.toJson(account)).getAsJsonObject();

        assertEquals("S-1", accountJson.get("id").getAsString());
        assertEquals("2.25", accountJson.get("interestRate").getAsString());
        assertFalse("no overdraft settings, no overdraft fields", accountJson.has("overdraftInterestRate"));
    }
}
