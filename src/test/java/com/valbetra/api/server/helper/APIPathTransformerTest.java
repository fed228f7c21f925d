/*
 * Checks APIPathTransformer.transform, which rewrites a list of path segments in place and moves
 * the ids it takes out of the path into the parameter map. Nested paths are cut down to the name
 * of the resource that serves them, and that resource's parameters are filled in. Owner and
 * resource pairs it doesn't support end in InvalidApiOperationException.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.valbetra.api.server.exception.InvalidApiOperationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class APIPathTransformerTest {

    @Test
    public void nestedClientLoansPathIsRewrittenToTheLoansResourceOfTheClient() throws Exception {
        // The segments are copied into an ArrayList because transform shrinks the list, and the
        // fixed-size list from Arrays.asList can't shrink.
        List<String> path = new ArrayList<String>(Arrays.asList("clients", "C-17", "loans"));
        Map<String, String[]> parameters = new HashMap<String, String[]>();

        APIPathTransformer.transform(path, parameters);

        // clients/C-17/loans becomes loans, with the client id passed on as clientID.
        assertEquals(Arrays.asList("loans"), path);
        assertEquals("C-17", parameters.get("clientID")[0]);
    }

    @Test
    public void searchAndCustomInformationPathsCarryTheirEntityTypeAndUnknownOwnersAreRefused() throws Exception {
        List<String> path = new ArrayList<String>(Arrays.asList("loans", "search"));
        Map<String, String[]> parameters = new HashMap<String, String[]>();
        // loans/search becomes search, and the entity type LOANS is added as a parameter.
        APIPathTransformer.transform(path, parameters);
        assertEquals(Arrays.asList("search"), path);
        assertEquals("LOANS", parameters.get("entityType")[0]);

        path = new ArrayList<String>(Arrays.asList("savings", "S-1", "custominformation"));
        parameters = new HashMap<String, String[]>();
        // The owner id and its type both move to parameters, and custominformation is served by
        // multiplecustominformation.
        APIPathTransformer.transform(path, parameters);
        assertEquals(Arrays.asList("multiplecustominformation"), path);
        assertEquals("S-1", parameters.get("ownerID")[0]);
        assertEquals("SAVINGS", parameters.get("dataItemType")[0]);

        try {
            // tasks may not own custom information, so this path is refused.
            APIPathTransformer.transform(new ArrayList<String>(Arrays.asList("tasks", "T-1", "custominformation")),
                    new HashMap<String, String[]>());
            fail("tasks have no custom information");
        } catch (InvalidApiOperationException e) {
            // expected
        }
        try {
            // funding under a loan is refused.
            APIPathTransformer.transform(new ArrayList<String>(Arrays.asList("loans", "L-1", "funding")),
                    new HashMap<String, String[]>());
            fail("only savings accounts fund loans");
        } catch (InvalidApiOperationException e) {
            // expected
        }
    }
}
