/*
 * Holds the paging settings for a list query: a start offset, how many items to fetch, and a flag
 * asking for every item. Instances are serializable and compare by value over all three fields.
 */
package com.valbetra.core.shared.helper;

import java.io.Serializable;

/**
 * This class includes data pagination information (e.g. offset and number of items retrieved)
 */
public class DataPaginationInfo implements Serializable {

	private static final long serialVersionUID = 3902701419109304115L;
	private int offset;
	private int numObjectToRetrieve;
	/**
	 * Neither constructor sets this flag, so it starts false and changes only through
	 * setRetrieveAllItems.
	 */
	private boolean retrieveAllItems = false; // if true, it will retrieve every item
	
	/**
	 * Leaves offset and count at 0 and the flag false.
	 */
	public DataPaginationInfo(){ }
	
	public DataPaginationInfo(int offset, int numObjectToRetrieve) {
		this.offset = offset;
		this.numObjectToRetrieve = numObjectToRetrieve;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	public void setNumObjectToRetrieve(int numObjectToRetrieve) {
		this.numObjectToRetrieve = numObjectToRetrieve;
	}

	public int getNumObjectsToRetrieve() {
		return numObjectToRetrieve;
	}

	public void setRetrieveAllItems(boolean retrieveAllItems) {
		this.retrieveAllItems = retrieveAllItems;
	}

	public boolean isRetrieveAllItems() {
		return retrieveAllItems;
	}

	/**
	 * Hashes the same three fields that equals compares, so equal instances hash alike; for
	 * example, offset 10, count 20 and flag false give ((31+20)*31+10)*31+1237 = 50558.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + numObjectToRetrieve;
		result = prime * result + offset;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (retrieveAllItems ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DataPaginationInfo other = (DataPaginationInfo) obj;
		if (numObjectToRetrieve != other.numObjectToRetrieve)
			return false;
		if (offset != other.offset)
			return false;
		if (retrieveAllItems != other.retrieveAllItems)
			return false;
		return true;
	}

}
