/*
 * Carries expanded group records for import plus a centre list, in the same shape as the client
 * request; the base class holds the entities, event and monitor.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

/**
 * Class for groups import parameters.
 * 
 * 
 */
public class GroupsImportRequest extends BaseImportRequest<GroupExpanded> {

    /**
     * Kept by reference exactly as passed, so a null list or later changes made by the caller show
     * through the getter.
     */
    private List<Centre> availableCenters;

    public GroupsImportRequest(List<GroupExpanded> entities, List<Centre> availableCenters,
            DataMigrationEvent dataMigrationEvent, IsImportDataMonitor monitor) {
        super(entities, dataMigrationEvent, monitor);
        this.availableCenters = availableCenters;
    }

    /**
     * @return the availableCenters
     */
    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }
}
