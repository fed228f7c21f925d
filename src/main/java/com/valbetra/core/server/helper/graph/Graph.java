/*
 * Graph exposed as its list of nodes and list of edges.
 */
package com.valbetra.core.server.helper.graph;

import java.util.List;

public interface Graph
{

    List<Node> getNodes();
    
    List<Edge> getEdges();

}
