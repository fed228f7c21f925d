package com.valbetra.loans.server.helper;

import com.valbetra.core.server.helper.dataitem.DataItemGenerator;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.RepaymentDataItem;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.Repayment;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates the repayment (installment) data items (table REPAYMENT). For each element, EXPECTED is the amount due
 * on the installment, PAID what was paid of it and DUE what is left to pay. The branch, centre and credit officer
 * are those of the loan account.
 */
public class RepaymentDataItemGenerator extends DataItemGenerator<RepaymentDataItem, RepaymentDataField> {

    public RepaymentDataItemGenerator(ListFetchingInfo fetchingInfo, ListFilter filter,
            DataItemGeneratorParams generatorParams) {
        super(fetchingInfo, DataItemType.REPAYMENT, filter, generatorParams);
    }

    @Override
    protected List<RepaymentDataField> getMandatoryDataFields() {
        List<RepaymentDataField> mandatoryFields = new ArrayList<RepaymentDataField>();
        mandatoryFields.add(RepaymentDataField.ENCODED_KEY);
        return mandatoryFields;
    }

    @Override
    protected RepaymentDataField getDataField(String dataFieldValue) {
        return RepaymentDataField.valueOf(dataFieldValue);
    }

    @Override
    protected String getSelectDataFieldStatement(RepaymentDataField dataField) {
        String alias = getDefaultAlias();
        switch (dataField) {
            case BRANCH_KEY:
                return createNestedQuery(dataField, "loanAccount.assignedBranchKey");
            case CENTRE_KEY:
                return createNestedQuery(dataField, "loanAccount.assignedCentreKey");
            case CREDIT_OFFICER_KEY:
                return createNestedQuery(dataField, "loanAccount.assignedUserKey");
            case ENCODED_KEY:
                return alias + ".encodedKey";
            case LOAN_ACCOUNT_KEY:
                return alias + ".parentAccountKey";
            case DUE_DATE:
                return alias + ".dueDate";
            case STATE:
                return alias + ".state";
            case LAST_PAID_DATE:
                return alias + ".lastPaidDate";
            case REPAID_DATE:
                return alias + ".repaidDate";
            case LAST_PENALTY_APPLIED_DATE:
                return alias + ".lastPenaltyAppliedDate";
            case PRINCIPAL_EXPECTED:
                return amount("principalDue");
            case PRINCIPAL_PAID:
                return amount("principalPaid");
            case PRINCIPAL_DUE:
                return balance("principal");
            case INTEREST_EXPECTED:
                return amount("interestDue");
            case INTEREST_PAID:
                return amount("interestPaid");
            case INTEREST_DUE:
                return balance("interest");
            case FEES_EXPECTED:
                return amount("feesDue");
            case FEES_PAID:
                return amount("feesPaid");
            case FEES_DUE:
                return balance("fees");
            case PENALTY_EXPECTED:
                return amount("penaltyDue");
            case PENALTY_PAID:
                return amount("penaltyPaid");
            case PENALTY_DUE:
                return balance("penalty");
            case TAX_INTEREST_EXPECTED:
                return amount("interestTaxDue");
            case TAX_INTEREST_PAID:
                return amount("interestTaxPaid");
            case TAX_INTEREST_DUE:
                return balance("interestTax");
            case TAX_FEE_EXPECTED:
                return amount("feesTaxDue");
            case TAX_FEES_PAID:
                return amount("feesTaxPaid");
            case TAX_FEES_DUE:
                return balance("feesTax");
            case TAX_PENALTY_EXPECTED:
                return amount("penaltyTaxDue");
            case TAX_PENALTY_PAID:
                return amount("penaltyTaxPaid");
            case TAX_PENALTY_DUE:
                return balance("penaltyTax");
            case TOTAL_TAXES_EXPECTED:
                return sum("Due", "interestTax", "feesTax", "penaltyTax");
            case TOTAL_TAXES_PAID:
                return sum("Paid", "interestTax", "feesTax", "penaltyTax");
            case TOTAL_TAXES_DUE:
                return "(" + sum("Due", "interestTax", "feesTax", "penaltyTax") + " - "
                        + sum("Paid", "interestTax", "feesTax", "penaltyTax") + ")";
            case TOTAL_EXPECTED:
                return sum("Due", ALL_ELEMENTS);
            case TOTAL_PAID:
                return sum("Paid", ALL_ELEMENTS);
            case TOTAL_DUE:
                return "(" + sum("Due", ALL_ELEMENTS) + " - " + sum("Paid", ALL_ELEMENTS) + ")";
            default:
                return "";
        }
    }

    /** the amounts that make up the total of an installment */
    private static final String[] ALL_ELEMENTS = {"principal", "interest", "fees", "penalty", "interestTax", "feesTax",
            "penaltyTax"};

    private String amount(String column) {
        return "IFNULL(" + getDefaultAlias() + "." + column + ", 0)";
    }

    private String balance(String element) {
        return "(" + amount(element + "Due") + " - " + amount(element + "Paid") + ")";
    }

    private String sum(String suffix, String... elements) {
        StringBuilder sum = new StringBuilder("(");
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                sum.append(" + ");
            }
            sum.append(amount(elements[i] + suffix));
        }
        return sum.append(")").toString();
    }

    @Override
    protected String getDefaultFromStatement() {
        return "`" + Repayment.class.getSimpleName().toUpperCase() + "` " + getDefaultAlias();
    }

    @Override
    protected String getDefaultAlias() {
        return "repayment";
    }

    @Override
    protected String getFromStatement(RepaymentDataField dataField) {
        return "`" + LoanAccount.class.getSimpleName().toUpperCase() + "` loanAccount";
    }

    @Override
    protected String getWhereStatement(RepaymentDataField dataField) {
        return "loanAccount.encodedKey = " + getDefaultAlias() + ".parentAccountKey";
    }
}
