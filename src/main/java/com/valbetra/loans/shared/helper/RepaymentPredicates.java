package com.valbetra.loans.shared.helper;

import com.google.common.base.Predicate;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;
import java.util.Set;

/**
 *
 * Class aims to hold various predicates used for especially when filtering/dealing with repayments
 * logic
 */
public class RepaymentPredicates {

    /**
     * Holder for static Guava predicates; it is never instantiated.
     */
    private RepaymentPredicates() {}

    /**
     * Gets a predicate that is true for repayments having one of given states
     *
     * @param states allowed states
     */
    public static Predicate<Repayment> allowedStates(final Set<Repayment.State> states) {
        // The set is captured by reference, so later changes to it change what matches. An empty
        // set matches nothing.
        return new Predicate<Repayment>() {
            @Override
            public boolean apply(Repayment repayment) {
                return states.contains(repayment.getState());
            }

        };
    }

    /**
     * Gets a predicate that is true for repayments that have due date after given {@code when} date.
     *
     * @param when we are interested in dates after this one Please note that repayments with null
     *        due date will be considered as having due date after the given one.
     */
    public static Predicate<Repayment> dueDateAfter(final Date when) {
        return new Predicate<Repayment>() {

            @Override
            public boolean apply(Repayment repayment) {
                // A null due date or a null when both pass. The comparison is strictly after, so a
                // due date equal to when is rejected.
                return repayment.getDueDate() == null || when == null || repayment.getDueDate().after(when);
            }

        };
    }

    /**
     * A predicate used for filtering usable custom repayment settings per repayment. It will filter
     * out only those custom repayment settings that have same defined type as the provided argument.
     * 
     * @param type the custom repayment settings type to filter
     * 
     * @return a predicate which when applied on lists of {@link CustomRepaymentSettings custom
     *         repayment settings} will result in a new list containing only the custom repayment
     *         setttings that have the same type as the defined {@link CustomRepaymentSettingsType
     *         type}.
     */
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(final CustomRepaymentSettingsType type) {
        // A null source makes the predicate match on type alone.
        return filterCustomSettingsType(type, null);
    }

    /**
     * A predicate used for filtering usable custom repayment settings per repayment. It will filter
     * out only those custom repayment settings that have the same defined type and source as the
     * provided arguments. If the source is null, it will not be considered for the filtering.
     * 
     * @param type the custom repayment settings type to filter
     * @param source the custom repayment settings source to filter. (Usually refers to an
     *            installment key). Null if the source should disregarded for the filtering.
     * 
     * @return a predicate which when applied on lists of {@link CustomRepaymentSettings custom
     *         repayment settings} will result in a new list containing only the custom repayment
     *         setttings that have the same type and source as the defined {@link CustomRepaymentSettingsType
     *         type} and {@link CustomRepaymentSettings.Source source}.
     */
    public static Predicate<CustomRepaymentSettings> filterCustomSettingsType(final CustomRepaymentSettingsType type, final CustomRepaymentSettings.Source source) {
        return new Predicate<CustomRepaymentSettings>() {
            @Override
            public boolean apply(CustomRepaymentSettings settings) {
                // The type is checked first. The source is compared only when one was given, and
                // then settings.getSource() must be non-null because it is the receiver of equals.
                if (settings.hasType(type)) {
                    if (source != null) {
                        return settings.getSource()
                                .equals(source);
                    }

                    return true;
                }

                return false;
            }
        };
    }
}
