package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Singleton;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Singleton Service to help generate loan account Ids automatically.
 * 
 */
@Singleton
public class LoanAccountIdGeneratorHelper extends AccountIdGeneratorHelper{

    /**
     * Method used internally to populate the lower and upper batches of ids with what's already in use in the system.
     * Called when trying to generate a new, unique id.
     * 
     * @param tx the transaction to use
     * @param minIdValues a map of product key -> the lowest Id used for that product
     * @param maxIdValues a map of product key -> the highest Id used for that product
     */
    @SuppressWarnings("unchecked")
    protected void populateMinMaxIdValues(Transaction tx, Map<String, Long> minIdValues, Map<String, Long> maxIdValues) {
        PersistenceManager pm = tx.getPersistenceManager();
        // Every loan product gets an entry in both maps, keyed by its encoded key.
        List<LoanProduct> loanProducts = (List<LoanProduct>) pm.newQuery(LoanProduct.class).execute();

        for (LoanProduct product : loanProducts) {
            StringBuilder queryString;
            Query query;

            Map<String, Object> parametersMap = new HashMap<String, Object>();
            parametersMap.put("PRODUCTKEYPARAMETER", product.getEncodedKey());

            queryString = new StringBuilder();
            // Converting to UNSIGNED makes MIN and MAX compare ids as numbers rather than strings,
            // so "9" ranks below "10".
            queryString.append("SELECT MIN(CONVERT(`Id`, UNSIGNED)) FROM `LOANACCOUNT`");
            queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
            // Only this product's ids count, and the numeric filter drops ids such as "0042" that
            // do not read back unchanged.
            queryString.append("AND `productTypeKey` = :PRODUCTKEYPARAMETER");

            query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
            query.setUnique(true);
            query.setResultClass(Long.class);

            // MIN over no matching rows is SQL NULL, so a product without numeric ids gets a null
            // entry.
            Long minValue = (Long) query.executeWithMap(parametersMap);
            minIdValues.put(product.getEncodedKey(), minValue);

            queryString = new StringBuilder();
            queryString.append("SELECT MAX(CONVERT(`Id`, UNSIGNED)) FROM `LOANACCOUNT`");
            queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
            queryString.append("AND `productTypeKey` = :PRODUCTKEYPARAMETER");

            query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
            query.setUnique(true);
            query.setResultClass(Long.class);

            Long maxValue = (Long) query.executeWithMap(parametersMap);
            maxIdValues.put(product.getEncodedKey(), maxValue);
        }

    }

    @Override
    protected String getAccountTableAlias() {
        // This must name the same table that populateMinMaxIdValues queries directly.
        return "LOANACCOUNT";
    }

    @Override
    protected Class<?> getAccountClass() {
        return LoanAccount.class;
    }
}
