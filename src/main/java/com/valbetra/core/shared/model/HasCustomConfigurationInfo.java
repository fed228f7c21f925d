package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.util.Date;

/**
 * Interface implemented by all objects that have custom configuration
 * information: user key, name, shared or not, creation date and last modified
 * date.
 *
 */
public interface HasCustomConfigurationInfo
{
	/**
	 * The setter takes a primitive, but the getter below returns Boolean.
	 */
	public void setConfigurationUserKey(String userKey);

	public String getConfigurationUserKey();

	public void setConfigurationName(String configurationName);

	public String getConfigurationName();

	public void setConfigurationShared(boolean configurationShared);

	/**
	 * This may return null, so unboxing it straight into a boolean can throw NullPointerException.
	 */
	public Boolean isConfigurationShared();

	/**
	 * A single Date argument updates the modification time, and implementations decide whether it
	 * also sets creation.
	 */
	public void touchConfiguration(Date newDate);

	public Date getConfigurationCreationDate();

	public Date getConfigurationLastModifiedDate();

	public void setConfigurationDataViewType(DataViewType configurationDataViewType);

	public DataViewType getConfigurationDataViewType();

	public void setConfigurationIndexInList(int configurationIndexInList);

	public int getConfigurationIndexInList();
}
