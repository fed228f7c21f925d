/*
 * Wraps loan transactions in per-type amount objects chosen by transaction type. Callers get an
 * instance only through Builder, because the constructor is private and the object holds no state.
 * The list version drops any transaction whose type is not in SUPPORTED_TYPES and hands the rest
 * to the single version, whose switch picks the wrapper class. The list and the switch cover the
 * same six types, so they must change together: a type added to the list without a matching case
 * makes the batch call throw.
 */
package com.valbetra.loans.server.helper.model.converter;

import com.google.common.collect.Lists;
import com.valbetra.loans.server.helper.model.BaseTransactionAmount;
import com.valbetra.loans.server.helper.model.DisbursementTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestAppliedTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestRateChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.LoanTermsChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.RepaymentTransactionAmount;
import com.valbetra.loans.server.helper.model.TransferTransactionAmount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.List;

/**
 * Converts a transaction to the corresponding adapter for its transaction type
 */
public final class TransactionAmountConverter {

  /**
   * Builder pattern
   *
   */
  public static class Builder {
    /**
     * Each call returns a new instance; since the converter has no fields, any instance behaves
     * the same.
     */
    public TransactionAmountConverter build() {
      return new TransactionAmountConverter();
    }
  }

  /**
   * The transaction types supported by this class.
   */
  public static List<LoanTransactionType> SUPPORTED_TYPES =
      Lists.newArrayList(LoanTransactionType.REPAYMENT, LoanTransactionType.DISBURSMENT,
          LoanTransactionType.TRANSFER, LoanTransactionType.INTEREST_APPLIED,
          LoanTransactionType.INTEREST_RATE_CHANGED, LoanTransactionType.TERMS_CHANGED);

  /**
   * Being private, this constructor can be reached only from inside this class, which includes the
   * nested Builder.
   */
  private TransactionAmountConverter() {
    // Forbidden instantiation
  }

  /**
   * Returns a new list in input order, holding one wrapper per supported transaction. For example,
   * [REPAYMENT, an unsupported type, TRANSFER] gives [RepaymentTransactionAmount,
   * TransferTransactionAmount]. A null list, or a null element, fails with NullPointerException
   * before any filtering.
   */
  public List<BaseTransactionAmount> convert(List<LoanTransaction> transactionsToConvert) {
    List<BaseTransactionAmount> convertedTransactions = Lists.newArrayList();

    for (LoanTransaction transaction : transactionsToConvert) {
      // Filtering here means the switch default cannot be reached from the batch path while the
      // list and the cases agree.
      if (!SUPPORTED_TYPES.contains(transaction.getType())) {
        continue;
      }
      convertedTransactions.add(convert(transaction));
    }

    return convertedTransactions;
  }

  /**
   * Converts the given transaction to an appropriate adapter for the transaction type
   * 
   * @param transactionToConvert the transaction to convert
   * @return the appropriate transaction adapter
   */
  public BaseTransactionAmount convert(LoanTransaction transactionToConvert) {

    // The single version returns null for a null input; only the list version ever discards
    // entries.
    if (transactionToConvert == null) {
      return null;
    }

    LoanTransactionType transactionType = transactionToConvert.getType();

    // Switching on a null enum value throws NullPointerException, so a transaction without a type
    // fails here.
    switch (transactionType) {
      case REPAYMENT:
        return new RepaymentTransactionAmount(transactionToConvert);
      case DISBURSMENT:
        return new DisbursementTransactionAmount(transactionToConvert);
      case TRANSFER:
        return new TransferTransactionAmount(transactionToConvert);
      case INTEREST_APPLIED:
        return new InterestAppliedTransactionAmount(transactionToConvert);
      case INTEREST_RATE_CHANGED:
        return new InterestRateChangedTransactionAmount(transactionToConvert);
      case TERMS_CHANGED:
        return new LoanTermsChangedTransactionAmount(transactionToConvert);
      default:
        // Reached only when this method is called directly with a type outside the six cases.
        throw new RuntimeException(String.format("No decorator found for %s", transactionType));
    }
  }
}
