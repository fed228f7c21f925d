package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.shared.model.AssignmentConstraints;
import com.valbetra.core.shared.model.GeneralSettings;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Reads which assignments (branch, centre, credit officer) the organization requires.
 */
@Singleton
public class GetAssignmentConstraintsService {

    @Inject
    public GetAssignmentConstraintsService() {
    }

    /**
     * @param tx the transaction to read in
     * @return the required assignments of the general settings; an empty list if there are no general settings
     */
    public List<AssignmentConstraints> getRequiredAssignmentConstraints(Transaction tx) {
        Query query = tx.getPersistenceManager().newQuery(GeneralSettings.class);
        query.setUnique(true);
        GeneralSettings settings = (GeneralSettings) query.execute();
        if (settings == null || settings.getAssignmentConstraints() == null) {
            return new ArrayList<AssignmentConstraints>();
        }
        return new ArrayList<AssignmentConstraints>(settings.getAssignmentConstraints());
    }
}
