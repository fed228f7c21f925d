/*
 * Import request for savings accounts that adds nothing of its own, passing the account details,
 * migration event and monitor to the base request.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;
import com.valbetra.savings.server.model.SavingsAccountImportDetails;

import java.util.List;

public class SavingsImportRequest extends BaseImportRequest<SavingsAccountImportDetails> {
    public SavingsImportRequest(List<SavingsAccountImportDetails> entities, DataMigrationEvent event, IsImportDataMonitor monitor) {
        super(entities, event, monitor);
    }
}
