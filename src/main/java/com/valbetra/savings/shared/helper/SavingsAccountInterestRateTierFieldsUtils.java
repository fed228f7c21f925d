package com.valbetra.savings.shared.helper;

import com.valbetra.savings.shared.data.SavingsDataField;

import java.util.EnumSet;
import java.util.Set;

/**
 * The savings data fields describing the interest rate tier the balance of an account is currently in.
 */
public final class SavingsAccountInterestRateTierFieldsUtils {

    private static final Set<SavingsDataField> CURRENT_INTEREST_TIER_FIELDS = EnumSet.of(
            SavingsDataField.CURRENT_INTEREST_TIER_KEY, SavingsDataField.CURRENT_INTEREST_TIER_INDEX,
            SavingsDataField.CURRENT_INTEREST_TIER_STARTING_BALANCE, SavingsDataField.CURRENT_INTEREST_TIER_ENDING_BALANCE,
            SavingsDataField.CURRENT_INTEREST_TIER_RATE, SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_KEY,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_INDEX,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE,
            SavingsDataField.CURRENT_OVERDRAFT_INTEREST_TIER_RATE);

    private SavingsAccountInterestRateTierFieldsUtils() {
        // utility class
    }

    /**
     * @return true if the field describes the current interest or overdraft interest tier of the account
     */
    public static boolean isCurrentInterestTierDataField(SavingsDataField dataField) {
        return CURRENT_INTEREST_TIER_FIELDS.contains(dataField);
    }
}
