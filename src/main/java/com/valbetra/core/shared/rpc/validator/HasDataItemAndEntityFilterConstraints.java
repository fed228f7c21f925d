package com.valbetra.core.shared.rpc.validator;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.HasFilterConstraints;

/**
 * An interface to an object containing a data item type and an
 * {@link HasFilterConstraints} entity.
 * 
 */
public interface HasDataItemAndEntityFilterConstraints {

    DataItemType getDataItemType();

    /**
     * Filter constraints of the target entity, read together with the item type from
     * getDataItemType.
     */
    HasFilterConstraints getTargetFilterConstraints();
}
