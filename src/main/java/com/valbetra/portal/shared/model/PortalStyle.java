package com.valbetra.portal.shared.model;

/**
 * This class represents the components of style
 */
public enum PortalStyle {
    /** The primary colour */
    PRIMARY_COLOUR,

    /** The primary text colour */
    PRIMARY_TEXT_COLOUR,

    /** The link colour */
    LINK_COLOUR,

    /** The background colour */
    PAGE_BACKGROUND
}
