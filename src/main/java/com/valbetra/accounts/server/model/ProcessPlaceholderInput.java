/*
 * Pairs a receipt placeholder with a flag that marks it as a user placeholder, held in public
 * final fields that cannot change after construction. An instance comes either from the Builder,
 * which can set both values, or from the one-argument constructor, which always sets the flag to
 * false.
 */
package com.valbetra.accounts.server.model;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;

/**
 * Input for placeholders processor
 */
public class ProcessPlaceholderInput
{
    public final TransactionReceiptPlaceholder placeholder;
    public final boolean isUserPlaceholder;

    /**
     * Fields left unset keep Java defaults, a null placeholder and false. Each build copies the
     * current values, so later setter calls do not change inputs already built.
     */
    public static class Builder
    {
        private TransactionReceiptPlaceholder placeholder;
        private boolean isUserPlaceholder;

        public Builder placeholder(TransactionReceiptPlaceholder placeholder)
        {
            this.placeholder = placeholder;
            return this;
        }

        public Builder userPlaceholder(boolean isUserPlaceholder)
        {
            this.isUserPlaceholder = isUserPlaceholder;
            return this;
        }

        public ProcessPlaceholderInput build()
        {
            return new ProcessPlaceholderInput(this);
        }
    }

    private ProcessPlaceholderInput(Builder builder)
    {
        this.placeholder = builder.placeholder;
        this.isUserPlaceholder = builder.isUserPlaceholder;
    }

    public ProcessPlaceholderInput(TransactionReceiptPlaceholder placeholder)
    {
        this.placeholder = placeholder;
        this.isUserPlaceholder = false;
    }

}
