/*
 * Bundles GL account import details with a migration event and monitor; the constructor only
 * forwards them to the base class and adds no state of its own.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounting.server.model.GLAccountImportDetails;
import com.valbetra.admin.server.helper.IsImportDataMonitor;

import java.util.List;

/**
 * Class for GL accounts import parameters.
 * 
 * 
 */
public class GLAccountsImportRequest extends BaseImportRequest<GLAccountImportDetails> {

    public GLAccountsImportRequest(List<GLAccountImportDetails> entities, DataMigrationEvent dataMigrationEvent,
            IsImportDataMonitor monitor) {
        super(entities, dataMigrationEvent, monitor);
    }
}
