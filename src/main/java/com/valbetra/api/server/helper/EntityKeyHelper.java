/*
 * Resolves a string that may be an entity's id, username or encoded key into that entity's encoded
 * key with one JDO query. The public method opens a persistence manager for the tenant, runs the
 * private query inside its own transaction and returns null when nothing matches. The private
 * method picks the filter and parameter types from the class: a numeric id for the listed classes,
 * an added username match for User, and a string id for all other classes.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.tasks.shared.model.Task;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

@Singleton
public class EntityKeyHelper {

    private final PMFProvider pmfProvider;

    /**
     * Classes whose id field is matched as a Long; for these classes, apart from User, a value
     * that isn't numeric is looked up by encoded key only.
     */
    private static final List<?> longIdClasses = Arrays.asList(Activity.class,
            FieldChangeItem.class,
            User.class,
            LoanTransaction.class,
            Task.class);
    
    @Inject
    public EntityKeyHelper(final PMFProvider pmfProvider) {

        this.pmfProvider = pmfProvider;
    }

    /**
     * The finally block rolls back when commit wasn't reached, for example because the query
     * threw, and closes the manager in every case.
     */
    public String getEntityKey(final String tenantId, final String idOrKey, final Class<?> theClass) {

        final PersistenceManager pm = pmfProvider.getPM(tenantId);
        final Transaction tx = pm.currentTransaction();

        String key = null;

        try {

            tx.begin();

            key = getEntityKey(tx, idOrKey, theClass);

            tx.commit();

        } finally {

            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }

        return key;

    }

    /**
     * Examples: LoanTransaction "42" gives "id == idParam || encodedKey == keyParam" with idParam
     * 42L, while "abc" gives the encodedKey filter alone. User "42" matches username "42", id 42
     * or encoded key "42". User "abc" falls to the last branch and matches username or encoded
     * key.
     */
    private String getEntityKey(final Transaction tx, final String idOrKey, final Class<?> theClass) {

        String key = null;
        String filter = null;
        String paramsString = null;
        String idFieldName = "id";

        final Query<?> newQuery = tx.getPersistenceManager().newQuery(theClass);

        final HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("keyParam", idOrKey);

        if (theClass == User.class) {
            idFieldName = "username";
        }

        Long longValueId = null;

        if(longIdClasses.contains(theClass)){
            try{
                // A value that doesn't parse leaves longValueId null, which selects one of the
                // non-numeric branches below.
                longValueId = Long.valueOf(idOrKey);
            } catch (NumberFormatException e){}
        }

        if (longValueId != null) {

            params.put("idParam", longValueId);

            if (theClass == User.class) {
                params.put("userParam", idOrKey);

                paramsString = "String userParam, String keyParam, Long idParam";

                filter = idFieldName + " == userParam  || encodedKey == keyParam || id == idParam";

                newQuery.declareParameters(paramsString);
            } else {
                paramsString = "String keyParam, Long idParam";

                filter = idFieldName + " == idParam  || encodedKey == keyParam";

                newQuery.declareParameters(paramsString);
            }
        } else if (longIdClasses.contains(theClass) && theClass != User.class) {
            // a text that is no number can't be a numeric id: it can only be the key
            filter = "encodedKey == keyParam";

            newQuery.declareParameters("String keyParam");
        } else {

            // For classes outside the list, the id is compared as a String.
            params.put("idParam", idOrKey);

            paramsString = "String keyParam, String idParam";

            filter = idFieldName + " == idParam  || encodedKey == keyParam";

            newQuery.declareParameters(paramsString);
        }

        newQuery.setFilter(filter);

        newQuery.setResult("encodedKey");

        // The unique query returns a single encodedKey value or null, which is then cast to
        // String.
        newQuery.setUnique(true);

        // params can not be null
        key = (String) newQuery.executeWithMap(params);

        return key;

    }

}
