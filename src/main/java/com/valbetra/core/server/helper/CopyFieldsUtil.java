package com.valbetra.core.server.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class that copies fields from a given object to another one of the same type.
 */

public class CopyFieldsUtil {

    /**
     * Utilitary method used to copy all the fields of a given class, except the skipped ones
     * 
     * @param clazz the exact type both objects must have
     * @param from the objects from witch we use the fields values
     * @param to the object to witch we copy the fields values
     * @param fieldsName the fields that will not be copied to the 'to' object
     */
    public static <T> T copyFieldsUnless(Class<? extends Object> clazz, T from, T to, String... fieldsName)
            throws Exception {
        // A null from or to fails here with a NullPointerException.
        Class<? extends Object> fromClassType = from.getClass();
        Class<? extends Object> toClassType = to.getClass();

        // Exact class equality is required, so a subclass instance of clazz is rejected as well.
        if (!fromClassType.equals(clazz) || !toClassType.equals(clazz)) {
            throw new IllegalArgumentException(String.format(
                    "The objects used for copy migth not have %s type ", clazz.toString()));
        }

        Class<? extends Object> fromClass = from.getClass();
        // Only fields declared directly on this class are copied; inherited fields are not
        // touched.
        Field[] fromFields = fromClass.getDeclaredFields();

        // Duplicate names in fieldsName are harmless because only key presence is checked.
        Map<String, Boolean> skippedFields = new HashMap<String, Boolean>();
        for (String fieldName : fieldsName) {
            skippedFields.put(fieldName, true);
        }

        for (Field field : fromFields) {
            try {

                // Fields whose names start with jdo or dn, skipped names, and static or final
                // fields are never copied.
                if (!field.getName().startsWith("jdo") && !field.getName().startsWith("dn") && !skippedFields.containsKey(field.getName())
                        && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isFinal(field.getModifiers())) {
                    Field copyField = to.getClass().getDeclaredField(field.getName());

                    // Needed so that private fields can be read and written through reflection.
                    field.setAccessible(true);
                    copyField.setAccessible(true);

                    // This is a shallow copy: object references are shared between from and to,
                    // not cloned.
                    Object value = field.get(from);
                    field.set(to, value);
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return to;
    }

}
