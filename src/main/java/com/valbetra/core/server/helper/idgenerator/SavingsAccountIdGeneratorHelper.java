/*
 * For each savings product, runs two native SQL queries on the SAVINGSACCOUNT table to find the
 * smallest and largest account ID that is purely numeric within that product, and stores both in
 * the caller's maps under the product's encoded key. The two overrides give the parent account
 * helper this table alias and the SavingsAccount class.
 */
package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Singleton;
import com.valbetra.core.server.helper.ExtendedQuery;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Helper class containing account specific ID generation methods for the Savings domain.
 */
@Singleton
public class SavingsAccountIdGeneratorHelper extends AccountIdGeneratorHelper {

    /**
     * Stores, per savings product key, the minimum and maximum numeric account IDs.
     */
    protected void populateMinMaxIdValues(final Transaction tx, final Map<String, Long> minIdValues,
            final Map<String, Long> maxIdValues) {
        final PersistenceManager pm = tx.getPersistenceManager();

        final ExtendedQuery productsQuery = new ExtendedQuery(pm.newQuery(SavingsProduct.class));
        @SuppressWarnings("unchecked")
        final List<SavingsProduct> loanProducts = (List<SavingsProduct>) productsQuery.execute();

        for (final SavingsProduct product : loanProducts) {
            StringBuilder queryString = new StringBuilder();
            // CONVERT to UNSIGNED makes MIN and MAX compare numerically, so "9" ranks below "10",
            // unlike plain text ordering.
            queryString.append("SELECT MIN(CONVERT(`Id`, UNSIGNED)) FROM `SAVINGSACCOUNT`");
            // Keeps only IDs that survive a round trip through a number unchanged: "123" passes,
            // but "AB12" (becomes "0") and "00123" (becomes "123") are skipped.
            queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
            queryString.append("AND `productTypeKey` = ?");
            Query query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
            query.setUnique(true);
            query.setResultClass(Long.class);
            // When a product has no qualifying IDs, MIN yields SQL NULL, so null is stored for
            // that key.
            final Long minValue = (Long) query.execute(product.getEncodedKey());
            minIdValues.put(product.getEncodedKey(), minValue);

            // get max value
            queryString = new StringBuilder();
            // Same filter as the minimum query, so both bounds come from the same set of rows.
            queryString.append("SELECT MAX(CONVERT(`Id`, UNSIGNED)) FROM `SAVINGSACCOUNT`");
            queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
            queryString.append("AND `productTypeKey` = ?");
            query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
            query.setUnique(true);
            query.setResultClass(Long.class);

            final Long maxValue = (Long) query.execute(product.getEncodedKey());
            maxIdValues.put(product.getEncodedKey(), maxValue);
        }
    }

    /**
     * @see AccountIdGeneratorHelper#getAccountTableAlias()
     */
    @Override
    protected String getAccountTableAlias() {
        return "SAVINGSACCOUNT";
    }

    /**
     * @see AccountIdGeneratorHelper#getAccountClass()
     */
    @Override
    protected Class<?> getAccountClass() {
        return SavingsAccount.class;
    }
}
