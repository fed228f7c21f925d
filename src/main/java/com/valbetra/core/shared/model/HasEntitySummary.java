/*
 * Redeclares the encoded key and name getters, joining both parent interfaces into one summary
 * type.
 */
package com.valbetra.core.shared.model;

public interface HasEntitySummary extends HasEncodedKey, HasName
{
    @Override
    public String getEncodedKey();

    @Override
    public String getName();
}
