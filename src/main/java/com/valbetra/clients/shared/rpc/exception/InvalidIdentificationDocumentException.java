package com.valbetra.clients.shared.rpc.exception;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thrown when identification documents are invalid; holds the indexes of the invalid documents for each reason
 */
public class InvalidIdentificationDocumentException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason a document is invalid
     */
    public enum Reason {
        ADDING_OTHER_ID_DOCUMENTS_NOT_POSSIBLE
    }

    private Map<Reason, List<Integer>> invalidDocumentsIndexes = new HashMap<Reason, List<Integer>>();

    public Map<Reason, List<Integer>> getInvalidDocumentsIndexes() {
        return invalidDocumentsIndexes;
    }
}
