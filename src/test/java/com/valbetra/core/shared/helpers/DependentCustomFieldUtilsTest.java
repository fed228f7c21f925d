/*
 * Tests the helpers for custom selection fields whose options depend on the option chosen in
 * another field. The fixture has a country field with two options and a city field. Each city
 * option carries an equality constraint that names the country field and one country option key.
 * The tests read or prune those options, walk a dependency tree across fields, and derive the
 * change requests that follow from a country value. The fixtures are instance fields, so JUnit
 * builds fresh objects for each test method, and pruning in one test does not reach another.
 */
package com.valbetra.core.shared.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.BeanUtils;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils.UpdateCustomFieldRequest;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A "country" selection field and a "city" field whose options depend on the selected country.
 */
public class DependentCustomFieldUtilsTest {

    /**
     * Country options have no constraint, which is why the country field counts as having no
     * dependency.
     */
    private final CustomFieldSelection romania = selection("ro", "Romania", null);
    private final CustomFieldSelection moldova = selection("md", "Moldova", null);
    private final CustomField country = field("country", romania, moldova);

    /**
     * The constraint value is the parent option's encoded key, so "ro" ties Bucharest to the
     * romania option and "md" ties Chisinau to moldova.
     */
    private final CustomFieldSelection bucharest = selection("buc", "Bucharest", dependsOn("country", "ro"));
    private final CustomFieldSelection chisinau = selection("chi", "Chisinau", dependsOn("country", "md"));
    private final CustomField city = field("city", bucharest, chisinau);

    @Test
    public void dependentSelectionsArePrunedToTheParentSelection() {
        // A field counts as dependent when its options carry constraints, and country's options
        // carry none.
        assertTrue(DependentCustomFieldUtils.hasDependency(city));
        assertFalse(DependentCustomFieldUtils.hasDependency(country));
        // The city value is matched by its display text, "Chisinau". That option requires key
        // "md", so it fits moldova and not romania.
        assertTrue(DependentCustomFieldUtils.isConsistentWithDependentCustomFieldValue(city, "Chisinau", "country",
                moldova));
        assertFalse(DependentCustomFieldUtils.isConsistentWithDependentCustomFieldValue(city, "Chisinau", "country",
                romania));

        // Collecting leaves the field untouched and returns only the city options whose constraint
        // names the given parent option, here just Bucharest for Romania.
        assertEquals(Arrays.asList(bucharest),
                DependentCustomFieldUtils.collectSelectionsConsistentWithDependency(city, country, romania));
        // Unlike collecting, removal edits the city field's own option list in place, which leaves
        // only Chisinau once Moldova is chosen.
        DependentCustomFieldUtils.removeSelectionsInconsistentWithDependentFieldValue(city, "country", moldova);
        assertEquals(Arrays.asList(chisinau), city.getCustomFieldSelectionOptions());
    }

    @Test
    public void dependencyTreeFindsDescendantsOfFieldsAndSelections() {
        // A third level, a district option that depends on the Bucharest key, lets the tree tests
        // follow dependencies transitively.
        CustomField district = field("district", selection("sec1", "Sector 1", dependsOn("city", "buc")));
        CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(
                Arrays.asList(country, city, district));

        // Descendants are transitive: district depends on city rather than directly on country,
        // yet it is listed after city.
        assertEquals(Arrays.asList(city, district), tree.getAllDescendants("country"));
        assertTrue(tree.hasAncestor("district", "country"));
        assertFalse(tree.hasDescendants("district"));
        // The chain starts from an option key rather than a field key and follows option
        // constraints level by level. "ro" reaches Bucharest, whose key "buc" reaches Sector 1.
        assertEquals(Arrays.asList(bucharest, district.getCustomFieldSelectionOptions().get(0)),
                tree.getDescendantSelectionsChain("ro"));
        // Of the three fields, only country itself is kept for key "country"; city and district,
        // both its descendants, are filtered out.
        assertEquals(Arrays.asList(country), CustomFieldUtils.filterCircularDependencies(Arrays.asList(country, city,
                district), "country"));
    }

    @Test
    public void removingAParentOptionDeletesTheOptionsThatDependOnIt() {
        // Only the original country field is linked back to the set that holds the fields; the
        // edited copy built below has no set.
        CustomFieldSet set = new CustomFieldSet();
        set.setCustomFields(new ArrayList<CustomField>(Arrays.asList(country, city)));
        BeanUtils.setValueByFieldName(country, "customFieldSet", set);
        // The edited copy keeps Moldova and drops Romania, the option that Bucharest depends on.
        CustomField editedCountry = field("country", moldova);

        // The delta lists the dependent options left without a parent. Removing Romania orphans
        // Bucharest, and comparing a field with itself gives an empty list.
        assertEquals(Arrays.asList(bucharest),
                DependentCustomFieldUtils.getDependentCustomFieldSelectionsDelta(editedCountry, country));
        assertEquals(Collections.emptyList(),
                DependentCustomFieldUtils.getDependentCustomFieldSelectionsDelta(country, country));
    }

    @Test
    public void eachLevelOfDependentValuesFollowsItsOwnParent() {
        CustomFieldSelection sector = selection("sec1", "Sector 1", dependsOn("city", "buc"));
        CustomField district = field("district", sector);
        CustomFieldSet set = new CustomFieldSet();
        set.setCustomFields(new ArrayList<CustomField>(Arrays.asList(country, city, district)));
        // Unlike the delta test, every field here is linked back to the shared set.
        for (CustomField field : set.getCustomFields()) {
            BeanUtils.setValueByFieldName(field, "customFieldSet", set);
        }
        CustomFieldValue countryValue = value(country, "Romania");
        CustomFieldValue districtValue = value(district, "Sector 1");
        List<UpdateCustomFieldRequest> requests = new ArrayList<>();
        // Requests are handed to the consumer instead of being returned, one for each dependent
        // value that needs new options, starting from the country value.
        DependentCustomFieldUtils.provideCustomFieldValueDependencies(countryValue,
                Arrays.asList(countryValue, value(city, "Bucharest"), districtValue), requests::add);
        // Two requests follow Romania. The city gets Bucharest, and then the district value, the
        // very instance passed in, gets Sector 1, the option that depends on Bucharest.
        assertEquals(2, requests.size());
        assertEquals(Arrays.asList(bucharest), requests.get(0).getNewSelections());
        assertSame(districtValue, requests.get(1).getValue());
        assertEquals(Arrays.asList(sector), requests.get(1).getNewSelections());

        // a value made up for the city of a country that already has one
        CustomFieldValue moldovaValue = value(country, "Moldova");
        // The list holds no city value, so one is made for group index 0 and filled with Chisinau,
        // the only city option consistent with Moldova.
        CustomFieldValue cityValue = DependentCustomFieldUtils.getExistingOrCreateDummyDependentCustomFieldValue(
                Arrays.asList(moldovaValue), city, 0);
        assertEquals("Chisinau", cityValue.getValue());
        // Making the city value leaves the country value pointing at the same country field.
        assertSame(country, moldovaValue.getCustomField());
    }

    /**
     * Every value goes into group index 0, the same index asked for when the city value is made
     * up.
     */
    private static CustomFieldValue value(CustomField field, String value) {
        CustomFieldValue customFieldValue = new CustomFieldValue();
        customFieldValue.setCustomField(field);
        customFieldValue.setCustomFieldSetGroupIndex(0);
        customFieldValue.setValue(value);
        return customFieldValue;
    }

    private static CustomField field(String key, CustomFieldSelection... selections) {
        CustomField field = new CustomField();
        field.setEncodedKey(key);
        // Every test field is a SELECTION field, with the data type written by field name through
        // BeanUtils.
        BeanUtils.setValueByFieldName(field, "dataType", CustomFieldDataType.SELECTION);
        // The options are copied into an ArrayList because removal edits this list. A list from
        // Arrays.asList alone is fixed-size and would throw UnsupportedOperationException on
        // remove.
        field.setCustomFieldSelectionOptions(new ArrayList<CustomFieldSelection>(Arrays.asList(selections)));
        return field;
    }

    private static CustomFieldSelection selection(String key, String value, CustomFilterConstraint constraint) {
        CustomFieldSelection selection = new CustomFieldSelection();
        // Key, display text and constraint are written by field name; a null constraint marks a
        // top-level option.
        BeanUtils.setValueByFieldName(selection, "encodedKey", key);
        BeanUtils.setValueByFieldName(selection, "value", value);
        BeanUtils.setValueByFieldName(selection, "constraint", constraint);
        return selection;
    }

    private static CustomFilterConstraint dependsOn(String parentFieldKey, String parentSelectionKey) {
        // Builds an EQUALS constraint, so the option fits only when the named parent field holds
        // the option with the given key.
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setFilterElement(FilterElement.EQUALS);
        constraint.setCustomFieldKey(parentFieldKey);
        constraint.setValue(parentSelectionKey);
        return constraint;
    }
}
