/*
 * Carries expanded client records for import together with a centre list, adding that list to the
 * entities, event and monitor held by the base class.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;
import com.valbetra.clients.shared.model.ClientExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

public class ClientsImportRequest extends BaseImportRequest<ClientExpanded> {

	/**
	 * Centre list passed in alongside the clients; it is stored as given, with no copy made here.
	 */
	private List<Centre> availableCenters;
	
	public ClientsImportRequest(List<ClientExpanded> entities, List<Centre> availableCenters, DataMigrationEvent dataMigrationEvent, IsImportDataMonitor monitor) {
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
