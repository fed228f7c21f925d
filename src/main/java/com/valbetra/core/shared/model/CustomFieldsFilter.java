package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.List;

/**
 * A value object with all the criteria used when querying the database for custom fields.
 * 
 */
public class CustomFieldsFilter implements Serializable {
    /**
     * Keep this value unchanged while fields stay compatible, so serialized filters from the same
     * layout still deserialize.
     */
    private static final long serialVersionUID = 1551286813458204328L;

    /** The custom field attachment types to select */
    private List<CustomFieldType> types;
	
	/** The custom field data types to select */
	private List<CustomFieldDataType> dataTypes;	
	
    /** Whether to include the built in custom field types or not */
    private boolean includeBuiltInTypes;
	    
	 /** When set to true only custom fields with state ACTIVE will be retrieved */
    private boolean includeOnlyActive;	

    /**
     * @return the types
     */
    public List<CustomFieldType> getTypes() {
        return this.types;
    }

    /**
     * @param types the types to set
     */
    public void setTypes(List<CustomFieldType> types) {
        this.types = types;
    }

    /**
     * @return the dataTypes
     */
    public List<CustomFieldDataType> getDataTypes() {
        return this.dataTypes;
    }

    /**
     * @param dataTypes the dataTypes to set
     */
    public void setDataTypes(List<CustomFieldDataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    /**
     * @return the includeBuiltInTypes
     */
    public boolean isIncludeBuiltInTypes() {
        return this.includeBuiltInTypes;
    }

    /**
     * @param includeBuiltInTypes the includeBuiltInTypes to set
     */
    public void setIncludeBuiltInTypes(boolean includeBuiltInTypes) {
        this.includeBuiltInTypes = includeBuiltInTypes;
    }	    
    
	/**
	 * @return the includeOnlyActive
	 */
    public boolean isIncludeOnlyActive() {
        return this.includeOnlyActive;
    }

	/**
	 * @param includeOnlyActive the includeOnlyActive to set
	 */
    public void setIncludeOnlyActive(boolean includeOnlyActive) {
        this.includeOnlyActive = includeOnlyActive;
    }    
}
