/*
 * Checks CustomFieldValuesJsonParser.processCustomInformation on client custom field values,
 * against fields of type NUMBER, DATE and SELECTION that setup commits. Values that pass are
 * changed in place: each is bound to its field and the field's key, and dates are rewritten to a
 * fixed form. A value that doesn't fit its field throws InvalidCustomFieldValueException naming
 * that field. An unknown field, an empty value or a field that isn't allowed throws
 * InvalidRequestParameterException with a ReturnCode. Every call runs in the transaction context
 * begun after setup commits.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.util.List;
import java.util.UUID;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CustomFieldValuesJsonParserTest {

    private static final String TENANT = "api_customfields";

    private final Injector injector = Guice.createInjector();
    private final CustomFieldValuesJsonParser parser = injector.getInstance(CustomFieldValuesJsonParser.class);
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    /**
     * The value deserializer reads customFieldID and value from the request JSON into
     * CustomFieldValue objects.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CustomFieldValue.class, new CustomFieldValuesJsonParser.CustomFieldValueJsonDeserializer())
            .create();
    /**
     * The suffix keeps the field ids apart from those stored by earlier runs in the same tenant.
     */
    private final String suffix = UUID.randomUUID().toString().substring(0, 8);
    /**
     * A user created with no fields set.
     */
    private final User user = new User();

    @Before
    public void storeCustomFields() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistent(field("income_" + suffix, "NUMBER"));
            pm.makePersistent(field("since_" + suffix, "DATE"));
            // A selection field whose only options are "Trade" and "Farming", each with a score.
            pm.makePersistent(new Gson().fromJson("{\"id\":\"sector_" + suffix + "\",\"name\":\"Sector\",\"type\":\"CLIENT_INFO\","
                    + "\"dataType\":\"SELECTION\",\"customFieldSelectionOptions\":[{\"value\":\"Trade\",\"score\":2},"
                    + "{\"value\":\"Farming\",\"score\":1}],\"customFieldSet\":{\"name\":\"Business\",\"type\":\"CLIENT_INFO\"}}",
                    CustomField.class));
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        transactions.begin(new TransactionInfo(TENANT, null));
    }

    @After
    public void endTransaction() {
        transactions.end();
    }

    @Test
    public void valueOfTheWrongTypeIsRefusedAndValidValuesAreBoundToTheirFields() throws Exception {
        try {
            // Text in a number field is refused with the field's id, so callers can tell which
            // value failed.
            parser.processCustomInformation(TENANT, user, values("income_" + suffix, "a lot"), CustomFieldType.CLIENT_INFO);
            fail("a text was accepted for a number field");
        } catch (InvalidCustomFieldValueException e) {
            assertEquals(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, e.getReason());
            assertEquals("income_" + suffix, e.getCustomFieldId());
        }

        List<CustomFieldValue> values = gson.fromJson("[{\"customFieldID\":\"income_" + suffix + "\",\"value\":\"1500.5\"},"
                + "{\"customFieldID\":\"since_" + suffix + "\",\"value\":\"2026-1-5\"}]",
                new TypeToken<List<CustomFieldValue>>() {}.getType());
        // The same list objects are checked after the call, since the parser writes its results
        // into them.
        parser.processCustomInformation(TENANT, user, values, CustomFieldType.CLIENT_INFO);

        // The number is kept as the text sent.
        assertEquals("1500.5", values.get(0).getValue());
        assertEquals("income_" + suffix, values.get(0).getCustomField().getId());
        // The value carries both the field object and its encoded key, and the two agree.
        assertEquals(values.get(0).getCustomField().getEncodedKey(), values.get(0).getCustomFieldKey());
        // The date's month and day are rewritten with two digits each.
        assertEquals("2026-01-05", values.get(1).getValue());
    }

    @Test
    public void unknownFieldsAndEmptyValuesAreRefusedAsInvalidParameters() throws Exception {
        // An unknown field id is refused as a request parameter error, not as a value error.
        assertRefused(values("nosuchfield_" + suffix, "1"), ReturnCode.INVALID_CUSTOM_FIELD_ID);
        // An empty value for a number field is refused with
        // INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE as a request parameter error.
        assertRefused(values("income_" + suffix, ""), ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE);
        // A linked entity key given for a plain number field is refused as a parameter that isn't
        // allowed.
        assertRefused(gson.<List<CustomFieldValue>>fromJson("[{\"customFieldID\":\"income_" + suffix
                + "\",\"linkedEntityKeyValue\":\"8a8f\"}]", new TypeToken<List<CustomFieldValue>>() {}.getType()),
                ReturnCode.PARAMETER_NOT_ALLOWED);
    }

    @Test
    public void selectionValueThatIsAnOptionIsAcceptedAndOneThatIsNotIsRefused() throws Exception {
        List<CustomFieldValue> values = values("sector_" + suffix, "Trade");
        // "Trade" is one of the stored options, so it passes and is bound to the selection field.
        parser.processCustomInformation(TENANT, user, values, CustomFieldType.CLIENT_INFO);

        assertEquals("Trade", values.get(0).getValue());
        assertEquals("sector_" + suffix, values.get(0).getCustomField().getId());

        try {
            // "Mining" isn't an option and is refused like a wrong type.
            parser.processCustomInformation(TENANT, user, values("sector_" + suffix, "Mining"), CustomFieldType.CLIENT_INFO);
            fail("a value that is no option was accepted for a selection field");
        } catch (InvalidCustomFieldValueException e) {
            assertEquals(InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, e.getReason());
            assertEquals("sector_" + suffix, e.getCustomFieldId());
        }
    }

    /**
     * Expects an InvalidRequestParameterException with the given code; any other outcome fails the
     * test.
     */
    private void assertRefused(List<CustomFieldValue> values, ReturnCode expected) throws Exception {
        try {
            parser.processCustomInformation(TENANT, user, values, CustomFieldType.CLIENT_INFO);
            fail("accepted, expected " + expected);
        } catch (InvalidRequestParameterException e) {
            assertEquals(expected, e.getReturnCode());
        }
    }

    /**
     * A list with one value for the given field id, built from JSON like a request.
     */
    private List<CustomFieldValue> values(String customFieldId, String value) {
        return gson.fromJson("[{\"customFieldID\":\"" + customFieldId + "\",\"value\":\"" + value + "\"}]",
                new TypeToken<List<CustomFieldValue>>() {}.getType());
    }

    /**
     * A CLIENT_INFO field of the given data type, named after its id, in a set called "Personal".
     */
    private static CustomField field(String id, String dataType) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":\"CLIENT_INFO\",\"dataType\":\""
                + dataType + "\",\"customFieldSet\":{\"name\":\"Personal\",\"type\":\"CLIENT_INFO\"}}", CustomField.class);
    }
}
