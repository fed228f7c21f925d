package com.valbetra.loans.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Marks a part of an installment ({@link Repayment}) as set by hand, so that the schedule computation keeps it.
 */
@PersistenceCapable(detachable = "true")
public class CustomRepaymentSettings implements Serializable {

    private static final long serialVersionUID = 5103729848406437211L;

    /**
     * Where the custom value comes from
     */
    public enum Source {
        /**
         * Set when the installment was turned into a grace installment by a recalculation of the schedule,
         * not by the grace period of the account.
         */
        INSTALLMENT_GRACED_NON_NATIVELY
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private CustomRepaymentSettingsType type;

    @Persistent
    private Source source;

    public CustomRepaymentSettings() {
    }

    public CustomRepaymentSettings(CustomRepaymentSettingsType type, Source source) {
        this.type = type;
        this.source = source;
    }

    public CustomRepaymentSettingsType getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }

    /**
     * @return true if these settings are of the given type
     */
    public boolean hasType(CustomRepaymentSettingsType type) {
        return this.type == type;
    }
}
