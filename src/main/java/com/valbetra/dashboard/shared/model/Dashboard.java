package com.valbetra.dashboard.shared.model;

import java.io.Serializable;

/**
 * A dashboard a user can choose as default
 */
public class Dashboard implements Serializable {

    private static final long serialVersionUID = 6629043870913281471L;
}
