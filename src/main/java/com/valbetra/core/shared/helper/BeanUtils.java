package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.collections.filter.CollectionsFilter;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reflection helpers. Every lookup reads only the class's own declared fields, so inherited fields
 * are never matched or traversed.
 */
public final class BeanUtils {

    private static final String valbetraNamespace = "com.valbetra";

    private static final Logger LOGGER = LoggerFactory.getLogger(BeanUtils.class);

    /**
     * Sets the given value to all fields matching the given field name. All sub types of the given
     * object are searched recursively to find matches in order to update not only first level
     * fields but also the ones nested in complex sub types and in collections of complex sub types.
     * 
     * @param object the object to update
     * @param name the field name to search and match
     * @param value the value to set to all matching fields
     * @return the given object
     */
    public static Object setFieldByNameRecursive(final Object object, final String name, final Object value) {

        return setFieldByNameRecursive(object, name, value, null);
    }

    /**
     * @see #setFieldByNameRecursive(Object, String, Object)
     */
    public static Object setFieldByNameRecursive(final Object object, final String name, final Object value,
            final List<Class<?>> skippedClasses) {

        // The visited set compares by reference, not equals, so a cycle of references ends instead
        // of recursing without end.
        return setFieldByNameRecursive(object, name, value, skippedClasses,
                Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private static Object setFieldByNameRecursive(final Object object, final String name, final Object value,
            final List<Class<?>> skippedClasses, final Set<Object> visited) {

        // terminating condition of the recursion logic
        if (object == null) {
            return null;
        }
        // An object reachable through several paths is handled only once.
        if (!visited.add(object)) {
            return object;
        }

        // 1. check the given object itself
        if (shouldSetFieldValue(object, skippedClasses)) {
            setValueByFieldName(object, name, value);
        }

        // 2.check it recursively for each inner field of complex type or collection of complex
        // types in general
        for (final Field innerField : getComplexTypeFields(object)) {
            final Object innerObject = getFieldValue(object, innerField);
            // 3. do the same recursively for each object in the collection
            if (innerObject instanceof Collection<?>) {
                // Only Collection fields are iterated. Map fields are not traversed, since Map is
                // not a Collection.
                for (final Object collectionObject : (Collection<?>) innerObject) {
                    // 2.check it recursively, after all this is a single object which may
                    // contain more complex inner fields
                    if (shouldSetFieldValue(collectionObject, skippedClasses)) {
                        setFieldByNameRecursive(collectionObject, name, value, skippedClasses, visited);
                    }
                }
            } else {
                if (shouldSetFieldValue(innerObject, skippedClasses)) {
                    // 2.check it recursively, after all this is a single object which may
                    // contain more complex inner fields
                    setFieldByNameRecursive(innerObject, name, value, skippedClasses, visited);
                }
            }
        }

        return object;
    }

    /**
     * Sets the given value to the field which name matches the given one in the given object.
     * Fields are searched only on the object level, and not recursively to find the corresponding
     * field to update. If you need to do such a recursive search use setFieldByNameRecursive
     */
    public static void setValueByFieldName(final Object object, final String name, final Object value) {

        // Field names are compared ignoring case.
        final List<Field> objectFields = Arrays.asList(object.getClass().getDeclaredFields());
        final Field fieldToUpdate = CollectionsFilter.find(objectFields, new CollectionsFilter.Predicate<Field>() {

            @Override
            public boolean evaluate(final Field field) {
                return field.getName().equalsIgnoreCase(name);
            }
        });

        setFieldValue(object, fieldToUpdate, value);
    }

    /**
     * Gets the value stored inside a field which name matches the given one in the given object.
     * Fields are searched only on the object level, and not recursively to find the corresponding
     * field. If you need to do such a recursive search, this method has to be updated
     */
    public static Object getValueByFieldName(final Object object, final String name) {

        final List<Field> objectFields = Arrays.asList(object.getClass().getDeclaredFields());
        final Field field = CollectionsFilter.find(objectFields, new CollectionsFilter.Predicate<Field>() {

            @Override
            public boolean evaluate(final Field field) {
                return field.getName().equalsIgnoreCase(name);
            }
        });

        return getFieldValue(object, field);
    }

    /**
     * Sets a new value to a given field. The values to set are assumed to be compatible
     */
    public static void setFieldValue(final Object object, final Field field, final Object value) {

        // A null field leaves the object unchanged.
        if (field != null) {
            try {
                // setAccessible allows private fields to be written. Failures are logged and
                // swallowed, so the caller gets no signal.
                field.setAccessible(true);
                field.set(object, value);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                LOGGER.error(ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Gets the inner value stored inside a given field
     */
    public static Object getFieldValue(final Object object, final Field field) {

        // The result is null for a missing field and for a failed read, the same as for a stored
        // null.
        Object value = null;
        if (field != null) {
            try {
                field.setAccessible(true);
                value = field.get(object);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                LOGGER.error(ExceptionUtils.getStackTrace(e));
            }
        }

        return value;
    }

    private static List<Field> getComplexTypeFields(final Object object) {

        final List<Field> objectFields = Arrays.asList(object.getClass().getDeclaredFields());
        final List<Field> complexInnerFields = CollectionsFilter.filter(objectFields,
                new CollectionsFilter.Predicate<Field>() {

            @Override
            public boolean evaluate(final Field field) {
                return isComplexType(field) || isCollectionOfComplexTypes(field);
            }
        });

        return complexInnerFields;
    }

    private static boolean isComplexType(final Field field) {
        // Only non-enum types from the com.valbetra packages count. Types without a package are
        // excluded.
        return field.getType().getPackage() != null && !field.getType().isEnum()
                && field.getType().getPackage().getName().startsWith(valbetraNamespace);
    }

    private static boolean isCollectionOfComplexTypes(final Field field) {
        // check the type: must be Collection
        if (Collection.class.isAssignableFrom(field.getType())
                && ParameterizedType.class.isAssignableFrom(field.getGenericType().getClass())) {
            // check the actual type parameter
            final ParameterizedType parametrizedType = (ParameterizedType) field.getGenericType();
            // Only the first type argument is checked. A wildcard or type variable there is not a
            // Class and is rejected.
            final Object typeArgument = parametrizedType.getActualTypeArguments()[0];
            if (typeArgument instanceof Class<?>) {
                final Class<?> clazz = (Class<?>) typeArgument;
                if (clazz.getName().startsWith(valbetraNamespace) && !clazz.isEnum()) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean shouldSetFieldValue(final Object object, final List<Class<?>> skipedClasses) {
        // The check is an exact class match, so subclasses of a skipped class are still processed.
        return object != null && (skipedClasses == null || !skipedClasses.contains(object.getClass()));
    }
}
