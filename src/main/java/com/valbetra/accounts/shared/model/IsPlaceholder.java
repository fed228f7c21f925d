package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.data.DataType;

/**
 * A placeholder which can be used in templates and is replaced by a value of the given data type.
 */
public interface IsPlaceholder {

    DataType getPlaceholderDataType();
}
