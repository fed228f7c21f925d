/*
 * Copies the three availability flags (individuals, pure groups, hybrid groups) between a
 * LoanProduct and a ProductAvailability value, in either direction.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.loans.shared.model.LoanProduct;

/**
 * ProductAvailability related utils.
 * 
 */
public final class ProductAvailabilityUtils {

    private ProductAvailabilityUtils() {
        // util or constants class
    }

    /**
     * Overwrites all three flags on the product; both arguments are dereferenced directly, so
     * neither may be null.
     */
    public static void updateProductWithSettings(final LoanProduct product,
                                                 final ProductAvailability productAvailability) {
        // update current product
        product.setForIndividuals(productAvailability.isForIndividuals());
        product.setForPureGroups(productAvailability.isForPureGroups());
        product.setForHybridGroups(productAvailability.isForHybridGroups());
    }

    /**
     * Each product flag is passed through the Builder as it is, so a null flag stays null instead
     * of taking the builder's FALSE default.
     */
    public static ProductAvailability getProductAvailability(final LoanProduct product) {

        final ProductAvailability.Builder builder = new ProductAvailability.Builder();

        final ProductAvailability productAvailability =
            builder.forIndividuals(product.isForIndividuals())
                .forPureGroups(product.isForPureGroups())
                .forHybridGroups(product.isForHybridGroups())
                .build();

        return productAvailability;
    }
}
