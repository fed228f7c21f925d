package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The security settings of the organization.
 */
public class SecuritySettings implements Serializable {

    private static final long serialVersionUID = 7446198963027971305L;
}
