package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * A data class containing the settings for an interest charging method. It stores a method and
 *  whether it applies on a fixed number of units of that method, or more methods but on the entire period.
 * 
 * Ex. :
 * <li> By default, we could have a method called ANNUALIZED and a count of 1 applied to all the
 * period of the loan.
 * <li> For loans, we could have a method called EVERY_MONTH, and a count of 3. The charge is applied quarterly
 * (every 3 months).
 * 
 */
public class InterestChargeFrequencySettings implements Serializable {

    /**
     * For serialization
     */
    private static final long serialVersionUID = 2968784875341286084L;

    /**
     * The method (ANNUALIZED, EVERY_MONTH etc)
     */
    private InterestChargeFrequencyMethod method;

    /**
     * The execution count. 1 if this charging method applies on all the period of the
     * loan or savings, otherwise it can be applied every X units of that method.
     */
    private Integer count;

    /**
     * The constructor for serialization
     */
    protected InterestChargeFrequencySettings() {

    }

    /**
     * The secondary constructor. It assigns 1 as the count by default.
     */
    public InterestChargeFrequencySettings(InterestChargeFrequencyMethod method) {
        // A count of 1 means the method applies once over the whole period.
        this(method, 1);
    }

    /**
     * Neither argument is validated, and the count is not checked against the method's
     * canHaveNumberOfUnits.
     */
    public InterestChargeFrequencySettings(InterestChargeFrequencyMethod method, Integer count) {
        this.setMethod(method);
        this.setCount(count);
    }

    public InterestChargeFrequencyMethod getMethod() {
        return method;
    }

    public void setMethod(InterestChargeFrequencyMethod method) {
        this.method = method;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * For example, a count of 3 with EVERY_MONTH means interest is charged every 3 months.
     */
    public void setCount(Integer count) {
        this.count = count;
    }
}
