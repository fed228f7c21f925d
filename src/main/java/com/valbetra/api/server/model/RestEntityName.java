package com.valbetra.api.server.model;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.helper.DataViewTypeToDataItemTypeConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * List that contains all the entities that are being identified and supported in the
 * Valbetra API request handlers
 *
 */
public enum RestEntityName {

    CLIENTS, GROUPS, LOANS, SAVINGS, LOAN_TRANSACTIONS, SAVINGS_TRANSACTIONS,
    SYSTEM_ACTIVITY, NOTIFICATION_MESSAGES, JOURNAL_ENTRY;

    /**
     * Contains the one to one relation between entity names and data view types
     */
    private static Map<RestEntityName, DataViewType> entityToViewTypesMap =
            new HashMap<RestEntityName, DataViewType>();

    static {

        // entity to view types map
        entityToViewTypesMap.put(CLIENTS, DataViewType.CLIENT);
        entityToViewTypesMap.put(GROUPS, DataViewType.GROUP);
        entityToViewTypesMap.put(LOANS, DataViewType.LOANS);
        entityToViewTypesMap.put(SAVINGS, DataViewType.SAVINGS);
        entityToViewTypesMap.put(SAVINGS_TRANSACTIONS,
                DataViewType.SAVINGS_TRANSACTIONS_LOOKUP);
        entityToViewTypesMap.put(LOAN_TRANSACTIONS,
                DataViewType.LOAN_TRANSACTIONS_LOOKUP);
        entityToViewTypesMap.put(SYSTEM_ACTIVITY, DataViewType.ACTIVITIES_LOOKUP);
        entityToViewTypesMap.put(NOTIFICATION_MESSAGES,
                DataViewType.NOTIFICATION_MESSAGE);
        entityToViewTypesMap.put(JOURNAL_ENTRY, DataViewType.JOURNAL_ENTRY);

        // From here on the map is read-only, so all entries must be added above this line.
        entityToViewTypesMap = Collections.unmodifiableMap(entityToViewTypesMap);
    }

    /**
     *
     * @return the data view type corresponding to the current entity
     */
    public DataViewType getDataViewType() {
        return entityToViewTypesMap.get(this);
    }

    /**
     *
     * @return the data item type corresponding to the current entity
     */
    public DataItemType getDataItemType() {
        // The item type is always derived through the view type, so both follow the same map
        // entry.
        return DataViewTypeToDataItemTypeConverter
                .convertDataViewToDataItemType(entityToViewTypesMap.get(this));
    }

}
