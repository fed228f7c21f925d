package com.valbetra.accounting.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An account of the general ledger
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GLAccount implements Serializable {

    private static final long serialVersionUID = -3528746153264371012L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The GL code of the account
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String glCode;

    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    private String name;

    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(jdbcType = "VARCHAR", length = 256)
    private GLAccountType type;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private GLAccountUsage usage = GLAccountUsage.DETAIL;

    // Needed due to JDO.
    GLAccount() {
    }

    /**
     * @return the GL code and the name of the account, as "glCode - name"
     */
    public String getLongName() {
        return glCode + " - " + name;
    }
}
