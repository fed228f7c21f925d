package com.valbetra.accounts.shared.model;

/**
 * The category of a product within its product type (e.g. the savings type of a savings product).
 */
public interface ProductCategory {
}
