/*
 * Ties the generic import request to loan account import details and adds no state or behaviour of
 * its own; the constructor only forwards its arguments to the base class.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;
import com.valbetra.loans.server.model.LoanAccountImportDetails;

import java.util.List;

/**
 * Describes an existing Loans data migration request.
 *
 */
public class LoansImportRequest extends BaseImportRequest<LoanAccountImportDetails> {

	/**
	 * @see BaseImportRequest#BaseImportRequest(List, DataMigrationEvent, IsImportDataMonitor)
	 */
	public LoansImportRequest(List<LoanAccountImportDetails> entities, DataMigrationEvent event,
			IsImportDataMonitor monitor) {
		super(entities, event, monitor);
	}

}
