package com.valbetra.core.shared.formatter;

/**
 * Holds the labels (entity name aliases) an organization uses for its clients, groups, centres and branches
 */
public class ObjectLabelFormatter {

    private final String client;

    private final String group;

    private final String centre;

    private final String branch;

    public ObjectLabelFormatter(final String client, final String group, final String centre, final String branch) {
        this.client = client;
        this.group = group;
        this.centre = centre;
        this.branch = branch;
    }

    /**
     * @return the label of a client
     */
    public String getClient() {
        return client;
    }

    /**
     * @return the label of a group
     */
    public String getGroup() {
        return group;
    }

    /**
     * @return the label of a centre
     */
    public String getCentre() {
        return centre;
    }

    /**
     * @return the label of a branch
     */
    public String getBranch() {
        return branch;
    }

}
