package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The entities affected by a change.
 */
public class AffectedEntities implements Serializable {

    private static final long serialVersionUID = 4625014898095647261L;
}
