/*
 * Exercises reflective field access on model beans. BeanUtils reads and writes fields by name, and
 * setFieldByNameRecursive walks an object graph, setting a named field wherever it occurs and
 * skipping objects of the listed classes. DeepCopyMaker and CopyFieldsUtil are checked on the same
 * graphs: the first produces independent copies, and the second copies fields between two beans of
 * one class. The last test builds a JDO detached state by hand to check that copying a detached
 * entity does not carry that state over.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valbetra.core.server.helper.CopyFieldsUtil;
import com.valbetra.core.server.helper.DeepCopyMaker;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;

import org.junit.Test;

public class BeanUtilsTest {

    @Test
    public void fieldsAreSetRecursivelyAndObjectsCopied() throws Exception {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setFilterElement(FilterElement.EQUALS);
        // Keys on the constraint and the selection are written by field name rather than through
        // setters.
        BeanUtils.setValueByFieldName(constraint, "encodedKey", "constraint-key");
        CustomFieldSelection selection = new CustomFieldSelection();
        BeanUtils.setValueByFieldName(selection, "encodedKey", "selection-key");
        BeanUtils.setValueByFieldName(selection, "constraint", constraint);
        CustomField field = new CustomField();
        field.setEncodedKey("field-key");
        field.setCustomFieldSelectionOptions(Arrays.asList(selection));

        // clear the keys of the field and of its selections, but not of the constraints
        BeanUtils.setFieldByNameRecursive(field, "encodedKey", null,
                Collections.<Class<?>> singletonList(CustomFilterConstraint.class));
        // The walk descends into collections, because the selection is reachable only through the
        // field's list of selection options.
        assertNull(field.getEncodedKey());
        assertNull(selection.getEncodedKey());
        assertEquals("constraint-key", BeanUtils.getValueByFieldName(constraint, "encodedKey"));

        // The copy holds a new selection object, yet its nested constraint still carries EQUALS,
        // so values survive below the first level.
        CustomField copy = DeepCopyMaker.makeDeepCopy(field);
        assertNotSame(selection, copy.getCustomFieldSelectionOptions().get(0));
        assertEquals(FilterElement.EQUALS, copy.getCustomFieldSelectionOptions().get(0).getConstraint().getFilterElement());
        // A plain Object is expected to give null rather than a copy.
        assertNull(DeepCopyMaker.makeDeepCopy(new Object()));

        CustomField target = new CustomField();
        target.setEncodedKey("target-key");
        field.setIsRequired(true);
        // Every CustomField field except encodedKey is copied, so the target keeps "target-key"
        // while the required flag comes across.
        CopyFieldsUtil.copyFieldsUnless(CustomField.class, field, target, "encodedKey");
        assertEquals("target-key", target.getEncodedKey());
        assertTrue(target.isRequired());
        assertEquals(field.getCustomFieldSelectionOptions(), target.getCustomFieldSelectionOptions());
        try {
            // A target whose class is not the given CustomField class is rejected with
            // IllegalArgumentException.
            CopyFieldsUtil.copyFieldsUnless(CustomField.class, field, new CustomFieldSelection());
            fail("objects of another type are not copied");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void fieldsAreSetOnceInAGraphWithBackReferences() {
        CustomField field = new CustomField();
        field.setEncodedKey("field-key");
        CustomFieldSet set = new CustomFieldSet();
        BeanUtils.setValueByFieldName(set, "encodedKey", "set-key");
        set.setCustomFields(Arrays.asList(field));
        // The field and the set now point at each other, forming a cycle.
        BeanUtils.setValueByFieldName(field, "customFieldSet", set);

        // The set is reached only through the field's back reference, and its key is cleared too.
        // The call returning at all shows that the cycle is not followed endlessly.
        BeanUtils.setFieldByNameRecursive(field, "encodedKey", null, Collections.<Class<?>> emptyList());
        assertNull(field.getEncodedKey());
        assertNull(BeanUtils.getValueByFieldName(set, "encodedKey"));
    }

    @Test
    public void copyingADetachedEntityLeavesTheTargetTransient() throws Exception {
        CustomFilter detached = new CustomFilter();
        detached.setConfigurationName("My filter");
        BitSet loadedFields = new BitSet();
        loadedFields.set(0, 2);
        // dnDetachedState is the DataNucleus detached-state array of object id, version, loaded
        // fields and modified fields. Here bits 0 and 1 are marked loaded and none modified, which
        // makes dnIsDetached report true.
        BeanUtils.setValueByFieldName(detached, "dnDetachedState",
                new Object[] { "filter-key", null, loadedFields, new BitSet() });
        assertTrue(detached.dnIsDetached());

        // The copy receives ordinary values such as the configuration name but not the detached
        // state, so it stays transient.
        CustomFilter copy = CopyFieldsUtil.copyFieldsUnless(CustomFilter.class, detached, new CustomFilter());
        assertEquals("My filter", copy.getConfigurationName());
        assertFalse(copy.dnIsDetached());
    }
}
