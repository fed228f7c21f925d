package com.valbetra.organization.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.Organization;

import java.util.TimeZone;

import javax.jdo.Query;

/**
 * The time of the organization, handed to the data items services
 */
@Singleton
public class TimeService {

    private final TransactionContextManager contextManager;

    @Inject
    public TimeService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @return the time zone id of the organization, read in the transaction of the current thread, or the server's if
     *         the organization has none
     */
    public String getOrganizationTimeZoneId() {
        Query query = contextManager.getTransaction().getPersistenceManager().newQuery(Organization.class);
        query.setResult("timeZoneID");
        query.setUnique(true);
        String timeZoneId = (String) query.execute();
        return timeZoneId != null ? timeZoneId : TimeZone.getDefault().getID();
    }
}
