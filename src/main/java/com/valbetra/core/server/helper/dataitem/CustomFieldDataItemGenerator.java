package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.factory.FilterConstraintParserFactory;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Builds join clauses for custom field values: one CUSTOMFIELDVALUE alias per distinct key that is
 * either selected or filtered on. Query parameters from the filter constraints are collected along
 * the way.
 */
public class CustomFieldDataItemGenerator {

    private List<FilterConstraintParameter> constraints;

    private List<CustomDataField> customDataFields ;
    
    private Map<String, Object> queryParameters = new HashMap<String, Object>();

    private DateTime currentOrganizationTime;
    
    public CustomFieldDataItemGenerator() {
        constraints = new ArrayList<>();
        customDataFields = new ArrayList<>();
    }

    /**
     * Generates the query join which must be added to the dataItemGenerator query .
     * 
     * @param parentAlias - the alias of the parent entity
     * @return the join statement for the custom fields or an empty string if no custom fields are configured
     */
    public String getJoinStatement(final String parentAlias) {
        // Returns an empty string when there is nothing to join, so callers can append the result
        // unconditionally.
        if (constraints.isEmpty() && customDataFields.isEmpty()) {
            return "";
        }

        // The keys come from a HashSet, so the order of the joins is not fixed.
        Set<String> customFieldKeys = getCustomFieldKeys();

        final StringBuilder joinStatement = new StringBuilder();
        for (final String key : customFieldKeys) {
            FilterConstraintParameter filterConstraintParameter = getConstraintForKey(key);

            // A filtered key uses INNER JOIN, which drops parent rows without a matching value. A
            // key that is only selected uses LEFT OUTER JOIN, which keeps those rows with null
            // values.
            if (filterConstraintParameter != null) {
                joinStatement.append(" INNER JOIN ");
            } else {
                joinStatement.append(" LEFT OUTER JOIN ");
            }

            final String customFieldValueAlias = getCustomFieldAlias(key);
            joinStatement.append(CustomFieldValue.class.getSimpleName().toUpperCase() + " AS " + customFieldValueAlias);
            // The key goes into the SQL through enquote, while the alias uses the
            // character-replaced form of the key.
            joinStatement.append(" ON " + customFieldValueAlias + ".customFieldKey = " + FilterConstraintsParser.enquote(key));
            joinStatement.append(" AND " + customFieldValueAlias + ".parentKey = " + parentAlias + ".encodedKey");

            // Counts constraints per key starting at 1, so two constraints on the same key are
            // passed to their parsers as 1 and 2.
            int constraintSelectionCount = 0;
            for (FilterConstraintParameter constraint : constraints) {
                if (key.equals(constraint.getFilterSelection())) {
                    constraintSelectionCount++;
                    FilterConstraintsParser filterConstraintsParser = new FilterConstraintParserFactory().createCustomFieldFilterConstraintParser(constraint, customFieldValueAlias, currentOrganizationTime, constraintSelectionCount);
                    joinStatement.append(" AND " + filterConstraintsParser.parse());
                    // Parameters accumulate across calls and are never cleared. A repeated name
                    // overwrites the earlier value.
                    addQueryParameters(filterConstraintsParser.getQueryFilterParams());    
                }
            }
        }

        return joinStatement.toString();
    }

    /**
     * Search if there is a custom field keys with the value, equal to the given key,
     * in the filter's constrains.
     * 
     * @param key - the value of the key
     * @return The custom field key with the value, equal to the given key. Otherwise null.
     */
    private FilterConstraintParameter getConstraintForKey(final String key) {
        for (FilterConstraintParameter filterConstraintParameter : constraints) {
            if (key.equals(filterConstraintParameter.getFilterSelection())) {
                return filterConstraintParameter;
            }
        }
        return null;
    }

    /**
     * Iterate through the overall set of the configured dataFields and constraints and creates a set of 
     * containing all the configured custom field keys of the parametrized data query.  
     * @return a {@link Set} which contains the keys of the configured customFields of the data query.
     */
    private Set<String> getCustomFieldKeys() 
    {
        final Set<String> customFieldKeys = new HashSet<>();
        for (final FilterConstraintParameter constraint : constraints) {
            customFieldKeys.add(constraint.getFilterSelection());
        }

        for (final CustomDataField customDataField : customDataFields) {
            customFieldKeys.add(customDataField.getKey());
        }
        return customFieldKeys;
    }

    /**
     * Generates the name of the table alias used by custom fields query part for a specific custom field key
     * 
     * @param key - the unique key of the customField
     * @return the name of the table of the specific customFieldValue
     */
    public String getCustomFieldAlias(final String key) {
        // Characters other than letters, digits and underscore become underscores. For example,
        // "ab-c.1" gives "CFVab_c_1".
        return "CFV" + key.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public void setFilter(ListFilter filter) 
    {
        // Replaces any earlier constraints and keeps only the custom ones. filter must not be
        // null.
        constraints = new ArrayList<>();
        for (FilterConstraintParameter constraint : filter.getConstraints()) {
            if (constraint.isCustom()) {
                constraints.add(constraint);
            }
        }       
    }

    /**
     * Instructs the data item generator to add those custom fields to the data item query.
     * @param customDataFields customfield definitions to be fetched to the result query.
     */
    public void setCustomDataFields(List<CustomDataField> customDataFields) {
        // The list is stored as given, not copied.
        this.customDataFields = customDataFields;
    }
    
    
    /**
     * Adds a query parameter to the internal list.
     * 
     * @param paramName The name of the missing placeholder from the query.
     * @param param The value of the missing placeholder from the query.
     */
    protected void addQueryParameter(final String paramName, final Object param) {
        queryParameters.put(paramName, param);
    }

    /**
     * Returns the list with the query parameters.
     * 
     * @return The query parameters.
     */
    public Map<String, Object> getQueryParameters() {
        return queryParameters;
    }
    
    protected void addQueryParameters(Map<String, Object> params) {
        queryParameters.putAll(params);
    } 
    
    /**
     * Passed to every constraint parser built in getJoinStatement; it stays null if never set.
     */
    public void setCurrentOrganizationTime(DateTime currentOrganizationTime) {
        this.currentOrganizationTime = currentOrganizationTime;
    }
}
