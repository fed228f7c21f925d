/*
 * Persistent JDO record of a kind of identification document that clients can hold. The class
 * keeps only a generated key and has a package-private constructor for JDO.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A kind of identification document that clients can hold
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class IdentificationDocumentTemplate implements Serializable {

    private static final long serialVersionUID = 1547723609483125578L;

    /**
     * Filled with a 32-character hex UUID when the template is first persisted.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Needed due to JDO.
    IdentificationDocumentTemplate() {
    }
}
