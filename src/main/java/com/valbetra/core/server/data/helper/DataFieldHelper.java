package com.valbetra.core.server.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link DataField} helper
 *
 */
public class DataFieldHelper {
    private final static Logger logger = LoggerFactory.getLogger(DataFieldHelper.class);

    public final static String DASH_STRING = "__";

    /**
     * Creates a {@link DataField}
     *
     * @param columnAlias
     *            the column alias string
     * @return the {@link DataField}
     * @throws RuntimeException
     */
    public static DataField createDataField(final String columnAlias) {
        // Aliases take the form TYPE__FIELD, split at the first "__". For example, "A__B__C" gives
        // type "A" and field name "B__C". An alias without "__" makes indexOf return -1, so
        // substring throws StringIndexOutOfBoundsException.
        final int dashIndex = columnAlias.indexOf(DASH_STRING);
        final String dataItemType = columnAlias.substring(0, dashIndex);
        final String fieldName = columnAlias.substring(dashIndex + DASH_STRING.length(), columnAlias.length());

        // Throws IllegalArgumentException when the prefix is not an exact DataItemType constant
        // name.
        final DataItemType dataItemTypeEnum = DataItemType.valueOf(dataItemType);
        final Class<?> dataItemFieldClass = dataItemTypeEnum.getDataFieldClass();

        for (final Field classField : dataItemFieldClass.getDeclaredFields()) {
            try {
                if (fieldName.equals(classField.getName())) {
                    // get(null) reads a static field. A matching instance field or a value that is
                    // not a DataField fails here and is rethrown wrapped in a RuntimeException.
                    return (DataField) classField.get(null);
                }
            } catch (final Exception e) {
                logger.error(e.getMessage(), e);
                // convert to a RuntimeException
                throw new RuntimeException(e);
            }
        }

        // if no correspond field name is found, then we'll throw a exception.
        throw new RuntimeException(String.format("No DataField resolved for the data item type: %s and field name: %s", dataItemType, fieldName));
    }
}
