/*
 * Holds one activity feed entry as a JDO-persisted object. The constructor fixes the acting user,
 * the type and the time, and setters then attach the audited entity, notes, related keys, field
 * changes and child activities. Field changes and child activities are dependent and in the
 * default fetch group, so they load and are deleted with the entry. A child is linked to its
 * parent through its parent field, which the activityChanges list is mapped by. The
 * isAssociatedWith methods serve feed filtering: most test one related key for null, and four test
 * entityType.
 */
package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An entry of the activity feed: who did what and when, on which entity, with the entities it concerns (stored by key)
 * and the field changes and child activities it carries. Stored in the ACTIVITY table.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Activity implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay compatible while the stored fields
     * are unchanged.
     */
    private static final long serialVersionUID = 4137826591740528291L;

    /**
     * Generated as a 32-character hex UUID, which is why the column and all the other key columns
     * below are VARCHAR of length 32.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * A numeric identifier generated by the increment strategy, separate from the encoded key.
     */
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    /**
     * Set only by the public constructor and read by getType.
     */
    @Persistent
    private ActivityType type;

    /**
     * Set only by the public constructor.
     */
    @Persistent
    private Date timestamp;

    /**
     * The key of the user that performed the activity
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey;

    /**
     * The key of the auditable entity the activity is about
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String entityKey;

    /**
     * Read by the last four isAssociatedWith methods, which compare it with a target type instead
     * of testing a key.
     */
    @Persistent
    private TargetType entityType;

    /**
     * LONGVARCHAR, so notes are not limited to the 32 characters of the key columns.
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    /**
     * Names the field the activity is about and is set only through setFieldChangeName.
     */
    @Persistent
    private FieldChangeName fieldChangeName;

    /**
     * This key and the related keys below are null when the activity does not concern such an
     * entity, and the matching isAssociatedWith method tests exactly that.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String centreKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedCentreKey;

    /**
     * Read by isAssociatedWithACreditOfficer, not by any user-named check; userKey is the actor
     * and stays separate.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedUserKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String clientKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String groupKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String loanAccountKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String loanProductKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String savingsAccountKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String savingsProductKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String taskKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String glAccountKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String glAccountsClosureKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String lineOfCreditKey;

    /**
     * Stored in the PARENT_KEY column. It is the field that activityChanges names in mappedBy, so
     * the child side determines the link.
     */
    @Persistent
    @Column(name = "PARENT_KEY")
    private Activity parent;

    /**
     * Starts as an empty list, so getFieldChanges returns non-null unless setFieldChanges is given
     * null.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<FieldChangeItem> fieldChanges = new ArrayList<FieldChangeItem>();

    /**
     * Filled from children whose parent is this activity; adding a child here without calling
     * setParent on it leaves the stored link missing.
     */
    @Persistent(mappedBy = "parent", defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<Activity> activityChanges = new ArrayList<Activity>();

    // Needed due to JDO.
    Activity() {
    }

    /**
     * Only the actor, type and time are fixed here; entity, notes and related keys all stay null
     * until set.
     */
    public Activity(String userKey, ActivityType type, Date timestamp) {
        this.userKey = userKey;
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public ActivityType getType() {
        return type;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getEntityKey() {
        return entityKey;
    }

    /**
     * Pair with setEntityType, since the key and the type together identify the audited entity.
     */
    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public void setEntityType(TargetType entityType) {
        this.entityType = entityType;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setFieldChangeName(FieldChangeName fieldChangeName) {
        this.fieldChangeName = fieldChangeName;
    }

    /**
     * Call on each child put into activityChanges, because that list is mapped by this field.
     */
    public void setParent(Activity parent) {
        this.parent = parent;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public String getCentreKey() {
        return centreKey;
    }

    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    public String getLoanProductKey() {
        return loanProductKey;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }

    public void setSavingsAccountKey(String savingsAccountKey) {
        this.savingsAccountKey = savingsAccountKey;
    }

    public String getSavingsProductKey() {
        return savingsProductKey;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getGLAccountKey() {
        return glAccountKey;
    }

    public String getGlAccountsClosureKey() {
        return glAccountsClosureKey;
    }

    public String getLineOfCreditKey() {
        return lineOfCreditKey;
    }

    /**
     * Returns the list held by this activity itself, so a caller's changes to it change the
     * activity.
     */
    public List<FieldChangeItem> getFieldChanges() {
        return fieldChanges;
    }

    /**
     * Replaces the whole list, and any earlier items are no longer reachable from this activity.
     */
    public void setFieldChanges(List<FieldChangeItem> fieldChanges) {
        this.fieldChanges = fieldChanges;
    }

    /**
     * Returns the list held by this activity itself, not a copy.
     */
    public List<Activity> getActivityChanges() {
        return activityChanges;
    }

    public void setActivityChanges(List<Activity> activityChanges) {
        this.activityChanges = activityChanges;
    }

    /**
     * True for any non-null key, including an empty string.
     */
    public boolean isAssociatedWithABranch() {
        return branchKey != null;
    }

    public boolean isAssociatedWithACentre() {
        return centreKey != null;
    }

    public boolean isAssociatedWithAClient() {
        return clientKey != null;
    }

    /**
     * Tests assignedUserKey: an activity by user A on an account assigned to user B counts as
     * associated with B as credit officer.
     */
    public boolean isAssociatedWithACreditOfficer() {
        return assignedUserKey != null;
    }

    public boolean isAssociatedWithAGroup() {
        return groupKey != null;
    }

    public boolean isAssociatedWithALoanAccount() {
        return loanAccountKey != null;
    }

    public boolean isAssociatedWithALoanProduct() {
        return loanProductKey != null;
    }

    public boolean isAssociatedWithASavingsAccount() {
        return savingsAccountKey != null;
    }

    public boolean isAssociatedWithASavingsProduct() {
        return savingsProductKey != null;
    }

    public boolean isAssociatedWithATask() {
        return taskKey != null;
    }

    public boolean isAssociatedWithGLAccount() {
        return glAccountKey != null;
    }

    public boolean isAssociatedWithGLAccountsClosure() {
        return glAccountsClosureKey != null;
    }

    public boolean isAssociatedWithLineOfCredit() {
        return lineOfCreditKey != null;
    }

    /**
     * True only when the entity type was set to GL_JOURNAL_ENTRY; a null entity type matches none
     * of these four checks.
     */
    public boolean isAssociatedWithAGLJournalEntry() {
        return entityType == TargetType.GL_JOURNAL_ENTRY;
    }

    public boolean isAssociatedWithDocumentTemplate() {
        return entityType == TargetType.DOCUMENT_TEMPLATE;
    }

    public boolean isAssociatedwithLoanTransaction() {
        return entityType == TargetType.LOAN_TRANSACTION;
    }

    public boolean isAssociatedWithSavingsTransaction() {
        return entityType == TargetType.SAVINGS_TRANSACTION;
    }
}
