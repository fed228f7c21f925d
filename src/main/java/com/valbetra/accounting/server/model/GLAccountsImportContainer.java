package com.valbetra.accounting.server.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Container for G/L Account code mappings. It can be filled with one G/L Account code mapping at a
 * time and provides functionality for retrieving G/L Accounts info for an importing (for e.g. G/L
 * Journal Entries from .csv)
 * 
 * 
 */
public class GLAccountsImportContainer {

    /**
     * Map having G/L Financial Resource {@link String} <b>code</b> field as {@code key} and the
     * {@link GLAccountImportDetails} as {@code value}<br/>
     * 
     * NOTE: It must not be modified directly, but rather the accessor methods must be called
     */
    private Map<String, GLAccountImportDetails> details = new LinkedHashMap<String, GLAccountImportDetails>();

    /**
     * A repeated code replaces the earlier details, and the LinkedHashMap keeps that code at its
     * first insertion position.
     */
    public void put(String glCode, GLAccountImportDetails importDetails) {
        details.put(glCode, importDetails);
    }

    /**
     * Retrieves the {@link GLAccountImportDetails} for a certain G/L Account code<br/>
     * 
     * @param glCode the G/L Account code, may be {@code null}
     * 
     * @return an instance of {@link GLAccountImportDetails} for the given G/L Account code. It is
     *         {@code null} if there is no G/L Account code mapping for the provided G/L code
     */
    public GLAccountImportDetails get(String glCode) {
        // Null or empty codes return null without a lookup, so details stored under an empty code
        // are reachable only through getAllDetails.
        if (glCode == null || glCode.isEmpty()) {
            return null;
        }

        return details.get(glCode);
    }

    /**
     * Returns a new list in insertion order; changing the list does not change the container.
     */
    public List<GLAccountImportDetails> getAllDetails() {

        final List<GLAccountImportDetails> importDetails = new ArrayList<GLAccountImportDetails>();
        for (String key : details.keySet()) {
            importDetails.add(details.get(key));
        }

        return importDetails;
    }

    public int getAccountsSize() {
        return details.size();
    }
}
