package com.valbetra.loans.server.helper;

import com.valbetra.core.server.helper.dataitem.DataItemGenerator;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.shared.data.LoanRiskLevelDataField;
import com.valbetra.loans.shared.data.LoanRiskLevelDataItem;
import com.valbetra.loans.shared.model.LoanRiskLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates the loan risk level data items (table LOANRISKLEVEL).
 */
public class LoanRiskLevelDataItemGenerator extends DataItemGenerator<LoanRiskLevelDataItem, LoanRiskLevelDataField> {

    public LoanRiskLevelDataItemGenerator(ListFetchingInfo fetchingInfo, ListFilter filter,
            DataItemGeneratorParams generatorParams) {
        super(fetchingInfo, DataItemType.LOAN_RISK_LEVEL, filter, generatorParams);
    }

    @Override
    protected List<LoanRiskLevelDataField> getMandatoryDataFields() {
        List<LoanRiskLevelDataField> mandatoryFields = new ArrayList<LoanRiskLevelDataField>();
        mandatoryFields.add(LoanRiskLevelDataField.ENCODED_KEY);
        return mandatoryFields;
    }

    @Override
    protected LoanRiskLevelDataField getDataField(String dataFieldValue) {
        return LoanRiskLevelDataField.valueOf(dataFieldValue);
    }

    @Override
    protected String getSelectDataFieldStatement(LoanRiskLevelDataField dataField) {
        String alias = getDefaultAlias();
        switch (dataField) {
            case ENCODED_KEY:
                return alias + ".encodedKey";
            case NAME:
                return alias + ".name";
            case ARREARS_FROM:
                return alias + ".arrearsFrom";
            case ARREARS_TO:
                return alias + ".arrearsTo";
            default:
                return "";
        }
    }

    @Override
    protected String getDefaultFromStatement() {
        return "`" + LoanRiskLevel.class.getSimpleName().toUpperCase() + "` " + getDefaultAlias();
    }

    @Override
    protected String getDefaultAlias() {
        return "loanRiskLevel";
    }

    @Override
    protected String getFromStatement(LoanRiskLevelDataField dataField) {
        return null;
    }

    @Override
    protected String getWhereStatement(LoanRiskLevelDataField dataField) {
        return null;
    }
}
