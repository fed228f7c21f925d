package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.server.helper.graph.Edge;
import com.valbetra.core.server.helper.graph.Graph;
import com.valbetra.core.server.helper.graph.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph of the data item types that a data items query can join, connected by their join constraints
 * 
 */
public class DataItemGraph implements Graph {

    private List<Node> nodes = new ArrayList<>();
    private List<Edge> edges = new ArrayList<>();

    public void addNode(DataItemNode node) {
        nodes.add(node);
    }

    public void addEdge(DataItemEdge edge) {
        edges.add(edge);
    }

    /**
     * Returns the join constraint of the edge going from the given node to the other one
     * 
     * @param from the source node of the edge
     * @param to the target node of the edge
     * @return the join constraint or null if there's no such edge
     */
    public JoinConstraint getJoinConstraint(DataItemNode from, DataItemNode to) {
        for (Edge edge : edges) {
            if (edge.getSource().equals(from) && edge.getTarget().equals(to)) {
                return ((DataItemEdge) edge).getJoinConstraint();
            }
        }
        return null;
    }

    @Override
    public List<Node> getNodes() {
        return nodes;
    }

    @Override
    public List<Edge> getEdges() {
        return edges;
    }
}
