package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DateTimeDTO;

import java.util.Date;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils extends BaseDateFormatter {


	public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
	public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String ISO_8601_FORMAT_DATE = "yyyy-MM-dd";
	public static final String ISO_8601_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssZ";
	public static final String ISO_8601_FORMAT_DATE_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ss";

	public static final String DATE_MONTH_DAY_FORMAT = "MMMMM dd";
	/**
	 * Built at class load in the default timezone, so the accepted bounds are wall-clock times in
	 * that zone.
	 */
	public static final DateTime MIN_ACCEPTED_DATE_TIME = new DateTime(1000, 1, 1, 0, 0, 0, 0);
	public static final DateTime MAX_ACCEPTED_DATE_TIME = new DateTime(9999, 12, 31, 23, 59, 59, 0);

	/**
	 * Returns correspoding joda DateTime in the local timezone.<br>
	 * <br>
	 * <b>NOTE:</b> the resulting DateTime is in the local timezone and it
	 * <b><u>is not equal</u></b> with the DateDTO.
	 * 
	 * @param date
	 * @return
	 */
	public static DateMidnight toDateMidnight(DateDTO date) {
		if (date == null) {
			return null;
		}
		return toDateTime(date).toDateMidnight();
	}

	/**
	 * Returns the correspoding joda DateTime in the local timezone.<br>
	 * <br>
	 * <b>NOTE:</b> the resulting DateTime is in the local timezone and it
	 * <b><u>is not equal</u></b> with the DateDTO.
	 * 
	 * @param date
	 * @return
	 */
	public static DateTime toDateTime(DateDTO date) {
		if (date == null) {
			return null;
		}

		DateTimeFormatter formatter = DateTimeFormat.forPattern(date.getDateFormat());
		// The DTO's ISO string is parsed with the DTO's own pattern. The result sits in the
		// default timezone, so its instant depends on the server zone.
		DateTime dateTime = formatter.parseDateTime(date.toISOString());
		return dateTime;
	}

	/**
	 * Returns the correspoding joda DateTime in the local timezone for a date and format .<br>
	 * 
	 * @param dateString
	 * @param format
	 * @return
	 */
	public static DateTime toDateMidnight(String dateString, String format) {
		if (dateString == null || dateString.isEmpty()) {
			return null;
		}
		DateDTO dateDTO = getDateDTO(dateString, format);

		return toDateTime(dateDTO);
	}

	/**
	 * Returns the DateMidnight without time
	 * 
	 * @param dateTime
	 * @return the DateMidnight without time, more exactly trunks the hour,
	 *         minute and second to zero
	 */
	public static DateMidnight toDateMidnight(DateTime dateTime) {
		if (dateTime == null) {
			return null;
		}

		// Only the year, month and day are kept, and they are re-read in the default timezone. The
		// original zone is dropped, not converted.
		DateMidnight dateMidnight = new DateMidnight(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
		return dateMidnight;
	}

	/**
	 * Copies the date and time fields of the given DateTime into a DateTime of the default timezone.
	 * 
	 * @param dateTime
	 * @return the copied date time, or null if dateTime is null
	 */
	public static DateTime toUTCDate(DateTime dateTime){
		if(dateTime == null){
			return null;
		}
		// The field values are reused in the default timezone, so the instant changes unless both
		// zones agree. A wall time that falls in a daylight-saving gap of the default zone makes
		// Joda throw.
		DateTime utcDateTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
				dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(),
				dateTime.getMillisOfSecond());
		return utcDateTime;
	}

	/**
	 * Returns the UTC date and time fields of the given DateTime in a DateTime of the default timezone (see
	 * {@link #toUTCDate(DateTime)}).
	 * 
	 * @param dateTime
	 * @return the UTC date time, or null if dateTime is null
	 */
	public static DateTime toUtc(DateTime dateTime) {
		// withZone keeps the instant and moves the fields to UTC, and these fields are then
		// copied. For example, 10:00 at +02:00 becomes 08:00 in the default zone.
		return dateTime == null ? null : toUTCDate(dateTime.withZone(DateTimeZone.UTC));
	}

	/**
	 * Drops the timezone of the given DateTime, keeping its date and time fields; same as
	 * {@link #toUTCDate(DateTime)}.
	 * 
	 * @param dateTime
	 * @return the date time without its timezone, or null if dateTime is null
	 */
	public static DateTime stripTimeZone(DateTime dateTime) {
		return toUTCDate(dateTime);
	}

	public static Date toOrganizationTimeDate(Date date, String timezoneId) {
		if (date == null) {
			return null;
		}
		// Joda returns the default zone for a null id and throws for an unknown one.
		DateTime orgDateTime = new DateTime(date, DateTimeZone.forID(timezoneId));
		orgDateTime = toUTCDate(orgDateTime);
		// The returned Date shows, in the default timezone, the wall time of the organisation
		// zone.
		return orgDateTime.toDate();
	}

	/**
	 * Returns the DateDTO without time
	 * 
	 * @param dateMidnight
	 * @return
	 */
	public static DateDTO toDateDTO(DateMidnight dateMidnight) {
		if (dateMidnight == null) {
			return null;
		}

		DateDTO dateDTO = new DateDTO(dateMidnight.getYear(), dateMidnight.getMonthOfYear(), dateMidnight.getDayOfMonth());
		return dateDTO;
	}

	public static DateDTO toDateDTO(LocalDate localDate) {
		if (localDate == null) {
			return null;
		}

		DateDTO dateDTO = new DateDTO(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
		return dateDTO;
	}

	public static DateDTO toDateDTO(DateTime dateTime) {
		if (dateTime == null) {
			return null;
		}

		// A DateTimeDTO is returned. Milliseconds are dropped.
		DateDTO dateDTO = new DateTimeDTO(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
		    dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute());
		return dateDTO;
	}

	public static DateDTO toDateDTO(Date date) {
		// Joda reads a null Date as the current time, so null gives today's DTO, not null.
		return toDateDTO(new DateTime(date));
	}

	/**
	 * Returns the first date of the given month
	 * 
	 * @param year
	 *            the year
	 * @param month
	 *            the month, a month with value > 12 are accepted
	 * @return the date with day component equals to 1
	 */
	public static DateMidnight getFirstMonthDate(int year, int month) {
		// in case we have a month higher than the
		// 12th
		if (month > 12) {
			// This normalises overflowing months. Month 14 gives year + 1 and month 2, and month
			// 25 gives year + 2 and month 1. Months below 1 are passed on unchanged and rejected
			// by the DateMidnight constructor.
			year += (month - 1) / 12;
			month = (month - 1) % 12 + 1;
		}

		DateMidnight firstDay = new DateMidnight(year, month, 1);

		return firstDay;
	}

	/**
	 * Returns the last day of the given month
	 * 
	 * @param year
	 *            the year
	 * @param month
	 *            the month, a month with value > 12 is accepted
	 * @return the date with day component as the last day of the given month.
	 *         All the other components are the same as for parameters.
	 */
	public static DateMidnight getLastMonthDay(int year, int month) {
		// in case we have a month higher than the
		// 12th
		DateMidnight firstDayOfNextMonth = getFirstMonthDate(year, month + 1);
		// For December, month + 1 is 13, which getFirstMonthDate turns into January of the next
		// year. One day earlier is then 31 December.
		return firstDayOfNextMonth.minusDays(1);
	}

	/**
	 * return next month index.
	 * 
	 * @param monthIndex
	 *            month index
	 * @return next month index.
	 */
	public static int getNextMonthIndex(final int monthIndex) {
		final int december = 12;
		final int january = 1;
		// Only 12 wraps. Every other value is incremented, so 13 gives 14.
		return monthIndex == december ? january : monthIndex + 1;
	}

	/**
	 * return DateDTO representation of the input date string.
	 * 
	 * @param dateString
	 * @param format
	 * @return DateDTO representation of the input date string.
	 */
	public static DateDTO getDateDTO(String dateString, String format) {
		if (dateString == null) {
			return null;
		}
		String usedFormat = format;
		if (usedFormat == null) {
			usedFormat = DEFAULT_DATE_FORMAT;
		}
		DateTimeFormatter formatter = DateTimeFormat.forPattern(usedFormat);
		// This throws IllegalArgumentException when the text does not match the pattern. Any
		// parsed time fields are discarded.
		DateTime dt = formatter.parseDateTime(dateString);
		DateDTO dto = new DateDTO(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth());
		return dto;
	}

	public static String formatDate(Date date, String format) {
		String usedFormat = format;
		if (usedFormat == null) {
			usedFormat = DEFAULT_DATE_FORMAT;
		}
		DateTimeFormatter formatter = DateTimeFormat.forPattern(usedFormat);
		// A null date formats the current time.
		DateTime dt = new DateTime(date);
		return dt.toString(formatter);
	}

	/**
	 * Verifies if a provided date is comprised between {@link #MIN_ACCEPTED_DATE_TIME} and
	 * {@link #MAX_ACCEPTED_DATE_TIME}.
	 * @param dateToCheck date to be checked
	 * @return True if the provided date is comprised between {@link #MIN_ACCEPTED_DATE_TIME} and
	 *         {@link #MAX_ACCEPTED_DATE_TIME} and false otherwise.
	 */
	public static boolean isDateInRange(DateTime dateToCheck) {
		// Both bounds are inclusive. A null date throws NullPointerException.
		if (dateToCheck.isBefore(MIN_ACCEPTED_DATE_TIME) || dateToCheck.isAfter(MAX_ACCEPTED_DATE_TIME)) {
			return false;
		}
		return true;
	}

	/**
	 * return days between two given dates.
	 * 
	 * @param date1
	 * @param date2
	 * @return days between two given dates.
	 */
	public static Integer getDaysBetween(final DateTime date1, final DateTime date2) {
		// Both values are truncated to midnight in the default timezone, so the count is calendar
		// days. 23:00 Monday to 01:00 Tuesday gives 1. The result is negative when date2 is the
		// earlier date.
		DateMidnight dateMidnight1 = new DateMidnight(date1);
		DateMidnight dateMidnight2 = new DateMidnight(date2);
		Days dayesBetween = Days.daysBetween(dateMidnight1, dateMidnight2);
		return Days.standardDaysIn(dayesBetween).getDays();
	}

	/**
	 * return days between two dates.
	 * 
	 * @param date1
	 * @param date2
	 * @return days between two dates.
	 */
	public static Integer getDaysBetween(final Date date1, final Date date2) {
		return getDaysBetween(new DateTime(date1), new DateTime(date2));
	}

	/**
	 * returns the date corresponding to the start of the given date
	 * 
	 * @param date
	 * @return
	 */
	public static Date getDateMidnight(Date date) {
		return new DateMidnight(date).toDate();
	}

	/**
	 * returns the midnight of the given dateTime (zeros out hours, minutes, seconds and millis)
	 * 
	 * @param date
	 * @return
	 */
	public static DateTime getDateMidnight(DateTime date) {
		return new DateMidnight(date).toDateTime();
	}

	/**
	 * return mindim date between d1 and d2.
	 * 
	 * @param d1
	 * @param d2
	 * @return mindim date between d1 and d2.
	 */
	public static Date getMinDate(Date d1, Date d2) {
		if (d1 == null && d2 == null) {
			return null;// there's no minDate
		}
		if (d1 == null) {
			return d2;
		}
		if (d2 == null) {
			return d1;
		}
		return (d1.before(d2) ? d1 : d2);
	}

	/**
	 * return max date between d1 and d2.
	 * 
	 * @param d1
	 * @param d2
	 * @return max date between d1 and d2.
	 */
	public static Date getMaxDate(Date d1, Date d2) {
		if (d1 == null && d2 == null) {
			return null;// there's no maxDate
		}
		if (d1 == null) {
			return d2;
		}
		if (d2 == null) {
			return d1;
		}
		return (d1.after(d2) ? d1 : d2);
	}

	/**
	 * Add numberOfDays to the fromDate and return the new Date. the fromDate
	 * will not change.
	 * 
	 * @param fromDate
	 * @param numberOfDays
	 * @return Date fromDate + numberOfDays.
	 */
	public static Date addDays(Date fromDate, int numberOfDays) {
		// Zero or a negative count returns the same instance unchanged, so this never subtracts
		// days.
		if (numberOfDays < 1) {
			return fromDate;
		}
		return new DateTime(fromDate).plusDays(numberOfDays).toDate();
	}

	/**
	 * return timezone offset as integer.
	 * 
	 * @param timezone
	 * @return timezone offset as integer.
	 */
	public static int getTimezoneOffsetAsInt(String timezone) {
		DateTimeZone dateTimezone = DateTimeZone.forID(timezone);
		// The offset is taken at today's midnight in that zone, so daylight saving depends on the
		// current date.
		int offsetInMilis = dateTimezone.getOffset(new DateMidnight(dateTimezone));
		// Integer division truncates partial hours toward zero: +05:30 gives 5 and -03:30 gives
		// -3.
		return offsetInMilis / DateTimeConstants.MILLIS_PER_HOUR;
	}

	@Override
	public DateDTO createDateDTO(Date date) {
		return toDateDTO(date);
	}

	@Override
	public Date createDate(DateDTO dateDTO) {
		return toDateMidnight(dateDTO).toDate();
	}

	public static boolean isAfterDateUsingMidnight(Date date1, Date date2) {
		// Only calendar days in the default timezone are compared, so two times on the same day
		// give false.
		return new DateMidnight(date1).isAfter(new DateMidnight(date2));
	}

	/**
	 * Creates a DateDTO from the given date.
	 *
	 * @param date A date
	 * @return The created DateDTO
	 */
	@Override
	public DateDTO createDateDTOAsUTC(Date date) {
		// The fields are read in UTC rather than the default zone, so near midnight the day can
		// differ from createDateDTO.
		return toDateDTO(new DateTime(date, DateTimeZone.UTC));
	}
}
