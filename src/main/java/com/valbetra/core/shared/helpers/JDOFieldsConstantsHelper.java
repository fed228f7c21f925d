/*
 * Holds field-name constants and a builder that assembles lists of field names from them.
 * JDO_FIELDS_LIST is filled once in the static block and wrapped as unmodifiable. ConstantsBuilder
 * instances start empty through newInstance and append names in call order, duplicates included.
 */
package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Common constants for JDO fields
 */
public class JDOFieldsConstantsHelper {

    public static final String ENCODED_KEY = "encodedKey";
    
    public final static String PDOUCT_KEY = "productKey";
    public final static String PREDEFINED_FEE_KEY = "predefinedFeeKey";

    public final static List<String> JDO_FIELDS_LIST;

    static {

        // fields added to persistence capable classes
        final ArrayList<String> jdoFields = Lists.newArrayList("dnFlags", "dnDetachedState", "dnStateManager");

        JDO_FIELDS_LIST = Collections.unmodifiableList(jdoFields);
    }

    /**
     * Builder to dynamically build list of fields
     */
    public static class ConstantsBuilder {

        /**
         * Each with... call appends here without removing duplicates; toList hands back this same
         * list, so later builder calls change a list already returned.
         */
        private List<String> resultList = new ArrayList<String>();

        private ConstantsBuilder() {}

        public ConstantsBuilder withEncodedKey() {
            resultList.add(ENCODED_KEY);
            return this;
        }

        public ConstantsBuilder withJDOFields() {
            resultList.addAll(JDO_FIELDS_LIST);
            return this;
        }

        public ConstantsBuilder withField(String field) {
            resultList.add(field);
            return this;
        }

        public ConstantsBuilder withList(List<String> fields) {
            resultList.addAll(fields);
            return this;
        }

        public List<String> toList() {
            return resultList;
        }

        public String[] toArray() {
            // Sizing the array to the list lets toArray fill it rather than allocate a new one.
            return resultList.toArray(new String[resultList.size()]);
        }

        public static ConstantsBuilder newInstance() {
            return new ConstantsBuilder();
        }
    }

}
