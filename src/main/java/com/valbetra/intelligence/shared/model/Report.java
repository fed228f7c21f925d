/*
 * Read-only view of a report's name, description and creation date.
 */
package com.valbetra.intelligence.shared.model;

import java.util.Date;

public interface Report {
    public String getName();
    public String getDescription();
    public Date getCreationDate();
}
