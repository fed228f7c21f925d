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
}
