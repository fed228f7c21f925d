/*
 * A list view over data items, stored through JDO: its configuration info (data view type and
 * owner), an optional filter, an ordered list of columns and its usage rights. The configuration
 * info and the columns are dependent, so they are deleted with the view. The filter is only
 * referenced. The owner's key is read from the configuration info rather than stored on the view.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.security.HasUsageRightsSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A view a user configured for a list of data items: its columns, its filter and who may use it.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomView implements HasUsageRightsSettings, HasPositionHolder, Serializable {

    private static final long serialVersionUID = -1094830626862264581L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Created together with the view, yet both getters still check it for null, since a stored
     * view may hold none.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    private CustomConfigurationInfo customConfigurationInfo = new CustomConfigurationInfo();

    /**
     * Not dependent, so deleting the view leaves the filter in place.
     */
    @Persistent(defaultFetchGroup = "true")
    private CustomFilter filter;

    /**
     * Columns show in list order, and each one is deleted with the view.
     */
    @Persistent
    @Element(dependent = "true")
    private List<FieldColumn> columns = new ArrayList<FieldColumn>();

    @Persistent
    private boolean accessibleByAllUsers;

    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<String> viewRoles = new ArrayList<String>();

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public DataViewType getConfigurationDataViewType() {
        // Returns null when there is no configuration info instead of throwing.
        return customConfigurationInfo == null ? null : customConfigurationInfo.getDataViewType();
    }

    public void setFilter(CustomFilter filter) {
        // Only the reference changes; the previous filter is not deleted, because it is not
        // dependent.
        this.filter = filter;
    }

    @Override
    public List<String> getViewRoles() {
        return viewRoles;
    }

    @Override
    public boolean isAccessibleByAllUsers() {
        return accessibleByAllUsers;
    }

    /**
     * @return the key of the user who made the view
     */
    @Override
    public String getUserKey() {
        return customConfigurationInfo == null ? null : customConfigurationInfo.getUserKey();
    }
}
