package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * Represents a product or account type that has templates attached to it. 
 */
public interface HasTemplates {

    public void addTemplate(DocumentTemplate template);

    public void removeTemplate(DocumentTemplate template);

    public List<DocumentTemplate> getTemplates();

    /**
     * Replaces the whole template list; addTemplate and removeTemplate change one entry.
     */
    public void setTemplates(List<DocumentTemplate> templates);
}
