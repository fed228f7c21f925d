/*
 * Checks a partial update of a savings account before it is stored, using the updated account and
 * the list of changed fields carried by SavingsAccountStoreProperties, plus the account's savings
 * product. The public validate method runs four passes in a fixed order: whether each field may
 * change at all for this account type and product, whether the account state permits the change,
 * whether required values are present, and finally value and range rules. Each pass walks the
 * changed-field list and dispatches per field through a switch. On the first FieldEditException it
 * tags the exception with that field and rethrows, so validation stops at the first failure. The
 * overdraft limit and product-level overdraft checks go to an injected service.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.server.model.SavingsAccountStoreProperties;
import com.valbetra.savings.server.service.ChangeOverdraftTermsService;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.savings.shared.rpc.exception.FieldEditException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException.Reason;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Validates the changed fields of a partially updated (PATCH) savings account against the account state,
 * the mandatory fields and the business rules of its savings product.
 */
public class ValidatePatchSavingsAccountHelper {

    /**
     * Used only in the last pass, to check the overdraft limit and to compare the account's
     * overdraft terms with the product.
     */
    private final ChangeOverdraftTermsService changeOverdraftTermsService;

    /**
     * Guice supplies the service through this constructor, and the helper keeps no other state.
     */
    @Inject
    public ValidatePatchSavingsAccountHelper(final ChangeOverdraftTermsService changeOverdraftTermsService) {
        this.changeOverdraftTermsService = changeOverdraftTermsService;
    }

    /**
     * Runs the four passes in order, and an exception from any pass ends validation. The order
     * matters: the mandatory-field pass makes sure that an INTEREST_RATE change carries a non-null
     * rate before validateInterestRate converts it and compares it. The permission and state
     * checks also reject a field before any range check runs. An empty changed-field list passes
     * every pass without checks.
     */
    public void validate(SavingsAccountStoreProperties properties,
                         SavingsProduct savingsProduct) throws SavingsException {

        // check rules for changed fields regardless selected method
        validateAllowedFieldsBasedOnBusinessRulles(properties, savingsProduct);
        // check rules for account state for the selected method
        validateAccountState(properties);

        // check if mandatory fields are provided based on selected method and account fields
        validateMandatoryFields(properties);

        // Range and sign rules run last, after the earlier pass has checked that the values they
        // read are present.
        validateFieldChangesBusinessRules(properties, savingsProduct);
    }

    /**
     * Allows only the updates that makes business sense to the savings accounts and raises {@link InvalidSavingsParametersException}
     */
    protected void validateAllowedFieldsBasedOnBusinessRulles(final SavingsAccountStoreProperties properties,
                                                              final SavingsProduct product) throws SavingsException {

        // Fields not named in the switch fall to default and are accepted here. Each later pass
        // reads this same list again.
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
            FieldEditException e = null;
            try {
                // Example: a TARGET_AMOUNT change on a REGULAR_SAVINGS account throws
                // ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT, while the same change on a SAVINGS_PLAN
                // passes this pass.
                switch (inputField) {
                    case INTEREST_RATE_SETTINGS:
                        validateInterestSettings(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE_SETTINGS:
                        validateOverdraftInterestSettings(account);
                        break;
                    // The overdraft limit and the expiry date share one rule: the account must
                    // have overdraft enabled.
                    case OVERDRAFT_LIMIT:
                    case EXPIRY_DATE:
                        validateAccountAllowsOverdraft(account);
                        break;
                    case TARGET_AMOUNT:
                        if (account.getAccountType() != SavingsType.SAVINGS_PLAN) {
                            throw new InvalidSavingsParametersException(Reason.ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT);
                        }
                        break;
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                        SavingsType accountType = account.getAccountType();
                        // Only current accounts, savings plans and regular savings accounts may
                        // carry a recommended deposit amount.
                        if (accountType != SavingsType.CURRENT_ACCOUNT && accountType != SavingsType.SAVINGS_PLAN
                                && accountType != SavingsType.REGULAR_SAVINGS) {
                            throw new InvalidSavingsParametersException(Reason.ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT);
                        }
                        break;
                    case INTEREST_RATE:
                        validateIfInterestRateCanBeEdited(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                        validateIfOverdraftInterestRateCanBeEdited(account);
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        validateIfOverdraftInterestSpreadCanBeEdited(account);
                        break;
                    default:
                        break;
                }
            }
            catch (FieldEditException ex) {
                // Tagging the exception with the field being checked tells the caller which
                // changed field failed. Rethrowing ends the loop, so fields later in the list are
                // not checked.
                e = ex;
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }

    /**
     * Applies the interest-rate editability rules only when the updated account has interest
     * settings with a non-null rate. A settings change without a rate passes here, and the
     * mandatory-field pass deals with it later.
     */
    private void validateInterestSettings(final SavingsAccount account, final SavingsProduct product)
                throws InvalidSavingsParametersException {
        boolean interestRateWasChanged = (account.hasInterestSettings() && account.getInterestRate() != null);
        if (interestRateWasChanged) {
            // if it doesn't allow it technically raise an exception
            validateIfInterestRateCanBeEdited(account, product);
        }
    }

    /**
     * The product must pay interest into the account, and tiered interest terms on the account
     * block a flat rate edit. The product check runs first, so its reason is the one reported when
     * both checks fail.
     */
    private void validateIfInterestRateCanBeEdited(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
		if (!product.isInterestPaidIntoAccount()) {
			throw new InvalidSavingsParametersException(Reason.PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE);
		}

		if (account.hasTieredInterestRateTerms()) {
			throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
		}
	}

    /**
     * Rate and spread are checked independently. When both are present, the account must satisfy
     * the rate rules first and then the spread rules.
     */
    private void validateOverdraftInterestSettings(final SavingsAccount account) throws InvalidSavingsParametersException {
        boolean overdraftInterestRateWasChanged = (account.hasOverdraftInterestSettings() && account.getOverdraftInterestRate() != null);
        boolean overdraftInterestSpreadWasChanged = (account.hasOverdraftInterestSettings() && account.getOverdraftInterestSpread() != null);

        if (overdraftInterestRateWasChanged) {
            validateIfOverdraftInterestRateCanBeEdited(account);
        }
        if (overdraftInterestSpreadWasChanged) {
            validateIfOverdraftInterestSpreadCanBeEdited(account);
        }
    }

    /**
     * A directly set overdraft rate needs overdraft enabled, a rate source that is not indexed,
     * and no tiered overdraft terms. The overdraft check runs first and reports its own reason.
     */
    private void validateIfOverdraftInterestRateCanBeEdited(SavingsAccount account) throws InvalidSavingsParametersException {
        validateAccountAllowsOverdraft(account);
        if (account.hasIndexOverdraftInterestSource()) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
        }
        if (account.hasTieredOverdraftInterestRateTerms()) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
        }
    }

    /**
     * The spread is the mirror case: it is rejected for a fixed rate source and for tiered terms.
     * This matches the last pass, which reads the spread whenever the source is not fixed.
     */
    private void validateIfOverdraftInterestSpreadCanBeEdited(SavingsAccount account) throws InvalidSavingsParametersException {
        validateAccountAllowsOverdraft(account);
        if (account.hasFixedOverdraftInterestSource()) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
        }
        if (account.hasTieredOverdraftInterestRateTerms()) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
        }
    }

    private void validateAccountAllowsOverdraft(SavingsAccount account) throws InvalidSavingsParametersException {
        if (!account.isAllowOverdraft()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);
        }
    }

    /**
     * Checks each changed field against value rules. OVERDRAFT_INTEREST_RATE_SETTINGS,
     * OVERDRAFT_INTEREST_RATE and OVERDRAFT_INTEREST_SPREAD all run the same product comparison
     * and sign check. INTEREST_RATE_SETTINGS and INTEREST_RATE both run the rate range check.
     * EXPIRY_DATE has no value rule here.
     */
    private void validateFieldChangesBusinessRules(final SavingsAccountStoreProperties properties,
                                                         final SavingsProduct product) throws SavingsException {

        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount account = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
            FieldEditException e = null;
            try {
                switch (inputField) {
                    case INTEREST_RATE_SETTINGS:
                        validateInterestRate(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE_SETTINGS:
                        validateOverdraftInterestSettings(account, product);
                        break;
                    case OVERDRAFT_LIMIT:
                        // The overdraft limit rules are in the injected service. An exception from
                        // it gets the field tag only if it is a FieldEditException.
                        changeOverdraftTermsService.validateOverdraftLimit(account, product);
                        break;
                    case TARGET_AMOUNT:
                        validateTargetAmount(account, product);
                        break;
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                        validateRecommendedDepositAmount(account, product);
                        break;
                    case INTEREST_RATE:
                        validateInterestRate(account, product);
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                        validateOverdraftInterestSettings(account, product);
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        validateOverdraftInterestSettings(account, product);
                        break;
                    // Beyond the state pass, this value check is the only rule applied to a
                    // maximum withdrawal amount change.
                    case MAX_WITHDRAWAL_AMOUNT:
                        validateMaxWithdrawalAmount(account, product);
                        break;
                    default:
                        break;
                }
            }
            catch (FieldEditException ex) {
                e = ex;
                e.setAffectedField(inputField);
                throw e;
            }
        }
    }

    /**
     * Requires the values each change depends on: an interest-rate change needs a rate, an
     * overdraft limit change needs a limit, and overdraft interest changes need the rate or the
     * spread that matches the source. Amount fields such as TARGET_AMOUNT are optional here, and
     * their value checks return early on null.
     */
    protected void validateMandatoryFields(final SavingsAccountStoreProperties properties)
            throws SavingsException {
        final SavingsAccount account = properties.getAccount();
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        for (final FieldChangeName inputField : changedFields) {
            FieldEditException ex = null;
            try {
                switch (inputField) {
                    case INTEREST_RATE_SETTINGS:
                        validateMandatoryInterestSettingsFields(account);
                        break;
                    case OVERDRAFT_INTEREST_RATE_SETTINGS:
                        validateMandatoryOverdraftInterestSettingsFields(account);
                        break;
                    case OVERDRAFT_LIMIT:
                        throwIfNull(account.getOverdraftLimit(),"overdraftLimit");
                        break;
                    case INTEREST_RATE:
                        validateMandatoryInterestSettingsFields(account);
                        break;
                    case OVERDRAFT_INTEREST_RATE:
                        validateMandatoryOverdraftInterestSettingsFields(account);
                        break;
                    case OVERDRAFT_INTEREST_SPREAD:
                        validateMandatoryOverdraftInterestSettingsFields(account);
                        break;
                    default:
                        break;
                    }
            }
            catch (FieldEditException e) {
                ex = e;
                ex.setAffectedField(inputField);
                throw ex;
            }
        }

    }

    private void validateMandatoryInterestSettingsFields(final SavingsAccount account) throws InvalidSavingsParametersException {
          throwIfNull(account.getInterestRate(), "interestRate"); // only interest rate is mandatory
    }

    /**
     * An account whose overdraft source is neither fixed nor indexed passes with no required
     * value.
     */
    private void validateMandatoryOverdraftInterestSettingsFields(final SavingsAccount account) throws InvalidSavingsParametersException {
        if (account.hasFixedOverdraftInterestSource()){
            throwIfNull(account.getOverdraftInterestRate(), "overdraftInterestRate"); // if overdraft interest rate source is FIXED, overdraft interest rate is mandatory
        }

        if (account.hasIndexOverdraftInterestSource()){
            throwIfNull(account.getOverdraftInterestSpread(), "overdraftInterestSpread"); // if overdraft interest rate source is INDEX, overdraft interest spread is mandatory
        }
    }

    /**
     * The field name travels with the FIELD_CANNOT_BE_NULL reason and identifies the missing
     * value.
     */
    private void throwIfNull(final Object value, final String fieldName) throws InvalidSavingsParametersException {
        if (value == null) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NULL, fieldName);
        }
    }

    /**
     * Checks if provided recommended deposit amount is negative and raises {@link InvalidSavingsParametersException} if it is the case
     */
    private void validateRecommendedDepositAmount(SavingsAccount account, SavingsProduct product) throws InvalidSavingsParametersException {
        final Money recommendedDepositAmount = account.getRecommendedDepositAmount();
        // A missing recommended deposit amount is accepted without further checks.
        if (recommendedDepositAmount == null) {
            return;
        }
        validateNegativeAmount(recommendedDepositAmount);
    }
    
    /**
     * Null passes, and a negative amount such as -10 throws FIELD_CANNOT_BE_NEGATIVE.
     */
    private void validateNegativeAmount(final Money amount) throws InvalidSavingsParametersException {
        if (amount != null && amount.isNegative()) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }
    
    /**
     * Applies the same rule to plain BigDecimal values, used here for the overdraft rate or
     * spread. Null passes.
     */
    private void validateNegativeRate(final BigDecimal rate) throws InvalidSavingsParametersException {
        if (rate != null && BigDecimalUtils.isNegative(rate)) {
            throw new InvalidSavingsParametersException(Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
    }
    
    /**
     * Example: with a product maximum of 500, an account maximum of 600 throws
     * MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS. With no product maximum, only the sign check
     * applies. The upper-bound check always runs before the sign check.
     */
    private void validateMaxWithdrawalAmount(SavingsAccount account, SavingsProduct product) throws InvalidSavingsParametersException {
        final Money maxWithdrawalAmount = account.getMaxWidthdrawlAmount();
        if (maxWithdrawalAmount == null) {
            return;
        }
        // product.maxWithdrawalAmount value compared with account.maxWithdrawalAmount, only if product maxWithdrawalAmount is not null.
        if (product.getMaxWidthdrawlAmount() != null && maxWithdrawalAmount.isMoreThan(product.getMaxWidthdrawlAmount())) {
            throw new InvalidSavingsParametersException(
                    InvalidSavingsParametersException.Reason.MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS);
        }
        // A negative amount is below any non-negative product maximum, so it gets past the bound
        // check and is caught here.
        validateNegativeAmount(maxWithdrawalAmount);
    }

    /**
     * Checks if provided target amount is negative.
     * If so, InvalidSavingsParametersException is thrown.
     *
     */
    private void validateTargetAmount(final SavingsAccount account, final SavingsProduct product)
            throws InvalidSavingsParametersException {
        final Money targetAmount = account.getTargetAmount();
        if (targetAmount == null) {
            return;
        }
        // Only the sign is checked, and the product sets no bound on the target amount here.
        validateNegativeAmount(targetAmount);
    }

    /**
     * Validates interest rate amount: it must be between the min and max interest rate
     * of the Savings Product (if provided) and must not be negative
     */
    private void validateInterestRate(final SavingsAccount account, final SavingsProduct product) throws InvalidSavingsParametersException {
        // check amount range
        Money interestRateMoney = Money.from(account.getInterestRate());
        // Range is checked before sign. When the product sets a non-negative minimum, a negative
        // rate therefore reports INTEREST_RATE_OUTSIDE_CONSTRAINTS rather than
        // FIELD_CANNOT_BE_NEGATIVE.
        validateInterestRateAmountConstraints(interestRateMoney, product);
        validateNegativeAmount(interestRateMoney);
    }

    /**
     * Checks that the interest rate lies within the min and max interest rate of the product, if these are set
     */
    private void validateInterestRateAmountConstraints(Money interestAmount, SavingsProduct product) throws InvalidSavingsParametersException {
        Money productMaxInterestRate = Money.from(product.getInterestRateSettings().getMaxInterestRate());
        Money productMinInterestRate = Money.from(product.getInterestRateSettings().getMinInterestRate());
        // Example: with a minimum of 1 and a maximum of 5, a rate of 6 fails here because the
        // maximum is less than it. A rate of 0.5 fails the next check because the minimum is more
        // than it, and a rate of 3 passes both. A null converted bound skips its check.
        if (productMaxInterestRate != null && productMaxInterestRate.isLessThan(interestAmount)) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }

        if (productMinInterestRate != null && productMinInterestRate.isMoreThan(interestAmount)) {
            throw new InvalidSavingsParametersException(Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        }
    }
    
    private void validateOverdraftInterestSettings(final SavingsAccount account, final SavingsProduct product)
            throws SavingsException {

        // The service first compares the account's overdraft terms with the product and may throw
        // any SavingsException. After that, the value the source uses must not be negative: the
        // rate for a fixed source, and the spread otherwise.
        changeOverdraftTermsService.validateAgainstSavingsProduct(account, product);
        BigDecimal rateToValidate = null;
        if (account.hasFixedOverdraftInterestSource()) {
            rateToValidate = account.getOverdraftInterestRate();
        } else {
            rateToValidate = account.getOverdraftInterestSpread();
        }
        validateNegativeRate(rateToValidate);
    }

    /**
     * checks against the appropriate state of the account before editing an editabble field
     */
    protected void validateAccountState(final SavingsAccountStoreProperties properties)
            throws SavingsException {

        // Each field maps to the states in which it may change. Interest fields and the target
        // amount may change only while pending approval, and overdraft fields also when approved
        // or active. The recommended deposit and maximum withdrawal amounts may also change when
        // dormant or matured. Example: OVERDRAFT_LIMIT on an active account passes, while
        // TARGET_AMOUNT on it throws INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE.
        final List<FieldChangeName> changedFields = properties.getChangedFields();
        final SavingsAccount updatedAccount = properties.getAccount();

        for (final FieldChangeName inputField : changedFields) {
            FieldEditException ex = null;
            try {
                switch (inputField) {
                    case INTEREST_RATE_SETTINGS:
                    case TARGET_AMOUNT:
                    case INTEREST_RATE:
                        if (!updatedAccount.isPendingApproval()) {
                            throw new InvalidSavingsParametersException(
                                    Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
                        }
                        break;
                    case OVERDRAFT_INTEREST_RATE_SETTINGS:
                    case OVERDRAFT_LIMIT:
                    case EXPIRY_DATE:
                    case OVERDRAFT_INTEREST_RATE:
                    case OVERDRAFT_INTEREST_SPREAD:
                        if (!updatedAccount.isPendingApproval() && !updatedAccount.isApproved() && !updatedAccount.isActive()) {
                            throw new InvalidSavingsParametersException(
                                    Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
                        }
                        break;
                    case RECOMMENDED_DEPOSIT_AMOUNT:
                    case MAX_WITHDRAWAL_AMOUNT:
                        validateAmountChanges(updatedAccount);
                        break;
                    // Any other changed field has no state rule.
                    default:
                        break;
                }
            }
            catch (FieldEditException e) {
                ex = e;
                ex.setAffectedField(inputField);
                throw ex;
            }
        }
    }
    
    /**
     * The amount fields are editable in the widest set of states, and any state outside these five
     * throws.
     */
    private void validateAmountChanges(SavingsAccount updatedAccount) throws InvalidSavingsParametersException {
        if (!( updatedAccount.isPendingApproval() || updatedAccount.isApproved() ||
               updatedAccount.isActive() || updatedAccount.isDormant() || updatedAccount.isMatured())) {
            throw new InvalidSavingsParametersException(Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);
        }
    }

}
