package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.HasIdGenerator;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

/**
 * The class have methods that help to generate ids.
 * 
 */

@Singleton
public class IdGeneratorHelper {

    private PMFProvider pmfProvider;
    private final IncrementalIdGeneratorHelper  incrementalIdGenerator;
    private final RandomPatternIdGeneratorHelper  randomPatternIdGenerator;

    
    @Inject
    public IdGeneratorHelper(PMFProvider pmfProvider, IncrementalIdGeneratorHelper incrementalIdGenerator, RandomPatternIdGeneratorHelper randomPatternIdGenerator) {
    	
        this.pmfProvider = pmfProvider;
        this.incrementalIdGenerator = incrementalIdGenerator;
        this.randomPatternIdGenerator = randomPatternIdGenerator;

    }

    
    /**
     * Generate Id -- Common method to generate ID in its own transaction.
     * @param tenantId the tenant whose persistence manager is used
     * @param hasIdGenerator the id generator settings
     * @return the generated id
     * @throws UnableToGenerateIdException if no id could be generated
     */
    public String generateId(String tenantId, HasIdGenerator hasIdGenerator)  throws UnableToGenerateIdException {
        
        // The tenant's persistence manager is closed before returning, so the id is generated in a
        // transaction of its own.
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        Transaction tx = pm.currentTransaction();            
        String id;
        try {                                                
            tx.begin();                        
            id = generateId(tx, hasIdGenerator);                                
            tx.commit();            
        } finally {            
            
            // The transaction is still active here only when generation or commit threw. In that
            // case the rollback runs before the manager is closed.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();        
        }
        return id;   
    }
    
    
    /**
     * Generate Id - Common Method which will use the implementation of
     * IdGenerator implementation classes. 
     * 
     * @param tx the transaction to use
     * @param hasIdGenerator the id generator settings
     * @return the generated id
     * @throws UnableToGenerateIdException if no id could be generated
     */
    
    public String generateId(Transaction tx, HasIdGenerator hasIdGenerator)  throws UnableToGenerateIdException {
        // Generator types other than these two raise UnableToGenerateIdException.
        switch (hasIdGenerator.getIdGeneratorType()) {
        case INCREMENTAL_NUMBER:
            return incrementalIdGenerator.generateId(tx, hasIdGenerator);                        
        case RANDOM_PATTERN:
            return randomPatternIdGenerator.generateId(tx, hasIdGenerator);                                
        default:
            throw new UnableToGenerateIdException();        
        }
    }
    
    
    // Creates a random id for the given pattern
    public String createRandomID(String pattern) {                            
        return randomPatternIdGenerator.createRandomID(pattern);
    }
    
    
}
