package com.valbetra.loans.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A risk level of the loan portfolio: the loan accounts whose days in arrears are between its bounds.
 */
@PersistenceCapable(detachable = "true")
public class LoanRiskLevel implements Serializable {

    private static final long serialVersionUID = 3830918417306224515L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    /** the lowest number of days in arrears of the level */
    @Persistent
    private Integer arrearsFrom;

    /** the highest number of days in arrears of the level */
    @Persistent
    private Integer arrearsTo;

    public LoanRiskLevel() {
    }
}
