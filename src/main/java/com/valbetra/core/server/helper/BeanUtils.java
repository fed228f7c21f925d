package com.valbetra.core.server.helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers for the server side; see also {@link com.valbetra.core.shared.helper.BeanUtils}.
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * Returns the fields declared by the class and by all its superclasses, the class's own first.
     */
    public static List<Field> getAllFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            fields.addAll(Arrays.asList(current.getDeclaredFields()));
        }
        return fields;
    }

    /**
     * Sets a new value to a given field, as {@link com.valbetra.core.shared.helper.BeanUtils#setFieldValue} does.
     */
    public static void setFieldValue(Object object, Field field, Object value) {
        com.valbetra.core.shared.helper.BeanUtils.setFieldValue(object, field, value);
    }
}
