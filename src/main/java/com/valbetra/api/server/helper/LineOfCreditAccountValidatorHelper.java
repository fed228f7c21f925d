/*
 * Rejects creating an account that already names a line of credit, returning an error code in that
 * case and null otherwise.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;

/**
 * Helper that contains common methods used by accounts for validating.
 */
@Singleton
public class LineOfCreditAccountValidatorHelper {

    @Inject
    public LineOfCreditAccountValidatorHelper() {}

    /**
     * Null means the account passed this check, so callers must treat only a non-null code as
     * failure.
     */
    public ReturnCode validateNewAccount(IsPartOfLineOfCredit account) {
        if (!StringUtils.isEmpty(account.getLineOfCreditKey())){
            return ReturnCode.CANNOT_CREATE_ACCOUNT_WITH_LINE_OF_CREDIT;
        }
        return null;
    }
}
