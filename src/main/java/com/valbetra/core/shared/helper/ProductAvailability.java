package com.valbetra.core.shared.helper;

import java.util.Objects;

/**
 * Groups related settings: {@link #forIndividuals}, {@link #forPureGroups}, {@link #forHybridGroups}.
 *
 */
public class ProductAvailability {

    private Boolean forIndividuals = Boolean.FALSE;
    private Boolean forPureGroups = Boolean.FALSE;
    private Boolean forHybridGroups = Boolean.FALSE;

    /**
     * Private, so instances come only from Builder. There are no setters, so an instance does not
     * change after build.
     */
    private ProductAvailability(Boolean forIndividuals, Boolean forPureGroups,
                                Boolean forHybridGroups) {
        this.forIndividuals = forIndividuals;
        this.forPureGroups = forPureGroups;
        this.forHybridGroups = forHybridGroups;
    }

    /**
     * Indicates if the product can be applied to individual clients.
     */
    public Boolean isForIndividuals() {
        return forIndividuals;
    }

    /**
     * Indicates if the product can be applied on groups consisting of individuals only.
     */
    public Boolean isForPureGroups() {
        return forPureGroups;
    }

    /**
     * Indicates if the product can be applied on groups consisting of both individuals and legal
     * entities.
     */
    public Boolean isForHybridGroups() {
        return forHybridGroups;
    }


    /**
     * Returns true if the current instance is indicated to be available for individual clients
     * or for pure groups (the ones which only have individuals as members), but not for hybrid ones.
     */
    public Boolean isForIndividualsOrPureGroups() {
        // The Boolean fields are unboxed here and in the checks below, so a null field throws
        // NullPointerException. Example: individuals true with hybrid true gives false.
        return (forIndividuals || forPureGroups) && !forHybridGroups;
    }

    /**
     * Indicates if the product appliance is limited only for individual clients.
     */
    public Boolean isOnlyForIndividuals() {
        // True only when individuals is true and both group options are false.
        return forIndividuals && !forPureGroups && !forHybridGroups;
    }

    /**
     * Indicates if at least one option is set as active or activated.
     */
    public Boolean atLeastOneOptionActive() {
        return forIndividuals || forPureGroups || forHybridGroups;
    }
    
    /**
     * Hashes the same three fields that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {

        return Objects.hash(forIndividuals, forPureGroups, forHybridGroups);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Because getClass is compared, a subclass instance never equals a ProductAvailability.
        if (!getClass().equals(obj.getClass())) {
            return false;
        }

        // fields comparison
        final ProductAvailability other = (ProductAvailability) obj;
        // Objects.equals tolerates null fields, so two instances with null in the same field are
        // equal.
        return Objects.equals(forIndividuals, other.isForIndividuals()) 
                && Objects.equals(forPureGroups, other.isForPureGroups())
                && Objects.equals(forHybridGroups, other.isForHybridGroups());
    }

    public static class Builder {

        /**
         * Options not set on the builder default to FALSE, so new Builder().build() is available
         * for no one.
         */
        private Boolean forIndividuals = Boolean.FALSE;
        private Boolean forPureGroups = Boolean.FALSE;
        private Boolean forHybridGroups = Boolean.FALSE;

        /**
         * Null is accepted and stored as is.
         */
        public Builder forIndividuals(final Boolean forIndividuals) {
            this.forIndividuals = forIndividuals;
            return this;
        }

        public Builder forPureGroups(final Boolean forPureGroups) {
            this.forPureGroups = forPureGroups;
            return this;
        }

        public Builder forHybridGroups(final Boolean forHybridGroups) {
            this.forHybridGroups = forHybridGroups;
            return this;
        }

        public ProductAvailability build() {

            final ProductAvailability productAvailability =
                new ProductAvailability(forIndividuals, forPureGroups, forHybridGroups);
            return productAvailability;
        }
    }
}
