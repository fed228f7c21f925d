package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.List;

/**
 * Implemented by {@link com.valbetra.core.shared.data.DataField} enumeration elements that support SuggestBox rendering on the
 * SelectionBox.
 * 
 */
public interface IsSuggestBoxCapable {

    /**
     * Whether or not this DataField should be rendered as a FilterWidget within the SelectionFilterBox.
     * 
     * @return {@code true} if it is to be rendered in the SelectionFilterBox.
     */
    boolean isRenderedAsSelectionFilterWidget();

    /**
     * Return the criteria for rendering the underlying field data. <br>
     * <br>
     * Meaningful only if {@link IsSuggestBoxCapable#isRenderedAsSelectionFilterWidget()} returns {@code true}<br>
     * 
     * @return the list of search types used by the SuggestBox
     */
    List<SearchType> getSuggestBoxSearchTypes();

    /**
     * The supported key-type to be used for this field 
     * 
     * @return the supported key-type to be used for this field
     */
    KeyType getKeyType();

}
