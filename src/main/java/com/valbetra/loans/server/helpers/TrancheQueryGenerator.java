package com.valbetra.loans.server.helpers;

import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.loans.shared.model.LoanTranche;

/**
 * Query generator of the loan tranche data items (table LOANTRANCHE). The tranches are the elements of the
 * {@code tranches} list of their loan account, so DataNucleus keeps the key of the account in the column
 * TRANCHES_ENCODEDKEY_OWN.
 */
public class TrancheQueryGenerator extends QueryGenerator {

    /**
     * The column, created by DataNucleus, with the key of the loan account that owns the tranche
     */
    private static final String LOAN_ACCOUNT_KEY_COLUMN = "TRANCHES_ENCODEDKEY_OWN";

    public TrancheQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return LoanTranche.class;
    }

    @Override
    public TrancheDataField getDataField(String dataFieldValue) {
        return TrancheDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectItems(DataField dataField) {
        String alias = getDefaultAlias();
        switch ((TrancheDataField) dataField) {
        case ENCODED_KEY:
            return alias + ".encodedKey";
        case PARENT_ACCOUNT_KEY:
            return alias + "." + LOAN_ACCOUNT_KEY_COLUMN;
        case DISBURSEMENT_TRANSACTION_KEY:
            return alias + ".disbursementTransactionKey";
        case AMOUNT:
            return alias + ".amount";
        case EXPECTED_DISRBUSEMENT_DATE:
            return alias + ".expectedDisbursementDate";
        default:
            return "";
        }
    }
}
