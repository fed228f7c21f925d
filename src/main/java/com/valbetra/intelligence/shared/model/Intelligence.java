/*
 * Lists the indicators that can be calculated and describes each one for callers. Each Indicator
 * constant carries a Category, a value Type, a decimal precision and the Filters its value can be
 * broken down by, all drawn from the sibling enums. Every constructor ends in the four-argument
 * one, so precision is 0 and filters are empty unless given. Usage starts as ACTIVE, and only the
 * usage-taking constructor changes it, so isActive is false just for the two constants built with
 * FieldUsage.UNUSED. getDefaultIndicatorsList returns a fixed starting selection.
 */
package com.valbetra.intelligence.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;

/**
 * Holds no state of its own; it only groups the enums used to describe indicators.
 */
public class Intelligence {

	/**
	 * Types of indicators
	 */
	public enum Type {
		/**
		 * How an indicator's value is expressed; the constants built with FieldUsage.UNUSED have
		 * no Type and return null.
		 */
		NUMBER, PERCENTAGE, MONEY
	}

	/**
	 * Filters used between indicators
	 */
	public enum Filter {
		/**
		 * Dimensions an indicator value can be split by; each Indicator lists only the subset it
		 * supports.
		 */
		BRANCH, CENTRE, OFFICER, LOAN_PRODUCT, SAVINGS_PRODUCT
	};

	/**
	 * Categories of indicators to be calculated
	 */
	public enum Category {
		OUTREACH, SAVINGS_PORTFOLIO, LOAN_PORTFOLIO, LOAN_TRANSACTION, RISK_ANALYSIS, ORGANIZATION
	}

	/**
	 * Indicators to be calculated
	 */
	public enum Indicator {
		/**
		 * Client and group counts accept branch, centre and officer filters. Borrower counts also
		 * accept LOAN_PRODUCT and saver counts accept SAVINGS_PRODUCT. AVERAGE_GROUP_SIZE passes 2
		 * to keep two decimals for an average, while the others default to 0.
		 */
		NUM_CLIENTS(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_ACTIVE_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_INACTIVE_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_OPEN_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_CLOSED_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_EXITED_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_PENDING_APPROVAL_CLIENTS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_GROUPS_BORROWING(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), AVERAGE_GROUP_SIZE(
				Category.OUTREACH, Type.NUMBER, 2, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_GROUP_BORROWERS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_INDIVIDUAL_BORROWERS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PERCENTAGE_OF_FEMALE_BORROWERS(
				Category.OUTREACH, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_GROUPS_SAVING(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), NUM_INDIVIDUAL_SAVERS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), NUM_GROUP_SAVERS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), NUM_GROUPS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)), NUM_HYBRID_GROUPS_BORROWING(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_HYBRID_GROUP_BORROWERS(
				Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_ACTIVE_SAVINGS_ACCOUNTS(
				Category.SAVINGS_PORTFOLIO, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), TOTAL_DEPOSITS(
				Category.SAVINGS_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), TOTAL_OVERDRAFTS(
				Category.SAVINGS_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)), 
				/**
				 * Last savings portfolio indicator; like the others in that category it is MONEY
				 * and accepts SAVINGS_PRODUCT.
				 */
				INTEREST_PAYABLE(Category.SAVINGS_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
				
				/**
				 * Loan portfolio indicators take LOAN_PRODUCT in place of SAVINGS_PRODUCT, mixing
				 * NUMBER counts with MONEY totals.
				 */
				NUM_LOANS_OUTSTANDING(Category.LOAN_PORTFOLIO, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_LOANS_PENDING_DISBURSAL(
				Category.LOAN_PORTFOLIO, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_LOANS_IN_ARREARS(
				Category.LOAN_PORTFOLIO, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), NUM_LOANS_AWAITING_APPROVAL(
				Category.LOAN_PORTFOLIO, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PORTFOLIO_PENDING_DISBURSAL(
				Category.LOAN_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), GROSS_LOAN_PORTFOLIO(
				Category.LOAN_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), AVERAGE_LOAN_BALANCE(
				Category.LOAN_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), TOTAL_DISBURSED_ACTIVE_LOANS(
				Category.LOAN_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), 
				PROJECTED_LOAN_INTEREST_EARNINGS(Category.LOAN_PORTFOLIO, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), 
				
				/**
				 * The only indicator in the LOAN_TRANSACTION category.
				 */
				TOTAL_LOANS_DISBURSED(Category.LOAN_TRANSACTION, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
				
				/**
				 * Risk indicators come in pairs: PAR_* are PERCENTAGE values and VAR_* are MONEY
				 * values, all with the full loan filter set.
				 */
				PORTFOLIO_PERCENT_AT_RISK(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PORTFOLIO_VALUE_AT_RISK(
				Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_7_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(
				Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_15_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE,
				Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_30_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_90_DAYS(
				Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_7_30_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(
				Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_30_90_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE,
				Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_90_180_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), PAR_180_360_DAYS(
				Category.RISK_ANALYSIS, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), VAR_7_DAYS(Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH,
				Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), VAR_15_DAYS(Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), VAR_30_DAYS(
				Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), VAR_90_DAYS(Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH,
				Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), INTEREST_IN_SUSPENSE(Category.RISK_ANALYSIS, Type.MONEY, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT,
				Filter.OFFICER)), 
				
				
				/**
				 * Organization indicators accept only the BRANCH filter. The two per-branch and
				 * per-officer ratios pass precision 2, so a ratio such as 7 loans over 3 officers
				 * keeps 2.33 instead of 2.
				 */
				NUM_BRANCHES(Category.ORGANIZATION, Type.NUMBER, asList(Filter.BRANCH)), NUM_CREDIT_OFFICERS(Category.ORGANIZATION, Type.NUMBER, asList(Filter.BRANCH)), NUM_LOANS_PER_BRANCH(
				Category.ORGANIZATION, Type.NUMBER, 2, asList(Filter.BRANCH)), NUM_LOANS_PER_CREDIT_OFFICER(Category.ORGANIZATION, Type.NUMBER, 2, asList(Filter.BRANCH)), 
				/**
				 * Unlike the other organization indicators, this one accepts the full loan filter
				 * set.
				 */
				NUM_LOAN_ACCOUNTS(Category.ORGANIZATION, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)), 
				NUM_USERS(Category.ORGANIZATION, Type.NUMBER, asList(Filter.BRANCH)), 
				/**This indicator is no longer used*/
				@Deprecated UNIQUE_ACCOUNTS(null,null, FieldUsage.UNUSED), 
				/**
				 * Has a null category and type, no filters, and isActive false, so code that reads
				 * getCategory or getType on arbitrary constants must allow for null.
				 */
				SEPERATOR(null,null, FieldUsage.UNUSED);

		private final Category category;
		private final Type type;
		/**
		 * The initial list is always replaced, because every constructor chains to the
		 * four-argument one, which assigns filters.
		 */
		private List<Filter> filters = new ArrayList<Filter>();
		private final int decimalPrecision;
		/**
		 * Field initializers run before the constructor body, so the assignment made after this()
		 * in the usage constructor overrides this default.
		 */
		private FieldUsage usage = FieldUsage.ACTIVE;

		/**
		 * @return Default list of indicators
		 */
		public static List<Indicator> getDefaultIndicatorsList() {
			// Arrays.asList returns a fixed-size list. Callers may replace elements, but add or
			// remove throws UnsupportedOperationException. A new list is built on each call.
			return asList(NUM_ACTIVE_CLIENTS, NUM_GROUPS, NUM_LOANS_AWAITING_APPROVAL, TOTAL_DEPOSITS, TOTAL_OVERDRAFTS, GROSS_LOAN_PORTFOLIO, PAR_30_DAYS);
		}

		/**
		 * Constructor that every other constructor delegates to; filters is stored as given,
		 * without copying.
		 */
		private Indicator(Category category, Type type, int decimalPrecision, List<Filter> filters) {
			this.category = category;
			this.type = type;
			this.decimalPrecision = decimalPrecision;
			this.filters = filters;
		}

		private Indicator(Category category, Type type, List<Filter> filters) {
			// Used by most constants; precision defaults to 0, so values are whole numbers.
			this(category, type, 0, filters);
		}

		private Indicator(Category category, Type type) {
			// Yields an empty, growable filter list and precision 0.
			this(category, type, 0, new ArrayList<Filter>());
		}

		private Indicator(Category category, Type type, FieldUsage usage) {
			// The filter list is empty and precision is 0; only usage differs from the defaults.
			this(category, type, 0, new ArrayList<Filter>());
			this.usage = usage;
		}

		/**
		 * @return the category
		 */
		public Category getCategory() {
			return category;
		}

		/**
		 * @return the type
		 */
		public Type getType() {
			return type;
		}

		/**
		 * @return the decimalPrecision
		 */
		public int getDecimalPrecision() {
			return decimalPrecision;
		}

		/**
		 * @return the filters
		 */
		public List<Filter> getFilters() {
			// Returns the stored list itself, which is shared by every user of the constant; for
			// asList-built filters, set works but add or remove throws.
			return filters;
		}

		public boolean isActive() {
			// Constant-first equals is false for any usage other than ACTIVE, including null.
			return FieldUsage.ACTIVE.equals(usage);
		}

	}

}
