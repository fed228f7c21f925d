package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.HasIdGenerator;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.jdo.Transaction;

/**
 * The class have methods that help to generate incremental ids.
 * 
 */

@Singleton
public class IncrementalIdGeneratorHelper {

    /**
     * Retries are bounded only by Long.MAX_VALUE, so the uniqueness loop effectively runs until it
     * finds a free id.
     */
    private static final Long MAX_RETRY_COUNT = Long.MAX_VALUE;

    private final LoanAccountIdGeneratorHelper    loanAccountIncrementalIdGeneratorHelper;
    private final SavingsAccountIdGeneratorHelper savingsAccountIncrementalIdGeneratorHelper;

    @Inject
    public IncrementalIdGeneratorHelper(LoanAccountIdGeneratorHelper loanAccountIncrementalIdGeneratorHelper,
            SavingsAccountIdGeneratorHelper savingsAccountIncrementalIdGeneratorHelper) {

        this.loanAccountIncrementalIdGeneratorHelper = loanAccountIncrementalIdGeneratorHelper;
        this.savingsAccountIncrementalIdGeneratorHelper = savingsAccountIncrementalIdGeneratorHelper;

    }

    /**
     * Generate Id - Specific implementation of the generate method for Incremental generator. This is
     * called by the Generic IdGenerator method.
     * @param tx the transaction to use
     * @param hasIdGenerator the id generator settings
     * @return the generated id
     * @throws UnableToGenerateIdException if no unique id could be found
     */
    public String generateId(Transaction tx, HasIdGenerator hasIdGenerator) throws UnableToGenerateIdException {

        // 1. collect the lowest and highest numeric id of each product
        // 2. go through the products in order of their lowest id
        // 3. if the current value falls within a product's range, use the first gap in that range or
        // otherwise continue after the highest id of the range
        // 4. ensure that the calculated value is unique, incrementing it until it is

        Map<String, Long> minIdValues = new LinkedHashMap<String, Long>();
        // These maps keep insertion order, so the loop below visits products in the order
        // minIdValues has after sorting.
        Map<String, Long> maxIdValues = new LinkedHashMap<String, Long>();

        populateMinMaxIdValue(tx, hasIdGenerator.getEntityType(), minIdValues, maxIdValues);

        CollectionUtils.sortMapByValue(minIdValues);

        // this is the starting point that we use for testing our auto-id generating.

        Long startingValue = Long.valueOf(hasIdGenerator.getIdPattern());
        // Long.valueOf above throws NumberFormatException when the id pattern is not a plain
        // number. The search starts from that number.
        Long generatedId = startingValue;

        for (Map.Entry<String, Long> entry : minIdValues.entrySet()) {
            String productKey = entry.getKey();
            Long minIdValue = entry.getValue();
            Long maxIdValue = maxIdValues.get(productKey);

            // A product's range is entered only when the candidate lies in [min, max). A candidate
            // equal to max is left to the uniqueness loop. For ranges 1-50 and 51-80 with no gaps
            // and a start of 1, the candidate moves to 51 and then to 81.
            if ((generatedId >= minIdValue) && (generatedId < maxIdValue)) {

                // check to see if there are any id gaps within this particular set of accounts

                if (idIntervalHasGap(tx, hasIdGenerator.getEntityType(), generatedId, maxIdValue)) {
                    // The gap search starts at the candidate, not at the product's lowest id, so
                    // gaps below the candidate are never reused.
                    Long foundIdGap = findIdGapFromInterval(tx, hasIdGenerator.getEntityType(), generatedId,
                            maxIdValue);

                    if (foundIdGap == null) {
                        // no gap was found for the requested interval so skip to increasing the
                        // 'generated' id to the next value
                        generatedId = maxIdValue + 1;
                    } else {
                        // a gap exists that we should use in this situation
                        generatedId = foundIdGap;
                        // The first gap found ends the scan, and later products are not examined.
                        break;
                    }
                } else {
                    // no gap exists so we can increment to the maximum value in the set of accounts
                    // for the next value and move onwards
                    generatedId = maxIdValue + 1;

                }
            }
        }

        // check to see if the current id is taken in the account. If it is then keep incrementing
        // until we can find a valid id

        Long retryCount = 0L;
        // This final check covers ids used by any account of the entity type, including values
        // outside every range checked above.
        boolean idIsUnique = isUniqueId(tx, hasIdGenerator.getEntityType(), generatedId.toString());
        while (!idIsUnique && retryCount < MAX_RETRY_COUNT) {
            generatedId++;
            retryCount++;
            idIsUnique = isUniqueId(tx, hasIdGenerator.getEntityType(), generatedId.toString());
        }

        if (retryCount >= MAX_RETRY_COUNT) {
            // we've run out of ids without generating a unique one so we'll have to throw an exception when this happens
            throw new UnableToGenerateIdException();
        } else {
            return generatedId.toString();
        }

    }

    /**
     * Method used internally to populate the lower and upper batches of ids with what's already in use in
     * the system. Called when trying to generate a new, unique id.
     * 
     * @param tx the transaction to use
     * @param entityType type of entity
     *            
     * @param minIdValues
     *            a map of product key -> the lowest Id used for that product
     * @param maxIdValues
     *            a map of product key -> the highest Id used for that product
     */
    private void populateMinMaxIdValue(Transaction tx,  HasIdGenerator.EntityType entityType, Map<String, Long> minIdValues,
                    Map<String, Long> maxIdValues) {
        // Other entity types leave both maps empty, so the range loop does nothing and the
        // candidate stays at the starting value.
        switch (entityType) {
        case LOAN_ACCOUNT:
            loanAccountIncrementalIdGeneratorHelper.populateMinMaxIdValues(tx,
                    minIdValues, maxIdValues);
            break;
        case SAVINGS_ACCOUNT:
            savingsAccountIncrementalIdGeneratorHelper.populateMinMaxIdValues(tx,
                    minIdValues, maxIdValues);
            break;
        default:
            break;
        }
    }

    /**
     * Method used to detect if there are gaps in a given range of Id values
     * 
     * @param tx the transaction to use
     * @param entityType The entity type whose ids are checked
     *          
     * @param minIdValue the minimum value of the Id
     * @param maxIdValue the maximum value of the Id
     * @return true if an Id gap was detected, otherwise a contiguous list of Ids must exist
     */
    private boolean idIntervalHasGap(Transaction tx, HasIdGenerator.EntityType entityType, Long minIdValue, Long maxIdValue) {

        switch (entityType) {
        case LOAN_ACCOUNT:
            return loanAccountIncrementalIdGeneratorHelper.idIntervalHasGap(tx,minIdValue,
                    maxIdValue);
        case SAVINGS_ACCOUNT:
            return savingsAccountIncrementalIdGeneratorHelper.idIntervalHasGap(tx,minIdValue,
                    maxIdValue);
        default:
            // Other entity types report no gap.
            return false;

        }
    }

    /**
     * Method used to find a gap in a set of unique numbers in a given interval, between minIdValue and
     * maxIdValue, for the given entity type
     * 
     * @param tx
     *            the transaction to use
     * @param entityType the entity type whose ids are checked
     * @param minIdValue
     *            the lowest value of the Id
     * @param maxIdValue
     *            the highest value if the Id
     * @return the first gap in the range of accounts from minIdValue to maxIdValue or null if we
     *         can't find a gap in the given range
     */

    private Long findIdGapFromInterval(Transaction tx, HasIdGenerator.EntityType entityType, Long minIdValue,
            Long maxIdValue) {

        switch (entityType) {
        case LOAN_ACCOUNT:
            return loanAccountIncrementalIdGeneratorHelper.findIdGapFromInterval(tx,minIdValue,
                    maxIdValue);
        case SAVINGS_ACCOUNT:
            return savingsAccountIncrementalIdGeneratorHelper.findIdGapFromInterval(tx,minIdValue,
                    maxIdValue);
        default:
            // Other entity types report no gap position.
            return null;

        }
    }

    /**
     * Method used to check whether this Id is already taken within the database for the given entity type
     * 
     * @param tx the transaction to use
     * @param entityType the entity type whose ids are checked
     * @param id the ID to check against the existing entity type
     * @return true if the Id is not yet used by an account of the entity type, false for other entity
     *         types
     */
    private boolean isUniqueId(Transaction tx, HasIdGenerator.EntityType entityType, String id) {

        switch (entityType) {
        case LOAN_ACCOUNT:
            return loanAccountIncrementalIdGeneratorHelper.isUniqueId(tx, id);
        case SAVINGS_ACCOUNT:
            return savingsAccountIncrementalIdGeneratorHelper.isUniqueId(tx, id);
        default:
            return false;
        }

    }

}
