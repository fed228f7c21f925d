package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * An immutable amount of money. The amount keeps the scale it was created with; the arithmetic is the one of
 * {@link BigDecimal}. Two amounts are equal when they have the same value, whatever their scale (1.5 equals 1.50).
 */
public final class Money implements Comparable<Money>, Serializable {

    private static final long serialVersionUID = 4374871365462387811L;

    private static final Money ZERO = new Money(BigDecimal.ZERO);

    private final BigDecimal amount;

    private Money(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return the money amount for the given value, or null if the value is null
     */
    public static Money from(BigDecimal amount) {
        return amount == null ? null : new Money(amount);
    }

    /**
     * @return the money amount for the given decimal string, or null if the string is null
     * @throws NumberFormatException
     *             if the string is not a decimal number
     */
    public static Money from(String amount) {
        return amount == null ? null : new Money(new BigDecimal(amount.trim()));
    }

    /**
     * @return the given amount (amounts are immutable), or null if it is null
     */
    public static Money from(Money amount) {
        return amount;
    }

    /**
     * @return the money amount for the given whole value
     */
    public static Money from(long amount) {
        return new Money(BigDecimal.valueOf(amount));
    }

    /**
     * @return a zero amount
     */
    public static Money zero() {
        return ZERO;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Money add(Money other) {
        return new Money(amount.add(other.amount));
    }

    public Money add(BigDecimal other) {
        return new Money(amount.add(other));
    }

    public Money subtract(Money other) {
        return new Money(amount.subtract(other.amount));
    }

    public Money multiply(Money other) {
        return new Money(amount.multiply(other.amount));
    }

    public Money divide(Money divisor, MathContext mathContext) {
        return divide(divisor.amount, mathContext);
    }

    public Money divide(BigDecimal divisor, MathContext mathContext) {
        return new Money(amount.divide(divisor, mathContext));
    }

    public Money setScale(int scale, RoundingMode roundingMode) {
        return new Money(amount.setScale(scale, roundingMode));
    }

    public boolean isZero() {
        return amount.signum() == 0;
    }

    public boolean isPositive() {
        return amount.signum() > 0;
    }

    public boolean isNegative() {
        return amount.signum() < 0;
    }

    public boolean isNegativeOrZero() {
        return amount.signum() <= 0;
    }

    /**
     * @return true if the other amount has the same value (whatever its scale); false if it is null
     */
    public boolean isEqual(Money other) {
        return other != null && compareTo(other) == 0;
    }

    public boolean isMoreThan(Money other) {
        return compareTo(other) > 0;
    }

    public boolean isLessThan(Money other) {
        return compareTo(other) < 0;
    }

    public boolean isLessOrEqual(Money other) {
        return compareTo(other) <= 0;
    }

    /**
     * @return true if the amount has a non-zero fractional part
     */
    public boolean hasDecimals() {
        return amount.signum() != 0 && amount.stripTrailingZeros().scale() > 0;
    }

    @Override
    public int compareTo(Money other) {
        return amount.compareTo(other.amount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Money)) {
            return false;
        }
        return amount.compareTo(((Money) obj).amount) == 0;
    }

    @Override
    public int hashCode() {
        return amount.signum() == 0 ? 0 : amount.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return amount.toPlainString();
    }
}
