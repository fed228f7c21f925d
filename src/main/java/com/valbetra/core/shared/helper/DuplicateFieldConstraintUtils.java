/*
 * Static helpers over lists of duplicate-field constraints. They turn each constraint into its
 * DataField, group constraints by group index, and check whether any constraint is active or
 * whether an active one targets the identification document ID. Every conversion to a DataField
 * goes through DataFieldUtils.getValueOf with the constraint's item type and field name. The
 * document-ID check reuses that same conversion.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.DuplicateFieldConstraint;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DuplicateFieldConstraintUtils {

	/**
	 * Returns one DataField per constraint, in input order; an empty list gives an empty list.
	 */
	public static List<DataField> convertDuplicateCheckListToDataFieldList(List<DuplicateFieldConstraint> constraints) {
		
		List<DataField> dataFields = new LinkedList<>();
		for (DuplicateFieldConstraint duplicateFieldConstraint : constraints) {
			
			dataFields.add(convertDuplicateCheckToDataField(duplicateFieldConstraint));
		}
		
		return dataFields;
	}
	
	/**
	 * Group constraints in a Map by their group index<br>
	 * Entries of the group index will be according the natural order of Integer<br>
	 * the constraints with same group index will be in insertion order
	 */
	public static Map<Integer, List<DuplicateFieldConstraint>> mapDuplicateFieldConstraintByGroupIndex(List<DuplicateFieldConstraint> duplicateClientChecks) {
		
		TreeMap<Integer, List<DuplicateFieldConstraint>> groupedDataFieldConstraints = new TreeMap<Integer, List<DuplicateFieldConstraint>>();
		
		for (DuplicateFieldConstraint duplicateFieldConstraint : duplicateClientChecks) {
			
			// The TreeMap keeps group indexes in ascending order; for example, constraints a, b
			// and c with indexes 2, 1 and 2 give {1=[b], 2=[a, c]}.
			List<DuplicateFieldConstraint> existingConstraintsForGroup = groupedDataFieldConstraints.get(duplicateFieldConstraint.getGroupIndex());
			
			if (existingConstraintsForGroup == null) {
				existingConstraintsForGroup = new LinkedList<>();
			}
			
			existingConstraintsForGroup.add(duplicateFieldConstraint);
			// The put matters only when the list was just created; for an existing group it stores
			// the same list again.
			groupedDataFieldConstraints.put(duplicateFieldConstraint.getGroupIndex(), existingConstraintsForGroup);
		}
		
		return groupedDataFieldConstraints;
	}
	
	public static boolean shouldPerformDocumentIdMatch(List<DuplicateFieldConstraint> constraints) {
		
		// Stops at the first active constraint on the document ID, so later constraints are not
		// converted.
		for (DuplicateFieldConstraint duplicateFieldConstraint : constraints) {
    		if(duplicateFieldConstraint.isActive() && constraintIsForIdentificationDocumentId(duplicateFieldConstraint)) {
        		return true;
    		}
		}
		
		return false;
	}
	
	/**
	 * @return true if at least one of the constraints is active<br>
	 * returns false if <code>constraints</code> is empty or all of them are not active
	 */
	public static boolean hasActiveConstraints(List<DuplicateFieldConstraint> constraints) {
		
		for (DuplicateFieldConstraint duplicateFieldConstraint : constraints) {
    		if(duplicateFieldConstraint.isActive()) {
        		return true;
    		}
		}
		
		return false;
	}

	private static DataField convertDuplicateCheckToDataField(DuplicateFieldConstraint constraint) {

		return DataFieldUtils.getValueOf(constraint.getDataItemType(), constraint.getDataField(), null);
	}

    private static boolean constraintIsForIdentificationDocumentId(
            DuplicateFieldConstraint duplicateFieldConstraint) {

        DataField dataField = convertDuplicateCheckToDataField(duplicateFieldConstraint);
        // The cast below relies on every field of the IDENTIFICATION_DOCUMENT item type being an
        // IdentificationDocumentDataField.
        if (dataField.getDataItemType() == DataItemType.IDENTIFICATION_DOCUMENT) {
            IdentificationDocumentDataField identificationDocumentDataField = (IdentificationDocumentDataField) dataField;
            if (identificationDocumentDataField == IdentificationDocumentDataField.ID) {
                return true;
            }
       }
        return false;
    }
}
