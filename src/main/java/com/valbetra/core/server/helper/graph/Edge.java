/*
 * Directed weighted connection from a source node to a target node.
 */
package com.valbetra.core.server.helper.graph;

public interface Edge
{
    public abstract Node getSource();

    public abstract Node getTarget();
    
    public abstract int getWeight();
}
