package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.server.helper.graph.Node;
import com.valbetra.core.shared.data.DataItemType;

import java.util.Objects;

/**
 * A data item type in the {@link DataItemGraph}; transaction nodes also carry their product type. Two nodes are
 * equal when their data item and product types are.
 * 
 */
public class DataItemNode implements Node {

    private DataItemType dataItemType;
    private ProductType productType;

    public DataItemNode(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    @Override
    public String getId() {
        return productType == null ? dataItemType.name() : dataItemType.name() + "_" + productType.name();
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataItemNode)) {
            return false;
        }
        DataItemNode other = (DataItemNode) obj;
        return dataItemType == other.dataItemType && productType == other.productType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataItemType, productType);
    }
}
