package com.valbetra.accounting.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A debit or credit entry of a GL account; the entries of one transaction share its transaction ID
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GLJournalEntry implements Serializable {

    private static final long serialVersionUID = -7245521862017763384L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The ID of the transaction the entry belongs to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String transactionID;

    @Persistent(defaultFetchGroup = "true")
    @Column(name = "GLACCOUNTKEY")
    private GLAccount glAccount;

    @Persistent
    @Column(jdbcType = "DECIMAL", length = 50, scale = 10)
    private BigDecimal amount;

    @Persistent
    private EntryType type;

    @Persistent
    private Date entryDate;

    // Needed due to JDO.
    GLJournalEntry() {
    }
}
