package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.DateDTO;

import java.util.Date;

/**
 * Base class for date formatter.
 * 
 */
public abstract class BaseDateFormatter {

    /**
     * Create {@link Date} object from provided {@link DateDTO}.
     * 
     * @param date {@link DateDTO} object.
     * @return {@link Date} object.
     */
    public abstract Date createDate(final DateDTO date);

    /**
     * Create {@link DateDTO} object from provided {@link Date}. In generated {@link DateDTO} is used default timezone.
     * 
     * @param date {@link Date} object.
     * @return {@link DateDTO} object.
     */
    public abstract DateDTO createDateDTO(final Date date);

    /**
     * Create {@link DateDTO} object from provided {@link Date}. In generated {@link DateDTO} is used UTC timezone.
     * 
     * @param date {@link Date} object.
     * @return {@link DateDTO} object.
     */
    public abstract DateDTO createDateDTOAsUTC(final Date date);
}
