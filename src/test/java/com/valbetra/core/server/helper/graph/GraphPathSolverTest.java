package com.valbetra.core.server.helper.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraph;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraphUtil;
import com.valbetra.core.server.helper.graph.dataitem.DataItemNode;
import com.valbetra.core.shared.data.DataItemType;

import org.junit.Test;

import java.util.Arrays;

/**
 * The join path rule of the data items queries: least total weight, along the edges' direction only.
 */
public class GraphPathSolverTest {

    @Test
    public void findsTheJoinPathsOfTheDataItemGraph() {
        DataItemGraph graph = DataItemGraphUtil.createDataItemGraph();
        GraphPathSolver solver = new GraphPathSolver(graph);
        // Every later getPath look-up is measured from this LOAN transaction node, so paths start
        // with it.
        solver.computeShortestPaths(transaction(ProductType.LOAN));

        // nodes are made anew for each look-up
        assertEquals(Arrays.asList(transaction(ProductType.LOAN), node(DataItemType.LOANS), node(DataItemType.CLIENT)),
                solver.getPath(node(DataItemType.CLIENT)));
        // The source's own path holds just the source, not an empty list.
        assertEquals(Arrays.asList(transaction(ProductType.LOAN)), solver.getPath(transaction(ProductType.LOAN)));
        // edges lead from the many side to the one side only
        assertTrue(solver.getPath(node(DataItemType.SAVINGS)).isEmpty());
        // A node that cannot be reached gives an empty list, never null.
        assertTrue(solver.getPath(node(DataItemType.TRANCHE)).isEmpty());
        // No edge leads back from LOANS to the transaction, so the constraint lookup gives null.
        assertNull(graph.getJoinConstraint(node(DataItemType.LOANS), transaction(ProductType.LOAN)));
    }

    private static DataItemNode node(DataItemType type) {
        return new DataItemNode(type);
    }

    private static DataItemNode transaction(ProductType productType) {
        DataItemNode node = new DataItemNode(DataItemType.TRANSACTION);
        node.setProductType(productType);
        return node;
    }
}
