package com.valbetra.core.server.helper.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the shortest paths (the least total edge weight) from one source node to every node of a {@link Graph}
 * (Dijkstra). Edges are followed from their source to their target only.<br>
 * Call {@link #computeShortestPaths(Node)} first, then {@link #getPath(Node)} for each target.
 */
public class GraphPathSolver {

    private final Graph graph;

    private Map<Node, Integer> distances;
    private Map<Node, Node> predecessors;

    public GraphPathSolver(Graph graph) {
        this.graph = graph;
    }

    /**
     * Computes the shortest paths from the given source node to all the nodes it reaches.
     * 
     * @param source the start node of all the paths
     */
    public void computeShortestPaths(Node source) {
        distances = new HashMap<>();
        predecessors = new HashMap<>();
        Set<Node> settled = new HashSet<>();
        distances.put(source, 0);

        Node node = source;
        while (node != null) {
            settled.add(node);
            for (Edge edge : graph.getEdges()) {
                if (edge.getSource().equals(node) && !settled.contains(edge.getTarget())) {
                    int distance = distances.get(node) + edge.getWeight();
                    Integer known = distances.get(edge.getTarget());
                    if (known == null || distance < known) {
                        distances.put(edge.getTarget(), distance);
                        predecessors.put(edge.getTarget(), node);
                    }
                }
            }
            node = null;
            for (Map.Entry<Node, Integer> entry : distances.entrySet()) {
                if (!settled.contains(entry.getKey())
                        && (node == null || entry.getValue() < distances.get(node))) {
                    node = entry.getKey();
                }
            }
        }
    }

    /**
     * Returns the shortest path from the source node to the given target, ordered source first and target last; the
     * path to the source itself holds the source only.
     * 
     * @param target the end node of the path
     * @return the nodes of the path, or an empty list if the target can not be reached from the source
     */
    public List<Node> getPath(Node target) {
        List<Node> path = new ArrayList<>();
        if (!distances.containsKey(target)) {
            return path;
        }
        for (Node step = target; step != null; step = predecessors.get(step)) {
            path.add(step);
        }
        Collections.reverse(path);
        return path;
    }
}
