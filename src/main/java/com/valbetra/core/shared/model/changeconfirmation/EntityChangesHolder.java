package com.valbetra.core.shared.model.changeconfirmation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The changes found on an entity that need the user's confirmation before they are stored.
 */
public class EntityChangesHolder implements Serializable {

    private static final long serialVersionUID = -7023478119563950766L;

    private ChangeConfirmationEntity entity;

    private List<String> changes = new ArrayList<String>();

    public EntityChangesHolder() {
    }

    public EntityChangesHolder(ChangeConfirmationEntity entity, List<String> changes) {
        this.entity = entity;
        this.changes = changes;
    }

    public ChangeConfirmationEntity getEntity() {
        return entity;
    }

    public List<String> getChanges() {
        return changes;
    }

    /**
     * @return true if changes were found
     */
    public boolean hasChanges() {
        return changes != null && !changes.isEmpty();
    }
}
