package com.valbetra.admin.shared.model;

import com.valbetra.admin.server.helper.IsImportDataMonitor;

import java.util.List;

/**
 * Wrapper class for migration/validation parameters for different imports.
 * 
 * 
 * @param <T>
 *            parameter based on concrete imporst
 */
public abstract class BaseImportRequest<T> {

    private List<T> entities;
    private DataMigrationEvent event;
    private IsImportDataMonitor monitor;

    /**
     * The list reference is kept as given, not copied, so later changes to the caller's list show
     * through getEntities.
     */
    public BaseImportRequest(List<T> entities, DataMigrationEvent dataMigrationEvent, IsImportDataMonitor monitor) {
        this.entities = entities;
        this.event = dataMigrationEvent;
        this.monitor = monitor;
    }

    /**
     * @return the entities
     */
    public List<T> getEntities() {
        return entities;
    }

    /**
     * @return the dataMigrationEvent
     */
    public DataMigrationEvent getEvent() {
        return event;
    }

    /**
     * @return the monitor
     */
    public IsImportDataMonitor getMonitor() {
        // Handed over as given at construction; no instance is created here.
        return monitor;
    }
}
