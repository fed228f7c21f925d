package com.valbetra.core.shared.model;

import com.valbetra.accountsecurity.shared.model.Guaranty;

/**
 * An EntityType is the type of entity a custom field can be attached.
 * 
 */
public enum CustomFieldType {
    /**
     * Constants given a LinkType can be linked to entities of that kind; constants declared
     * without an argument keep a null linkType and so cannot be linked.
     */
    CLIENT_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
    GROUP_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
    LOAN_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
    GUARANTOR_INFO,
    ASSET_INFO,
    SAVINGS_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
    TRANSACTION_CHANNEL_INFO(CustomFieldLink.LinkType.CHANNEL),
    BRANCH_INFO,
    CENTRE_INFO,
    USER_INFO;


    /**
     * The entity type that this CustomFieldType can link to. If this is null, then this CustomField
     * cannot be linked to any other entity
     */
    CustomFieldLink.LinkType linkType = null;

    /**
     * Constructor.
     */
    CustomFieldType() {}

    /**
     * Constructor that allows to set the links type.
     * @param linkType
     */
    CustomFieldType(CustomFieldLink.LinkType linkType) {
        this.linkType = linkType;
    }

    /**
     * @return the entity type that this CustomFieldType can link to
     */
    public CustomFieldLink.LinkType getLinkedEntityType() {
        return this.linkType;
    }

    /**
     * @return {@link true} if this custom field type can have product type links
     */
    public boolean hasProductTypeLinks() {
        // Exactly one of the three hasXxxLinks methods is true for a linkable type, and none is
        // true when linkType is null.
        return this.linkType == CustomFieldLink.LinkType.PRODUCT;
    }

    /**
     * Whether this field type supports client roles links
     */
    public boolean hasClientRolesLinks() {
        return this.linkType == CustomFieldLink.LinkType.CLIENT_ROLE;
    }

    /**
     * Whether this field type supports transaction channels links
     */
    public boolean hasChannelsLinks(){
        return this.linkType == CustomFieldLink.LinkType.CHANNEL;
    }


    /**
     * @return {@link true} if this custom field type can have links
     */
    public boolean canHaveLinks() {
        return this.linkType != null;
    }

    /**
     * @return {@link true} if this custom field type can only have one default custom field set
     */
    public boolean hasOnlyOneDefaultCustomFieldSet() {
        // These are the two types that getCustomFieldType can return for a guaranty.
        return this == CustomFieldType.ASSET_INFO || this == CustomFieldType.GUARANTOR_INFO;
    }

    /**
     * Maps a guaranty type to its custom field type, or null if there is none.
     */
    public static CustomFieldType getCustomFieldType(Guaranty.GuarantyType guarantyType) {
        // A null guarantyType throws NullPointerException here instead of returning null.
        switch (guarantyType) {
            case ASSET:
                return CustomFieldType.ASSET_INFO;
            case GUARANTOR:
                return CustomFieldType.GUARANTOR_INFO;
            // Every other guaranty type has no custom field type, so callers must handle null.
            default:
                return null;
        }
    }


    public static boolean isTransactionChannel(CustomFieldType customFieldType){
        // Static and compares by identity, so a null argument returns false instead of throwing.
        return customFieldType == TRANSACTION_CHANNEL_INFO;
    }

}
