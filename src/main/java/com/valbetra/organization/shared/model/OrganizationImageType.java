package com.valbetra.organization.shared.model;

/**
 * Contains the type of images
 */
public enum OrganizationImageType {

    /** The logo image */
    LOGO,
    /** The icon image */
    ICON
}
