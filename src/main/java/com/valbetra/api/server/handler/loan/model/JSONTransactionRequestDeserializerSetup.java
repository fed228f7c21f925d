/*
 * Carries the date deserializer used when parsing transaction requests. Instances come only from
 * Builder.build, which throws NullPointerException when no date deserializer was given, before the
 * private constructor runs.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.gson.JsonDeserializer;

import java.util.Date;
import java.util.Objects;

/**
 * Deserializer settings for transaction requests, created through {@link Builder}, which
 * requires a date deserializer.
 */
public class JSONTransactionRequestDeserializerSetup {

    private JsonDeserializer<Date> dateDeserializer;

    private JSONTransactionRequestDeserializerSetup(Builder builder) {
        // Copies the builder's value, so later calls on the same builder do not change this
        // instance.
        this.dateDeserializer = builder.dateDeserializer;
    }


    public JsonDeserializer<Date> getDateDeserializer() {
        return dateDeserializer;
    }


    public static class Builder {
        private JsonDeserializer<Date> dateDeserializer;

        public Builder dateDeserializer(JsonDeserializer<Date> dateDeserializer) {
            this.dateDeserializer = dateDeserializer;
            // Returns the builder itself so calls can be chained before build.
            return this;
        }

        private void validate() {
            Objects.requireNonNull(dateDeserializer);
        }

        public JSONTransactionRequestDeserializerSetup build() {
            validate();
            return new JSONTransactionRequestDeserializerSetup(this);
        }
    }
}
