/*
 * Graph edge joining two data item nodes. It carries the join constraint that links their fields
 * and a weight that is one unless a weight is given. All fields are set only in the constructors,
 * and there are no setters.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.server.helper.graph.Edge;

/**
 * This class represent a join constraint between two DataItems
 * 
 */
public class DataItemEdge implements Edge
{

    private DataItemNode    source;
    private DataItemNode    target;

    private JoinConstraint joinConstraint;
    /**
     * Every constructor overwrites this initializer, because the three-argument constructor
     * forwards DEFAULT_WEIGHT to the four-argument one.
     */
    private int weight = DEFAULT_WEIGHT;
    
    private static final int DEFAULT_WEIGHT = 1;

    public DataItemEdge(DataItemNode startNode, DataItemNode targetNode, JoinConstraint joinConstraint)
    {
        this(startNode, targetNode, joinConstraint, DEFAULT_WEIGHT);
    }
  
    public DataItemEdge(DataItemNode source, DataItemNode target, JoinConstraint joinConstraint, int weight)
    {
        super();
        this.source = source;
        this.target = target;
        this.joinConstraint = joinConstraint;
        this.weight = weight;
    }


    /**
     * Narrows the return type to DataItemNode, so code that holds a DataItemEdge needs no cast.
     */
    @Override
    public DataItemNode getSource()
    {
        return this.source;
    }

    @Override
    public DataItemNode getTarget()
    {
        return this.target;
    }
    
    @Override
    public int getWeight()
    {
        return weight;
    }

    public JoinConstraint getJoinConstraint()
    {
        return joinConstraint;
    }

}
