package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.dataitem.DataItemTypeToEncodedKeyConverter;
import com.valbetra.core.shared.model.FilterConstraintParameter;

/**
 * Factory for unifying certain {@link FilterConstraintParameter} implementations.
 *
 */
public final class FilterConstraintParameterFactory {

	/**
	 * Create a FilterConstraintParameter that reports whether the encodedKey field of given dataItemType is not blank.
	 *
	 * @param dataItemType type of data item type that needs a not empty encodedKey
	 *
	 * @return populated FilterConstraintParameter with required values
	 */
	public static FilterConstraintParameter createNotEmptyKeyConstraint(DataItemType dataItemType) {

		// The key field for the item type supplies the data type, the field type and the filter
		// selection, which is the field's toString.
		final DataField keyField = DataItemTypeToEncodedKeyConverter.getEncodedKeyField(dataItemType);
		final FilterConstraintParameter notNullKeyConstraint = new FilterConstraintParameter();

		// FILTER purpose with NOT_EMPTY on the key field keeps only items whose encoded key is not
		// blank.
		notNullKeyConstraint.setConstraintPurpose(FilterConstraintPurpose.FILTER);
		notNullKeyConstraint.setDataItemType(dataItemType);
		notNullKeyConstraint.setDataType(keyField.getDataType());
		notNullKeyConstraint.setFilterElement(FilterElement.NOT_EMPTY);
		notNullKeyConstraint.setFilterSelection(keyField.toString());
		notNullKeyConstraint.setConstraintType(keyField.getDataFieldType());

		return notNullKeyConstraint;
	}

	/**
	 * Item type, data type and field type all come from dataField. The value is stored exactly as
	 * given, including null.
	 */
	public static FilterConstraintParameter createEqualsToFieldConstraint(final DataField dataField, final String value) {

		final FilterConstraintParameter equalsToConstraint = new FilterConstraintParameter();

		equalsToConstraint.setConstraintPurpose(FilterConstraintPurpose.FILTER);
		equalsToConstraint.setDataItemType(dataField.getDataItemType());
		equalsToConstraint.setDataType(dataField.getDataType());
		equalsToConstraint.setFilterElement(FilterElement.EQUALS);
		equalsToConstraint.setFilterSelection(dataField.toString());
		equalsToConstraint.setConstraintType(dataField.getDataFieldType());
		equalsToConstraint.setValue(value);

		return equalsToConstraint;
	}

	/**
	 * Creates a new {@link FilterConstraintParameter} that reports if the given {@code dataField} of the filtered item is null.
	 *
	 * @param dataField to check the null condition for.
	 *
	 * @return the described expression.
	 */
	public static FilterConstraintParameter createNullConstraint(DataField dataField) {
		// The constraint is identical to createEqualsToFieldConstraint except the EQUALS value is
		// null, which is what makes it a null check.
		final String value = null;
		return createEqualsToFieldConstraint(dataField, value);
	}
}
