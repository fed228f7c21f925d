/*
 * Turns one filter constraint into an SQL condition on the given column, binding date values as
 * named parameters instead of inlining them. parse picks a statement builder by the constraint's
 * filter element and passes it getValue and, for ranges, getSecondValue, which work out relative
 * periods (today, this week, month or year, last N days) from the organization time. The date
 * builders store each bound value in queryFilterParams under a name from getParamName.
 * setCurrentOrganizationTime must come before parse for relative elements, and
 * setOrganizationTimeZone before parse for DATE_UTC columns. getQueryFilterParams is read after
 * parse to bind the placeholders.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.server.helper.PerThreadDateFormat;
import com.valbetra.core.server.helper.QueryCreator;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterConstraintsParser {

    private final static Logger LOGGER = LoggerFactory.getLogger( FilterConstraintsParser.class );

    /**
     * Joda day-of-week numbers, where 1 is Monday and 7 is Sunday, so THIS_WEEK spans Monday to
     * Sunday.
     */
    private static Integer FIRST_DAY_OF_WEEK = 1;
    private static Integer LAST_DAY_OF_WEEK = 7;
    /**
     * Upper bound for LAST_DAYS, 3650 days; larger counts are rejected in getValue.
     */
    private static final Integer MAX_LAST_DAYS_VALUE = 10 * 365;

    private final String selectionDataField;
    private final FilterConstraintParameter constraint;
    private final DataType dataType;

    /**
     * Needed before parse for TODAY, THIS_WEEK, THIS_MONTH, THIS_YEAR and LAST_DAYS; if it is left
     * null those elements fail with a NullPointerException.
     */
    private DateTime currentOrganizationTime;

    private String organizationTimeZone;

    /**
     * Filled as a side effect of building date conditions; each key matches a ":name" placeholder
     * in the returned string.
     */
    private Map<String, Object> queryFilterParams;
    private String filterSelection;

    /**
     * Suffix for parameter names, none when null; different values let several constraints on the
     * same field in one query keep their parameters apart.
     */
    private Integer filterConstraintSelectionCount = null;

    public FilterConstraintsParser( String selectionDataField, FilterConstraintParameter constraint, DataType dataType ) {
        this( selectionDataField, constraint, dataType, null );
    }

    public FilterConstraintsParser( String selectionDataField, FilterConstraintParameter constraint, DataType dataType,
            Integer filterConstraintSelectionCount ) {
        this.selectionDataField = selectionDataField;
        this.constraint = constraint;
        this.dataType = dataType;
        queryFilterParams = new HashMap<String, Object>();
        filterSelection = constraint.getFilterSelection();
        this.filterConstraintSelectionCount = filterConstraintSelectionCount;
    }

    /**
     * Returns null when the element has no case here, and the ON, AFTER and BEFORE builders also
     * return null for non-date columns, so callers must allow for a missing condition.
     */
    public String parse() {
        final FilterElement filterElement = constraint.getFilterElement();

        switch ( filterElement ) {
            case EQUALS:
                return getEqualsStatement( getValue() );
            case DIFFERENT_THAN:
                return getDifferentThanStatement( getValue() );
            case STARTS_WITH:
                return getStartsWithStatement( getValue() );
            case IN:
                return getInStatement( getValue() );
            case MORE_THAN:
                return getMoreThanStatement( getValue() );
            case LESS_THAN:
                return getLessThanStatement( getValue() );
            case ON:
            case TODAY:
                // TODAY reuses the ON builder with today's date supplied by getValue.
                return getOnStatement( getValue() );
            case AFTER:
                return getAfterStatement( getValue() );
            case BEFORE:
                return getBeforeStatement( getValue() );
            case BETWEEN:
            case THIS_WEEK:
            case THIS_MONTH:
            case THIS_YEAR:
            case LAST_DAYS:
                // Relative periods become a plain range whose start comes from getValue and whose
                // end comes from getSecondValue.
                return getBetweenStatement( getValue(), getSecondValue() );
        }

        return null;
    }

    private String getValue() {
        final FilterElement filterElement = constraint.getFilterElement();
        switch ( filterElement ) {
            case TODAY:
                return PerThreadDateFormat.getDateFormatter().format( currentOrganizationTime.toDate() );
            case THIS_WEEK:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfWeek( FIRST_DAY_OF_WEEK ).toDate() );
            case THIS_MONTH:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfMonth( 1 ).toDate() );
            case THIS_YEAR:
                return PerThreadDateFormat.getDateFormatter().format( currentOrganizationTime.withDayOfYear( 1 ).toDate() );
            case LAST_DAYS:
                // A non-numeric value makes parseInt throw NumberFormatException.
                int lastDaysCount = Integer.parseInt( constraint.getValue() );
                if ( lastDaysCount > MAX_LAST_DAYS_VALUE ) {
                    throw new RuntimeException(
                            "Invalid number of days in LAST_DAYS date constraint. Should be less than "
                                    + MAX_LAST_DAYS_VALUE );
                }
                // With 7 the range starts seven days before now and ends now (see getSecondValue),
                // and getBetweenStatement then includes the whole current day.
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.minusDays( lastDaysCount ).toDate() );
        }
        // All other elements use the stored value unchanged, which may be null.
        return constraint.getValue();
    }

    private String getSecondValue() {
        final FilterElement filterElement = constraint.getFilterElement();
        switch ( filterElement ) {
            case THIS_WEEK:
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfWeek( LAST_DAY_OF_WEEK ).toDate() );
            case THIS_MONTH:
                // The largest day of the current month, e.g. 30 for a 30-day month, so the range
                // ends on the month's last day.
                int lastDayOfMonth = currentOrganizationTime.dayOfMonth().getMaximumValue();
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfMonth( lastDayOfMonth ).toDate() );
            case THIS_YEAR:
                int lastDayOfYear = currentOrganizationTime.dayOfYear().getMaximumValue();
                return PerThreadDateFormat.getDateFormatter().format(
                        currentOrganizationTime.withDayOfYear( lastDayOfYear ).toDate() );
            case LAST_DAYS:
                return PerThreadDateFormat.getDateFormatter().format( currentOrganizationTime.toDate() );
        }
        // BETWEEN and any other element not handled above take the constraint's own second value.
        return constraint.getSecondValue();
    }

    private String getEqualsStatement( String value ) {
        // Numbers are checked first, so a numeric value compares raw even on a boolean column;
        // isNumber is false for null.
        if ( NumberUtils.isNumber( value ) ) {
            return selectionDataField + " = " + value;
        }
        if ( dataType == DataType.BOOLEAN ) {
            // Boolean.valueOf gives true only for "true" in any case, so "yes" becomes false; a
            // null value yields "= null".
            return selectionDataField + " = " + ( value == null ? null : Boolean.valueOf( value ) );
        }

        if ( value == null ) {
            return getLowerCaseValue( selectionDataField ) + "  IS NULL ";
        }

        // Text compares case-insensitively with LOWER on both sides, except for KEY columns; e.g.
        // Abc gives LOWER(col) = LOWER('Abc').
        return getLowerCaseValue( selectionDataField ) + " = " + getLowerCaseValue( enquote( value ) );
    }

    private String getDifferentThanStatement( String value ) {
        if ( NumberUtils.isNumber( value ) ) {
            return selectionDataField + " != " + value;
        }
        if ( dataType == DataType.BOOLEAN ) {
            return selectionDataField + " != " + ( value == null ? null : Boolean.valueOf( value ) );
        }

        if ( value == null ) {
            // A null value here means "has any value", so the column alone is tested, without
            // LOWER.
            return selectionDataField + " IS NOT NULL";
        }

        return getLowerCaseValue( selectionDataField ) + " != " + getLowerCaseValue( enquote( value ) );
    }

    private String getStartsWithStatement( String value ) {
        // The % is added before quoting, so "ab" becomes LIKE 'ab%'.
        return getLowerCaseValue( selectionDataField ) + " LIKE "
                + getLowerCaseValue( enquote( value + "%" ) );
    }

    private String getInStatement( String value ) {

        // Every CSV token is quoted, even numeric ones; e.g. "a,b" gives col IN ('a','b').
        ArrayList<String> tokens = CSVUtils.getTokensFromCSV( value );

        StringBuilder mergedTokens = new StringBuilder( "(" );
        for ( String token : tokens ) {
            mergedTokens.append( enquote( token ) ).append( "," );
        }
        // Drops the trailing comma that the loop leaves after the last token.
        mergedTokens.replace( mergedTokens.length() - 1, mergedTokens.length(), "" );
        mergedTokens.append( ")" );

        return selectionDataField + " IN " + mergedTokens.toString();
    }

    private String getMoreThanStatement( String value ) {
        // e.g. "5" gives col > 5 and "abc" gives col > 'abc'.
        return selectionDataField + " > " + toLiteral( value );
    }

    private String getLessThanStatement( String value ) {
        return selectionDataField + " < " + toLiteral( value );
    }

    private String getOnStatement( String value ) {
        if ( dataType == null || !dataType.isDate() ) {
            return null;
        }
        // The day and the next day are bound under "<name>" and "<name>Second"; both are cut to
        // midnight in SQL, giving the half-open range from the day up to the next day.
        String valueParmName = getParamName( filterSelection );
        String secondValueParamName = valueParmName + "Second";
        // Parsed into a DateTime so a day can be added; the start itself is bound as the Date from
        // parseDate.
        DateTime currentDay = DateUtils.toDateMidnight( value, CustomFilterConstraint.DATE_FORMAT );
        DateTime nextDay = currentDay.plusDays( 1 );
        addQueryParameter( valueParmName, parseDate( value ) );
        addQueryParameter( secondValueParamName, nextDay.toDate() );
        // Each bound is cast to DATETIME, truncated to 00:00:00, then shifted to UTC when the
        // column is DATE_UTC.
        return selectionDataField + " >= " + castFromOrganizationToUTC( castToDateMidnight( ":" + valueParmName, true ) )
                + " AND " + selectionDataField + " < "
                + castFromOrganizationToUTC( castToDateMidnight( ":" + secondValueParamName, true ) );
    }

    private String getAfterStatement( String value ) {
        if ( dataType == null || !dataType.isDate() ) {
            return null;
        }
        String valueParamName = getParamName( filterSelection );
        addQueryParameter( valueParamName, parseDate( value ) );

        // Inclusive lower bound; only the bound is converted to UTC, not the column.
        return selectionDataField + " >= " + castFromOrganizationToUTC( ":" + valueParamName );
    }

    private String getBeforeStatement( String value ) {
        if ( dataType == null || !dataType.isDate() ) {
            return null;
        }
        String valuePramName = getParamName( filterSelection );
        addQueryParameter( valuePramName, parseDate( value ) );

        // Inclusive upper bound at the exact parsed instant.
        return selectionDataField + " <= " + castFromOrganizationToUTC( ":" + valuePramName );
    }

    private String getBetweenStatement( String value, String secondValue ) {
        if ( dataType == null || !dataType.isDate() ) {
            // Non-date ranges inline both ends as literals with inclusive bounds, e.g. 1 and 5
            // give col >= 1 AND col <= 5.
            return selectionDataField + " >= " + toLiteral( value ) + " AND " + selectionDataField + " <= "
                    + toLiteral( secondValue );
        }
        String valueParamName = getParamName( filterSelection );
        String secondValueParamName = valueParamName + "Second";
        DateTime startDate = DateUtils.toDateMidnight( value, CustomFilterConstraint.DATE_FORMAT );
        DateTime endDate = DateUtils.toDateMidnight( secondValue, CustomFilterConstraint.DATE_FORMAT );
        // The end moves forward one day and is compared with <, so rows on the end day itself
        // still match.
        endDate = endDate.plusDays( 1 );
        addQueryParameter( valueParamName, startDate.toDate() );
        addQueryParameter( secondValueParamName, endDate.toDate() );

        return selectionDataField + " >= " + castFromOrganizationToUTC( ":" + valueParamName ) + " AND "
                + selectionDataField + " < "
                + castFromOrganizationToUTC( ":" + secondValueParamName );

    }

    private void addQueryParameter( String paramName, Object paramValue ) {
        // A second call with the same name replaces the earlier value.
        queryFilterParams.put( paramName, paramValue );
    }

    private Date parseDate( String formattedDate ) {
        try {
            return PerThreadDateFormat.getDateFormatter().parse( formattedDate );
        } catch ( ParseException ex ) {
            LOGGER.error( "Date parse exception:", ex );
            // Only the message travels in the new exception; the full stack trace is logged just
            // before.
            throw new RuntimeException( ex.getMessage() );
        }

    }

    /**
     * Builds a MySQL expression that keeps the date part and sets the time to midnight;
     * isParameter chooses between an unquoted placeholder and a quoted literal.
     */
    public String castToDateMidnight( String value, boolean isParameter ) {
        final String dateValue = castToDate( value, isParameter );
        return " DATE_FORMAT(" + dateValue + ", '%Y-%m-%d 00:00:00')";
    }

    private String castToDate( String value, boolean isParameter ) {
        if ( isParameter ) {
            return "CAST( " + value + " AS DATETIME)";
        }
        return "CAST( '" + value + "' AS DATETIME)";
    }

    private String castFromOrganizationToUTC( String value ) {
        String castedDate = castToDate( value, true );
        // Only DATE_UTC columns are converted, using the time zone set before parse; other date
        // types compare the cast value as it is.
        if ( dataType != null && dataType == DataType.DATE_UTC ) {
            castedDate = QueryCreator.convertOrganizationDateToSystemTimezone( castedDate, organizationTimeZone );
        }
        return castedDate;
    }

    private String getLowerCaseValue( String value ) {
        if ( dataType != null && dataType == DataType.KEY ) {
            // keys are compared as they are, without lower-casing
            return value;
        }
        return " LOWER(" + value + ") ";
    }

    private String toLiteral( String value ) {
        return NumberUtils.isNumber( value ) ? value : enquote( value );
    }

    static String enquote( String value ) {
        // backslashes and single quotes inside the value are doubled so the literal stays closed
        String escapedValue = value == null ? null : value.replace( "\\", "\\\\" ).replace( "'", "''" );
        // e.g. it's becomes 'it''s'; a null value gives the text 'null'.
        return "'" + escapedValue + "'";
    }

    public Map<String, Object> getQueryFilterParams() {
        return queryFilterParams;
    }

    public void setCurrentOrganizationTime( DateTime currentOrganizationTime ) {
        this.currentOrganizationTime = currentOrganizationTime;
    }

    public void setOrganizationTimeZone( String organizationTimeZone ) {
        this.organizationTimeZone = organizationTimeZone;
    }

    /**
     * Uses this parser's selection count as the index.
     */
    public String getParamName( String dataField ) {
        return getParamName( dataField, filterConstraintSelectionCount );
    }

    public static String getParamName( String dataField, Integer index ) {
        // e.g. ORDER_DATE with index 2 gives orderdateParam2, and with a null index gives
        // orderdateParam.
        String prefix = "Param" + ( index == null ? "" : index.toString() );
        dataField = dataField.toLowerCase();
        dataField = dataField.replaceAll( "_", "" );
        return dataField + prefix;
    }

    public DataType getDataType() {
        return dataType;
    }
}
