package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.model.Language;

import javax.jdo.Transaction;

/**
 * Gives the labels under which the organization shows its clients, groups, centres and branches.
 */
@Singleton
public class GetObjectLabelService {

    /**
     * The labels used when the organization has none of its own
     */
    public static final String DEFAULT_CLIENT_LABEL = "Client";
    public static final String DEFAULT_GROUP_LABEL = "Group";
    public static final String DEFAULT_CENTRE_LABEL = "Centre";
    public static final String DEFAULT_BRANCH_LABEL = "Branch";

    @Inject
    public GetObjectLabelService() {
    }

    /**
     * The code keeps no labels of its own per organization or language, so the default labels are given.
     * 
     * @param tx the transaction to read in
     * @param language the language of the labels
     * @return the formatter with the labels
     */
    public ObjectLabelFormatter getObjectLabelFormatter(Transaction tx, Language language) {
        return new ObjectLabelFormatter(DEFAULT_CLIENT_LABEL, DEFAULT_GROUP_LABEL, DEFAULT_CENTRE_LABEL,
                DEFAULT_BRANCH_LABEL);
    }
}
