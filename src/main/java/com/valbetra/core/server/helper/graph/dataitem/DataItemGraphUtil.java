/*
 * Builds a fixed graph of data item types in which each edge records which field of one item joins
 * the key of another. Transactions and tranches link to their account. Loan and savings accounts
 * link to a client or a group through the account holder key. Every call creates a new graph.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

/**
 * This class is used for creating {@link DataItemGraph} in order to find the valid join chain for any
 * given data item type
 * 
 */
public class DataItemGraphUtil {
    /**
     * Creates the {@link DataItemGraph}
     * 
     * @return graph of data item nodes connected by their join constraints
     */
    public static DataItemGraph createDataItemGraph() {
	DataItemGraph dataItemGraph = new DataItemGraph();

	// Transactions appear as two nodes of the same TRANSACTION type, told apart only by product
	// type. This lets loan and savings transactions each join their own account type.
	DataItemNode loanTransactioNode = new DataItemNode(DataItemType.TRANSACTION);
	loanTransactioNode.setProductType(ProductType.LOAN);
	DataItemNode savingsTransactioNode = new DataItemNode(DataItemType.TRANSACTION);
	savingsTransactioNode.setProductType(ProductType.SAVINGS);

	DataItemNode loanAccountNode = new DataItemNode(DataItemType.LOANS);
	DataItemNode savingsAccountNode = new DataItemNode(DataItemType.SAVINGS);
	DataItemNode clientNode = new DataItemNode(DataItemType.CLIENT);
	DataItemNode groupNode = new DataItemNode(DataItemType.GROUP);
	DataItemNode activityNode = new DataItemNode(DataItemType.ACTIVITY);

	DataItemNode trancheNode = new DataItemNode(DataItemType.TRANCHE);

	dataItemGraph.addNode(loanTransactioNode);
	dataItemGraph.addNode(savingsTransactioNode);
	dataItemGraph.addNode(loanAccountNode);
	dataItemGraph.addNode(savingsAccountNode);
	dataItemGraph.addNode(clientNode);
	dataItemGraph.addNode(groupNode);
	dataItemGraph.addNode(activityNode);
	dataItemGraph.addNode(trancheNode);

	// Edges run from the item that holds the foreign key to the item that owns the key. For
	// example, a loan transaction's parent account key joins the loan's encoded key. All edges use
	// the default weight of one.
	dataItemGraph.addEdge(new DataItemEdge(loanTransactioNode, loanAccountNode, new JoinConstraint(
		TransactionsDataField.PARENT_ACCOUNT_KEY, LoansDataField.ENCODED_KEY)));
	dataItemGraph.addEdge(new DataItemEdge(trancheNode, loanAccountNode, new JoinConstraint(
		TrancheDataField.PARENT_ACCOUNT_KEY, LoansDataField.ENCODED_KEY)));
	// The same account holder key joins both the client key and the group key, so a loan account
	// has two possible holder edges.
	dataItemGraph.addEdge(new DataItemEdge(loanAccountNode, clientNode, new JoinConstraint(LoansDataField.ACCOUNT_HOLDER_KEY,
		ClientsDataField.ENCODED_KEY)));
	dataItemGraph.addEdge(new DataItemEdge(loanAccountNode, groupNode, new JoinConstraint(LoansDataField.ACCOUNT_HOLDER_KEY,
		GroupsDataField.ENCODED_KEY)));

	// The savings side mirrors the loan side, except that no tranche node attaches to savings
	// accounts.
	dataItemGraph.addEdge(new DataItemEdge(savingsTransactioNode, savingsAccountNode, new JoinConstraint(
		TransactionsDataField.PARENT_ACCOUNT_KEY, SavingsDataField.ENCODED_KEY)));
	dataItemGraph.addEdge(new DataItemEdge(savingsAccountNode, clientNode, new JoinConstraint(
		SavingsDataField.ACCOUNT_HOLDER_KEY, ClientsDataField.ENCODED_KEY)));
	dataItemGraph.addEdge(new DataItemEdge(savingsAccountNode, groupNode, new JoinConstraint(
		SavingsDataField.ACCOUNT_HOLDER_KEY, GroupsDataField.ENCODED_KEY)));

	return dataItemGraph;
    }
}
