package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Singleton;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.tellers.shared.model.Till;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Shared helper methods that allow an entity ID to be created using a random pattern. The
 * pattern determines what the ID format will look like.
 */
@Singleton
public class RandomPatternIdGeneratorHelper {

    private static final BigInteger ALPHABET_SIZE = new BigInteger("26");

    private static final BigInteger NUMERIC_SIZE = new BigInteger("10");

    /**
     * Shared by every call on this singleton, so all generated IDs come from one time-seeded
     * sequence.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * Generate an ID for the given object using its pattern.
     * 
     * @param tx the transaction to use
     * @param hasRandomIdGenerator the entity with pattern information needed to generate an ID
     * @return the generated ID
     * @throws UnableToGenerateIdException if the ID is not unique after a specified number of
     *             retries
     */
    protected String generateId(final Transaction tx, final HasIdGenerator hasRandomIdGenerator)
            throws UnableToGenerateIdException {

        // Must run before the loop, because createRandomID reads the pattern stored on the entity.
        populateEmptyPattern(tx, hasRandomIdGenerator);

        // Create a new random ID using the predefined pattern and make sure it is unique.
        String id = "";
        boolean idIsUnique = false;
        int retryCount = 0;
        // Each attempt draws a fresh random ID and checks it against stored rows through the same
        // transaction.
        while (!idIsUnique && retryCount < 1000) {
            id = createRandomID(hasRandomIdGenerator.getIdPattern());
            idIsUnique = idIsUnique(tx, id, hasRandomIdGenerator);
            if (!idIsUnique) {
                retryCount++;
            }
        }

        // Reached only when all 1000 attempts collided. A unique hit stops the loop with
        // retryCount below 1000.
        if (retryCount == 1000) {
            // Stop after trying to use this pattern 1000 times.
            throw new UnableToGenerateIdException();
        }

        return id;
    }

    /**
     * Checks if there is no pattern set for this object. If there is no pattern, then one is
     * calculated using the default pattern for this entity type.
     * 
     * @param tx the transaction to use
     * @param hasRandomIdGenerator the entity to be checked
     */
    private void populateEmptyPattern(final Transaction tx, final HasIdGenerator hasRandomIdGenerator) {

        // If an ID pattern is not defined for this type, use the system default.
        final PersistenceManager pm = tx.getPersistenceManager();

        // Only a null pattern is replaced. CLIENT, GROUP and TILL take their default from the
        // single GeneralSettings row.
        if (hasRandomIdGenerator.getIdPattern() == null) {

            // setUnique expects exactly one GeneralSettings row, and the cast takes that single
            // result.
            final Query query = pm.newQuery(GeneralSettings.class);
            query.setUnique(true);

            final GeneralSettings settings = (GeneralSettings) query.execute();

            switch (hasRandomIdGenerator.getEntityType()) {
                case CLIENT:
                    hasRandomIdGenerator.setIdPattern(settings.getClientIDFormat());
                    break;

                case GROUP:
                    hasRandomIdGenerator.setIdPattern(settings.getGroupIDFormat());
                    break;

                case TILL:
                    hasRandomIdGenerator.setIdPattern(settings.getTillIDFormat());
                    break;

                // These types have no default in GeneralSettings, so the caller must already have
                // set a pattern. The assert checks this only when assertions are enabled.
                case GL_JOURNAL_ENTRY:
                case LOAN_ACCOUNT:
                case SAVINGS_ACCOUNT:
                case DOCUMENT_LOCATION:
                    assert hasRandomIdGenerator.getIdPattern() != null;
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Check whether the given ID is unique.
     * 
     * @param tx the transaction to use
     * @param generatedId the ID to be checked
     * @return true if the given ID is unique; false otherwise
     */
    private boolean idIsUnique(final Transaction tx, final String generatedId,
            final HasIdGenerator hasRandomIdGenerator) {

        Query query = null;

        // Journal entries are matched on transactionID and documents on location. Every other type
        // is matched on id.
        switch (hasRandomIdGenerator.getEntityType()) {
            case CLIENT:
                query = tx.getPersistenceManager().newQuery(Client.class);
                query.setFilter("id == idParam");
                break;

            case GROUP:
                query = tx.getPersistenceManager().newQuery(Group.class);
                query.setFilter("id == idParam");
                break;

            case TILL:
                query = tx.getPersistenceManager().newQuery(Till.class);
                query.setFilter("id == idParam");
                break;

            case GL_JOURNAL_ENTRY:
                query = tx.getPersistenceManager().newQuery(GLJournalEntry.class);
                query.setFilter("transactionID == idParam");
                break;

            case LOAN_ACCOUNT:
                query = tx.getPersistenceManager().newQuery(LoanAccount.class);
                query.setFilter("id == idParam");
                break;

            case SAVINGS_ACCOUNT:
                query = tx.getPersistenceManager().newQuery(SavingsAccount.class);
                query.setFilter("id == idParam");
                break;

            case DOCUMENT_LOCATION:
                query = tx.getPersistenceManager().newQuery(Document.class);
                query.setFilter("location == idParam");
                break;

            default:
                break;
        }

        query.declareParameters("String idParam");
        final List<?> result = (List<?>) query.execute(generatedId);
        // The ID counts as unique only when no stored row of that type already holds the value.
        return result.size() == 0;
    }

    /**
     * Create a new ID using the pattern stored for this entity type.
     * 
     * @param pattern the pattern used to setup the format of the generated ID
     * @return a generated random ID according to a configured pattern
     */
    protected String createRandomID(final String pattern) {
        // Example: "@@#" gives 26 * 26 * 10 = 6760, whose bit length is 13, so randomID is drawn
        // from 0 to 8191.
        BigInteger pattAm = calculatePatternComplexity(pattern);
        BigInteger randomID = new BigInteger(pattAm.bitLength(), RANDOM);
        StringBuffer resultAux = new StringBuffer();
        BigInteger[] divisionResults;

        // The number is used as mixed-radix digits from the low end, so the first placeholder
        // takes the lowest digit. Example: 1234 with "@#" gives 1234 mod 26 = 12 -> 'M', then 47
        // mod 10 = 7 -> '7', so the result is "M7".
        for (int i = 0; i < pattern.length(); i++) {
            if (pattern.charAt(i) == '@') {
                // A remainder of 0..25 maps onto 'A'..'Z', since 65 is 'A'.
                divisionResults = randomID.divideAndRemainder(ALPHABET_SIZE);
                // use an alphabet character!
                resultAux.append((char) (divisionResults[1].intValue() + 65));
                randomID = divisionResults[0];
            } else if (pattern.charAt(i) == '#') {
                // A remainder of 0..9 maps onto '0'..'9', since 48 is '0'.
                divisionResults = randomID.divideAndRemainder(NUMERIC_SIZE);
                // use a digit!
                resultAux.append((char) (divisionResults[1].intValue() + 48));
                randomID = divisionResults[0];
            } else {
                // use the char from the pattern
                resultAux.append(pattern.charAt(i));
            }
        }
        return resultAux.toString();
    }

    /**
     * This method receives the pattern, parses it and returns an BigInteger with the complexity of
     * pattern. For example: for pattern "@@@" will return 26^3. Note: @->alphabet character, any
     * other character counts as a digit
     * 
     * @param pattern the pattern used to setup the format of the generated ID.
     * @return the pattern complexity
     */
    protected BigInteger calculatePatternComplexity(final String pattern) {
        // Every character that is not '@' multiplies by 10, literal characters included, so "@-#"
        // gives 26 * 10 * 10 = 2600.
        BigInteger complexity = new BigInteger("1");
        for (int i = 0; i < pattern.length(); i++) {
            if (pattern.charAt(i) == '@') {
                complexity = complexity.multiply(ALPHABET_SIZE);
            } else {
                complexity = complexity.multiply(NUMERIC_SIZE);
            }
        }
        return complexity;
    }

}
