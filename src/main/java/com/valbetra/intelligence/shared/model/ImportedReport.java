package com.valbetra.intelligence.shared.model;

import java.io.Serializable;

/**
 * A report imported into the organization
 */
public class ImportedReport implements Serializable {

    private static final long serialVersionUID = -3007466923019815524L;
}
