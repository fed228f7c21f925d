package com.valbetra.core.server.helper;

import java.io.Serializable;
import java.util.Date;

/**
 * A lapse of time, from one date to another (e.g. the cut off of a backup).
 */
public class TimeLapse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date from;
    private Date to;
}
