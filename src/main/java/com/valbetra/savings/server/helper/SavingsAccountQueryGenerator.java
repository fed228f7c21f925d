/*
 * Turns savings account data fields into SQL fragments over the savings account table.
 * getSelectDataFieldStatement decides for each field whether the value is a column or expression
 * of the outer row, built by getSelectItems under the default alias, or must come from a related
 * table through createNestedQuery. For nested fields, getSelectItems, getNestedFromStatement and
 * getNestedWhereStatement give the selected expression, the tables and the join back to the outer
 * row, all under the alias from getAlias. Tier fields find the current tier by comparing a balance
 * with tier ending balances, and the static account holder helper is shared with the transaction
 * generator.
 */
package com.valbetra.savings.server.helper;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.accounts.shared.model.InterestBaseSettings;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.IndexRateSource;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

/**
 * Query generator of the savings account data items (table SAVINGSACCOUNT). Fields of related entities (product,
 * account holder, assigned branch, centre and user, interest settings and their current tier) are read through nested
 * queries. The fields that no stored row holds (e.g. the maximum balance, the overdraft risk levels) are left out of
 * the query.
 */
public class SavingsAccountQueryGenerator extends QueryGenerator {

    public SavingsAccountQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return SavingsAccount.class;
    }

    /**
     * Public wrapper over the superclass's default alias; every nested WHERE clause and the
     * account holder subqueries use it to refer back to the outer savings account row.
     */
    public String getQuotedTableAlias() {
        return getDefaultAlias();
    }

    @Override
    public SavingsDataField getDataField(String dataFieldValue) {
        // Maps a stored field name onto the enum constant; an unknown name throws
        // IllegalArgumentException and null throws NullPointerException, as Enum.valueOf does.
        return SavingsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        SavingsDataField savingsDataField = (SavingsDataField) dataField;
        // Fields in the long case list need a value from another table and are wrapped in a nested
        // query. Every other field comes straight from getSelectItems, including those for which
        // it returns an empty string.
        switch (savingsDataField) {
        // Fields of the client or the group holding the account
        case ACCOUNT_HOLDER_ID:
            // Same column on both sides: the id of the holding client if a client has the account
            // holder key, otherwise the id of the holding group.
            return getAccountHolderStatement(getQuotedTableAlias() + ".accountHolderKey", ".id", ".id");
        case RECIPIENT:
            // A null client column selects the client's full name from ClientQueryUtils, with the
            // group's groupName as the fallback.
            return getAccountHolderStatement(getQuotedTableAlias() + ".accountHolderKey", null, ".groupName");

        // Fields of related entities
        case PRODUCT_NAME:
        case INTEREST_CALCULATION_BALANCE:
        case CREDIT_OFFICER_NAME:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case WITHHOLDING_TAX_SOURCE_NAME:
        case INTEREST_RATE:
        case OVERDRAFT_INTEREST_RATE:
        case OVERDRAFT_INTEREST_SPREAD:
        case INTEREST_RATE_TERMS:
        case INTEREST_CHARGE_FREQUENCY:
        case INTEREST_CHARGE_FREQUENCY_COUNT:
        case OVERDRAFT_INTEREST_RATE_TERMS:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT:
        case OVERDRAFT_INDEX_RATE_SOURCE_KEY:
        case CURRENT_INTEREST_TIER_KEY:
        case CURRENT_INTEREST_TIER_INDEX:
        case CURRENT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_INTEREST_TIER_RATE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_KEY:
        case CURRENT_OVERDRAFT_INTEREST_TIER_INDEX:
        case CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_RATE:
            // Each field listed above also needs a case in getNestedFromStatement,
            // getNestedWhereStatement and getAlias; without one, those methods fall to their
            // defaults of null FROM and WHERE parts and the outer alias.
            return createNestedQuery(dataField, getSelectItems(dataField));
        default:
            // Plain columns of the outer row, or an expression computed over them.
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        SavingsDataField savingsDataField = (SavingsDataField) dataField;
        // The alias is a related table's alias for nested fields and the outer alias for all
        // others, so the same column names resolve against whichever row the field comes from.
        String alias = getAlias(savingsDataField);
        switch (savingsDataField) {
        // Fields of related entities
        case PRODUCT_NAME:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case WITHHOLDING_TAX_SOURCE_NAME:
            // Product, branch, centre and withholding tax source all expose their label as name;
            // only the alias, and so the table chosen in getNestedFromStatement, differs.
            return alias + ".name";
        case INTEREST_CALCULATION_BALANCE:
            return alias + ".interestCalculationBalance";
        case CREDIT_OFFICER_NAME:
            // The officer's first and last names joined with one space, e.g. first name A and last
            // name B give "A B".
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case INTEREST_RATE:
        case OVERDRAFT_INTEREST_RATE:
        case CURRENT_INTEREST_TIER_RATE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_RATE:
            // Plain and tier rates all read interestRate; for tier fields the alias points at the
            // chosen tier row, for the others at the settings row.
            return alias + ".interestRate";
        case OVERDRAFT_INTEREST_SPREAD:
            return alias + ".interestSpread";
        case INTEREST_RATE_TERMS:
        case OVERDRAFT_INTEREST_RATE_TERMS:
            return alias + ".interestRateTerms";
        case INTEREST_CHARGE_FREQUENCY:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
            return alias + ".interestChargeFrequency";
        case INTEREST_CHARGE_FREQUENCY_COUNT:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT:
            return alias + ".interestChargeFrequencyCount";
        case OVERDRAFT_INDEX_RATE_SOURCE_KEY:
            return alias + ".indexSourceKey";
        case CURRENT_INTEREST_TIER_KEY:
        case CURRENT_OVERDRAFT_INTEREST_TIER_KEY:
            return alias + ".encodedKey";
        case CURRENT_INTEREST_TIER_INDEX:
        case CURRENT_OVERDRAFT_INTEREST_TIER_INDEX:
            // INDEX is backquoted because it is an SQL keyword; the column orders the tiers within
            // one settings row, and the starting balance case treats INDEX - 1 as the previous
            // tier.
            return alias + ".`INDEX`";
        // Example: tiers ending at 1000 and 5000. For the second tier the subquery finds the row
        // at INDEX - 1 and returns 1000, while the first tier has no such row and IFNULL turns the
        // empty result into 0.
        case CURRENT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE:
            // the tier starts above the ending balance of the previous tier, the first tier at 0
            return String.format("IFNULL((SELECT previousTier.endingBalance FROM %1$s previousTier WHERE "
                    + "previousTier.INTERESTRATETIERS_ENCODEDKEY_OWN = %2$s.INTERESTRATETIERS_ENCODEDKEY_OWN AND "
                    + "previousTier.`INDEX` = %2$s.`INDEX` - 1), 0)", getTable(InterestRateTier.class), alias);
        case CURRENT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE:
            return alias + ".endingBalance";

        // Fields of the savings account
        case ENCODED_KEY:
            // Here getAlias gives the outer alias, so these are columns of the savings account row
            // itself.
            return alias + ".encodedKey";
        case ACCOUNT_HOLDER_TYPE:
            return alias + ".accountHolderType";
        case ACCOUNT_HOLDER_KEY:
        // GROUP_FILTER_KEY reuses the holder key column, so a group filter compares against the
        // account holder key.
        case GROUP_FILTER_KEY:
            return alias + ".accountHolderKey";
        case PRODUCT_KEY:
            return alias + ".productTypeKey";
        case BRANCH_KEY:
            return alias + ".assignedBranchKey";
        case CENTRE_KEY:
            return alias + ".assignedCentreKey";
        case CREDIT_OFFICER_KEY:
            return alias + ".assignedUserKey";
        case LINE_OF_CREDIT_KEY:
            return alias + ".lineOfCreditKey";
        case WITHHOLDING_TAX_SOURCE_KEY:
            return alias + ".withholdingTaxSourceKey";
        case CURRENCY_CODE:
        case CURRENCY:
            return alias + ".currencyCode";
        case ACCOUNT_ID:
            return alias + ".id";
        case ACCOUNT_NAME:
            return alias + ".name";
        case CREATION_DATE:
            return alias + ".creationDate";
        case APPROVAL_DATE:
            return alias + ".approvedDate";
        case ACTIVATION_DATE:
            return alias + ".activationDate";
        case LAST_MODIFIED_DATE:
            return alias + ".lastModifiedDate";
        case MATURITY_DATE:
            return alias + ".maturityDate";
        case CLOSED_DATE:
            return alias + ".closedDate";
        case ACCOUNT_STATE:
            return alias + ".accountState";
        case ACCOUNT_TYPE:
            return alias + ".accountType";
        case RECOMENDED_DEPOSIT_AMOUNT:
            return alias + ".recommendedDepositAmount";
        case MAX_WITHDRAWAL_AMOUNT:
            return alias + ".maxWidthdrawlAmount";
        case TARGET_AMOUNT:
            return alias + ".targetAmount";
        case BALANCE:
            return alias + ".balance";
        case ACCRUED_INTEREST:
            return alias + ".accruedInterest";
        case INTEREST_SETTINGS_KEY:
            return alias + ".interestSettingsKey";
        case OVERDRAFT_INTEREST_SETTINGS_KEY:
            return alias + ".overdraftInterestSettingsKey";
        case OVERDRAFT_INTEREST_ACCRUED:
            return alias + ".overdraftInterestAccrued";
        case OVERDRAFT_AMOUNT:
            return alias + ".overdraftAmount";
        case OVERDRAFT_EXPIRY_DATE:
            return alias + ".overdraftExpiryDate";
        case OVERDRAFT_LIMIT:
            return alias + ".overdraftLimit";
        case OVERDRAFT_AVAILABLE_LIMIT:
            // Unused overdraft room, with missing values counted as 0: limit 500 and overdraft 120
            // give 380, and no overdraft amount gives 500.
            return String.format("(IFNULL(%1$s.overdraftLimit, 0) - IFNULL(%1$s.overdraftAmount, 0))", alias);
        case OVERDRAFT_IN_ARREARS:
            // The whole overdraft amount counts as in arrears only while the account state text
            // equals ACTIVE_IN_ARREARS; any other state gives 0.
            return String.format("IF(%1$s.accountState = '%2$s', %1$s.overdraftAmount, 0)", alias,
                    AccountState.ACTIVE_IN_ARREARS);
        // DATEDIFF counts days from the overdraft expiry to today, e.g. an expiry 12 days ago
        // gives 12; outside the arrears state the value is 0.
        case OVERDRAFT_DAYS_IN_ARREARS:
            // the overdraft is in arrears since it expired
            return String.format("IF(%1$s.accountState = '%2$s', DATEDIFF(CURDATE(), %1$s.overdraftExpiryDate), 0)",
                    alias, AccountState.ACTIVE_IN_ARREARS);
        case INTEREST_DUE:
            return alias + ".interestDue";
        case FEES_DUE:
            return alias + ".feesDue";
        case LOCKED_BALANCE:
            return alias + ".lockedBalance";
        case NOTES:
            return alias + ".notes";
        case ALLOWS_OVERDRAFT:
            return alias + ".allowOverdraft";
        case INTEREST_PAYMENT_POINT:
            return alias + ".interestPaymentPoint";
        case INTEREST_PAYMENT_DATES:
            return alias + ".interestPaymentDates";
        case LENGTH_IN_DAYS:
            // An open account has no closedDate, so its age runs to now: activated 30 days ago and
            // still open gives 30, while one closed 10 days after activation gives 10 whatever
            // today is.
            return String.format("DATEDIFF(IFNULL(%1$s.closedDate, NOW()), %1$s.activationDate)", alias);
        // Fields with no stored column, and those built only in getSelectDataFieldStatement such
        // as ACCOUNT_HOLDER_ID and RECIPIENT, give an empty select item.
        default:
            return "";
        }
    }

    @Override
    protected String getNestedFromStatement(DataField dataField) {
        SavingsDataField savingsDataField = (SavingsDataField) dataField;
        String alias = getAlias(savingsDataField);
        switch (savingsDataField) {
        case PRODUCT_NAME:
        case INTEREST_CALCULATION_BALANCE:
            return getTable(SavingsProduct.class) + " " + alias;
        case CREDIT_OFFICER_NAME:
            return getTable(User.class) + " " + alias;
        case BRANCH_NAME:
            return getTable(Branch.class) + " " + alias;
        case CENTRE_NAME:
            return getTable(Centre.class) + " " + alias;
        case WITHHOLDING_TAX_SOURCE_NAME:
            return getTable(IndexRateSource.class) + " " + alias;
        case INTEREST_RATE:
        case OVERDRAFT_INTEREST_RATE:
        case OVERDRAFT_INTEREST_SPREAD:
            return getTable(InterestAccountSettings.class) + " " + alias;
        case INTEREST_RATE_TERMS:
        case INTEREST_CHARGE_FREQUENCY:
        case INTEREST_CHARGE_FREQUENCY_COUNT:
        case OVERDRAFT_INTEREST_RATE_TERMS:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT:
            return getTable(InterestBaseSettings.class) + " " + alias;
        case OVERDRAFT_INDEX_RATE_SOURCE_KEY:
            // The account's product, under the name overdraftProduct, leads to its overdraft
            // interest product settings, from which the index source key is read.
            return getTable(SavingsProduct.class) + " overdraftProduct, " + getTable(InterestProductSettings.class)
                    + " " + alias;
        case CURRENT_INTEREST_TIER_KEY:
        case CURRENT_INTEREST_TIER_INDEX:
        case CURRENT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_INTEREST_TIER_RATE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_KEY:
        case CURRENT_OVERDRAFT_INTEREST_TIER_INDEX:
        case CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_RATE:
            // The settings table gets the tier alias plus "Settings", matching the names
            // getCurrentTierWhereStatement builds, so interest and overdraft tiers can be joined
            // under different aliases.
            return getTable(InterestBaseSettings.class) + " " + alias + "Settings, " + getTable(InterestRateTier.class)
                    + " " + alias;
        default:
            return null;
        }
    }

    @Override
    protected String getNestedWhereStatement(DataField dataField) {
        SavingsDataField savingsDataField = (SavingsDataField) dataField;
        String alias = getAlias(savingsDataField);
        switch (savingsDataField) {
        case PRODUCT_NAME:
        case INTEREST_CALCULATION_BALANCE:
            return getQuotedTableAlias() + ".productTypeKey = " + alias + ".encodedKey";
        case CREDIT_OFFICER_NAME:
            return getQuotedTableAlias() + ".assignedUserKey = " + alias + ".encodedKey";
        case BRANCH_NAME:
            return getQuotedTableAlias() + ".assignedBranchKey = " + alias + ".encodedKey";
        case CENTRE_NAME:
            return getQuotedTableAlias() + ".assignedCentreKey = " + alias + ".encodedKey";
        case WITHHOLDING_TAX_SOURCE_NAME:
            return getQuotedTableAlias() + ".withholdingTaxSourceKey = " + alias + ".encodedKey";
        case INTEREST_RATE:
        case INTEREST_RATE_TERMS:
        case INTEREST_CHARGE_FREQUENCY:
        case INTEREST_CHARGE_FREQUENCY_COUNT:
            return getQuotedTableAlias() + ".interestSettingsKey = " + alias + ".encodedKey";
        case OVERDRAFT_INTEREST_RATE:
        case OVERDRAFT_INTEREST_SPREAD:
        case OVERDRAFT_INTEREST_RATE_TERMS:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT:
            return getQuotedTableAlias() + ".overdraftInterestSettingsKey = " + alias + ".encodedKey";
        case OVERDRAFT_INDEX_RATE_SOURCE_KEY:
            // Two-step join: the account to its product, then the product's
            // overdraftInterestRateSettingsKey to the settings row.
            return getQuotedTableAlias() + ".productTypeKey = overdraftProduct.encodedKey AND "
                    + "overdraftProduct.overdraftInterestRateSettingsKey = " + alias + ".encodedKey";
        case CURRENT_INTEREST_TIER_KEY:
        case CURRENT_INTEREST_TIER_INDEX:
        case CURRENT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_INTEREST_TIER_RATE:
            // Regular interest tiers are picked by the account balance.
            return getCurrentTierWhereStatement(alias, ".interestSettingsKey", ".balance");
        case CURRENT_OVERDRAFT_INTEREST_TIER_KEY:
        case CURRENT_OVERDRAFT_INTEREST_TIER_INDEX:
        case CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_RATE:
            // Overdraft tiers are picked by the overdraft amount instead of the balance.
            return getCurrentTierWhereStatement(alias, ".overdraftInterestSettingsKey", ".overdraftAmount");
        default:
            return null;
        }
    }

    /**
     * The current tier of tiered interest settings is the first tier whose ending balance the balance does not exceed.
     * 
     * @param alias the alias of the tier, the settings have the alias followed by "Settings"
     * @param settingsKeyColumn the column of the savings account with the key of the interest settings
     * @param balanceColumn the column of the savings account with the balance the interest applies to
     */
    private String getCurrentTierWhereStatement(String alias, String settingsKeyColumn, String balanceColumn) {
        // Example with TIERED settings whose tiers end at 1000, 5000 and 10000: a balance of 3000
        // selects the lowest INDEX whose endingBalance is at least 3000, the 5000 tier, and a
        // balance of exactly 1000 stays in the first tier. A balance above every ending balance
        // makes MIN return NULL, the INDEX comparison fails and no tier row matches; settings
        // whose terms are not TIERED match nothing either.
        return String.format("%1$sSettings.encodedKey = %2$s%3$s AND %1$sSettings.interestRateTerms = '%4$s' AND "
                + "%1$s.INTERESTRATETIERS_ENCODEDKEY_OWN = %1$sSettings.encodedKey AND %1$s.`INDEX` = (SELECT "
                + "MIN(tier.`INDEX`) FROM %5$s tier WHERE tier.INTERESTRATETIERS_ENCODEDKEY_OWN = "
                + "%1$sSettings.encodedKey AND tier.endingBalance >= %2$s%6$s)", alias, getQuotedTableAlias(),
                settingsKeyColumn, InterestRateTerms.TIERED, getTable(InterestRateTier.class), balanceColumn);
    }

    /**
     * The account holder is a client or a group: the value is read from whichever of both has the holder key.
     * 
     * @param holderKey the SQL expression of the key of the account holder
     * @param clientColumn the column of the client table, null for the full name of the client
     * @param groupColumn the column of the group table
     */
    public static String getAccountHolderStatement(String holderKey, String clientColumn, String groupColumn) {
        // A null client column selects the client full name expression from ClientQueryUtils,
        // otherwise the given column is appended to the holderClient alias, so clientColumn must
        // start with a dot such as ".id".
        String clientItem = clientColumn == null ? ClientQueryUtils.getFullname("holderClient") : "holderClient" + clientColumn;
        // holderKey is inserted twice and may itself be a subquery. IFNULL takes the client value
        // when it is not null and otherwise the group value, so a holder key found in neither
        // table gives null.
        return String.format("IFNULL((SELECT %s FROM %s holderClient WHERE holderClient.encodedKey = %s), "
                + "(SELECT holderGroup%s FROM %s holderGroup WHERE holderGroup.encodedKey = %s))", clientItem,
                getTable(Client.class), holderKey, groupColumn, getTable(Group.class), holderKey);
    }

    /**
     * Maps each nested field to the alias of its related table, shared by the select, FROM and
     * WHERE builders; fields read from the same related row share one alias, and all others use
     * the outer alias.
     */
    private String getAlias(SavingsDataField dataField) {
        switch (dataField) {
        case PRODUCT_NAME:
        case INTEREST_CALCULATION_BALANCE:
            return "savingsProduct";
        case CREDIT_OFFICER_NAME:
            return "creditOfficer";
        case BRANCH_NAME:
            return "branch";
        case CENTRE_NAME:
            return "centre";
        case WITHHOLDING_TAX_SOURCE_NAME:
            return "withholdingTaxSource";
        case INTEREST_RATE:
        case INTEREST_RATE_TERMS:
        case INTEREST_CHARGE_FREQUENCY:
        case INTEREST_CHARGE_FREQUENCY_COUNT:
            return "interestSettings";
        case OVERDRAFT_INTEREST_RATE:
        case OVERDRAFT_INTEREST_SPREAD:
        case OVERDRAFT_INTEREST_RATE_TERMS:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
        case OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT:
            return "overdraftInterestSettings";
        case OVERDRAFT_INDEX_RATE_SOURCE_KEY:
            return "overdraftProductSettings";
        case CURRENT_INTEREST_TIER_KEY:
        case CURRENT_INTEREST_TIER_INDEX:
        case CURRENT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_INTEREST_TIER_RATE:
            return "currentInterestTier";
        case CURRENT_OVERDRAFT_INTEREST_TIER_KEY:
        case CURRENT_OVERDRAFT_INTEREST_TIER_INDEX:
        case CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE:
        case CURRENT_OVERDRAFT_INTEREST_TIER_RATE:
            return "currentOverdraftInterestTier";
        default:
            return getQuotedTableAlias();
        }
    }
}
