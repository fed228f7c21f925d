/*
 * Lists the currencies of the test_currencies tenant through CurrencyDataItemGenerator. The table
 * is emptied and filled with three rows by plain SQL. Two generator runs then check a boolean
 * filter with a descending sort on code, and an exact match on a name holding a single quote. Each
 * run uses a new generator with a ten-row page and only the code and name columns, joined into one
 * string per row for comparison.
 */
package com.valbetra.core.server.helper.dataitem;

import static org.junit.Assert.assertEquals;

import com.google.inject.Guice;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.data.CurrencyDataField;
import com.valbetra.core.shared.data.CurrencyDataItem;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;
import javax.jdo.datastore.JDOConnection;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * V1, the older path: the currencies stored on MariaDB listed through {@link CurrencyDataItemGenerator}.
 */
public class CurrencyDataItemGeneratorTest {

    private final PMFProvider pmfProvider = Guice.createInjector().getInstance(PMFProvider.class);

    @Test
    public void currenciesAreListedFilteredAndSorted() throws Exception {
        PersistenceManager pm = pmfProvider.getPM("test_currencies");
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            pm.newQuery(Currency.class).execute(); // creates the table
            // Under JDO this native connection must be closed before the PM is used again, hence
            // the finally block.
            JDOConnection connection = pm.getDataStoreConnection();
            try (Statement statement = ((Connection) connection.getNativeConnection()).createStatement()) {
                // Currency has no setters: its rows are written directly
                statement.executeUpdate("DELETE FROM `CURRENCY`");
                // EUR is the only base currency. In SQL the doubled quote stores a single quote in
                // the XOF name.
                statement.executeUpdate("INSERT INTO `CURRENCY` (code, name, symbol, isBaseCurrency) VALUES "
                        + "('EUR', 'Euro', 'E', 1), ('USD', 'US dollar', '$', 0), ('XOF', 'CFA franc d''Afrique', 'F', 0)");
            } finally {
                connection.close();
            }

            ListFilter filter = new ListFilter(null);
            // The value is the string false, so only USD and XOF match; a descending sort on code
            // puts XOF before USD.
            filter.addConstraint(new FilterConstraintParameter(CurrencyDataField.IS_BASE_CURRENCY, FilterElement.EQUALS,
                    "false", DataFieldType.NATIVE));
            assertEquals(Arrays.asList("XOF CFA franc d'Afrique", "USD US dollar"),
                    rows(filter, CurrencyDataField.CODE, SortingOrder.DESCENDING, tx));

            // a value with a single quote
            filter = new ListFilter(null);
            // The quote must pass through the filter unchanged for exactly the XOF row to match;
            // sorting on name has one row to order.
            filter.addConstraint(new FilterConstraintParameter(CurrencyDataField.NAME, FilterElement.EQUALS,
                    "CFA franc d'Afrique", DataFieldType.NATIVE));
            assertEquals(Arrays.asList("XOF CFA franc d'Afrique"), rows(filter, CurrencyDataField.NAME, SortingOrder.ASCENDING, tx));
            // Committing keeps the replaced rows; the rollback in finally runs only when an
            // assertion failed before this line.
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    /**
     * Builds a generator for each call, starting at row 0 with 10 rows, and joins code and name
     * with a space, e.g. "USD US dollar".
     */
    private static List<String> rows(ListFilter filter, CurrencyDataField sortedColumn, SortingOrder order, Transaction tx) {
        CurrencyDataItemGenerator generator = new CurrencyDataItemGenerator(new ListFetchingInfo(sortedColumn, order, 0,
                10), filter, new DataItemGeneratorParams(new DateTime(), "UTC", null));
        generator.setDataFieldColumns(Arrays.asList(CurrencyDataField.CODE, CurrencyDataField.NAME));
        List<String> rows = new ArrayList<String>();
        for (CurrencyDataItem item : generator.getDataItems(tx)) {
            rows.add(item.getValue(CurrencyDataField.CODE) + " " + item.getValue(CurrencyDataField.NAME));
        }
        return rows;
    }
}
