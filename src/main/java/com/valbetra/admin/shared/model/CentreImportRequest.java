/*
 * Bundles the centres to import with a migration event and monitor, passing all three unchanged to
 * the base class, which exposes them through getters.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

/**
 * Class for centre import parameters.
 * 
 * 
 */
public class CentreImportRequest extends BaseImportRequest<Centre> {

    public CentreImportRequest(List<Centre> entities, DataMigrationEvent dataMigrationEvent, IsImportDataMonitor monitor) {
        super(entities, dataMigrationEvent, monitor);
    }
}
