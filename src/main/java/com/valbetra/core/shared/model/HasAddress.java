package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Entity can have more than one address, see {@link #getAddresses()}
 */
public interface HasAddress
{
	/**
	 * @return the List of addresses
	 */
	List<Address> getAddresses();

	/**
	 * @param addresses The List of addresses
	 */
	void setAddresses(List<Address> addresses);

	/**
	 * @return encoded key
	 */
	String getEncodedKey();
}
