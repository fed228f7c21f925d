package com.valbetra.docs.shared.model;

/**
 * Enum the possible actions to a document click
 *
 */
public enum DocumentClickAction {
    PREVIEW,
    DOWNLOAD;

    /**
     * PREVIEW, the only other value, returns false.
     */
    public boolean isDownload() {
        return this == DOWNLOAD ;
    }
}
