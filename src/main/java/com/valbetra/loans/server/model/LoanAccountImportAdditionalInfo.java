package com.valbetra.loans.server.model;

import com.valbetra.admin.server.helper.Spreadsheet;
import com.valbetra.clients.shared.model.ClientExpanded;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class holds additional info that is needed or may be needed when importing loan accounts
 * 
 */
public class LoanAccountImportAdditionalInfo {

  /** the available clients */
  private List<ClientExpanded> availableClients;

  /** the available groups */
  private List<GroupExpanded> availableGroups;

  /** the loan accounts with their associated transactions */
  private Map<String, List<LoanTransactionImportDetails>> transactions;

  /** details about repayment schedules for imported loan accounts */
  private Map<String, List<RepaymentImportDetails>> repaymentSchedules;

  /**
   * Neither constructor sets this map or the two sheets, so their getters return null until set.
   */
  private Map<String, DayOfWeek> clientsAndCentreMeetingDays;

  /** the spreadsheet which corresponds to imported transactions */
  private Spreadsheet importedTransactionsSheet;

  private Spreadsheet importedRepaymentsSheet;

  /**
   * Creates an empty dto
   */
  public LoanAccountImportAdditionalInfo() {
    // Starts with empty mutable lists rather than nulls.
    this(new ArrayList<ClientExpanded>(), new ArrayList<GroupExpanded>());
  }

  /**
   * Constructor
   */
  public LoanAccountImportAdditionalInfo(List<ClientExpanded> availableClients,
      List<GroupExpanded> availableGroups) {
    super();
    this.availableClients = availableClients;
    this.availableGroups = availableGroups;
    // LinkedHashMap keeps account ids in the order they were added, so iteration follows import
    // order. setTransactions and setRepaymentSchedules accept any map and can drop that ordering.
    this.transactions = new LinkedHashMap<String, List<LoanTransactionImportDetails>>();
    this.repaymentSchedules = new LinkedHashMap<String, List<RepaymentImportDetails>>();
  }

  /**
   * @return the availableClients
   */
  public List<ClientExpanded> getAvailableClients() {
    return availableClients;
  }

  /**
   * @param availableClients the availableClients to set
   */
  public void setAvailableClients(List<ClientExpanded> availableClients) {
    this.availableClients = availableClients;
  }

  /**
   * @return the availableGroups
   */
  public List<GroupExpanded> getAvailableGroups() {
    return availableGroups;
  }

  /**
   * @param availableGroups the availableGroups to set
   */
  public void setAvailableGroups(List<GroupExpanded> availableGroups) {
    this.availableGroups = availableGroups;
  }

  /**
   * @return the clientsAndCentreMeetingDays
   */
  public Map<String, DayOfWeek> getClientsAndCentreMeetingDays() {
    return clientsAndCentreMeetingDays;
  }

  /**
   * @param clientsAndCentreMeetingDays the clientsAndCentreMeetingDays to set
   */
  public void setClientsAndCentreMeetingDays(Map<String, DayOfWeek> clientsAndCentreMeetingDays) {
    this.clientsAndCentreMeetingDays = clientsAndCentreMeetingDays;
  }

  /**
   * @return the transactions
   */
  public Map<String, List<LoanTransactionImportDetails>> getTransactions() {
    return transactions;
  }

  /**
   * @param transactions the transactions to set
   */
  public void setTransactions(Map<String, List<LoanTransactionImportDetails>> transactions) {
    this.transactions = transactions;
  }

  /**
   * Returns the list of transactions for the given loan account which have same type as the given type
   */
  public List<LoanTransactionImportDetails> getTransactionsByType(String accountId,
      LoanTransactionType transactionType) {
    // Never returns null. A null or empty map yields a new empty list. An unknown account id gives
    // a null list, which the static overload also turns into an empty list.
    if (transactions == null || transactions.isEmpty()) {
      return new ArrayList<LoanTransactionImportDetails>();
    }
    List<LoanTransactionImportDetails> transactionsForAccount = transactions.get(accountId);
    List<LoanTransactionImportDetails> filteredTransactions =
        getTransactionsByType(transactionType, transactionsForAccount);

    return filteredTransactions;
  }

  /**
   * Filters the given transactions of a loan account by the given type
   *
   * @param transactionType the type to filter by
   * @param transactionsForAccount the transactions to filter
   * @return transactionsForAccount filtered by type
   */
  public static List<LoanTransactionImportDetails> getTransactionsByType(
      LoanTransactionType transactionType,
      List<LoanTransactionImportDetails> transactionsForAccount) {
    // Always returns a new list in the input's order and never modifies the input. Entries with a
    // null type never match, so passing a null transactionType returns an empty list. A null entry
    // in the list throws NullPointerException.
    List<LoanTransactionImportDetails> filteredTransactions =
        new ArrayList<LoanTransactionImportDetails>();

    if (transactionsForAccount == null || transactionsForAccount.isEmpty()) {
      return filteredTransactions;
    }

    for (LoanTransactionImportDetails transaction : transactionsForAccount) {
      LoanTransactionType currentTransactionType = transaction.getType();
      // if we find a transaction of the given type, we add it to the list of filtered transactions
      if (currentTransactionType != null && currentTransactionType == transactionType) {
        filteredTransactions.add(transaction);
      }
    }
    return filteredTransactions;
  }

  public boolean hasTransactionType(String accountId, LoanTransactionType transactionType) {
    List<LoanTransactionImportDetails> transactionsByType =
        getTransactionsByType(accountId, transactionType);
    return transactionsByType != null && !transactionsByType.isEmpty();
  }

  /**
   * Returns a disbursment transaction corresponding to the given account if it exists.
   */
  public LoanTransactionImportDetails getDisbursmentTransaction(String accountId) {
    // Returns the first disbursement in the account's list order, or null when there is none.
    List<LoanTransactionImportDetails> transactionsByType =
        getTransactionsByType(accountId, LoanTransactionType.DISBURSMENT);

    if (transactionsByType != null && !transactionsByType.isEmpty()) {
      // we choose the first disbursment in the list if we have more than one
      return transactionsByType.iterator().next();
    }
    return null;
  }

  /**
   * True for an account mapped to an empty list, where hasTransactionType would be false. Unlike
   * getTransactionsByType, this throws NullPointerException if the map was set to null.
   */
  public boolean hasImportedTransaction(String accountId) {
    return this.transactions.containsKey(accountId);
  }

  /**
   * @return the importedTransactionsSheet
   */
  public Spreadsheet getImportedTransactionsSheet() {
    return importedTransactionsSheet;
  }

  /**
   * @param importedTransactionsSheet the importedTransactionsSheet to set
   */
  public void setImportedTransactionsSheet(Spreadsheet importedTransactionsSheet) {
    this.importedTransactionsSheet = importedTransactionsSheet;
  }

  /**
   * @return the repaymentSchedules
   */
  public Map<String, List<RepaymentImportDetails>> getRepaymentSchedules() {
    return repaymentSchedules;
  }

  /**
   * @param schedules the repaymentSchedules to set
   */
  public void setRepaymentSchedules(Map<String, List<RepaymentImportDetails>> schedules) {
    this.repaymentSchedules = schedules;
  }

  /**
   * Returns the list of details about repayments of the loan account which id is the given one.
   */
  public List<RepaymentImportDetails> getRepaymentsForAccount(String accountId) {
    // Returns null for an unknown account id. Throws NullPointerException if the map was set to
    // null.
    return repaymentSchedules.get(accountId);
  }

  /**
   * False for both an unknown account and an empty schedule.
   */
  public boolean hasImportedRepayments(String accountId) {
    List<RepaymentImportDetails> schedule = getRepaymentsForAccount(accountId);
    return schedule != null && !schedule.isEmpty();
  }

  /**
   * @return the importedRepaymentsSheet
   */
  public Spreadsheet getImportedRepaymentsSheet() {
    return importedRepaymentsSheet;
  }

  /**
   * @param importedRepaymentsSheet the importedRepaymentsSheet to set
   */
  public void setImportedRepaymentsSheet(Spreadsheet importedRepaymentsSheet) {
    this.importedRepaymentsSheet = importedRepaymentsSheet;
  }

}
