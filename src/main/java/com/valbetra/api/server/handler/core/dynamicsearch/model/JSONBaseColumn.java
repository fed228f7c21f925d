package com.valbetra.api.server.handler.core.dynamicsearch.model;

/**
 * Interface for resolving the entity data field and field type
 * 
 */
public interface JSONBaseColumn {

    /**
     * Provide the data field
     * 
     * @return the data field
     */
    String getDataField();

    /**
     * Provide the type of the data field
     * 
     * @return the data field type
     */
    String getDataFieldType();

    /**
     * Provide the data item type for the data field
     * 
     * @return the data item type
     */
    String getDataItemType();

}
