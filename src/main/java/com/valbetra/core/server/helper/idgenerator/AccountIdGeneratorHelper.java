package com.valbetra.core.server.helper.idgenerator;

import com.valbetra.core.server.helper.ExtendedQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Service methods for introspecting a set of Account Ids as well as doing unique ID checks.
 * 
 */

public abstract class AccountIdGeneratorHelper {

	// The ids are looked at in batches of a hundred so that a single query never has to order
	// the whole table
	private static final Long NUMBER_OF_ACCOUNTS_BATCH = 100L;

	/**
	 * Method used to find a gap in the account ids (if any).
	 * 
	 * @param tx
	 *            the transaction to use
	 * @param currentMinIdBatchValue
	 *            the lowest id to look at
	 * @param maxIdValue
	 *            the maximum id to look at
	 * @return the first missing id in the range of accounts from currentMinIdBatchValue to
	 *         maxIdValue or null if we can't find a gap in the given range
	 */
	public Long findIdGapFromInterval(Transaction tx, Long currentMinIdBatchValue, Long maxIdValue) {

		// Each batch of ids is checked for contiguity first; only batches with a gap are read and
		// walked through, comparing every id with the next expected one
		Long currentMaxIdBatchValue = currentMinIdBatchValue;

		// Batches share their boundary id, because each batch starts at the previous batch's
		// maximum. For min 1000 and max 1250 the batches are 1000-1100, 1100-1200 and 1200-1250.
		while (currentMaxIdBatchValue < maxIdValue) {
			// the next loop should start at the end of the  highest value in the current batch
			currentMinIdBatchValue = currentMaxIdBatchValue;
			// the next batch 'should' end exactly 100 ahead of the current searches
			Long desiredMaxIdBatchValue = currentMinIdBatchValue + NUMBER_OF_ACCOUNTS_BATCH ;
			// but that might be greater that the maximum Id at which we stopped searching
			currentMaxIdBatchValue = desiredMaxIdBatchValue < maxIdValue ? desiredMaxIdBatchValue : maxIdValue;
			// check to see if we need to even do a check on this particular range of Ids
			// if a batch of ids are known to be contiguous then we don't do anything
			if (idIntervalHasGap(tx, currentMinIdBatchValue, currentMaxIdBatchValue)) {
				// so, we look forward in the list of current accounts for the current expected value
				List<Long> idValuesInGivenInterval = getIdsForInterval(tx, currentMinIdBatchValue, currentMaxIdBatchValue);
				// if the first id of the current batch is higher than the start of the batch then there is
				// a gap that must be filled
				// Or otherwise if no ids were returned in this batch, then the batch must be empty and we
				// can safely return the current gap
				if (idValuesInGivenInterval.size() == 0 || idValuesInGivenInterval.get(0) > currentMinIdBatchValue) {
					// The batch start itself is free, either because the first stored id is higher
					// or because the batch holds no ids. It is therefore the lowest free id in
					// this batch.
					return currentMinIdBatchValue;
				} else {
					// the value at which we are currently searching starts at the beginning of the batch
					Long currentExpectedIdValue = currentMinIdBatchValue;
					// if we already know that there are gaps then we search for the first gap in
					// the list in turn
					for (Long idToCheck : idValuesInGivenInterval) {
						// Ids arrive in ascending order, so the first one that skips the expected
						// value marks the gap. For 100, 101, 103 this returns 102. equals compares
						// the Long values, not the references.
						if (idToCheck.equals(currentExpectedIdValue)) {
							currentExpectedIdValue++;
						} else {
							// if the current value isn't the next in the pattern then a gap exists here
							return currentExpectedIdValue;
						}
					}
					// If there are less Ids in the batch than there should be then
					// we are sure that we've hit the end of the set of Ids. As such, we can exit our
					// loop
					if (idValuesInGivenInterval.size() < currentMaxIdBatchValue - currentMinIdBatchValue) {
						// All ids read were contiguous from the batch start, so the expected value
						// is the id just after the last one read.
						return currentExpectedIdValue;
					}

				}
			}
		}

		// no gap could be found
		return null;

	}

	/**
	 * Search the persistence manager in the transaction for the set of (int-able) IDs in between the given
	 * min and max values.
	 * 
	 * @param tx
	 *            the transaction to use (already has an active PM)
	 * @param minIdValue
	 *            the lowest possible Id to retrieve
	 * @param maxIdValue
	 *            the highest possible value to return
	 * @return either an empty list or the values of the Ids in the batch sorted by ascending id value
	 */
	@SuppressWarnings("unchecked")
	private List<Long> getIdsForInterval(Transaction tx, Long minIdValue, Long maxIdValue) {
		PersistenceManager pm = tx.getPersistenceManager();
		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT `Id` FROM " + "`" + getAccountTableAlias() + "`");
		// Only ids that read back unchanged after numeric conversion are counted. "0042" becomes
		// "42" and "A12" becomes "0", so both are excluded.
		queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
		queryString.append(" AND `Id` >= :MINIDPARAMETER ");
		// The placeholder names must match the keys put into the parameter map below exactly,
		// including their spelling.
		queryString.append(" AND `Id` <= :MAXIDPARAMTER ");
		// findIdGapFromInterval depends on this ascending order when it walks the list.
		queryString.append(" ORDER BY `Id` ASC ");

		Map<String, Object> parametersMap = new HashMap<String, Object>();
		parametersMap.put("MINIDPARAMETER", minIdValue);
		parametersMap.put("MAXIDPARAMTER", maxIdValue);

		Query query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
		query.setResultClass(Long.class);

		List<Long> result = (List<Long>) query.executeWithMap(parametersMap);

		return result;

	}

	/**
	 * Method used to detect if there's an Id gap in the set of returned ids for this particular interval
	 * 
	 * @param tx
	 *            the transaction to use
	 * @param minIdValue
	 *            the minimum value of the Id
	 * @param maxIdValue
	 *            the maximum value of the Id
	 * @return true if an Id gap was detected, otherwise a contiguous list of Ids must exist
	 */
	public boolean idIntervalHasGap(Transaction tx, Long minIdValue, Long maxIdValue) {

		// We are checking to see if a range of IDs are contiguous. How do we do that?
		// 1. calculate the number of ids we expect to see
		// 2. compare that to the number of Ids we actually see
		PersistenceManager pm = tx.getPersistenceManager();
		// Both bounds are inclusive in the query, so the range 100..200 expects 101 ids.
		long noGapnumberOfValues = maxIdValue - minIdValue + 1;
		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT COUNT(`Id`) FROM " + "`" + getAccountTableAlias() + "`");
		queryString.append(" WHERE concat('',`Id` * 1) = `Id` ");
		queryString.append(" AND `Id` >= :MINIDPARAMETER ");
		queryString.append(" AND `Id` <= :MAXIDPARAMTER ");

		Map<String, Object> parametersMap = new HashMap<String, Object>();
		parametersMap.put("MINIDPARAMETER", minIdValue);
		parametersMap.put("MAXIDPARAMTER", maxIdValue);

		Query query = pm.newQuery("javax.jdo.query.SQL", queryString.toString());
		// setUnique makes the query return the single count instead of a list.
		query.setUnique(true);
		query.setResultClass(Long.class);

		// Below, the boxed count is unboxed against the primitive expected count, so the
		// comparison is by value, not by reference.
		Long countValue = (Long) query.executeWithMap(parametersMap);

		// if the count value is what we'd expect if there were no gaps, then there's no Gap. Otherwise, there is an Id gap in this range
		return countValue != noGapnumberOfValues;

	}

	/**
	 * Method used internally to verify that the Id that has been generated is indeed unique.
	 * 
	 * @param tx
	 *            the transaction to use
	 * @param id
	 *            the id to check against the class
	 * @return true if no account of this particular Account Class has the given Id
	 */
	protected boolean isUniqueId(Transaction tx, String id) {

		PersistenceManager pm = tx.getPersistenceManager();
		ExtendedQuery query = new ExtendedQuery(pm.newQuery(getAccountClass()));
		query.addStringFilter("id", id);
		query.setUnique();

		// With setUnique the query returns the single match or null. Null means no account of this
		// class has the id.
		return query.execute() == null;

	}

	/**
	 * Template method used to get the account class whose ids are generated.
	 * 
	 * @return the class
	 */
	protected abstract Class<?> getAccountClass();

	/**
	 * Template method used to get the name of the table which is used to refer to the accounts in SQL.
	 * 
	 * @return the SQL alias
	 */
	protected abstract String getAccountTableAlias();

}
