/*
 * A persistent, detachable and serializable individual client, mapped to a table through JDO
 * annotations. The public constructor sets the ID and the three names, while the encoded key is
 * assigned by the store. getFullName joins the names in Java, and ClientQueryUtils.getFullname
 * builds a name in SQL from the same columns.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An individual client of the organization
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Client implements Serializable {

    private static final long serialVersionUID = -842179561930046521L;

    /**
     * The key is generated as a 32-character hex UUID when the client is first persisted, so it is
     * null on a new object. ClientStoreRule uses that null to require CREATE_CLIENT rather than
     * EDIT_CLIENT.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String firstName;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String middleName;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String lastName;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private ClientState state;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String clientRoleKey;

    /**
     * This is the key that ClientActionRule and ClientStoreRule check the user's branch access
     * against.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedBranchKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedCentreKey;

    /**
     * The key of the credit officer of the client
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedUserKey;

    @Persistent
    private Date creationDate;

    @Persistent
    private Date lastModifiedDate;

    @Persistent
    private Date approvedDate;

    @Persistent
    private Date activationDate;

    @Persistent
    private Date closedDate;

    @Persistent
    private Date birthDate;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String homePhone;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String mobilePhone1;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String emailAddress;

    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    @Persistent
    private Integer loanCycle;

    @Persistent
    private Integer groupLoanCycle;

    // Needed due to JDO.
    Client() {
    }

    /**
     * The encoded key and the remaining fields stay null at construction.
     */
    public Client(String id, String firstName, String middleName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * @return the first, middle and last names, separated by spaces; a missing middle name is left out
     */
    public String getFullName() {
        // A null first name starts the result empty. The middle and last names are added with a
        // leading space only when they are non-null and not blank after trimming. So "Ana", "  ",
        // "Lopez" gives "Ana Lopez", and null, null, "Lopez" gives " Lopez".
        StringBuilder fullName = new StringBuilder(firstName == null ? "" : firstName);
        if (middleName != null && !middleName.trim().isEmpty()) {
            fullName.append(" ").append(middleName);
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            fullName.append(" ").append(lastName);
        }
        return fullName.toString();
    }

    /**
     * @return the full name followed by the ID, as "full name - id"
     */
    public String getFullNameWithId() {
        // A null ID is written as "null" by string concatenation, for example "Ana Lopez - null".
        return getFullName() + " - " + id;
    }
}
