/*
 * One link in a singly linked chain that is walked while a join query is built. Each node pairs a
 * query generator and its data item type with the join constraint used at that step, and hasNext
 * tells whether another node follows.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataItemType;

/**
 * Helper class used during the building of the join query
 */
public class GeneratorPathNode {

    private QueryGenerator generator;
    /**
     * All fields start null and are filled only through the setters.
     */
    private JoinConstraint joinConstraint;

    private DataItemType dataItemType;

    /**
     * Null marks the last node of the chain.
     */
    private GeneratorPathNode nextGeneratorNode;

    public boolean hasNext() {
        return nextGeneratorNode != null;
    }

    public JoinConstraint getJoinConstraint() {
        return joinConstraint;
    }

    public void setJoinConstraint( JoinConstraint joinConstraint ) {
        this.joinConstraint = joinConstraint;
    }

    public GeneratorPathNode getNextGeneratorNode() {
        return nextGeneratorNode;
    }

    public void setNextGeneratorNode( GeneratorPathNode nextGeneratorNode ) {
        this.nextGeneratorNode = nextGeneratorNode;
    }

    public QueryGenerator getGenerator() {
        return generator;
    }

    public void setGenerator( QueryGenerator generator ) {
        this.generator = generator;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType( DataItemType dataItemType ) {
        this.dataItemType = dataItemType;
    }

}
