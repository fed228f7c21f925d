/*
 * Runs DataItemsQueryExecutor over loan accounts, clients, savings accounts and custom field
 * values stored in the test_dataitems tenant. Each test empties the tables it uses and stores its
 * rows in one transaction, then queries in a second. Queries go through a DataItemsGeneratorInput
 * built from columns, a ListFetchingInfo for sort and paging, a ListFilter and generator params.
 * The loan test drives the rows, totals and count queries under the ACTIVE filter that input adds,
 * plus a custom field, a quoted name and two date ranges. The client test checks each client's
 * loan and deposit balances over open accounts, and their totals.
 */
package com.valbetra.core.server.helper.dataitem;

import static org.junit.Assert.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * V1: a loan account view (columns, a filter, a sort, paging) and a client view over accounts stored on MariaDB.
 */
public class DataItemsQueryExecutorTest {

    /**
     * Both tests share this tenant, so each one deletes what the other may have left before
     * storing its own rows.
     */
    private static final String TENANT = "test_dataitems";

    /** a name with a quote and a backslash, which the filter values must keep */
    private static final String BETA = "Beta's\\";

    private final Injector injector = Guice.createInjector();
    private final PMFProvider pmfProvider = injector.getInstance(PMFProvider.class);
    private final DataItemsQueryExecutor executor = injector.getInstance(DataItemsQueryExecutor.class);

    @Test
    public void loanAccountViewGivesTheFilteredSortedRowsTheirTotalsAndCount() {
        PersistenceManager pm = pmfProvider.getPM(TENANT);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // Clears loan accounts, clients and custom field values from earlier runs, so the risk
            // value stored below is the only one.
            pm.newQuery(LoanAccount.class).deletePersistentAll();
            pm.newQuery(Client.class).deletePersistentAll();
            pm.newQuery(CustomFieldValue.class).deletePersistentAll();
            Client client = pm.makePersistent(new Client("C1", "Ana", null, "Lee"));
            // Alpha at 1000 and Beta at 2500.5 are active and Gamma at 4000 is closed, so the
            // ACTIVE filter keeps two rows summing to 3500.5.
            LoanAccount alpha = account("Alpha", "1000", AccountState.ACTIVE, client);
            alpha.setApprovedDate(new DateTime(2026, 1, 10, 12, 0).toDate());
            LoanAccount beta = account(BETA, "2500.5", AccountState.ACTIVE, client);
            beta.setApprovedDate(new DateTime(2026, 2, 10, 12, 0).toDate());
            pm.makePersistentAll(Arrays.asList(alpha, beta, account("Gamma", "4000", AccountState.CLOSED, client)));
            CustomFieldValue risk = new CustomFieldValue();
            // Alpha was persisted on the line above, so its encoded key exists to link the value
            // to.
            risk.setParentKey(alpha.getEncodedKey());
            risk.setCustomFieldKey("risk");
            risk.setValue("High");
            pm.makePersistent(risk);
            tx.commit();

            tx.begin();
            // Descending on loan amount puts Beta's 2500.5 ahead of Alpha's 1000; Gamma is dropped
            // by the ACTIVE filter from input.
            DataItemsGeneratorInput input = input(new ListFetchingInfo(LoansDataField.LOAN_AMOUNT, SortingOrder.DESCENDING,
                    0, 10), LoansDataField.LOAN_NAME, LoansDataField.LOAN_AMOUNT);
            assertEquals(Arrays.asList(BETA, "Alpha"), names(executor.executeGetDataItemsQuery(tx, input)));
            // compareTo is used rather than equals because BigDecimal.equals also compares scale:
            // 1000 plus 2500.5 must equal 3500.5 whatever scale the sum carries.
            assertEquals(0, new BigDecimal("3500.5").compareTo(((Money) executor.executeGetDataItemsTotalsQuery(tx, input)
                    .getValue(LoansDataField.LOAN_AMOUNT)).getAmount()));
            // Two of the three stored accounts pass the filter.
            assertEquals(2, executor.executeCountQuery(tx, input));

            // the second page of one row, with the name of the account holder joined through the graph
            input = input(new ListFetchingInfo(LoansDataField.LOAN_AMOUNT, SortingOrder.DESCENDING, 1, 1),
                    LoansDataField.LOAN_NAME, ClientsDataField.FULL_NAME);
            // Under the same descending sort, start 1 with size 1 leaves only Alpha, the row after
            // Beta.
            List<DataItem> page = executor.executeGetDataItemsQuery(tx, input);
            assertEquals(Arrays.asList("Alpha"), names(page));
            // FULL_NAME is a client column in a loans view, so the holder has to be joined in; the
            // null middle name leaves a single space between the first and last names.
            assertEquals("Ana Lee", page.get(0).getValue(ClientsDataField.FULL_NAME));

            // a filter on the value of a custom field, without regard to case
            input = input(new ListFetchingInfo(LoansDataField.LOAN_AMOUNT, SortingOrder.DESCENDING, 0, 10),
                    LoansDataField.LOAN_NAME);
            // Only Alpha has a value for the field keyed risk, stored as High, yet the value HIGH
            // below still matches it; the ACTIVE filter still applies alongside.
            FilterConstraintParameter riskIsHigh = new FilterConstraintParameter("risk", DataType.STRING, DataItemType.LOANS);
            riskIsHigh.setConstraintType(DataFieldType.CUSTOM);
            riskIsHigh.setFilterElement(FilterElement.EQUALS);
            riskIsHigh.setValue("HIGH");
            input.getFilter().addConstraint(riskIsHigh);
            assertEquals(Arrays.asList("Alpha"), names(executor.executeGetDataItemsQuery(tx, input)));
            assertEquals(1, executor.executeCountQuery(tx, input));

            // a filter on a value with a quote and a backslash, for the rows and then their count
            input = input(new ListFetchingInfo(LoansDataField.LOAN_AMOUNT, SortingOrder.DESCENDING, 0, 10),
                    LoansDataField.LOAN_NAME);
            // Equality on BETA, whose quote and backslash must reach the database unchanged for
            // both the rows query and the count query.
            input.getFilter().addConstraint(new FilterConstraintParameter(LoansDataField.LOAN_NAME, FilterElement.EQUALS,
                    BETA, DataFieldType.NATIVE));
            assertEquals(Arrays.asList(BETA), names(executor.executeGetDataItemsQuery(tx, input)));
            assertEquals(1, executor.executeCountQuery(tx, input));

            // two date ranges on the same field, each with its own two bounds
            input = input(new ListFetchingInfo(LoansDataField.LOAN_AMOUNT, SortingOrder.DESCENDING, 0, 10),
                    LoansDataField.LOAN_NAME);
            // Only Beta comes back, so both ranges must hold: the first range holds both approval
            // dates, the second only Beta's.
            input.getFilter().addConstraint(new FilterConstraintParameter(LoansDataField.APPROVAL_DATE, FilterElement.BETWEEN,
                    "2026-01-01", "2026-03-01", DataFieldType.NATIVE));
            input.getFilter().addConstraint(new FilterConstraintParameter(LoansDataField.APPROVAL_DATE, FilterElement.BETWEEN,
                    "2026-02-01", "2026-02-28", DataFieldType.NATIVE));
            assertEquals(Arrays.asList(BETA), names(executor.executeGetDataItemsQuery(tx, input)));
            // Ends the second transaction; the rollback in finally runs only after a failure.
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    @Test
    public void clientViewGivesEachClientTheBalancesOfItsOpenAccountsAndTheirTotals() {
        PersistenceManager pm = pmfProvider.getPM(TENANT);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // Loan accounts left by the other test would add to Ana's loan balance, so they are
            // cleared with the savings accounts and clients.
            pm.newQuery(LoanAccount.class).deletePersistentAll();
            pm.newQuery(SavingsAccount.class).deletePersistentAll();
            pm.newQuery(Client.class).deletePersistentAll();
            Client ana = pm.makePersistent(new Client("C1", "Ana", null, "Lee"));
            Client bob = pm.makePersistent(new Client("C2", "Bob", null, "Ray"));
            // the closed accounts don't count
            pm.makePersistentAll(Arrays.asList(loan("Alpha", "800", AccountState.ACTIVE, ana),
                    loan("Beta", "50", AccountState.CLOSED, ana), loan("Gamma", "300", AccountState.ACTIVE_IN_ARREARS, bob)));
            // Ana has S1 at 120.5. Bob has S2 at 60, dormant but still counted, and S3 at 40,
            // which is closed and left out.
            pm.makePersistentAll(Arrays.asList(savings("S1", "120.5", AccountState.ACTIVE, ana),
                    savings("S2", "60", AccountState.DORMANT, bob), savings("S3", "40", AccountState.CLOSED, bob)));
            tx.commit();

            tx.begin();
            // A CLIENT view with an empty filter keeps both clients, sorted by full name
            // ascending, so Ana comes before Bob.
            DataItemsGeneratorInput input = new DataItemsGeneratorInput(new DataItemsInfo(Arrays.<DataField>asList(
                    ClientsDataField.FULL_NAME, ClientsDataField.LOANS_BALANCE, ClientsDataField.DEPOSITS_BALANCE), true,
                    DataItemType.CLIENT), new ListFetchingInfo(ClientsDataField.FULL_NAME, SortingOrder.ASCENDING, 0, 10),
                    new ListFilter(DataViewType.CLIENT), new DataItemGeneratorParams(new DateTime(), "UTC", null));
            List<DataItem> clients = executor.executeGetDataItemsQuery(tx, input);
            assertEquals(2, clients.size());
            assertEquals("Ana Lee", clients.get(0).getValue(ClientsDataField.FULL_NAME));
            // Ana's loan balance: active Alpha at 800 counts, closed Beta at 50 does not.
            assertAmount("800", clients.get(0), ClientsDataField.LOANS_BALANCE);
            assertAmount("120.5", clients.get(0), ClientsDataField.DEPOSITS_BALANCE);
            assertEquals("Bob Ray", clients.get(1).getValue(ClientsDataField.FULL_NAME));
            // Bob's only loan is Gamma, in arrears but still counted at 300.
            assertAmount("300", clients.get(1), ClientsDataField.LOANS_BALANCE);
            assertAmount("60", clients.get(1), ClientsDataField.DEPOSITS_BALANCE);
            DataItem totals = executor.executeGetDataItemsTotalsQuery(tx, input);
            // Totals run over the listed clients: 800 plus 300 gives 1100 for loans, and 120.5
            // plus 60 gives 180.5 for deposits.
            assertAmount("1100", totals, ClientsDataField.LOANS_BALANCE);
            assertAmount("180.5", totals, ClientsDataField.DEPOSITS_BALANCE);
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    /**
     * Compares by value through compareTo, so 800 and 800.00 count as equal.
     */
    private static void assertAmount(String expected, DataItem item, DataField field) {
        assertEquals(0, new BigDecimal(expected).compareTo(item.getMoneyValue(field).getAmount()));
    }

    /**
     * @return a loan account whose loan amount and principal balance are the balance
     */
    private static LoanAccount loan(String name, String balance, AccountState state, Client holder) {
        // The balance string sets both the loan amount, through account, and the principal balance
        // that the client view's loan balance is checked against.
        LoanAccount account = account(name, balance, state, holder);
        account.setPrincipalBalance(new BigDecimal(balance));
        return account;
    }

    /**
     * The holder key and CLIENT type tie the savings account to its client; the balance is held as
     * Money.
     */
    private static SavingsAccount savings(String id, String balance, AccountState state, Client holder) {
        SavingsAccount account = new SavingsAccount(id);
        account.setAccountState(state);
        account.setAccountHolderKey(holder.getEncodedKey());
        account.setAccountHolderType(AccountHolderType.CLIENT);
        account.setBalance(Money.from(balance));
        return account;
    }

    private static LoanAccount account(String name, String amount, AccountState state, Client holder) {
        // The account id is the name in upper case, e.g. Alpha gives ALPHA.
        LoanAccount account = new LoanAccount(name.toUpperCase());
        account.setLoanName(name);
        account.setLoanAmount(new BigDecimal(amount));
        account.setAccountState(state);
        account.setAccountHolderKey(holder.getEncodedKey());
        account.setAccountHolderType(AccountHolderType.CLIENT);
        return account;
    }

    /**
     * Every input built here filters on ACTIVE state, so a closed account never appears. The
     * columns are copied into an ArrayList rather than passed as the fixed-size Arrays.asList
     * view.
     */
    private static DataItemsGeneratorInput input(ListFetchingInfo fetchingInfo, DataField... columnFields) {
        List<DataField> columns = new ArrayList<DataField>(Arrays.asList(columnFields));
        ListFilter filter = new ListFilter(DataViewType.LOANS);
        filter.addConstraint(new FilterConstraintParameter(LoansDataField.ACCOUNT_STATE, FilterElement.EQUALS,
                AccountState.ACTIVE.name(), DataFieldType.NATIVE));
        return new DataItemsGeneratorInput(new DataItemsInfo(columns, true, DataItemType.LOANS), fetchingInfo, filter,
                new DataItemGeneratorParams(new DateTime(), "UTC", null));
    }

    private static List<String> names(List<DataItem> items) {
        List<String> names = new ArrayList<String>();
        for (DataItem item : items) {
            // Reads the loan name column, so every input whose rows pass through here must include
            // LOAN_NAME.
            names.add((String) item.getValue(LoansDataField.LOAN_NAME));
        }
        return names;
    }
}
