package com.valbetra.core.shared.formatter;

/**
 * Formats the names of entities for display
 */
public final class NamesFormatter {

    private NamesFormatter() {
        // hide default constructor
    }

    /**
     * Formats an entity's id together with its name, e.g. "12345 - John Doe"
     * 
     * @param id the id of the entity
     * @param name the name of the entity
     * @return the id and the name
     */
    public static String getIdAndNameString(final String id, final String name) {

        return id + " - " + name;
    }

}
