/*
 * Checks money helpers on Money values: percentage amounts and their inverse, and conversion
 * between base and foreign currency at a rate to a fixed number of decimals. It also covers range
 * and equality checks, and the choice of buy or sell rate for a savings transaction.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.shared.helper.ExchangeRateUtils.ExchangeRateType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class ExchangeRateUtilsTest {

    @Test
    public void percentageAndExchangeRateConversionsComputeThroughMoney() {
        // 12 percent of 250.00 is 30. compareTo is used so that the scale of the result does not
        // matter.
        Money interest = PercentageCalculationUtils.getPercentageAmount(Money.from("250.00"), new BigDecimal("12"));
        assertEquals(0, new BigDecimal("30").compareTo(interest.getAmount()));
        // The inverse gives 12 percent, since 30 out of 250 is 0.12, computed with DECIMAL64
        // precision.
        assertEquals(0, new BigDecimal("12").compareTo(PercentageCalculationUtils.determinePercentageFromValue(
                interest, Money.from("250"), MathContext.DECIMAL64)));

        // 100 foreign units at 3 foreign per base unit, rounded half up to 2 decimals, and back
        Money base = ExchangeRateUtils.convertAmountToBaseCurrency(Money.from("100"), new BigDecimal("3"), 2);
        // 100 / 3 = 33.333…, kept as 33.33. BigDecimal equality also checks that the scale is 2.
        assertEquals(new BigDecimal("33.33"), base.getAmount());
        // Converting back multiplies 33.33 by 3, giving 99.99, so the round trip loses one cent.
        assertEquals(new BigDecimal("99.99"),
                ExchangeRateUtils.convertAmountToForeignCurrency(base, new BigDecimal("3"), 2).getAmount());

        // A null bound is not checked: 33.33 is above the minimum 10, and there is no maximum.
        assertTrue(MoneyUtils.isValueWithinConstraints(base, Money.from("10"), null));
        // 33.33 exceeds the maximum 33.32, so the value is out of range.
        assertFalse(MoneyUtils.isValueWithinConstraints(base, null, Money.from("33.32")));
        assertTrue(MoneyUtils.isEqual(MoneyUtils.moneyOrZero(null), Money.zero()));
        // A null default makes the min/max/default triple invalid, even though 5 and 10 are in
        // order.
        assertFalse(BigDecimalUtils.isValidMinMaxDefaultPair(Money.from("5"), Money.from("10"), null));
    }

    @Test
    public void interestRateTypeFollowsTheBalanceSign() {
        // With a zero balance, the transaction type decides: deposits use the buy rate and
        // withdrawals the sell rate.
        assertEquals(ExchangeRateType.BUY, ExchangeRateUtils.getExchangeRateType(Money.zero(), SavingsTransactionType.DEPOSIT));
        assertEquals(ExchangeRateType.SELL,
                ExchangeRateUtils.getExchangeRateType(Money.zero(), SavingsTransactionType.WITHDRAWAL));
        // For applied interest, the sign of the balance decides: positive means buy and negative
        // means sell.
        assertEquals(ExchangeRateType.BUY,
                ExchangeRateUtils.getExchangeRateType(Money.from("1"), SavingsTransactionType.INTEREST_APPLIED));
        assertEquals(ExchangeRateType.SELL,
                ExchangeRateUtils.getExchangeRateType(Money.from("-1"), SavingsTransactionType.INTEREST_APPLIED));
    }
}
