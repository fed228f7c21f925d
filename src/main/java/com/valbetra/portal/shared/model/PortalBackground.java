package com.valbetra.portal.shared.model;

/**
 * This class represents the types of Background for Client Portal
 */
public enum PortalBackground {
    /** White background */
    WHITE,

    /** Small dots background */
    SMALL_DOTS,

    /** Subtle net background */
    SUBTLE_NET,

    /** Cream dust background */
    CREAM_DUST,

    /** Handmade paper background */
    HANDMADE_PAPER,

    /** Tiny grid background */
    TINY_GRID
}
